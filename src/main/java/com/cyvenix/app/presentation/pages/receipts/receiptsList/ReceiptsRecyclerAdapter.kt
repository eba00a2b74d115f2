/*
 * Shows a mixed list in which each Receipt is drawn as a row, and empty-data and spacer items use
 * holders registered through shared helpers. A tap on a receipt row is reported to the Interactor
 * that the screen supplies.
 */
package com.cyvenix.app.presentation.pages.receipts.receiptsList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.base.registerEmptyDataViewHolder
import com.cyvenix.app.base.registerSpaceViewHolder
import com.cyvenix.app.databinding.ItemReceiptBinding
import com.cyvenix.app.functional.extensions.asDateDot
import com.cyvenix.app.functional.extensions.toPlnPrice
import com.cyvenix.app.models.receipts.Receipt
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class ReceiptsRecyclerAdapter(private val interactor: Interactor) : MultiRecyclerAdapter<Any>() {
    val items get() = data

    init {
        // The predicate sends only Receipt instances to this row type; other items must match the
        // other registered holders.
        register(
            ::bindReceipt,
            ::ReceiptViewHolder,
            R.layout.item_receipt,
            { it is Receipt }
        )

        registerEmptyDataViewHolder()
        registerSpaceViewHolder()
    }

    class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once for each holder and reused each time the holder is rebound.
         */
        val binding = ItemReceiptBinding.bind(itemView)
    }


    fun bindReceipt(vh: ReceiptViewHolder, item: Receipt, position: Int) = with(vh.binding) {
        // The row title shows the receipt's date in dot format.
        receiptName.text = item.dateTime.asDateDot()
        pageReceiptTotalAmount.text = item.totalValue.toPlnPrice()
        // The listener is replaced on every bind, so a recycled row always reports the receipt it
        // currently shows.
        root.setOnClickListener {
            interactor.onReceiptClick(item)
        }
    }


    interface Interactor {
        fun onReceiptClick(receipt: Receipt)
        fun onErrorRefreshClick()
    }
}
