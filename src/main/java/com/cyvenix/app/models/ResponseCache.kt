/*
 * Records where a cached network response is stored on disk and until when it is valid, with one
 * DBFlow row per response type; clearCache removes both the files and their rows.
 */
package com.cyvenix.app.models

import com.cyvenix.app.database.Db
import com.cyvenix.app.utils.FileCacheUtils
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite

@Table(database = Db::class)
class ResponseCache {

    /**
     * Set to a ResponseObject id; as the primary key it allows only one row per response type.
     */
    @PrimaryKey
    var id: Int = -1
    @Column
    var validTo: Long = 0
    @Column
    var filename: String = ""

    fun <T> extractResponse(clazz: Class<T>): T? {
        return FileCacheUtils.readFromCache(filename, clazz)
    }

    companion object {

        // Deletes the cached files and their database rows for the given response objects
        fun clearCache(vararg responseObject: ResponseObject = ResponseObject.values()) {
            // Called with no arguments, this clears every ResponseObject.
            val cacheList: List<ResponseCache> = SQLite.select().from(ResponseCache::class.java)
                    .where(ResponseCache_Table.id.`in`(responseObject.map { it.id })).queryList()

            for (cache in cacheList)
                FileCacheUtils.deleteCacheFile(cache.filename)

            // Rows are deleted last because the filenames to delete are read from them first.
            SQLite.delete().from(ResponseCache::class.java)
                    .where(ResponseCache_Table.id.`in`(responseObject.map { it.id }))
                    .execute()
        }

    }
}
