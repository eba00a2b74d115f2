/*
 * Backs a RecyclerView list that mixes offer cards, an error row with a retry button, and empty
 * and spacer rows. Each register call ties a bind function, a holder constructor and a layout to a
 * type check on the item, so OfferProduct items get offer cards and ErrorItem items get the error
 * row. Taps go to the optional listener, and offer taps are also logged to analytics.
 */
package com.cyvenix.app.presentation.pages.offerList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.ErrorItem
import com.cyvenix.app.base.registerEmptyDataViewHolder
import com.cyvenix.app.base.registerSpaceViewHolder
import com.cyvenix.app.databinding.ItemErrorOfferBinding
import com.cyvenix.app.databinding.ItemOfferSmallBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsOffersEvent
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.presentation.custom_views.set
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class OfferListAdapter(private val listener: OfferListAdapterListener?) : MultiRecyclerAdapter<Any>() {

    init {
        register(::bindOffer, ::VH, R.layout.item_offer_small) { it is OfferProduct }
        register(::onErrorBind, ::ErrorViewHolder, R.layout.item_error_offer) { it is ErrorItem }
        registerEmptyDataViewHolder()
        registerSpaceViewHolder()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOfferSmallBinding = ItemOfferSmallBinding.bind(itemView)
    }

    /**
     * Fills one offer card, using the same drawable while the image loads and if loading fails.
     */
    private fun bindOffer(vh: VH, item: OfferProduct, pos: Int) = vh.binding.apply {
        val itemView = vh.itemView
        Glide.with(itemView.context)
            .load(item.image)
            .placeholder(R.drawable.image_offer_placeholder)
            .error(R.drawable.image_offer_placeholder)
            .into(imageView)
        priceBubble.set(item)
        titleText.text = item.title
        dateText.text = item.dateRange

        // The handler captures the pos given to this bind, so a card bound at position 2 logs "3".
        itemView.setOnClickListener {
            // analytics positions are 1-based
            AnalyticsManager.logEventOnOfferClick(AnalyticsOffersEvent.OFFER_CLICKED, AnalyticsParameterValues.OFFERS_LOCATION_OFFERS_SCREEN.paramName,
                    "${pos + 1}")
            // With no listener, the tap is only logged.
            listener?.onOfferItemClock(item)
        }
    }

    /**
     * Exposes the adapter's data as a read-only List.
     */
    val items: List<Any>
        get() = data

    class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemErrorOfferBinding = ItemErrorOfferBinding.bind(itemView)
    }

    private fun onErrorBind(vh: ErrorViewHolder, item: ErrorItem, position: Int) {
        vh.binding.apply {
            val restApiError = RestApiError.resolveNoNetworkError()
            // The message falls back in order: the item's own message, then the resolved
            // no-network error's default message, then the generic fetch-failure string.
            itemErrorOffer.setText(item.message ?: restApiError?.defaultMessage ?: R.string.failed_to_fetch_data)
            itemErrorButtonOffer.setOnClickListener {
                listener?.onErrorItemClick()
            }
        }
    }

}
