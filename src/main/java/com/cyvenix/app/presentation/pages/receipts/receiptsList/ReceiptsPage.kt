/*
 * Shows a paged list of receipts with previous/next arrows and a strip of page numbers. The view
 * model supplies the receipts, the page count and the current page as LiveData, and this fragment
 * observes them. The current-page observer relies on currentNumberOfPages, which the page-count
 * observer caches, to decide whether the controls appear. Arrow clicks only ask the view model to
 * load another page; the resulting LiveData updates then redraw the controls.
 */
package com.cyvenix.app.presentation.pages.receipts.receiptsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.JustSpaceItemDivider
import com.cyvenix.app.databinding.PageReceiptsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsHistoryEvents
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.IM

class ReceiptsPage : BasePage(), ReceiptsRecyclerAdapter.Interactor {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through `?.` and
     * does nothing once the view is gone.
     */
    private var binding: PageReceiptsBinding? = null
    private val viewModel by viewModels<ReceiptsPageViewModel>()
    private val receiptsAdapter by lazy { ReceiptsRecyclerAdapter(this) }
    private val receiptsPageIndicatorAdapter by lazy { ReceiptsListIndicatorAdapter(listOf()) }
    /**
     * Last page count from numberOfPagesData; the current-page observer reads it for visibility
     * and the right-arrow state.
     */
    var currentNumberOfPages = 0
    /**
     * One-based page highlighted last time, or -1 before any page was shown; used to redraw its
     * old label.
     */
    var previousPage = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageReceiptsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Delayed refresh of the receipts list
        IM.onUi(400L) {
            viewModel.refreshReceipts()
        }
        setTopBarTitle(R.string.receipts_top_bar)
        highlightBottomItem(BottomBarItems.KONTO)
        // Controls start hidden and appear only when the current-page observer sees more than one
        // page.
        shouldShowPageIndicator(false)
        setRecycler()
        observeData()

        setListeners()
    }

    override fun showTopBarBackIcon() = true

    /**
     * Logs the click and then opens the detail page for this receipt's id.
     */
    override fun onReceiptClick(receipt: Receipt) {
        AnalyticsManager.logEventOnReceiptClicked(AnalyticsHistoryEvents.RECEIPT_CLICKED)

        val action = ReceiptsPageDirections.toReceiptPage(receipt.id)
        NavInterface.post().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Retry after an error simply repeats the refresh.
     */
    override fun onErrorRefreshClick() {
        viewModel.refreshReceipts()
    }

    private fun setRecycler() {
        binding?.receiptsRecycler?.apply {
            adapter = receiptsAdapter
            addItemDecoration(
                JustSpaceItemDivider(
                    requireContext(), R.dimen.receipts_items_divider_height
                )
            )
        }
        binding?.receiptsPageIndicatorRecycler?.apply {
            adapter = receiptsPageIndicatorAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun observeData() {
        viewModel.responseInProgress.observe(viewLifecycleOwner) {
            setProgressBar(it)
        }
        viewModel.numberOfPagesData.observe(viewLifecycleOwner) {
            // Builds one label per page: 3 pages gives "1", "2", "3". A count of 0 gives an empty
            // range and no labels.
            receiptsPageIndicatorAdapter.setData((1..it).map { it.toString() })
            receiptsPageIndicatorAdapter.notifyDataSetChanged()
            currentNumberOfPages = it
        }
        viewModel.currentPageData.observe(viewLifecycleOwner) { currentPage ->
            binding?.let { it ->
                if (currentNumberOfPages > 1) {
                    shouldShowPageIndicator(true)
                    when (currentPage) { //show left and right buttons as off at the edges
                        1 -> {
                            it.receiptsPreviousPageButton.apply {
                                setImageResource(R.drawable.left_off)
                            }
                        }
                        else -> {
                            it.receiptsPreviousPageButton.apply {
                                setImageResource(R.drawable.left)
                            }
                        }
                    }

                    when (currentPage) {
                        in currentNumberOfPages..Int.MAX_VALUE -> {
                            it.receiptsNextPageButton.apply {
                                setImageResource(R.drawable.right_off)
                            }
                        }
                        else -> {
                            it.receiptsNextPageButton.apply {
                                setImageResource(R.drawable.right)
                            }
                        }
                    }
                    // Notify the current-previous position so it updates
                    receiptsPageIndicatorAdapter.selected = currentPage - 1
                    receiptsPageIndicatorAdapter.notifyItemChanged(currentPage - 1)
                    // Skipped on the first emission, when previousPage is -1 and the index would
                    // be -2.
                    if ((previousPage - 1) >= 0) {
                        receiptsPageIndicatorAdapter.notifyItemChanged(previousPage - 1)
                    }
                    previousPage = currentPage
                    // Scrolls the strip so the highlighted number is visible, using the same
                    // zero-based index; page 4 scrolls to position 3.
                    it.receiptsPageIndicatorRecycler.layoutManager?.scrollToPosition(
                        (currentPage - 1)
                    )
                } else {
                    shouldShowPageIndicator(false)
                }
            }
        }
        // Each emission replaces the whole list shown in the recycler.
        viewModel.receipts.observe(viewLifecycleOwner) {
            receiptsAdapter.setData(it)
        }
    }

    /**
     * The dimmed arrows stay clickable, since this page never disables them; any limit on paging
     * past the first or last page rests with loadPreviousPage and loadNextPage.
     */
    fun setListeners() {
        binding?.let {
            it.receiptsNextPageButton.setOnClickListener {
                onNextReceiptPageClick()
            }
            it.receiptsPreviousPageButton.setOnClickListener {
                onPreviousReceiptPageClick()
            }
        }

    }

    fun onNextReceiptPageClick() {
        viewModel.loadNextPage()
    }

    fun onPreviousReceiptPageClick() {
        viewModel.loadPreviousPage()
    }

    /**
     * Shows or hides both arrows and the number strip together, and does nothing after the view is
     * destroyed.
     */
    fun shouldShowPageIndicator(shouldShow: Boolean) {
        binding?.let {
            if (shouldShow) {
                it.receiptsPreviousPageButton.visibility = View.VISIBLE
                it.receiptsNextPageButton.visibility = View.VISIBLE
                it.receiptsPageIndicatorRecycler.visibility = View.VISIBLE
            } else {
                it.receiptsPreviousPageButton.visibility = View.GONE
                it.receiptsNextPageButton.visibility = View.GONE
                it.receiptsPageIndicatorRecycler.visibility = View.GONE
            }
        }
    }
}
