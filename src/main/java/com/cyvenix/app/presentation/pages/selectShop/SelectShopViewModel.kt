/*
 * Backs the shop selection screen by loading the list of shops, sorted by city, into shopList and
 * persisting the user's choice. getShops either syncs shops from the network first, flagging
 * progress through responseInProgress, or reads the local database straight away. Both paths end
 * in getShopsDB, which delivers its result on the main thread. saveSelectedShop stores the chosen
 * shop, then empties the coupon table and both response caches before logging the change.
 */
package com.cyvenix.app.presentation.pages.selectShop

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsShopSelection
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync_managers.NewspaperSyncGroupManager
import com.cyvenix.app.functional.sync_managers.ShopsSyncGroupManager
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.ResponseCache
import com.cyvenix.app.models.shops.CurrentShop
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.shops.orderedByCity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SelectShopViewModel : BaseViewModel() {

  /**
   * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var args: SelectShopPageArgs

    var shopList: MutableLiveData<List<Shop>> = MutableLiveData()

  val shopsRepository = ShopsRepository()
  val couponRepository = CouponRepository()

  val responseInProgress: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Read once when the view model is created, so saving a new shop later updates neither this
   * value nor currentShop.
   */
  val shop = shopsRepository.getSelectedShop()

  /**
   * Null when no shop was selected at creation time; otherwise a CurrentShop wrapping that shop.
   */
  val currentShop = if (shop != null) CurrentShop(shop) else null

    fun getShops() {
        // When the sync manager reports that a sync is due, the network refresh runs and reloads
        // from the database afterwards; otherwise the stored list is used directly.
        if (ShopsSyncGroupManager.shouldSyncData())
            refreshShops()
        else
            getShopsDB()
    }

  fun getShopsDB() {
    // The query runs on the computation scheduler and its disposable is added to rxDisposer. A
    // failing query posts an empty list instead of surfacing an error, so observers always receive
    // a list.
    rxDisposer += Single.just(Unit)
            .map { shopsRepository.getShops() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onError = {
                        shopList.postValue(emptyList())
                    },
                    onSuccess = {
                        shopList.postValue(it.orderedByCity())
                    })
  }

  fun saveSelectedShop(selectedShop: Shop) {
    shopsRepository.saveSelectedShop(selectedShop)
    // The coupon table and both caches are emptied only after the new shop has been stored, so
    // data loaded before the change is not reused.
    couponRepository.clearTable()
    shopsRepository.reportSelectShop(selectedShop)

    NetworkCache.clearCache()
    ResponseCache.clearCache()

    AnalyticsManager.logEventOnExistingShopChanged(
            AnalyticsShopSelection.SELECT_ANOTHER_SHOP,
            selectedShop.name,
            selectedShop.street
    )
  }

  private fun refreshShops() {
      // Set to true before the sync starts and reset to false in both the success and the failure
      // callback.
      responseInProgress.postValue(true)

      // The local list is reloaded whether the sync succeeds or fails
      ShopsSyncGroupManager.syncData(
              {
                  getShopsDB()
                  responseInProgress.postValue(false)
              },
              {
                  getShopsDB()
                  responseInProgress.postValue(false)
              }
      )
  }

    fun fetchDataOnBg() {
        // Starts a newspaper sync with no callbacks, so nothing here observes its outcome.
        NewspaperSyncGroupManager.syncData()
    }

}
