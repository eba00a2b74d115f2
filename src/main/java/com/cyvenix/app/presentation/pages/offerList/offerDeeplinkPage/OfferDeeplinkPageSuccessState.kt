/*
 * Success outcome that holds the loaded offer for the page to show.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

import com.cyvenix.app.models.offer.OfferProduct

data class OfferDeeplinkPageSuccessState(val offerItem: OfferProduct): OfferDeeplinkPageState()
