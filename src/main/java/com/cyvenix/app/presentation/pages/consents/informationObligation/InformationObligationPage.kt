/*
 * Shows the information obligation text in a web view, or a list of sync status items while it is
 * syncing or after a sync failed. The view model's list LiveData drives the display: a first
 * element of type InformationObligation selects the web view, and anything else selects the
 * recycler view with SyncAdapter. While resumed, the page listens for sync events, reloading on
 * completion and posting status items on progress or failure.
 */
package com.cyvenix.app.presentation.pages.consents.informationObligation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageInformationObligationBinding
import com.cyvenix.app.functional.extensions.prepareWebViewSettings
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.InformationObligationSyncListener
import com.cyvenix.app.models.informationObligation.InformationObligation
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.privacyPolicy.SyncAdapter
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event

class InformationObligationPage : BasePage(), InformationObligationSyncListener {
    /**
     * Set only between onCreateView and onDestroyView, and every access uses a safe call, so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: PageInformationObligationBinding? = null
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(InformationObligationViewModel::class.java)
    }
    private val adapter by lazy {
        SyncAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageInformationObligationBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.informationObligationWebview?.prepareWebViewSettings()
        observeData()
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Asks for state only when the adapter holds nothing, so returning to a page that already
        // shows content or a status item skips the reload.
        if (adapter.data.isEmpty()) viewModel.setState()
        setBottomIcon()
        setTopBarTitle()
        // Registered here and removed in onPause, so the sync callbacks below arrive only while
        // the page is resumed.
        Event.Bus.register(InformationObligationSyncListener::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(InformationObligationSyncListener::class.java, this)
    }

    override fun onComplete() {
        viewModel.getInformationObligation()
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureState()
    }

    override fun onProgress(syncProgress: SyncProgress) {
        viewModel.setInProgressState()
    }

    private fun setAdapter() {
        binding?.informationObligationRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InformationObligationPage.adapter
        }
        // The adapter calls this to retry; the progress item is posted first, so the list shows
        // activity before the sync reports anything.
        adapter.refreshDataListener = { refreshData() }
    }

    private fun refreshData() {
        viewModel.setInProgressState()
        viewModel.refreshData()
    }

    private fun observeData() {
        viewModel.informationObligationList.observe(viewLifecycleOwner) {
            // Lists rejected by this check, such as the empty list posted on a load error, leave
            // the current display untouched; the error observer below then swaps in the failure
            // item.
            if (Conditions.isNotNullOrEmpty(it)) {
                // The adapter gets the list even when the web view branch is taken, so its data is
                // non-empty afterwards and onResume will not reload.
                adapter.setData(it, false)
                binding?.apply {
                    // Loaded content goes to the web view, sync state items to the list
                    if (it[0] is InformationObligation) {
                        informationObligationWebview.visibility = View.VISIBLE
                        informationObligationRecyclerView.visibility = View.GONE
                        setWebView(it[0] as InformationObligation)
                        topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                        root.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                    } else {
                        informationObligationWebview.visibility = View.GONE
                        informationObligationRecyclerView.visibility = View.VISIBLE
                        topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.white)
                        root.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.home_page_background)
                    }
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            viewModel.setFailureState()
        }
    }

    private fun setWebView(item: InformationObligation) {
        binding?.apply {
            informationObligationWebview.loadDataWithBaseURL(
                "null",
                item.fullContent,
                "text/html",
                "UTF-8",
                "auto:blank"
            )

            // Colour 0 is fully transparent, so the root background set in observeData shows
            // behind the HTML.
            informationObligationWebview.setBackgroundColor(0)
        }
    }

    private fun setBottomIcon() {
        highlightBottomItem(BottomBarItems.WIECEJ)
    }

    private fun setTopBarTitle() {
        setTopBarTitle(R.string.information_obligation_page_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean = true
}
