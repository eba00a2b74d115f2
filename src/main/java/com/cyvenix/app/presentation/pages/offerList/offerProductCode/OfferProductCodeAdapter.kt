/*
 * Shows a list of strings in a RecyclerView, one row inflated from item_offer_product_code per
 * string, with the string as the row's title text; replacing the whole list redraws every row.
 */
package com.cyvenix.app.presentation.pages.offerList.offerProductCode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemOfferProductCodeBinding

class OfferProductCodeAdapter : RecyclerView.Adapter<OfferProductCodeAdapter.ViewHolder>() {

    /**
     * Only assigning a new list refreshes the view, and it redraws all rows through
     * notifyDataSetChanged because no per-item difference is computed.
     */
    var items: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offer_product_code, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder, so each bind call only swaps the title text when
         * a row is recycled.
         */
        private val binding = ItemOfferProductCodeBinding.bind(view)
        fun bind(item: String) {
            binding.itemOfferProductCodeTitle.text = item
        }
    }
}
