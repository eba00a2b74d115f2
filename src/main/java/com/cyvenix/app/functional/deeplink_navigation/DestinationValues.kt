/*
 * Runtime-retained annotation whose companion holds deep-link destination strings, plural names in
 * the first group and singular names in the second.
 */
package com.cyvenix.app.functional.deeplink_navigation

@Retention(value = AnnotationRetention.RUNTIME)
annotation class DestinationValues {
    companion object {
        const val OFFERS = "offers"
        const val COUPONS = "coupons"
        const val BULLETINS = "bulletins"
        const val RECIPES = "recipes"

        const val ARTICLE = "article"
        const val CARD = "card"
        const val OFFER = "offer"
        const val RECIPE = "recipe"
        const val BULLETIN = "bulletin"
        const val GAME = "game"

    }
}
