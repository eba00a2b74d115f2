/*
 * Maps banner placement strings to enum constants.
 */
package com.cyvenix.app.models.banners

enum class BannerPlacementType(val placement: String) {

    HOME(placement = "home"),
    BANNERS(placement ="banners"),
    UNDEFINED(placement ="undefined");


    companion object
    {
        fun opt(placement: String) : BannerPlacementType
        {
            // Exact, case-sensitive match, so "Home" or an unknown string yields UNDEFINED, never
            // null.
            return values().toList().firstOrNull { item -> item.placement == placement } ?: UNDEFINED
        }
    }
}
