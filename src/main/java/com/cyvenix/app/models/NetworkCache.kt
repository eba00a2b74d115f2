/*
 * Indexes cached network replies in a DBFlow table: each row links an endpoint and item id to a
 * cache file and an expiry, and the body is read back from that file.
 */
package com.cyvenix.app.models

import com.cyvenix.app.database.Db
import com.cyvenix.app.utils.FileCacheUtils
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite

@Table(database = Db::class)
class NetworkCache {

    /**
     * With itemId this forms a composite key, so each endpoint and item pair has at most one row.
     */
    @Column
    @PrimaryKey
    var endpoint: String = ""
    @Column
    @PrimaryKey
    var itemId: String = ""
    /**
     * Epoch milliseconds; getFromCache ignores rows whose value is not later than now, so 0 is
     * always expired.
     */
    @Column
    var validTo: Long = 0
    @Column
    var filename: String = ""

    fun <T> extractResponse(clazz: Class<T>): T? {
        return FileCacheUtils.readFromCache(filename = filename, clazz = clazz)
    }

    companion object {
        fun getFromCache(endpoint: String, itemId: String = ""): NetworkCache? {
            return SQLite.select()
                .from(NetworkCache::class.java)
                .where(NetworkCache_Table.endpoint.eq(endpoint))
                .and(NetworkCache_Table.itemId.eq(itemId))
                .and(NetworkCache_Table.validTo.greaterThan(System.currentTimeMillis()))
                .querySingle()
        }

        fun clearCache() {
            val networkCaches = SQLite.select()
                .from(NetworkCache::class.java)
                .queryList()

            for (networkCache in networkCaches) {
                FileCacheUtils.deleteCacheFile(filename = networkCache.filename)
            }

            // Rows are deleted only after their files, since the filenames are read from these
            // rows.
            SQLite.delete()
                .from(NetworkCache::class.java)
                .execute()
        }
    }

}
