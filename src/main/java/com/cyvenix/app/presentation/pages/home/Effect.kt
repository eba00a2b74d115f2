/*
 * A closed set of one-off home screen outcomes, mostly navigation targets; the objects carry no
 * data, while the data classes carry an id, game or dialog payload and compare by value.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.models.games.Game

internal sealed interface Effect {
    object NavHomeTutorial : Effect
    object NavOffers : Effect
    object NavEmptyProgressBar : Effect
    /**
     * Coupon ids are Int, while offer and progress bar ids are String.
     */
    data class NavCoupon(val id: Int) : Effect
    data class NavOffer(val id: String) : Effect
    data class NavProgressBar(val progressBarId: String) : Effect
    object NavCoupons : Effect
    data class NavGame(val game: Game) : Effect
    object NavNewUserCouponDialog : Effect
    data class NoShopDialog(val direction: AnalyticsDictionary) : Effect
    data class NoLoginDialog(
        val message: NoLoginMessage,
    ) : Effect
}
