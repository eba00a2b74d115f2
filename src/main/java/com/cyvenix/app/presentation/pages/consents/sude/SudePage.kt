/*
 * Shows one consent document: sync callbacks and a view model feed a single LiveData list, and the
 * page renders either its content in a web view or sync-state rows in a list. On resume, a page
 * whose adapter is empty asks the view model to derive a state from the sync manager, and the page
 * joins the event bus. Sync callbacks then reload content or post progress or failure items. The
 * list's refresh hook restarts the sync. Observers use viewLifecycleOwner and the binding is
 * cleared when the view goes, so every view access goes through the nullable binding.
 */
package com.cyvenix.app.presentation.pages.consents.sude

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
import com.cyvenix.app.databinding.PageSudeBinding
import com.cyvenix.app.functional.extensions.prepareWebViewSettings
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.SudeSyncListener
import com.cyvenix.app.models.sude.Sude
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.privacyPolicy.SyncAdapter
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event

class SudePage : BasePage(), SudeSyncListener {

    /**
     * Nulled in onDestroyView; the fragment and its lazy adapter outlive the view, so every access
     * here is null-checked.
     */
    private var binding: PageSudeBinding? = null
    private val viewModel: SudePageViewModel by lazy {
        ViewModelProviders.of(this).get(SudePageViewModel::class.java)
    }
    private val adapter : SyncAdapter by lazy { SyncAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageSudeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.sudeWebview?.prepareWebViewSettings()
        observeData()
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The adapter survives view recreation, so returning with items already shown skips
        // reloading; only a page with no items derives a state.
        if (adapter.data.isEmpty()){
            viewModel.setState()
        }

        setBottomIcon()
        setTopBarTitle()
        // Registered only while resumed, so onComplete, onFailure and onProgress are received only
        // between onResume and onPause.
        Event.Bus.register(SudeSyncListener::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SudeSyncListener::class.java, this)
    }

    override fun onComplete() {
        viewModel.getSude()
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureState()
    }

    override fun onProgress(syncProgress: SyncProgress) {
        viewModel.setInProgressState()
    }

    private fun setAdapter() {
        binding?.sudeRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SudePage.adapter
        }
        // Invoked by the adapter; refreshData shows progress at once, and the outcome arrives
        // later through the bus callbacks above.
        adapter.refreshDataListener = {
            refreshData()
        }
    }

    private fun refreshData(){
        viewModel.setInProgressState()
        viewModel.refreshData()
    }

    private fun observeData() {
        viewModel.sudeList.observe(viewLifecycleOwner, Observer {
            if (Conditions.isNotNullOrEmpty(it)){
                adapter.setData(it, false)

                binding?.let { binding ->
                    // Loaded content is shown in the web view, sync states in the list
                    if (it[0] is Sude){
                        binding.sudeWebview.visibility = View.VISIBLE
                        binding.sudeRecyclerView.visibility = View.GONE
                        // Only the first element is rendered, even if the list holds more than one
                        // Sude.
                        setWebView(it[0] as Sude)

                        binding.topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                        binding.root.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                    }else{
                        binding.sudeWebview.visibility = View.GONE
                        binding.sudeRecyclerView.visibility = View.VISIBLE

                        binding.topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.white)
                        binding.root.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.home_page_background)
                    }
                }

                }
        })
        // getSude posts an empty list before the error, so this makes a failed load end with the
        // failure item as the latest list value.
        viewModel.error.observe(viewLifecycleOwner){
            viewModel.setFailureState()
        }
    }

    private fun setWebView(item: Sude) {
        binding?.sudeWebview?.apply {
            loadDataWithBaseURL("null", item.fullContent, "text/html", "UTF-8", "auto:blank")
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun setBottomIcon() {
        highlightBottomItem(BottomBarItems.WIECEJ)
    }
    private fun setTopBarTitle() {
        setTopBarTitle(R.string.sude_page_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean = true
}
