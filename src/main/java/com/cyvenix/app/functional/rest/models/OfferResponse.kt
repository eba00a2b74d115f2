/*
 * Wraps the offer read from the data key and, as a Cacheable, stores itself: saveToCache passes
 * this object to FileCacheUtils.cacheToFile and records the returned filename in a NetworkCache
 * row saved through DBFlow.
 */
package com.cyvenix.app.functional.rest.models

import com.cyvenix.app.base.Cacheable
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.utils.FileCacheUtils
import com.cyvenix.app.utils.Tools
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.config.FlowManager

/**
 * Wrapper for WebService response during offer load
 * */
data class OfferResponse(
    @SerializedName("data") val offer: OfferProduct?
) : Cacheable {

    override fun saveToCache() {

        // save new cache
        val newCache = NetworkCache()
        newCache.endpoint = "product/one"
        // A null offer stores an empty itemId, not null.
        newCache.itemId = offer?.id ?: ""
        // Expiry in epoch milliseconds: the current time plus 30 times Tools.Metric.m.
        newCache.validTo = System.currentTimeMillis() + Tools.Metric.m * 30
        newCache.filename = FileCacheUtils.cacheToFile(this)

        val db = FlowManager.getWritableDatabaseForTable(NetworkCache::class.java)
        FlowManager.getModelAdapter(NetworkCache::class.java).save(newCache, db)
    }
}
