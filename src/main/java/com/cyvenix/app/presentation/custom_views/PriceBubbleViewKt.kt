/*
 * Extension overloads that adapt three model types to PriceBubbleView.set, each taking the
 * single-price flag and formatting both prices with the view's context.
 */
@file:JvmName("PriceBubbleViewKt")

package com.cyvenix.app.presentation.custom_views

import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.models.home.formatCurrentPrice
import com.cyvenix.app.models.home.formatPreviousPrice
import com.cyvenix.app.models.home.isSinglePrice
import com.cyvenix.app.models.home.formatNewPrice
import com.cyvenix.app.models.home.formatOldPrice
import com.cyvenix.app.models.offer.formatCurrentPrice
import com.cyvenix.app.models.offer.formatPreviousPrice
import com.cyvenix.app.models.offer.isSinglePrice

fun PriceBubbleView.set(item: OffersHomeModule.Item) = set(
    isSinglePrice = item.isSinglePrice(),
    previousPrice = item.formatPreviousPrice(context),
    currentPrice = item.formatCurrentPrice(context)
)

/**
 * This model exposes isSinglePrice as a property and names its prices old and new; they map to
 * previous and current.
 */
fun PriceBubbleView.set(item: ShopExclusiveModule.Item) = set(
    isSinglePrice = item.isSinglePrice,
    previousPrice = item.formatOldPrice(context),
    currentPrice = item.formatNewPrice(context)
)

/**
 * Offer products use the offer-package formatters, which share names with the home-module ones
 * imported above.
 */
fun PriceBubbleView.set(item: OfferProduct) = set(
    isSinglePrice = item.isSinglePrice(),
    previousPrice = item.formatPreviousPrice(context),
    currentPrice = item.formatCurrentPrice(context)
)
