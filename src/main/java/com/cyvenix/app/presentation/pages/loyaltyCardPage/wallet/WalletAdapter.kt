/*
 * Fills each item_wallet row from a WalletItem. The base adapter inflates the row and passes each
 * item to the view holder, which sets the icon and label and picks the points string resource from
 * the item's unit.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.base.BaseRecyclerAdapter
import com.cyvenix.app.databinding.ItemWalletBinding

import java.text.DecimalFormat

class WalletAdapter : BaseRecyclerAdapter<WalletItem, WalletAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(inflate(parent, R.layout.item_wallet))

    override fun onBindViewHolder(holder: VH, item: WalletItem, position: Int) =
        holder.bind(item)

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemWalletBinding.bind(itemView)

        private fun format(value: Double): String {
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 3.0 shows
            // as "3" and 12.50 as "12.5"; the decimal separator follows the default locale.
            return DecimalFormat("#.##").format(value)
        }

        fun bind(item: WalletItem) = with(binding) {

            walletIcon.setImageResource(item.iconRes)

            // Only the exact lowercase "pln" picks the currency string; any other unit, including
            // "PLN", uses the points string.
            if (item.unit == "pln") {
                walletPoints.text = root.context.getString(
                    R.string.wallet_pln_format,
                    format(item.points)
                )
            } else {
                walletPoints.text = root.context.getString(
                    R.string.wallet_points_format,
                    format(item.points)
                )
            }

            walletLabel.text = item.label
        }
    }
}
