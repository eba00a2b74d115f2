/*
 * Price display helpers for OfferProduct. When both retailPrice and price are empty,
 * standard_price and promo_price are used as received. Otherwise the price_pln string resource
 * formats them, and every dot in the result becomes a comma.
 */
@file:JvmName("OfferProductKt")

package com.cyvenix.app.models.offer

import android.content.Context
import com.cyvenix.app.R
import com.obridex.mod.v2.core.verification.Conditions

/**
 * Outside the fallback, a product shows a single price exactly when it has no retail price.
 */
fun OfferProduct.isSinglePrice() = when {
    Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> Conditions.isNullOrEmpty(standard_price)
    else -> Conditions.isNullOrEmpty(retailPrice)
}

fun OfferProduct.formatPreviousPrice(context: Context) = when {
    Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> standard_price
    !Conditions.isNullOrEmpty(retailPrice) -> context.getString(R.string.price_pln, retailPrice).replace(".", ",")
    else -> null
}

fun OfferProduct.formatCurrentPrice(context: Context) = when {
    // The fallback returns promo_price raw, so "12.99" keeps its dot, while price "12.99" passes
    // through price_pln and gets a comma.
    Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> if (!Conditions.isNullOrEmpty(promo_price)) promo_price else null
    !Conditions.isNullOrEmpty(price) -> context.getString(R.string.price_pln, price).replace(".", ",")
    else -> null
}
