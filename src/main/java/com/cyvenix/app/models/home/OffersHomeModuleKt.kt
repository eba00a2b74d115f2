/*
 * These extensions decide which prices an offer card shows. When retailPrice or price is set, they
 * are run through the price_pln string resource. When neither is set, the raw standardPrice is the
 * previous price and promoPrice is the current one.
 */
@file:JvmName("OffersHomeModuleKt")

package com.cyvenix.app.models.home

import android.content.Context
import com.cyvenix.app.R
import com.obridex.mod.v2.core.verification.Conditions

fun OffersHomeModule.Item.isSinglePrice(): Boolean {
  // Returns true when no previous price will be shown.
  return if (Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price)) {
    Conditions.isNullOrEmpty(standardPrice)
  } else {
    Conditions.isNullOrEmpty(retailPrice)
  }
}

fun OffersHomeModule.Item.formatPreviousPrice(context: Context): String? {
  return when {
    Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) -> standardPrice
    // The replace runs over the whole formatted text, so every dot in it becomes a comma.
    !Conditions.isNullOrEmpty(retailPrice) -> context.getString(R.string.price_pln, retailPrice).replace(".", ",")
    else -> null
  }
}

fun OffersHomeModule.Item.formatCurrentPrice(context: Context): String? {
  return when {
    Conditions.isNullOrEmpty(retailPrice) && Conditions.isNullOrEmpty(price) ->
      if (!Conditions.isNullOrEmpty(promoPrice)) promoPrice else null
    !Conditions.isNullOrEmpty(price) -> context.getString(R.string.price_pln, price).replace(".", ",")
    else -> null
  }
}
