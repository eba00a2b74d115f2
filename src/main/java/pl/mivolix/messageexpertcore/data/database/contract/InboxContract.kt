/*
 * Describes the inbox table, with one row per message keyed by subscriber, app and message id and
 * the message text alongside. Entry turns a row into ContentValues for insertion. The database
 * helper runs the create and drop strings when it builds or rebuilds its schema.
 */
package pl.mivolix.messageexpertcore.data.database.contract

import android.content.ContentValues
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseContract
import pl.mivolix.messageexpertcore.data.database.contract.base.DatabaseEntry
import pl.mivolix.messageexpertcore.data.database.contract.base.Insertable

internal object InboxContract : BaseContract {
    data class Entry(
        val subscriberId: String,
        val appId: String,
        val messageId: String,
        val message: String
    ) : Insertable {
        companion object : DatabaseEntry {
            override val tableName: String = "inbox"

            const val COLUMN_SUBSCRIBER_ID = "subscriber_id"
            const val COLUMN_APP_ID = "app_id"
            const val COLUMN_MESSAGE_ID = "message_id"
            const val COLUMN_MESSAGE = "message"
        }

        /**
         * A new ContentValues is built on each read, and its keys come from the companion
         * constants, so they match the column names in create.
         */
        override val contentValues: ContentValues get() {
            return ContentValues().apply {
                put(Companion.COLUMN_SUBSCRIBER_ID, subscriberId)
                put(Companion.COLUMN_APP_ID, appId)
                put(Companion.COLUMN_MESSAGE_ID, messageId)
                put(Companion.COLUMN_MESSAGE, message)
            }
        }
    }

    /**
     * Because of the composite key, the same message id can be stored once for each subscriber and
     * app pair, and inserting an identical triple again breaks the key.
     */
    override val create = """
        CREATE TABLE IF NOT EXISTS ${Entry.tableName} (
            ${Entry.COLUMN_SUBSCRIBER_ID} TEXT NOT NULL,
            ${Entry.COLUMN_APP_ID} TEXT NOT NULL,
            ${Entry.COLUMN_MESSAGE_ID} TEXT NOT NULL,
            ${Entry.COLUMN_MESSAGE} TEXT,
            PRIMARY KEY (${Entry.COLUMN_SUBSCRIBER_ID},${Entry.COLUMN_APP_ID}, ${Entry.COLUMN_MESSAGE_ID})
        )
    """.trimIndent()
    override val drop = "DROP TABLE IF EXISTS ${Entry.tableName}"
}
