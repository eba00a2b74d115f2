/*
 * Shows either a prompt to select a shop or the selected shop's label with a change button, and
 * both buttons navigate to the shop selection screen. setShop switches between the two states and
 * rebuilds the label. The public source and showFullText fields set what the click passes on and
 * how much text the label shows.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewShopSelectBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.utils.SpanUtils

class ShopSelectView@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes : Int = 0
): ConstraintLayout(context, attributeSet,defStyleRes) {

    private val binding = ViewShopSelectBinding.inflate(LayoutInflater.from(context), this, true)

    var source: AnalyticsDictionary = AnalyticsDictionary.HOME
    var showFullText: Boolean = true

    init {
        setListeners()
    }

    private fun setListeners() {
        // source is read when a click happens, not when the listener is created, so assigning it
        // after construction still takes effect.
        val myShopsListener = {_: View ->
            NavInterface.post().navigate(NavGraphDirections.toSelectShop(source))
        }

        binding.viewShopSelectChangeShopButton.setOnClickListener(myShopsListener)
        binding.viewShopSelectSelectShopButton.setOnClickListener(myShopsListener)
    }

    fun setShop(shop: Shop?) {

        // A null shop and a shop whose externalId is -1 both count as no selection: the label and
        // change button are hidden and only the select button shows.
        if (shop == null || shop.externalId == -1L) {
            binding.viewHomeSelectedShopAction.visibility = View.GONE
            binding.viewShopSelectChangeShopButton.visibility = View.GONE
            binding.viewShopSelectSelectShopButton.visibility = View.VISIBLE
        } else {

            binding.viewHomeSelectedShopAction.visibility = View.VISIBLE
            binding.viewShopSelectChangeShopButton.visibility = View.VISIBLE
            binding.viewShopSelectSelectShopButton.visibility = View.GONE

            var span = SpanUtils.on(binding.viewHomeSelectedShopAction)
            // showFullText is read only here, so it must be set before setShop to affect the
            // label; when true the label starts with the your_shop string and a space before the
            // name and street.
            if (showFullText) {
                span = span.regularRoboto(context.getString(R.string.your_shop), 15, colorRes = R.color.ceruleanTwo).space()
            }
            span
                .mediumRoboto(resources.getString(R.string.shop_placeholder, shop.name, shop.street), 15, colorRes = R.color.ceruleanTwo)
                .done()

        }
    }

}
