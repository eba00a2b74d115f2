/*
 * Turns decoded API responses into database rows. Most list responses go straight to
 * Db.easySaveInDb in INSERT mode. Home-screen modules are instead serialized to JSON with Db.gson
 * and stored as a RawHomeModule row keyed by module type, after that type's earlier rows are
 * removed. Banners are cleared by placement and counters cleared entirely before new rows are
 * written. Each method returns the Boolean reported by its save call, except the novelty path
 * without data, which deletes and returns true.
 */
package com.cyvenix.app.functional.sync

import com.cyvenix.app.database.Db
import com.cyvenix.app.functional.rest.models.PromotionCountersResponse
import com.cyvenix.app.models.NewspapersResponse
import com.cyvenix.app.models.NoveltyResponse
import com.cyvenix.app.models.OfferBannerDto
import com.cyvenix.app.models.OfferBannersResponse
import com.cyvenix.app.models.RecipeList
import com.cyvenix.app.models.RegulationsResponse
import com.cyvenix.app.models.ShopsResponse
import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.models.banners.BannerPlacementType
import com.cyvenix.app.models.banners.Banner_Table
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.coupons.CouponsHomeResponse
import com.cyvenix.app.models.coupons.CouponsResponse
import com.cyvenix.app.models.home.CouponsHomeModule
import com.cyvenix.app.models.home.HomeModuleType
import com.cyvenix.app.models.home.JsonHomeModule
import com.cyvenix.app.models.home.NoveltyHomeModule
import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.models.home.RawHomeModule
import com.cyvenix.app.models.home.RawHomeModule_Table
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.cyvenix.app.models.informationObligation.InformationObligation
import com.cyvenix.app.models.informationObligation.InformationObligationResponse
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.offer.OffersHomeModuleItemDto
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicy
import com.cyvenix.app.models.privacyPolicy.PrivacyPolicyResponse
import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.models.regulations.Regulation
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.sude.Sude
import com.cyvenix.app.models.sude.SudeResponse
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Object for parsing required data from response body and saving them in DB
 */
object DataParser {

    /**
     * Removes every stored row of the given module type, so that type has no row until another
     * save succeeds.
     */
    private fun deleteRawHomeModule(type: HomeModuleType) {
        SQLite.delete().from(RawHomeModule::class.java).where(RawHomeModule_Table.type.eq(type)).execute()
    }

    /**
     * The delete runs first and is not undone here if the insert then reports failure, so a failed
     * save leaves the type with no row.
     */
    private fun <T : JsonHomeModule> saveRawHomeModule(data: T): Boolean {
        // delete old item
        deleteRawHomeModule(data.type)

        // The whole module, including its item list, becomes a single JSON string stored under its
        // type.
        return Db.easySaveInDb(RawHomeModule::class.java,
                listOf(RawHomeModule(type = data.type, json = Db.gson.toJson(data))),
                Db.StoreMode.INSERT, null, false)
    }

    fun saveShops(response: ShopsResponse): Boolean {
        return Db.easySaveInDb(Shop::class.java, response.shopsResponse, Db.StoreMode.INSERT, null, true)
    }

    /**
     * Replaces only the banners of one placement, and banners of other placements stay. An empty
     * list simply clears that placement.
     */
    fun saveBannersByPlacement(data: List<Banner>, placementType: BannerPlacementType): Boolean {
        SQLite.delete().from(Banner::class.java).where(Banner_Table.placement.eq(placementType)).execute()

        return Db.easySaveInDb(Banner::class.java, data, Db.StoreMode.INSERT, null, false)
    }

    fun saveRecipes(response: RecipeList): Boolean {
        return Db.easySaveInDb(Recipe::class.java, response.recipes, Db.StoreMode.INSERT, null, true)
    }

    /**
     * Each newspaper's position in the response becomes its order before saving, so the first gets
     * 0, the second 1, and so on.
     */
    fun saveNewspaper(response: NewspapersResponse): Boolean {
        response.data.forEachIndexed { index, item ->
            item.order = index
        }

        return Db.easySaveInDb(Newspaper::class.java, response.data, Db.StoreMode.INSERT, null, true)
    }

    fun saveCoupons(response: CouponsResponse): Boolean {
        return Db.easySaveInDb(Coupon::class.java, response.data, Db.StoreMode.INSERT, null, true)
    }

