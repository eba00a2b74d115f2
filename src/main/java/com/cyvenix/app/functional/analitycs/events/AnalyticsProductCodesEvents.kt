/*
 * Offer-products, coupon-products and product-code search actions, each mapped to its own title
 * string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsProductCodesEvents(val title:String)
{
    OFFERS_PRODUCT                      ("oferta_produkty")
    , COUPONS_PRODUCT                   ("kupon_produkty")
    , SEARCH_PRODUCT_CODE               ("produkt_wyszukiwanie")
}
