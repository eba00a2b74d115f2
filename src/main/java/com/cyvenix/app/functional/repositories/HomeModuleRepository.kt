/*
 * Loads each kind of home-screen module from the stored RawHomeModule rows and turns its JSON into
 * a typed model. All four getters take the same steps: select the first row of one HomeModuleType,
 * return the parsed object already held in that row's cached pair if it matches, or else parse the
 * JSON with Db.gson and save the result back into cached. A missing row or a failed parse gives
 * null instead of an exception.
 */
package com.cyvenix.app.functional.repositories

import com.cyvenix.app.database.Db
import com.cyvenix.app.models.home.CouponsHomeModule
import com.cyvenix.app.models.home.HomeModuleType
import com.cyvenix.app.models.home.NoveltyHomeModule
import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.models.home.RawHomeModule
import com.cyvenix.app.models.home.RawHomeModule_Table
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.raizlabs.android.dbflow.sql.language.SQLite

object HomeModuleRepository {

    suspend fun getCouponsHomeModule(): CouponsHomeModule? {
        // limit(1) with firstOrNull means no matching row returns null at once. If several rows
        // share the type, only one is read, and the query sets no order.
        val rawHomeModule = Db.suspendList(
            SQLite.select()
                .from(RawHomeModule::class.java)
                .where(RawHomeModule_Table.type.eq(HomeModuleType.Coupons))
                .limit(1)
        ).firstOrNull() ?: return null

        // Reuse the already parsed module when it was cached for the same type
        val cached = rawHomeModule.cached
        // Both the class tag and the runtime type must match, so a pair saved for a different
        // module type falls through to a fresh parse.
        if (cached != null && cached.first == CouponsHomeModule::class && cached.second is CouponsHomeModule) {
            return cached.second as CouponsHomeModule
        }

        // Any exception thrown while parsing is swallowed into a null result, and cached is left
        // as it was.
        return runCatching {
            val parsed: CouponsHomeModule = Db.gson.fromJson(rawHomeModule.json, CouponsHomeModule::class.java)
            parsed.also {
                // The pair is stored on this row object only, so a later call skips parsing only
                // when the query hands back this same instance.
                rawHomeModule.cached = Pair(CouponsHomeModule::class, it)
            }
        }.getOrNull()
    }

    /**
     * Follows the same query, cache check and parse steps as getCouponsHomeModule, but for the
     * Offers row.
     */
    suspend fun getOffersHomeModule(): OffersHomeModule? {
        val rawHomeModule = Db.suspendList(
            SQLite.select()
                .from(RawHomeModule::class.java)
                .where(RawHomeModule_Table.type.eq(HomeModuleType.Offers))
                .limit(1)
        ).firstOrNull() ?: return null

        val cached = rawHomeModule.cached
        if (cached != null && cached.first == OffersHomeModule::class && cached.second is OffersHomeModule) {
            return cached.second as OffersHomeModule
        }

        return runCatching {
            val parsed: OffersHomeModule = Db.gson.fromJson(rawHomeModule.json, OffersHomeModule::class.java)
            parsed.also {
                rawHomeModule.cached = Pair(OffersHomeModule::class, it)
            }
        }.getOrNull()
    }

    /**
     * Follows the same steps for the Novelty row.
     */
    suspend fun getNoveltyHomeModule(): NoveltyHomeModule? {
        val rawHomeModule = Db.suspendList(
            SQLite.select()
                .from(RawHomeModule::class.java)
                .where(RawHomeModule_Table.type.eq(HomeModuleType.Novelty))
                .limit(1)
        ).firstOrNull() ?: return null

        val cached = rawHomeModule.cached
        if (cached != null && cached.first == NoveltyHomeModule::class && cached.second is NoveltyHomeModule) {
            return cached.second as NoveltyHomeModule
        }

        return runCatching {
            val parsed: NoveltyHomeModule = Db.gson.fromJson(rawHomeModule.json, NoveltyHomeModule::class.java)
            parsed.also {
                rawHomeModule.cached = Pair(NoveltyHomeModule::class, it)
            }
        }.getOrNull()
    }

    /**
     * Follows the same steps for the ShopExclusive row, producing a ShopExclusiveModule.
     */
    suspend fun getShopExclusiveHomeModule(): ShopExclusiveModule? {
        val rawHomeModule = Db.suspendList(
            SQLite.select()
                .from(RawHomeModule::class.java)
                .where(RawHomeModule_Table.type.eq(HomeModuleType.ShopExclusive))
                .limit(1)
        ).firstOrNull() ?: return null

        val cached = rawHomeModule.cached
        if (cached != null && cached.first == ShopExclusiveModule::class && cached.second is ShopExclusiveModule) {
            return cached.second as ShopExclusiveModule
        }

        return runCatching {
            val parsed: ShopExclusiveModule = Db.gson.fromJson(rawHomeModule.json, ShopExclusiveModule::class.java)
            parsed.also {
                rawHomeModule.cached = Pair(ShopExclusiveModule::class, it)
            }
        }.getOrNull()
    }
}
