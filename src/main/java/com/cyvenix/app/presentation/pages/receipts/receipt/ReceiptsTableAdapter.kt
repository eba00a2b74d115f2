/*
 * Binds the receipt table's header and body cells from their own layouts, using the same
 * per-column rules, and supplies a divider layout. Column 0 is aligned to the start and column 2
 * to the end. Column 1 is centered and gets a right padding of 54 px. Any index above 2 is treated
 * like column 0.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import android.view.View
import com.cyvenix.app.R
import com.cyvenix.app.base.tableadapter.Cell
import com.cyvenix.app.base.tableadapter.TableAdapter
import com.cyvenix.app.databinding.ItemReceiptCellBinding
import com.cyvenix.app.databinding.ItemReceiptHeaderCellBinding

class ReceiptsTableAdapter : TableAdapter() {

    override val headerCellView: Int get() {
        return R.layout.item_receipt_header_cell;
    }

    override val cellView: Int get() {
        return R.layout.item_receipt_cell
    }

    override fun bindHeaderCell(index: Int, cell: Cell, view: View) {
        val binding = ItemReceiptHeaderCellBinding.bind(view)

        with(binding.itemReceiptHeaderCellTextView) {
            text = cell.text

            // The value replaces the right padding rather than adding to it. Index 1 gets 54 px
            // and every other index gets 0.
            val addedPadding = when (index) {
                1 -> 54
                else -> 0
            }

            textAlignment = when (index) {
                1 -> View.TEXT_ALIGNMENT_CENTER
                2 -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }

            // setPadding uses pixels and keeps the view's current left, top and bottom padding.
            setPadding(paddingLeft, paddingTop, addedPadding, paddingBottom)
        }
    }


    /**
     * Uses the same alignment and padding as bindHeaderCell, so body columns line up under their
     * headers.
     */
    override fun bindCell(index: Int, cell: Cell, view: View) {
        val binding = ItemReceiptCellBinding.bind(view)

        with(binding.itemReceiptCellTextView) {
            text = cell.text

            val addedPadding = when (index) {
                1 -> 54
                else -> 0
            }

            textAlignment = when (index) {
                1 -> View.TEXT_ALIGNMENT_CENTER
                2 -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }

            setPadding(paddingLeft, paddingTop, addedPadding, paddingBottom)
        }
    }

    /**
     * A non-null layout here gives the table a divider drawn from item_ice_blue_divider.
     */
    override val dividerView: Int? get() {
        return R.layout.item_ice_blue_divider
    }
}
