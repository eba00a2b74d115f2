/*
 * Holds the offers list response and can store it in a cache. When the response reports success,
 * it is written to a file, and a ResponseCache row is saved through DBFlow under the OFFERS
 * response id with an expiry time.
 */
package com.cyvenix.app.models.offer

import com.cyvenix.app.base.Cacheable
import com.cyvenix.app.models.ResponseCache
import com.cyvenix.app.models.ResponseObject
import com.cyvenix.app.utils.FileCacheUtils
import com.cyvenix.app.utils.Tools
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.config.FlowManager

class OfferListResponse : Cacheable {
    @SerializedName("success") val success: Boolean? = null
    @SerializedName("data") val data: List<OfferProduct>? = null

    override fun saveToCache() {
        // A null or false success flag means nothing is cached, so failed responses never
        // overwrite an earlier cached list.
        if (success != true) return

        ResponseCache().apply {
            id = ResponseObject.OFFERS.id
            validTo = System.currentTimeMillis() + Tools.Metric.m * 30
            // The labelled this is the response itself, not the ResponseCache receiver of apply,
            // so the whole offer list is serialized to the file.
            filename = FileCacheUtils.cacheToFile(this@OfferListResponse)
        }.let {
            FlowManager.getWritableDatabaseForTable(ResponseCache::class.java).also { db ->
                FlowManager.getModelAdapter(ResponseCache::class.java).save(it, db)
            }
        }
    }
}
