/*
 * Shows the selected newspaper's pages full-screen in a dialog, as a horizontal pager that settles
 * on one page at a time. It shares SelectNewspaperViewModel with its parent fragment and gets its
 * pages by observing selectedNewspaper. It restores the start page from pageNumber, writes each
 * settled page index back there, and reports each snapped position through
 * reportNewsPaperPageToMessageExpert. Dismissing the dialog runs the callback given to show.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.FullscreenSelectedNewspaperDialogBinding
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.utils.view.SnapOnScrollListener

class FullscreenSelectedNewspaper : DialogFragment(), SnapOnScrollListener.PositionChangeListener {

    /**
     * Set in onCreateView; later uses go through null-checked calls, so they do nothing while it
     * is null.
     */
    private var binding: FullscreenSelectedNewspaperDialogBinding? = null
    private val fullScreenNewspaperAdapter by lazy { FullScreenNewspaperAdapter() }
    /**
     * The view model is scoped to the parent fragment, so this dialog reads the same
     * selectedNewspaper and pageNumber as that fragment. requireParentFragment throws if the
     * dialog was not added through a fragment's child manager.
     */
    val viewModel by viewModels<SelectNewspaperViewModel>({ requireParentFragment() })
    private val snapHelper = PagerSnapHelper()
    /**
     * Defaults to doing nothing and is replaced only by show(). It lives on this instance, so a
     * dialog the system recreates gets the default.
     */
    private var onDismissListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Widget_Material3_MaterialCalendar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FullscreenSelectedNewspaperDialogBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismiss path, including the close icon, after the base handling.
        onDismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRecycler()
        setObserver()
        binding?.closeIv?.setOnClickListener { dismiss() }
    }

    /**
     * Two scroll listeners react when scrolling stops. SnapOnScrollListener calls
     * onSnapPositionChange, and the anonymous listener stores the snapped index in pageNumber.
     */
    private fun prepareRecycler() = binding?.fullScreenRV?.run {
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                this@FullscreenSelectedNewspaper
            )
        )
        // The layout is horizontal and not reversed, so index 0 is the leftmost page.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = fullScreenNewspaperAdapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when no child is laid out, and pageNumber is then
                    // left unchanged.
                    snapHelper.findSnapView(layoutManager)?.let {
                        viewModel.pageNumber = (layoutManager as LinearLayoutManager).getPosition(it)
                    }
                }
            }
        })
        // Opens on the page the user last settled on, taken from the shared pageNumber.
        scrollToPosition(viewModel.pageNumber)
    }

    private fun setData(newspaper: Newspaper) {
        fullScreenNewspaperAdapter.items = newspaper.pages
    }

    /**
     * A null newspaper is ignored, so the adapter keeps its current pages.
     */
    private fun setObserver() = viewModel.selectedNewspaper.observe(viewLifecycleOwner) { newspaper ->
        newspaper?.let(::setData)
    }

    /**
     * Receives the snapped adapter index from SnapOnScrollListener once scrolling is idle.
     */
    override fun onSnapPositionChange(position: Int) {
        viewModel.reportNewsPaperPageToMessageExpert(position)
    }

    companion object {
        private const val TAG = "FullScreenSelectedNewspaper"

        /**
         * Each call creates a new dialog, stores the callback and shows it under a fixed tag.
         */
        fun show(fragmentManager: FragmentManager, onDismiss: () -> Unit = {}) {
            FullscreenSelectedNewspaper().apply {
                onDismissListener = onDismiss
            }.show(fragmentManager, "FullScreenSelectedNewspaper")
        }

    }
}