    /**
     * A missing value or date-range text becomes an empty string instead of null, and the other
     * coupon fields are copied as they are.
     */
    fun saveCouponsHome(resp: CouponsHomeResponse) =
        saveRawHomeModule(CouponsHomeModule(resp.data.map {
            CouponsHomeModule.Item(
                    id = it.id,
                    title = it.value ?: "",
                    subtitle = it.visibleDataRange ?: "",
                    imageUrl = it.imageUrl,
                    price = it.price,
                    couponLimitInfo = it.couponLimitInfo,
                    couponForNewUsers = it.couponForNewUsers,
                    couponPrize = it.couponPrize,
                    couponDedicated = it.couponDedicated
            )
        }))

    /**
     * A missing title or offer date range becomes an empty string, and the image is kept as a raw
     * URL.
     */
    fun saveOffersHome(resp: List<OffersHomeModuleItemDto>) =
        saveRawHomeModule(OffersHomeModule(resp.map {
            OffersHomeModule.Item(
                    id = it.id,
                    title = it.title ?: "",
                    subtitle = it.offerDateRange ?: "",
                    rawImageUrl = it.image,
                    price = it.price,
                    retailPrice = it.retailPrice,
                    standardPrice = it.standardPrice,
                    promoPrice = it.promoPrice
            )
        }))

    /**
     * Only the first product id is kept, and it is null when the list is missing or empty.
     */
    fun saveOfferBannersHome(resp: OfferBannersResponse) =
        saveRawHomeModule(ShopExclusiveModule(resp.data.mapNotNull {
            // A banner whose type is null is dropped: the elvis returns null from the mapNotNull
            // lambda before an item is built. For example, three banners with one untyped yield a
            // module of two items.
            ShopExclusiveModule.Item(
                    id = it.id,
                    order = it.order,
                    durationInSec = it.duration,
                    productId = it.productIds?.firstOrNull(),
                    deeplink = it.deeplink,
                    imageUrl = it.image,
                    oldPrice = it.price,
                    newPrice = it.promoPrice,
                    type = it.type?.let { type ->
                        when (type) {
                            OfferBannerDto.Type.Classic -> ShopExclusiveModule.Item.Type.Classic
                            OfferBannerDto.Type.Offer -> ShopExclusiveModule.Item.Type.Offer
                        }
                    } ?: return@mapNotNull null
            )
        }))

    /**
     * When novelty data exists, its content, uri and image replace the stored novelty module. When
     * it is null, the stored module is deleted and the call reports true.
     */
    fun saveNoveltyHome(resp: NoveltyResponse) =
            resp.data.data?.let {
                saveRawHomeModule(NoveltyHomeModule(
                        title = it.content,
                        deeplink = it.uri,
                        imageUrl = it.image
                ))
            } ?: run {
                deleteRawHomeModule(HomeModuleType.Novelty)
                true
            }

    /**
     * Stores one state object in SAVE mode, unlike the INSERT saves used for the response lists.
     */
    fun saveCouponBackupState(item: CouponBackupState): Boolean {
        return Db.easySaveInDb(CouponBackupState::class.java, listOf(item), Db.StoreMode.SAVE, null, false)
    }

    /**
     * Clears every counter first, so counters absent from the response do not linger.
     */
    fun saveCounters(response: PromotionCountersResponse): Boolean {
        SQLite.delete().from(Counter::class.java).execute()
        return Db.easySaveInDb(Counter::class.java, response.counters, Db.StoreMode.SAVE, null, true)
    }

    fun saveRegulations(response: RegulationsResponse): Boolean {
        return Db.easySaveInDb(Regulation::class.java, response.data, Db.StoreMode.INSERT, null, true)
    }

    /**
     * A null data list is passed as empty, so the save still runs with no rows. saveSude and
     * savePrivacyPolicy handle null the same way.
     */
    fun saveInformationObligation(response: InformationObligationResponse): Boolean {
        return Db.easySaveInDb(InformationObligation::class.java, response.data ?: emptyList(), Db.StoreMode.INSERT, null, true)
    }

    fun saveSude(response: SudeResponse): Boolean {
        return Db.easySaveInDb(Sude::class.java, response.data ?: emptyList(), Db.StoreMode.INSERT, null, true)
    }

    fun savePrivacyPolicy(response: PrivacyPolicyResponse): Boolean {
        return Db.easySaveInDb(PrivacyPolicy::class.java, response.data ?: emptyList(), Db.StoreMode.INSERT, null, true)
    }
}
