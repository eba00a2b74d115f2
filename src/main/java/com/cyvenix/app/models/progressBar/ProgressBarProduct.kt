/*
 * Extension functions decide how an offer product's prices are shown: whether it has one price,
 * and the text of its previous and current price. All three branch first on retailPrice and price
 * both being null or empty; in that case the stored standard_price and promo_price strings are
 * used as they are, without formatting.
 */
package com.cyvenix.app.models.progressBar

import android.content.Context
import com.cyvenix.app.R
import com.cyvenix.app.models.offer.OfferProduct
import com.obridex.mod.v2.core.verification.Conditions

/** A progress-bar product carries the prices of an offer product, under the same names. */
typealias ProgressBarProduct = OfferProduct

fun ProgressBarProduct.isSinglePrice(): Boolean {
    return when {
        Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> {
            Conditions.isNullOrEmpty(standard_price)
        }
        // A non-empty retailPrice means a previous price is shown, so the product has two prices;
        // otherwise only price is set and it counts as single.
        !Conditions.isNullOrEmpty(retailPrice) -> {
            false
        }
        else -> {
            true
        }
    }
}


fun ProgressBarProduct.formatPreviousPrice(context: Context): String? {
    return when {
        Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> {
            standard_price
        }
        !Conditions.isNullOrEmpty(retailPrice) -> {
            // Every dot in the formatted text becomes a comma, including any dot in the resource
            // string itself.
            context.getString(R.string.price_pln, retailPrice).replace(".", ",")
        }
        else -> {
            null
        }
    }
}

fun ProgressBarProduct.formatCurrentPrice(context: Context): String? {
    return when {
        Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> {
            if (!Conditions.isNullOrEmpty(promo_price)) {
                promo_price
            } else {
                null
            }
        }
        // Reached only if one of the two prices is set; with only retailPrice set, there is no
        // current price and null is returned.
        !Conditions.isNullOrEmpty(price) -> {
            context.getString(R.string.price_pln, price).replace(".", ",")
        }
        else -> {
            null
        }
    }
}
