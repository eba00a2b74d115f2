/*
 * The closed set of outcomes the deeplink page gets through the state LiveData.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

sealed class OfferDeeplinkPageState
