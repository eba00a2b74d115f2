/*
 * Shows one receipt, whose id comes from the navigation arguments and is handed to the view
 * model's factory. Setup runs in onViewCreated: it wires the refresh button, title and bottom-bar
 * highlight, gives the table container to the table adapter, then observes progress and page state
 * on viewLifecycleOwner. A Fetched state fills the date and total, builds a three-column header
 * and submits the receipt to the table adapter. An Error state shows a toast and the error view.
 * The binding exists only between onCreateView and onDestroyView, so every access uses safe calls.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.ErrorItem
import com.cyvenix.app.base.tableadapter.Cell
import com.cyvenix.app.base.tableadapter.TableHeader
import com.cyvenix.app.databinding.PageReceiptBinding
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.repositories.ReceiptsRepository

class ReceiptPage : BasePage(), ReceiptAdapterListener {


    /**
     * Null before onCreateView and after onDestroyView; calls made outside that window do nothing.
     */
    private var binding: PageReceiptBinding? = null

    private val args: ReceiptPageArgs by navArgs()

    private val viewModel: ReceiptViewModel by viewModels {
        // The factory receives the receipt id, so navArgs must already hold receiptId when the
        // view model is first accessed.
        ReceiptViewModel.Factory(args.receiptId)
    }

    private val tableAdapter: ReceiptsTableAdapter by lazy {
        ReceiptsTableAdapter()
    }

    private val receiptAdapter: ReceiptAdapter by lazy {
        // The page is passed as the ReceiptAdapterListener, so onErrorItemClick below receives the
        // adapter's error-item clicks.
        ReceiptAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageReceiptBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setTopBarTitle(R.string.receipt_top_bar)
        highlightBottomItem(BottomBarItems.KONTO)
        setRecycler()
        observeData()
    }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    private fun setListeners() {
        // Each click asks the view model to refetch; the result arrives through the state observer
        // below.
        binding?.pageReceiptRefreshButton?.setOnClickListener { viewModel.refresh() }
    }

    private fun setRecycler() {
        binding?.pageReceiptTableContainer?.let {
            tableAdapter.tableLayout = it
            (it as LinearLayout).showDividers
        }
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner so these observers stop when the view is destroyed, not when
        // the fragment is.
        viewModel.responseInProgress.observe(viewLifecycleOwner) { requestInProgress ->
            setProgressBar(requestInProgress)
        }

        viewModel.state.observe(viewLifecycleOwner) { state -> setState(state) }
    }

    private fun setState(state: ReceiptPageState) {
        when (state) {
            is ReceiptPageState.Fetched -> {
                binding?.apply {
                    this.pageReceiptDetailsLabel.text = state.date
                    this.pageReceiptTotalAmount.text = state.totalAmount
                }

                // Column order here is name, amount, price.
                val header = TableHeader(
                    listOf(
                        Cell(getString(R.string.receipt_position_name_label)),
                        Cell(getString(R.string.receipt_position_amount_label)),
                        Cell(getString(R.string.receipt_position_price_label))
                    )
                )

                tableAdapter.submitData(header, state.receipt)
                // With zero rows the content view is hidden, and setViewsVisibility then shows the
                // no-content view.
                setViewsVisibility(contentVisible = state.receipt.rows.isNotEmpty())
            }
            is ReceiptPageState.Error -> handleError(state.error)
        }
    }

    private fun handleError(error: ReceiptsRepository.FetchReceiptDetailsError) {
        val messageRes = when (error) {
            ReceiptsRepository.FetchReceiptDetailsError.NOT_FOUND -> R.string.message_receipt_not_found
            // Unknown errors use the default message of whatever error type resolveErrorType
            // returns for a null input.
            ReceiptsRepository.FetchReceiptDetailsError.UNKNOWN_ERROR -> RestApiError.resolveErrorType(
                null
            ).defaultMessage
        }

        showToastMessage(messageRes)
        setViewsVisibility(errorVisible = true)
        // Puts a single ErrorItem in the receipt adapter, whose click leads to onErrorItemClick
        // and a refresh.
        receiptAdapter.setData(listOf(ErrorItem()))
    }

    /**
     * Both flags default to false, so callers name only the view they want shown.
     */
    private fun setViewsVisibility(contentVisible: Boolean = false, errorVisible: Boolean = false) {
        binding?.apply {
            pageReceiptErrorView.visibility = if (errorVisible) View.VISIBLE else View.GONE
            pageReceiptContentView.visibility = if (contentVisible) View.VISIBLE else View.GONE
            // Depends on the two assignments above having run first. Fetched with empty rows gives
            // error GONE and content GONE, so no-content becomes VISIBLE. Error gives error
            // VISIBLE, so no-content is GONE.
            pageReceiptNoContentView.visibility =
                if (!pageReceiptErrorView.isVisible && !pageReceiptContentView.isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onErrorItemClick() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference so the fragment does not hold the destroyed view tree.
        binding = null
    }

}
