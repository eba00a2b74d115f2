/*
 * Describes the push placeholder table, which stores a value for each key per subscriber and app.
 * Entry maps one row to ContentValues using the companion column names. The database helper
 * executes the create and drop strings when it builds or rebuilds the schema.
 */
package pl.mivolix.messageexpertcore.data.database.contract

import android.content.ContentValues
import android.provider.BaseColumns
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseContract
import pl.mivolix.messageexpertcore.data.database.contract.base.DatabaseEntry
import pl.mivolix.messageexpertcore.data.database.contract.base.Insertable

internal object PushPlaceholderContract : BaseContract {
    data class Entry(
        val subscriberId: String,
        val appId: String,
        val key: String,
        val value: String
    ) : Insertable {
        /**
         * Besides the table name and columns, BaseColumns adds the standard _ID and _COUNT names
         * to this companion.
         */
        companion object : BaseColumns, DatabaseEntry {
            override val tableName: String = "push_placeholders"

            const val COLUMN_SUBSCRIBER_ID = "subscriber_id"
            const val COLUMN_APP_ID = "app_id"
            const val COLUMN_KEY = "key"
            const val COLUMN_VALUE = "value"
        }

        override val contentValues: ContentValues get() {
            return ContentValues().apply {
                put(Companion.COLUMN_SUBSCRIBER_ID, subscriberId)
                put(Companion.COLUMN_APP_ID, appId)
                put(Companion.COLUMN_KEY, key)
                put(Companion.COLUMN_VALUE, value)
            }
        }
    }

    /**
     * A key may repeat across subscribers or apps, but only once within one subscriber and app
     * pair, and value is the only nullable column.
     */
    override val create = """
        CREATE TABLE IF NOT EXISTS ${Entry.tableName} (
            ${Entry.COLUMN_SUBSCRIBER_ID} TEXT NOT NULL,
            ${Entry.COLUMN_APP_ID} TEXT NOT NULL,
            ${Entry.COLUMN_KEY} TEXT NOT NULL,
            ${Entry.COLUMN_VALUE} TEXT,
            PRIMARY KEY(${Entry.COLUMN_SUBSCRIBER_ID}, ${Entry.COLUMN_APP_ID}, ${Entry.COLUMN_KEY})
        )
    """.trimIndent()
    override val drop = "DROP TABLE ${Entry.tableName}"
}
