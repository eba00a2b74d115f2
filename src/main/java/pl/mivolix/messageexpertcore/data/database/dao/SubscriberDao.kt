/*
 * Keeps the subscriber row for the app id set in the MessageExpert panel connection config. save
 * first deletes every row with that app id and then inserts the new one, so getSubscriber's
 * single-row query finds the last saved subscriber. getSubscriber returns null when no row
 * matches, when a column is null, or when the query throws.
 */
package pl.mivolix.messageexpertcore.data.database.dao

import android.database.Cursor
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.database.Database
import pl.mivolix.messageexpertcore.data.database.contract.SubscriberContract
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseDao
import pl.mivolix.messageexpertcore.data.model.subscriber.Subscriber

internal class SubscriberDao(database: Database): BaseDao(SubscriberContract.Entry, database) {

    fun save(subscriber: Subscriber) {
        // The stored app id comes from config, not from the subscriber argument.
        val appId = MessageExpert.instance.config.panelConnectionConfig.appId
        // Deleting first keeps the rows down to the new one. For example, saving subscriber A and
        // then B for the same app leaves only B.
        deleteAll(appId)
        insert(
            SubscriberContract.Entry(subscriber.id, appId)
        )
    }

    fun getSubscriber(): Subscriber? {
        return try {
            val db = database.readableDatabase
            val projection = arrayOf("id", "app_id")
            val selection = "app_id = ?"
            val selectionArgs = arrayOf(
                MessageExpert.instance.config.panelConnectionConfig.appId
            )
            val cursor = db.query(
                SubscriberContract.Entry.tableName,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null,
                "1" // return first row
            )
            // With the limit of "1", count is 0 or 1, and 0 means no subscriber is saved for this
            // app.
            if (cursor.count == 1) {
                cursor.moveToNext()
                val id = cursor.getNullableString("id")
                // app_id is read only after id is found to be non-null.
                val appId = id?.let { cursor.getNullableString("app_id") }
                if (id != null && appId != null) Subscriber(id, appId) else null
            } else {
                null
            }.also { cursor.close() }
        } catch (e: Exception) {
            // Any failure while opening or querying the database comes back as null, so callers
            // treat it the same as having no subscriber.
            null
        }
    }

    private fun deleteAll(appId: String) {
        // The app id is passed as a bind argument for the ? placeholder and is not joined into the
        // SQL text.
        database.writableDatabase.execSQL(
            """
            DELETE FROM ${SubscriberContract.Entry.tableName}
            WHERE app_id = ?
        """,
            arrayOf<Any>(appId)
        )
    }

    // Reads a string column, or null when the column is not part of the cursor
    private fun Cursor.getNullableString(columnName: String): String? {
        val index = getColumnIndex(columnName)
        return if (index >= 0) getString(index) else null
    }

}
