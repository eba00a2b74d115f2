/*
 * Stores and reads push placeholder key/value pairs for the subscriber that SubscriberDao
 * currently holds. Both save and getAll first fetch that subscriber. Without one, save inserts
 * nothing and returns false, and getAll returns an empty list. Rows are written with the
 * subscriber's id and appId and read back by filtering on the same two columns.
 */
package pl.mivolix.messageexpertcore.data.database.dao

import android.database.Cursor
import pl.mivolix.messageexpertcore.data.database.Database
import pl.mivolix.messageexpertcore.data.database.contract.PushPlaceholderContract
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseDao
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.addIfNotNull

internal class PushPlaceholderDao(
    private val subscriberDao: SubscriberDao,
    database: Database
): BaseDao(PushPlaceholderContract.Entry, database) {

    fun save(placeholders: List<PushPlaceholder>): Boolean {
        val subscriber = subscriberDao.getSubscriber() ?: return false
        // Each placeholder becomes one entry tagged with the subscriber's id and appId, which is
        // what getAll later filters on.
        val entry = placeholders.map {
            PushPlaceholderContract.Entry(subscriber.id, subscriber.appId, it.key, it.value)
        }
        insert(entry)
        return true
    }

    fun getAll(): List<PushPlaceholder> {
        val subscriber = subscriberDao.getSubscriber() ?: return emptyList()
        val db = database.readableDatabase

        val projection = arrayOf(
            "key",
            "value"
        )
        val selection = "app_id = ? AND \n" +
                "subscriber_id = ?"
        // The argument order must match the placeholders in the selection: app_id first, then
        // subscriber_id.
        val selectionArgs = arrayOf(subscriber.appId, subscriber.id)
        val cursor = db.query(
            info.tableName,
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null,
            null
        )

        val result = ArrayList<PushPlaceholder>()
        while (cursor.moveToNext()) {
            // If the key or value column is missing or null, continue skips the row before a
            // PushPlaceholder is built.
            result.addIfNotNull(
                PushPlaceholder(
                    cursor.getNullableString("key") ?: continue,
                    cursor.getNullableString("value") ?: continue
                )
            )
        }

        cursor.close()
        return result
    }

    // Reads a string column, or null when the column is not part of the cursor
    private fun Cursor.getNullableString(columnName: String): String? {
        val index = getColumnIndex(columnName)
        return if (index >= 0) getString(index) else null
    }

}
