/*
 * Keeps the user's chosen shop in two SharedValue-backed fields, each keyed by a fixed string and
 * defaulting to -1. Those ids drive lookups of the shop's data in the local DBFlow table. Until
 * saveSelectedShop runs, both ids stay at -1 and isShopSelected returns false. The progress and
 * wallet readers fall back to empty lists when no shop row matches. Reporting a selection to the
 * tagging service is a separate call and changes no stored state.
 */
package com.cyvenix.app.functional.services

import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.models.shops.ProgressBar
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.shops.ShopWallet
import com.cyvenix.app.models.shops.Shop_Table
import com.obridex.mod.v2.core.configuration.SharedValue
import com.raizlabs.android.dbflow.sql.language.SQLite
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class ShopsRepository {

    /**
     * The external id finds the shop in getSelectedShop, while the internal id finds it for the
     * progress bar and wallet queries.
     */
    var selectedShopId by SharedValue<Long>(-1, "com.cyvenix.app.selectedShopId")
    var selectedShopInternalId by SharedValue<Long>(-1, "com.cyvenix.app.selectedShopInternalId")


    fun saveSelectedShop(shop: Shop) {
        selectedShopId = shop.externalId
        selectedShopInternalId = shop.internalId
        // Resets the bulletins sync timestamp to 0 on every selection, even when the same shop is
        // picked again.
        SyncInfo.get(SyncInfo.SyncItem.BULLETINS).setTimestampAndSave(0)
    }

    /**
     * Nothing in the body suspends, so the query runs synchronously on the caller's thread, and a
     * missing shop yields an empty list.
     */
    suspend fun getProgressBarInfoForShop(): List<ProgressBar> {
        return (SQLite.select().from(Shop::class.java).where(Shop_Table.internalId.eq(selectedShopInternalId)).querySingle() as Shop?)?.progressBar
                ?: listOf()
    }

    suspend fun getWalletInfoForShop(): List<ShopWallet> {
        return (SQLite.select().from(Shop::class.java).where(Shop_Table.internalId.eq(selectedShopInternalId)).querySingle() as Shop?)?.shopWallets
                ?: listOf()
    }

    fun isShopSelected() = selectedShopId != -1L

    fun getShops(): List<Shop> {
        return SQLite.select().from(Shop::class.java).queryList()
    }

    fun getSelectedShop(): Shop? {
        return SQLite.select().from(Shop::class.java).where(Shop_Table.externalId.eq(selectedShopId)).querySingle()
    }


    fun hasShop(): Boolean {
        val selectedShop = getSelectedShop()
        // Needs both a matching row from the query and exists() confirming it in the database.
        return selectedShop != null && selectedShop.exists()
    }

    fun reportSelectShop(shop : Shop){
        // The tag joins name and external id, so a shop named Centrum with id 42 gives Centrum_42.
        val tag = shop.name + "_" + shop.externalId
        val privacy = "favourite_shop"

        MessageExpertTagReporter.report(
                Tag.createSingleton("Shop", "FavouriteShop", tag, instanceId = privacy)
        ).justExecute()
    }

}
