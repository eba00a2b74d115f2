package com.cyvenix.app.presentation.pages.home

/**
 * Why a login is asked for; each one has its own dialog text.
 */
enum class NoLoginMessage { GameLogin, GameShop, Coupons, Default }
