/*
 * Shows one newspaper's pages as a horizontal carousel that moves one page at a time, and tracks
 * which page the reader is on. The newspaper id comes in as a navigation argument and is passed to
 * the view model in onCreate. The view model's selectedNewspaper then supplies the pages to the
 * adapter once the view exists. When scrolling settles, two scroll listeners fire: one stores the
 * snapped position in viewModel.pageNumber and logs an analytics page event, and the other sends
 * the position to the view model through onSnapPositionChange. The fullscreen zoom returns to
 * pageNumber, and the close event reports it.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.SelectNewspaperFragmentBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsBulletinEvents
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.utils.view.SnapOnScrollListener
import com.obridex.mod.v2.events.Event

class SelectNewspaperFragment :
    BasePage(),
    SnapOnScrollListener.PositionChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access uses a safe call and
     * does nothing while no view exists.
     */
    private var binding: SelectNewspaperFragmentBinding? = null
    private val viewModel by viewModels<SelectNewspaperViewModel>()
    private val selectNewspaperAdapter by lazy { SelectNewspaperAdapter() }
    private val args by navArgs<SelectNewspaperFragmentArgs>()

    private var newspaperID: Long? = null

    /**
     * One snap helper is shared by the list and both scroll listeners, so findSnapView reports the
     * same page the list snapped to.
     */
    private val snapHelper = PagerSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here rather than in onViewCreated, so it runs once per fragment instance
        // and not again each time the view is rebuilt.
        newspaperID = args.newspaper
        viewModel.getNewspaperById(newspaperID ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.select_newspaper_fragment, container, false).also {
            binding = SelectNewspaperFragmentBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        setTopbarTitle()
        // Repeated on every resume so the top and bottom bars match this page after the user comes
        // back from another screen.
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.GAZETKI)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.BULLETIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.BULLETIN)
        prepareRecyclerView()
        setObserver()
        binding?.zoomInIv?.setOnClickListener {
            zoomToCurrent()
        }
    }

    private fun prepareRecyclerView() {
        binding?.newspaperRecyclerList?.let { list ->
            snapHelper.attachToRecyclerView(list)
            // Passes this fragment as the listener, so snapped positions reach
            // onSnapPositionChange.
            list.addOnScrollListener(SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this))

            // A horizontal linear layout combined with PagerSnapHelper makes each swipe settle on
            // exactly one page.
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = selectNewspaperAdapter

            binding?.newspaperRecyclerList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Computed before pageNumber is updated, so the logged number is the page
                    // shown before this scroll, counted from 1. For example, moving from index 2
                    // to index 3 logs "3", and then pageNumber becomes 3.
                    val numberOfPage = viewModel.pageNumber + 1
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Returns early when there is no laid-out child to snap to, which leaves
                        // pageNumber and the analytics untouched.
                        val snapView = snapHelper.findSnapView(list.layoutManager) ?: return
                        val nextPosition = (list.layoutManager as LinearLayoutManager).getPosition(snapView)
                        viewModel.pageNumber = nextPosition
                        AnalyticsManager.logEventOnBulletinPage(
                            AnalyticsBulletinEvents.BULLETIN_PAGE,
                            viewModel.selectedNewspaper.value?.title ?: "",
                            numberOfPage.toString()
                        )
                    }
                }

            })
        }
        // The adapter's own zoom trigger follows the same path as the zoom button.
        selectNewspaperAdapter.onZoomToCurrent = {
            zoomToCurrent()
        }
    }

    private fun setObserver() {
        // Tied to viewLifecycleOwner so the observer goes away with the view. A null value is
        // skipped, so the list keeps its current pages.
        viewModel.selectedNewspaper.observe(viewLifecycleOwner) { newspaper ->
            if (newspaper != null) {
                setData(newspaper)
            }
        }
    }

    private fun setData(newspaper: Newspaper) {
        selectNewspaperAdapter.items = newspaper.pages
    }

    private fun zoomToCurrent() {
        // Opens the fullscreen view in the child fragment manager. The lambda it receives scrolls
        // the list back to viewModel.pageNumber and does nothing if the view is already gone.
        FullscreenSelectedNewspaper.show(childFragmentManager) {
            binding?.newspaperRecyclerList?.scrollToPosition(viewModel.pageNumber)
        }
    }

    private fun setTopbarTitle() {
        Event.Bus.post(TopBarActions::class.java).changeTitle(getString(R.string.bottom_bar_newspapers_label))
    }

    override fun onSnapPositionChange(position: Int) {
        viewModel.reportNewsPaperPageToMessageExpert(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same 1-based numbering as the page events, so pageNumber 0 is reported as "1".
        val numberOfPage = viewModel.pageNumber + 1
        AnalyticsManager.logEventOnClosingTheBulletin(
            AnalyticsBulletinEvents.BULLETIN_CLOSED,
            viewModel.selectedNewspaper.value?.title ?: "",
            numberOfPage.toString()
        )
        // Cleared after logging, because the logging reads only the view model, which outlives the
        // view.
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean = true

}
