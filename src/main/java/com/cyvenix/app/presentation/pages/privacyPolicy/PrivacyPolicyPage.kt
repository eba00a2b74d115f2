/*
 * Shows the privacy policy either as one policy's HTML in a web view or as a list in a
 * RecyclerView, whichever the view model's list holds. While resumed, the page is registered on
 * Event.Bus as a PrivacyPolicySyncListener and turns sync completion, failure and progress into
 * view model calls. Data comes back through the privacyPolicyList LiveData, which fills the
 * adapter and switches which view is visible. The binding exists only between onCreateView and
 * onDestroyView, so every use goes through safe calls.
 */
package com.cyvenix.app.presentation.pages.privacyPolicy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PrivacyPolicyPageFragmentBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.extensions.prepareWebViewSettings
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncListener
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicy
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event

class PrivacyPolicyPage : BasePage(), PrivacyPolicySyncListener {

    /**
     * Scoped to this fragment through ViewModelProviders, created on first access and then reused.
     */
    private val viewModel: PrivacyPolicyPageViewModel by lazy {
        return@lazy ViewModelProviders.of(this).get(PrivacyPolicyPageViewModel::class.java)
    }

    /**
     * Null outside the view lifecycle, so callbacks arriving after onDestroyView touch nothing.
     */
    private var binding: PrivacyPolicyPageFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivacyPolicyPageFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.PRIVACY_POLICY)
        binding?.privacyPolicyWebView?.prepareWebViewSettings()

        observeData()
        setAdapter()
    }

    /**
     * The lazy adapter outlives view recreation, so its data tells onResume whether content was
     * already loaded.
     */
    private val adapter: SyncAdapter by lazy {
        SyncAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Only asks for state when nothing is shown yet, so returning to the page keeps the
        // current content.
        if (adapter.data.isEmpty()) viewModel.setState()
        setBottomIcon()
        setTopBarTitle()
        // Paired with the unregister in onPause, so sync callbacks reach this page only while it
        // is resumed.
        Event.Bus.register(PrivacyPolicySyncListener::class.java, this)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.PRIVACY_POLICY)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(PrivacyPolicySyncListener::class.java, this)
    }

    override fun onComplete() {
        viewModel.getPolicy()
    }

    override fun onFailure(err: Throwable) {
        viewModel.setFailureState()
    }

    /**
     * The SyncProgress value is ignored; every update just marks the state as in progress.
     */
    override fun onProgress(syncProgress: SyncProgress) {
        viewModel.setInProgressState()
    }

    private fun setAdapter() {
        binding?.privacyPolicyRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PrivacyPolicyPage.adapter
        }
        // Lets the adapter trigger refreshData without holding the fragment's type.
        adapter.refreshDataListener = ::refreshData
    }

    internal fun refreshData() {
        // The in-progress state is set before the refresh so progress is visible at once.
        viewModel.setInProgressState()
        viewModel.refreshData()
    }

    private fun observeData() {
        viewModel.privacyPolicyList.observe(viewLifecycleOwner, Observer {
            // Null or empty lists are ignored, leaving the previous content and visibility
            // unchanged.
            if (Conditions.isNotNullOrEmpty(it)) {
                adapter.setData(it, false)
                binding?.let { binding ->
                    if (it.first() is PrivacyPolicy) {
                        binding.privacyPolicyWebView.visibility = View.VISIBLE
                        binding.privacyPolicyRecyclerView.visibility = View.GONE
                        setWebView(it.first() as PrivacyPolicy)
                        binding.topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                        binding.root.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                    } else {
                        binding.privacyPolicyWebView.visibility = View.GONE
                        binding.privacyPolicyRecyclerView.visibility = View.VISIBLE
                        binding.topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.white)
                        binding.root.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.home_page_background)
                    }
                }
            }
        })

        // Any emitted error, whatever its value, leads to the same failure state.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            viewModel.setFailureState()
        })
    }

    private fun setWebView(privacyPolicy: PrivacyPolicy) {
        binding?.let {
            // Loads the stored HTML string directly as UTF-8 text instead of fetching a URL.
            it.privacyPolicyWebView.loadDataWithBaseURL(
                "null",
                privacyPolicy.fullContent,
                "text/html",
                "UTF-8",
                "auto:blank"
            )
            // Transparent, so the iceBlueTwo root background set in observeData shows through.
            it.privacyPolicyWebView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean = true

    private fun setBottomIcon() {
        // Posts to whatever listens for BottomBarActions so the WIECEJ item is highlighted.
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.WIECEJ)
    }


    private fun setTopBarTitle() {
        Event.Bus.post(TopBarActions::class.java).changeTitle(getString(R.string.privacy_policy_page_title))
    }
}
