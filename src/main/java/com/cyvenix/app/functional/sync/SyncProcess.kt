/*
 * Declares the app's data synchronisation as named groups of tasks. Most tasks pair a request
 * lambda, which receives the API client and returns an Observable, with a handler that saves the
 * response through DataParser and returns a TaskResult. A handler stamps its SyncInfo item with
 * the current time only when the save succeeds, so a failed save leaves the earlier timestamp. The
 * app-version handler writes the API recipe and news versions into SharedPrefLocalStorage, and the
 * recipes and regulations requests compare those against the local versions to skip downloads. The
 * lists at the end choose which groups make up a shop-only, a regular and a full sync.
 */
package com.cyvenix.app.functional.sync

import android.text.TextUtils
import com.cyvenix.app.BuildConfig
import com.cyvenix.app.R
import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.RecipeList
import com.cyvenix.app.models.RegulationsResponse
import com.cyvenix.app.models.banners.BannerPlacementType
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.sync.ActivationMode
import com.cyvenix.app.utils.Android
import com.cyvenix.app.utils.Time
import com.cyvenix.app.utils.onlineMedia.BannerImagesTask
import io.reactivex.Observable

object SyncProcess {
    // Emitted instead of a download when the stored recipe version already matches the API version
    val noRecipesDownloadNeeded = RecipeList()
    // Emitted instead of a download when the stored news version already matches the API version
    val noRegulationsDownloadNeeded = RegulationsResponse()

    /**
     * Shared by the home-module and coupon requests. Each request reads the selected shop's
     * internal id when its lambda runs, so it uses the shop selected at that moment.
     */
    private val shopRepository = ShopsRepository()

