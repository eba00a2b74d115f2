/*
 * Describes the subscribers table, which records which subscriber ids exist for which app ids.
 * Entry converts a pair to ContentValues for insertion. The database helper runs create and drop
 * when it builds or rebuilds the schema.
 */
package pl.mivolix.messageexpertcore.data.database.contract

import android.content.ContentValues
import android.provider.BaseColumns
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseContract
import pl.mivolix.messageexpertcore.data.database.contract.base.DatabaseEntry
import pl.mivolix.messageexpertcore.data.database.contract.base.Insertable

internal object SubscriberContract : BaseContract {
    data class Entry(
        val id: String,
        val appId: String
    ) : Insertable {

        companion object : DatabaseEntry, BaseColumns {
            override val tableName: String = "subscribers"

            const val COLUMN_ID = "id"
            const val COLUMN_APP_ID = "app_id"
        }

        override val contentValues: ContentValues get() {
            return ContentValues().apply {
                put(Companion.COLUMN_ID, id)
                put(Companion.COLUMN_APP_ID, appId)
            }
        }
    }

    /**
     * Both columns form the key, so id "a" may be stored for app "x" and for app "y", but only
     * once for each.
     */
    override val create = """
        CREATE TABLE IF NOT EXISTS ${Entry.tableName} (
            ${Entry.COLUMN_ID} TEXT NOT NULL,
            ${Entry.COLUMN_APP_ID} TEXT NOT NULL,
            PRIMARY KEY(${Entry.COLUMN_ID}, ${Entry.COLUMN_APP_ID})
        )
    """.trimIndent()
    override val drop = "DROP TABLE ${Entry.tableName}"
}
