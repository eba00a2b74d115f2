/*
 * Shows the regulations screen, either as one regulation's HTML in a WebView or as a list in a
 * RecyclerView, depending on the first item the view model emits. Sync callbacks from the event
 * bus arrive only between onResume and onPause, and each one moves the view model into a new
 * state. The LiveData observers in observeData then update the adapter, view visibility,
 * backgrounds, download toasts and whether the button is enabled. A PDF download first goes
 * through a storage-permission check using request code 101, then calls the view model. The
 * binding exists only from onViewCreated to onDestroyView, so every view access goes through ?.
 * calls.
 */
package com.cyvenix.app.presentation.pages.regulationsPage

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageRegulationsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsAccountEvents
import com.cyvenix.app.functional.extensions.prepareWebViewSettings
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.RegulationsSyncListener
import com.cyvenix.app.models.regulations.Regulation
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.privacyPolicy.SyncAdapter
import com.cyvenix.app.repositories.FileDownloadRepository
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event
import pub.devrel.easypermissions.EasyPermissions

class RegulationsPage : BasePage(R.layout.page_regulations), RegulationsSyncListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onViewCreated and cleared in onDestroyView; all uses go through ?. so nothing touches
     * views outside that window.
     */
    private var binding: PageRegulationsBinding? = null
    private val viewModel: RegulationsViewModel by viewModels()
    /**
     * Lazy, so setAdapter, the emptiness check in onResume and the list observer all share this
     * one instance.
     */
    private val adapter by lazy { SyncAdapter() }

    override fun showTopBarBackIcon() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PageRegulationsBinding.bind(view)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.TERMS)
        binding?.regulationsWebView?.prepareWebViewSettings()
        observeData()
        setAdapter()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // State is requested only while the adapter holds no data, so coming back to a page that
        // already has content keeps it on screen.
        if (adapter.data.isEmpty()) {
            viewModel.setState()
        }

        setBottomIcon()
        setTopBarTitle()

        // Paired with the unregister in onPause, so onComplete, onFailure and onProgress reach
        // this page only while it is resumed.
        Event.Bus.register(RegulationsSyncListener::class.java, this)

        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.TERMS)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(RegulationsSyncListener::class.java, this)
    }

    override fun onComplete() {
        // Reloading after a sync feeds the regulationsList observer, which redraws the page.
        viewModel.getRegulations()
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureState()
    }

    override fun onProgress(syncProgress: SyncProgress) {
        viewModel.setInProgressState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the code passed in downloadRegulationPdfIfShould; results for other codes are not
        // forwarded, so the EasyPermissions callbacks fire only for the storage request.
        if (requestCode == 101) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        downloadRegulationPdf()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    private fun setAdapter() {
        binding?.regulationsRecyclerView?.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@RegulationsPage.adapter
        }

        // The adapter's refresh callback puts the view model into progress state before it asks
        // for a refresh.
        adapter.refreshDataListener = { refreshData() }
    }

    private fun refreshData() {
        viewModel.setInProgressState()
        viewModel.refreshRegulations()
    }

    private fun observeData() {
        viewModel.regulationsList.observe(viewLifecycleOwner, {
            // A null or empty list is ignored, so the previous content stays visible.
            if (Conditions.isNotNullOrEmpty(it)) {
                binding?.run {
                    adapter.setData(it, false)

                    // The first element's type picks the layout. For example, a list starting with
                    // a Regulation whose pdfUrl is null shows the WebView with ice-blue
                    // backgrounds but hides the download button. Any other first element shows the
                    // RecyclerView with a white top bar.
                    if (it[0] is Regulation) {
                        showDownloadRegulationButton(Conditions.isNotNullOrEmpty((it[0] as Regulation).pdfUrl))

                        regulationsWebView.visibility = View.VISIBLE
                        regulationsRecyclerView.visibility = View.GONE
                        setWebView(it[0] as Regulation)

                        topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                        root.background = ContextCompat.getDrawable(IMEx.context(), R.color.iceBlueTwo)
                    } else {
                        showDownloadRegulationButton(false)

                        regulationsWebView.visibility = View.GONE
                        regulationsRecyclerView.visibility = View.VISIBLE

                        topBarBackground.background = ContextCompat.getDrawable(IMEx.context(), R.color.white)
                        root.background = ContextCompat.getDrawable(IMEx.context(), R.drawable.home_page_background)
                    }
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, {
            // The error value itself is not shown; any emission only switches the view model to
            // its failure state.
            viewModel.setFailureState()
        })

        viewModel.regulationState.observe(viewLifecycleOwner, {
            setRegulationPdfDownloadState(it)
        })

        viewModel.progressState.observe(viewLifecycleOwner, {
            // True disables the download button, because enableDownloadButton inverts its
            // argument, so it cannot be tapped again while a download is in progress.
            enableDownloadButton(it)
        })
    }

    private fun setListeners() {
        binding?.run {
            fetchRegulationButton.setOnClickListener {
                AnalyticsManager.logEventOnDownloadingTheRegulations(AnalyticsAccountEvents.DOWNLOAD_THE_REGULATIONS)
                downloadRegulationPdfIfShould()
            }
        }
    }

    private fun setWebView(regulation: Regulation) {
        binding?.run {
            regulationsWebView.loadDataWithBaseURL("null", regulation.full_content, "text/html", "UTF-8", "auto:blank")
            // Colour 0 is fully transparent, so the ice-blue root background set by the list
            // observer shows behind the HTML.
            regulationsWebView.setBackgroundColor(0)
        }
    }

    private fun setBottomIcon() {
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.WIECEJ)
    }

    private fun setTopBarTitle() {
        Event.Bus.post(TopBarActions::class.java).changeTitle(getString(R.string.regulations_page_title))
    }

    private fun downloadRegulationPdfIfShould() {
        // Storage permission is only requested on Android 10 and lower
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // A grant goes on through onRequestPermissionsResult and onPermissionsGranted to
            // downloadRegulationPdf. A denial does nothing, so the user can tap again. Otherwise
            // the download starts at once.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        } else {
            downloadRegulationPdf()
        }
    }

    private fun downloadRegulationPdf() {
        viewModel.getRegulationsPdf()
    }

    private fun showDownloadRegulationButton(show: Boolean) {
        binding?.run {
            // The cast requires the WebView's parent to use margin layout params. The margins are
            // changed in place and then assigned back at the end so that the new values are
            // applied.
            val layoutParams = regulationsWebView.layoutParams as ViewGroup.MarginLayoutParams

            // With the download container visible, the WebView has no vertical margins. Without
            // it, the WebView is inset by the top_bar_size and bottom_bar_size dimensions.
            if (show) {
                regulationFetchRegulationContainer.visibility = View.VISIBLE
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            } else {
                regulationFetchRegulationContainer.visibility = View.GONE
                layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.top_bar_size)
                layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.bottom_bar_size)
            }

            regulationsWebView.layoutParams = layoutParams
        }
    }

    private fun setRegulationPdfDownloadState(state: FileDownloadRepository.FileDownloadState) {
        // Only Success and Failure show a toast; any other download state passes without a
        // message.
        if (state == FileDownloadRepository.FileDownloadState.Success) {
            Toast.makeText(IMEx.context(), IMEx.context().getString(R.string.file_download_regulation_success), Toast.LENGTH_SHORT).show()
        } else if (state == FileDownloadRepository.FileDownloadState.Failure) {
            Toast.makeText(IMEx.context(), IMEx.context().getString(R.string.file_download_regulation_failure), Toast.LENGTH_SHORT).show()
        }
    }

    private fun enableDownloadButton(disable: Boolean) {
        // Despite its name, the parameter is true when the button must be disabled.
        binding?.fetchRegulationButton?.isEnabled = disable.not()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the fragment's view is destroyed, while the fragment
        // itself may live on.
        binding = null
    }
}
