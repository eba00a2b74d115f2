/*
 * Keeps one database row per kind of synchronized content, keyed by the enum's numeric id and
 * holding a timestamp and server data versions. Rows are looked up through the companion and
 * written back with save.
 */
package com.cyvenix.app.database.sync

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

class SyncInfo : BaseModel {
    enum class SyncItem constructor(val syncItemId: Int) {
        RECIPES(4),
        BULLETINS(6),
        COUPONS(8),
        REGULATIONS(9),
        PRIVACY_POLICY(10),
        SHOPS(11),
        INFORMATION_OBLIGATION(12),
        SUDE(13),
    }

    var id: Int = 0
    var timestamp: Long = 0
    var serverDataVersion: Long = 0
    var tempServerDataVersion: Long = 0

    private constructor(item: SyncItem) : super() {
        this.id = item.syncItemId
        this.timestamp = 0
    }

    constructor() : super() {

    }

    companion object {

        /**
         * Returns the stored row for this item. When no row exists, it returns a new, unsaved
         * instance with the item's id and a timestamp of 0, so the caller must save it for it to
         * persist.
         */
        operator fun get(item: SyncItem): SyncInfo {
            return SQLite.select()
                    .from(SyncInfo::class.java)
                    .where(SyncInfo_Table.id.eq(item.syncItemId))
                    .querySingle() ?: return SyncInfo(item)
        }

        fun clearTable() {
            SQLite.delete().from(SyncInfo::class.java).execute()
        }
    }

    fun setTimestampAndSave(timestampInMillis: Long) {
        this.timestamp = timestampInMillis
        this.save()
    }


}
