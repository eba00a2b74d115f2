/*
 * Turns an item's price strings into display text through the price_pln string resource. They
 * treat null and empty prices the same way, returning null for both.
 */
@file:JvmName("ShopExclusiveModuleKt")

package com.cyvenix.app.models.home

import android.content.Context
import com.cyvenix.app.R

fun ShopExclusiveModule.Item.formatOldPrice(context: Context): String? {
    // Null and empty both return null, so formatOldPrice gives null exactly when isSinglePrice is
    // true.
    val oldPrice = oldPrice ?: return null

    if (oldPrice.isEmpty()) {
        return null
    }

    return context.getString(R.string.price_pln, oldPrice)
}

fun ShopExclusiveModule.Item.formatNewPrice(context: Context): String? {
    val newPrice = newPrice ?: return null

    if (newPrice.isEmpty()) {
        return null
    }

    return context.getString(R.string.price_pln, newPrice)
}
