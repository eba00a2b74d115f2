/*
 * Single-constant enum giving the promotion-selection action its title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsBannerEvent(val title:String) { SELECTING_PROMOTION("wybranie_promocji") }
