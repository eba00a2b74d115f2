/*
 * Shows the receipt page numbers as a list of text labels and draws the label at index `selected`
 * larger than the rest. The owning page sets `selected` and then tells the adapter which items
 * changed.
 */
package com.cyvenix.app.presentation.pages.receipts.receiptsList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R

class ReceiptsListIndicatorAdapter(private var dataSet: List<String>) :
    RecyclerView.Adapter<ReceiptsListIndicatorAdapter.ViewHolder>() {

    /**
     * Zero-based index of the highlighted label, so page 1 is index 0. Changing it does not redraw
     * anything: the caller must notify the old and new positions.
     */
    var selected: Int = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.itemReceiptPageText)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_receipt_page_indicator, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.textView.text = dataSet[position]
        // The selected label is 24sp and every other label is 16sp, so a rebound holder always
        // gets its size reset.
        if (position == selected) {
            viewHolder.textView.setTextSize(24f)
        } else {
            viewHolder.textView.setTextSize(16f)
        }
    }

    override fun getItemCount() = dataSet.size

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    fun setData(data: List<String>) {
        dataSet = data
    }
}
