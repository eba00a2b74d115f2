/*
 * Offer click and future-offers click actions with their fixed title strings.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsOffersEvent(val title:String)
{
    OFFER_CLICKED               ("oferta_klik")
    , OFFERS_FUTURE_CLICK       ("upcoming_offers")
}
