/*
 * Loads the shop list and records the user's shop pick for the tutorial. fetchShops syncs shops
 * through ShopsSyncGroupManager until one sync succeeds, then reads the repository and publishes
 * the list on the shops flow, ordered by orderedByCity. pickShop saves the shop, clears coupons
 * and both caches, reports the pick, sends Finish and logs analytics. Each path keeps a job
 * handle, so a new call is ignored while its earlier run is active.
 */
package com.cyvenix.app.presentation.tutorial.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvenix.app.base.UiEmitter
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsShopSelection
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync_managers.ShopsSyncGroupManager
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.ResponseCache
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.shops.orderedByCity

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class TutorialShopViewModel : ViewModel() {
    private val shopsRepository = ShopsRepository()
    private val couponRepository = CouponRepository()

    /**
     * Starts empty, so collectors see an empty list until the first fetch completes.
     */
    private val _shops = MutableStateFlow(emptyList<Shop>())
    val shops: StateFlow<List<Shop>> = _shops.asStateFlow()
    private var didSync = false
    val effect = UiEmitter<Effect>(viewModelScope)
    private var job: Job? = null
    private var fetchJob: Job? = null

    fun fetchShops() {
        // A fetch already running makes repeated calls no-ops rather than parallel syncs.
        if (fetchJob?.isActive == true) return

        viewModelScope.launch(Dispatchers.IO) {
            // Sync shops only once; a failed sync is retried on the next fetch
            if (!didSync) {
                // Bridges the callback sync into the coroutine: the first callback resumes true,
                // the second false. The isActive checks keep a late or repeated callback from
                // resuming twice.
                didSync = suspendCancellableCoroutine { continuation ->
                    ShopsSyncGroupManager.syncData(
                        {
                            if (continuation.isActive) continuation.resume(true)
                        },
                        {
                            if (continuation.isActive) continuation.resume(false)
                        }
                    )
                }
            }

            _shops.value = shopsRepository.getShops().orderedByCity()
        }.also {
            fetchJob = it
        }
    }

    fun pickShop(shop: Shop) {
        // Ignores further picks until the current save-and-clear run finishes.
        if (job?.isActive == true) return
        job = viewModelScope.launch(Dispatchers.IO) {
            shopsRepository.saveSelectedShop(shop)
            couponRepository.clearTable()
            shopsRepository.reportSelectShop(shop)
            NetworkCache.clearCache()
            ResponseCache.clearCache()

            // Finish is sent before the analytics call, so the screen can close while the event is
            // logged.
            effect.send(Effect.Finish)
            AnalyticsManager.logEventOnSelectingShopAfterFirstAppLaunch(AnalyticsShopSelection.SELECT_SHOP_AFTER_FIRST_LAUNCH, shop.name, shop.street)
        }
    }

}
