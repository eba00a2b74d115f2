/*
 * Lists cacheable response types by their ResponseCache id; getFromCache returns a type's row only
 * while its validTo lies in the future, else null.
 */
package com.cyvenix.app.models

import com.raizlabs.android.dbflow.sql.language.SQLite

enum class ResponseObject constructor(val id: Int) {
    OFFERS(1);

    companion object {
        fun getFromCache(responseObject: ResponseObject): ResponseCache? {
            return SQLite.select().from(ResponseCache::class.java)
                    .where(ResponseCache_Table.id.eq(responseObject.id))
                    .and(ResponseCache_Table.validTo.greaterThan(System.currentTimeMillis()))
                    .querySingle()
        }
    }
}
