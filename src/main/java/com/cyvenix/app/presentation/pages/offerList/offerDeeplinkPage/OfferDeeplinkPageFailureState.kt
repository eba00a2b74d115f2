/*
 * Failure outcome with no data, posted when no offer can be shown.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

class OfferDeeplinkPageFailureState : OfferDeeplinkPageState()