    val shops = SyncGroup(
        AppsoupFetchModelTask(R.string.process_shops, IgnoreType.UNSPECIFIED, { it.getShops() },
            { response ->
                val success = DataParser.saveShops(response)
                // On a failed save the SHOPS timestamp keeps its old value, and the false result
                // is passed on in the TaskResult.
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.SHOPS).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    val homeModules = SyncGroup(
        AppsoupFetchModelTask(R.string.process_banners, IgnoreType.UNSPECIFIED, { it.getBanners(BannerPlacementType.BANNERS.placement) },
            {
                var success = DataParser.saveBannersByPlacement(it.data, BannerPlacementType.BANNERS)
                if (success) {
                    // Banner images run only after the banner data saved successfully. None of the
                    // home-module handlers stamps a SyncInfo item.
                    BannerImagesTask().run(BannerPlacementType.BANNERS)
                }
                TaskResult(success)
            }
        ),
        AppsoupFetchModelTask(R.string.process_coupons, IgnoreType.UNSPECIFIED, { it.getCouponsHome(shopRepository.selectedShopInternalId) },
            { TaskResult(DataParser.saveCouponsHome(it)) }
        ),
        AppsoupFetchModelTask(R.string.process_offers, IgnoreType.UNSPECIFIED, { it.getOffersHome(shopRepository.selectedShopInternalId) },
            { TaskResult(DataParser.saveOffersHome(it)) }
        ),
        AppsoupFetchModelTask(R.string.process_shop_exclusive, IgnoreType.UNSPECIFIED, { it.getOfferBannersHome(shopRepository.selectedShopInternalId) },
            { TaskResult(DataParser.saveOfferBannersHome(it)) }
        ),
        AppsoupFetchModelTask(R.string.process_novelty, IgnoreType.UNSPECIFIED, { it.getNoveltyHome(shopRepository.selectedShopInternalId) },
            { TaskResult(DataParser.saveNoveltyHome(it)) }
        )
    )

    val newspapers = SyncGroup(
        AppsoupFetchModelTask(R.string.process_newspapers, IgnoreType.UNSPECIFIED, {
            val shop = ShopsRepository().getSelectedShop()
            // A shop with types ["a", "b"] sends "a,b". No selected shop, null types or an empty
            // list all send Shop.DEFAULT_MUTATION.
            var leafletsMutationString = Shop.DEFAULT_MUTATION
            if (shop != null) {
                val leafletsMutations = shop.types
                if (leafletsMutations != null && !leafletsMutations.isEmpty()) {
                    leafletsMutationString = TextUtils.join(",", leafletsMutations)
                }
            }
            it.getNewspapers(leafletsMutationString)
        },
            { response ->
                val success = DataParser.saveNewspaper(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.BULLETINS).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    /**
     * The first task does no work and returns a default TaskResult, adding a step with the coupons
     * label before the download.
     */
    val coupons = SyncGroup(
        ProcessingTask(R.string.process_coupons, IgnoreType.UNSPECIFIED, { TaskResult() }),
        AppsoupFetchModelTask(R.string.process_coupons, IgnoreType.UNSPECIFIED, { it.getCoupons(shopRepository.selectedShopInternalId) },
            { response ->
                CouponRepository().clearTable()
                // The coupon table has already been emptied at this point, so the stored coupons
                // are only what this save writes. The COUPONS timestamp moves only if the save
                // reports success.
                val success = DataParser.saveCoupons(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.COUPONS).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    val recipes = SyncGroup(
        AppsoupFetchModelTask(R.string.process_recipes, IgnoreType.UNSPECIFIED, {
            // The list is fetched only when the local and API recipe versions differ. With local 5
            // and API 7 it is downloaded; with both at 7 the sentinel is emitted and no request is
            // made.
            if (SharedPrefLocalStorage.LOCAL_STORAGE_RECIPE_VERSION.getValue() != SharedPrefLocalStorage.API_STORAGE_RECIPE_VERSION.getValue()) {
                it.getRecipes()
            } else {
                Observable.just(noRecipesDownloadNeeded)
            }
        },
            { response ->
                if (response == noRecipesDownloadNeeded) {
                    // The sentinel counts as success, but neither the timestamp nor the local
                    // version changes, because nothing new was stored.
                    return@AppsoupFetchModelTask TaskResult(true)
                }

                val success = DataParser.saveRecipes(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.RECIPES).setTimestampAndSave(System.currentTimeMillis())
                    // Copying the API version into the local one makes later syncs skip the
                    // download until appVersion stores a different API version.
                    SharedPrefLocalStorage.LOCAL_STORAGE_RECIPE_VERSION.setValue(SharedPrefLocalStorage.API_STORAGE_RECIPE_VERSION.getValue())
                }
                TaskResult(success)
            }
        )
    )

    val regulations = SyncGroup(
        AppsoupFetchModelTask(R.string.process_regulations, IgnoreType.UNSPECIFIED, {
            // This uses the same version gate as recipes, but compares the news versions.
            if (SharedPrefLocalStorage.LOCAL_STORAGE_NEWS_VERSION.getValue() != SharedPrefLocalStorage.API_STORAGE_NEWS_VERSION.getValue()) {
                it.getNews("regulamin")
            } else {
                Observable.just(noRegulationsDownloadNeeded)
            }
        },
            { response ->
                if (response == noRegulationsDownloadNeeded) {
                    return@AppsoupFetchModelTask TaskResult(true)
                }

                val success = DataParser.saveRegulations(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.REGULATIONS).setTimestampAndSave(System.currentTimeMillis())
                    // The version is recorded only after a successful save. After a failed save
                    // the versions still differ, so the next sync requests the data again.
                    SharedPrefLocalStorage.LOCAL_STORAGE_NEWS_VERSION.setValue(SharedPrefLocalStorage.API_STORAGE_NEWS_VERSION.getValue())
                }
                TaskResult(success)
            }
        )
    )

    val privacyPolicy = SyncGroup(
        AppsoupFetchModelTask(R.string.process_privacy_policy, IgnoreType.UNSPECIFIED, { it.getPrivacyPolicy("polityka") },
            { response ->
                val success = DataParser.savePrivacyPolicy(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.PRIVACY_POLICY).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    val informationObligation = SyncGroup(
        AppsoupFetchModelTask(R.string.process_information_obligation, IgnoreType.UNSPECIFIED, { it.getInformationObligation("obowiazek") },
            { response ->
                val success = DataParser.saveInformationObligation(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.INFORMATION_OBLIGATION).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    val sude = SyncGroup(
        AppsoupFetchModelTask(R.string.process_sude, IgnoreType.UNSPECIFIED, { it.getSude("sude") },
            { response ->
                val success = DataParser.saveSude(response)
                if (success) {
                    SyncInfo.get(SyncInfo.SyncItem.SUDE).setTimestampAndSave(System.currentTimeMillis())
                }
                TaskResult(success)
            }
        )
    )

    /**
     * This is the only task declared here with IgnoreType.NEVER; the other fetch tasks use
     * UNSPECIFIED.
     */
    val appVersion = SyncGroup(
        AppsoupFetchModelTask(R.string.process_app_version, IgnoreType.NEVER, { it.getAppVersion() },
            { response ->
                SharedPrefLocalStorage.UPDATE_APP.setValue(Android.doesAppNeedUpdate(response.model.mobileVersion.androidVersion))

                // Each optional field falls back to a default when it is absent, so every
                // preference below is overwritten on each successful response.
                val activationMode = response.model.couponActivationMode?.android ?: ActivationMode.defaultMode()
                SharedPrefLocalStorage.COUPON_ACTIVATION_MODE.setValue(activationMode)

                // If the response has no base URL model or it is null, the host of
                // BuildConfig.FORCOM_SERVER is stored instead.
                val baseUrl = response.model.loyaltyProgramBaseUrlModel?.baseUrl ?: BuildConfig.FORCOM_SERVER.host
                SharedPrefLocalStorage.LOYALTY_BASE_URL.setValue(baseUrl)

                // Without a recipe version, -2 is stored as the API version. The recipes task then
                // downloads unless its local version is also -2. News versions follow the same
                // rule below.
                val recipeDataVersion = response.model.recipeDataVersion?.androidVersion ?: -2L
                SharedPrefLocalStorage.API_STORAGE_RECIPE_VERSION.setValue(recipeDataVersion)

                val newsDataVersion = response.model.newsDataVersion?.androidVersion ?: -2L
                SharedPrefLocalStorage.API_STORAGE_NEWS_VERSION.setValue(newsDataVersion)

                // This runs after LOYALTY_BASE_URL has been written above.
                Rest.changeLoyaltyBaseUrl()

                val currentTime = Time.currentTime()
                val nextSyncIntervalMs = response.model.configurationRefreshIntervalOnHome?.time ?: Time.DAY_IN_MS
                // With an interval of 3,600,000 ms and a current time T, T + 3,600,000 is stored.
                // Without the field, the next sync is set one day after T.
                SharedPrefLocalStorage.APPSOUP_CONFIG_NEXT_SYNC.setValue(currentTime + nextSyncIntervalMs)

                // When the report-time field is missing, 2000 ms is stored.
                val leafletsRateTime = response.model.messageExpertLeafletsReportTime?.timeInMs ?: 2000L
                SharedPrefLocalStorage.LEAFLETS_PAGE_VIEWS_REPORT_TIME_MS.setValue(leafletsRateTime)

                val reportErrors = response.model.registrationProblemsForm
                // True is stored only when the field exists and its value is exactly 1; a null
                // field or any other value stores false.
                SharedPrefLocalStorage.REPORT_ERRORS.setValue(reportErrors != null && reportErrors.value == 1)

                // When the database version calls for an update, every SyncInfo timestamp is
                // cleared, then the new database version and the current time are recorded.
                if (Android.doesDatabaseNeedUpdate(response.model.databaseVersion.androidVersion)) {
                    SyncInfo.clearTable()
                    Android.databaseVersion = response.model.databaseVersion.androidVersion
                    Android.databaseSyncTimestamp = System.currentTimeMillis()
                }

                // The handler returns a default TaskResult whatever it stored, so this task's
                // result does not reflect any save outcome.
                TaskResult()
            }
        )
    )

    val misc = SyncGroup(
        UndeliveredReportTask(),
        SSLReminderTask()
    )

    /**
     * This list holds only the shops group.
     */
    val syncShopList = listOf(shops)

    /**
     * The regular list refreshes shops, home modules, app configuration and the misc tasks.
     */
    val syncList = listOf(shops, homeModules, appVersion, misc)

    /**
     * This list starts with the same four groups as syncList. In it, appVersion comes before
     * recipes and regulations, whose version checks read the values appVersion stores.
     */
    val fullSyncList = listOf(shops, homeModules, appVersion, misc,
            newspapers, coupons, recipes, regulations, privacyPolicy,
            informationObligation, sude)
}
