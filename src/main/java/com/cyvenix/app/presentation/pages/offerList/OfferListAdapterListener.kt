/*
 * Callbacks for taps on offer rows and the error row's retry button.
 */
package com.cyvenix.app.presentation.pages.offerList

import com.cyvenix.app.models.offer.OfferProduct

interface OfferListAdapterListener {
    fun onOfferItemClock(item: OfferProduct)
    fun onErrorItemClick()
}
