/*
 * Binds HomeDataManager.fetchCoupons as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchCoupons: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchCoupons
