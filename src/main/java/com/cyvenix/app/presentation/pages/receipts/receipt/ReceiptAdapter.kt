/*
 * Shows one receipt in a RecyclerView whose data list mixes item types: a details row, a header
 * marker, one row per ReceiptPosition and an error row. Each registration in init pairs a type
 * check with a layout, a view holder constructor and a bind function. Taps on the error row go to
 * the optional listener.
 */
package com.cyvenix.app.presentation.pages.receipts.receipt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.base.ErrorItem
import com.cyvenix.app.base.registerSpaceViewHolder
import com.cyvenix.app.databinding.ItemErrorBinding
import com.cyvenix.app.databinding.ItemReceiptDetailsBinding
import com.cyvenix.app.databinding.ItemReceiptPositionBinding
import com.cyvenix.app.functional.extensions.asDateDot
import com.cyvenix.app.functional.extensions.toPlnPrice
import com.cyvenix.app.functional.extensions.toQuantity
import com.cyvenix.app.models.receipts.Receipt
import com.cyvenix.app.models.receipts.ReceiptPosition
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class ReceiptAdapter(
        private val listener: ReceiptAdapterListener?
) : MultiRecyclerAdapter<Any>() {

    /**
     * The runtime type of each item picks its row, so one data list can hold the receipt, the
     * header marker, positions and error items together.
     */
    init {
        register(this::onDetailsBind, ::ReceiptDetailsVH, R.layout.item_receipt_details) {
            it is Receipt
        }

        register(this::onHeaderBind, ::ReceiptHeaderVH, R.layout.item_receipt_header) {
            it is ReceiptHeader
        }

        register(this::onPositionBind, ::ReceiptPositionVH, R.layout.item_receipt_position) {
            it is ReceiptPosition
        }

        register(this::onErrorBind, ::ErrorVH, R.layout.item_error) {
            it is ErrorItem
        }

        registerSpaceViewHolder()
    }

    /**
     * The label puts the receipt date, in dotted form, into the format_receipt string; the total
     * shows totalValue as a PLN price.
     */
    private fun onDetailsBind(vh: ReceiptDetailsVH, item: Receipt, position: Int) = with(vh.binding) {
        pageReceiptDetailsLabel.text = root.context.getString(R.string.format_receipt, item.dateTime.asDateDot())
        pageReceiptTotalAmount.text = item.totalValue.toPlnPrice()
    }

    private fun onPositionBind(vh: ReceiptPositionVH, item: ReceiptPosition, position: Int) = with(vh.binding) {
        itemReceiptName.text = item.productName
        itemReceiptAmount.text = item.quantity.toQuantity()
        itemReceiptPrice.text = item.positionPrice().toPlnPrice()

        // Index data.size - 2 counts as the last position row. With 6 items that is index 4, and
        // only that row hides both the separator and the background overlay; every other row shows
        // both.
        val lastPosition = data.size - 2
        itemReceiptSeparator.visibility = if (position == lastPosition) View.GONE else View.VISIBLE
        itemReceiptBgOverlay.visibility = if (position != lastPosition) View.VISIBLE else View.GONE
    }

    private fun onErrorBind(vh: ErrorVH, item: ErrorItem, position: Int) = with(vh.binding) {
        // The click listener is set again on every bind; with a null listener the tap does
        // nothing.
        pageReceiptRefreshButton.setOnClickListener {
            listener?.onErrorItemClick()
        }
    }

    private fun onHeaderBind(vh: ReceiptHeaderVH, item: ReceiptHeader, position: Int) = with(vh) {

    }

    /**
     * This holder binds no views, so the header layout is shown as inflated.
     */
    inner class ReceiptHeaderVH(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * The binding is made once per holder and reused on each rebind.
     */
    inner class ReceiptDetailsVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemReceiptDetailsBinding.bind(itemView)
    }

    inner class ReceiptPositionVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemReceiptPositionBinding.bind(itemView)
    }

    inner class ErrorVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemErrorBinding.bind(itemView)
    }
}
