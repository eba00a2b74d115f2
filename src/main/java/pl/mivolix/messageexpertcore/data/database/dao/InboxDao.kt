/*
 * Caches inbox messages in SQLite for each subscriber and app, storing each message as JSON text
 * encoded by the shared parser. save replaces the whole set for a subscriber and app. getAll
 * decodes the stored JSON back into InboxMessage objects. The two delete methods remove either a
 * single message or one subscriber's set for an app. Writes go through BaseDao.insert, which
 * replaces rows on conflict.
 */
package pl.mivolix.messageexpertcore.data.database.dao

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import pl.mivolix.messageexpertcore.data.database.Database
import pl.mivolix.messageexpertcore.data.database.contract.InboxContract
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseDao
import pl.mivolix.messageexpertcore.data.model.inbox.InboxMessage
import pl.mivolix.messageexpertcore.data.model.inbox.InboxResponse
import pl.mivolix.messageexpertcore.domain.util.addIfNotNull
import pl.mivolix.messageexpertcore.domain.util.parser

internal class InboxDao(database: Database) : BaseDao(InboxContract.Entry, database) {

    fun save(subscriberId: String, appId: String, messages: List<InboxResponse.Message>) {
        // Clearing the subscriber's rows first makes save a full replace, so any message missing
        // from the new list disappears from the cache.
        delete(subscriberId, appId)

        // Messages with a null messageId are dropped, because the id is needed for the messageId
        // field. The whole response message, not just its details, is encoded into the message
        // column.
        val entries = messages.mapNotNull { message ->
            message.messageId?.toString()?.let {
                InboxContract.Entry(
                    subscriberId = subscriberId,
                    appId = appId,
                    messageId = it,
                    message = parser.encodeToString(message),
                )
            }
        }
        insert(entries)
    }

    fun getAll(subscriberId: String, appId: String): List<InboxMessage> {
        val columns = arrayOf("message")

        // The argument order matches the placeholders: appId first, then subscriberId.
        val selection = "app_id = ? AND subscriber_id = ?"
        val selectionArgs = arrayOf(appId, subscriberId)

        val cursor = database.readableDatabase.query(
            info.tableName,
            columns,
            selection,
            selectionArgs,
            null, null, null
        )

        val messages = mutableListOf<InboxMessage>()
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 when the column is absent. takeIf turns that into a null
            // string, so the row adds nothing.
            val messageString = cursor.getColumnIndex("message")
                .takeIf { it >= 0 }?.let { cursor.getString(it) }

            // A decoded message that lacks messageId or sendDate yields null through return@let
            // and is not added. For example, a sendDate of 1700000000 becomes a time of
            // 1700000000000. Missing onlyInbox or hasArticle flags are read as false.
            val message = messageString?.let { parser.decodeFromString<InboxResponse.Message>(it) }?.let { message ->
                InboxMessage(
                    id = message.messageId ?: return@let null,
                    title = message.details?.title,
                    body = message.details?.body,
                    subtitle = message.details?.subtitle,
                    // sendDate is stored in seconds, InboxMessage expects milliseconds
                    time = (message.sendDate ?: return@let null) * 1000,
                    imageUrl = message.details?.imageUrl,
                    iconUrl = message.details?.iconUrl,
                    deepLink = message.details?.deepLink,
                    clickCallbackUrl = message.details?.clickCallbackUrl,
                    onlyInbox = message.onlyInbox ?: false,
                    hasArticle = message.details?.hasArticle ?: false
                )
            }
            messages.addIfNotNull(message)
        }
        cursor.close()
        return messages
    }

    /**
     * Removes the row with this message id for every subscriber and app. Database errors are
     * printed and swallowed.
     */
    fun delete(messageId: Long) {
        val db = database.writableDatabase
        try {
            db.delete(
                info.tableName,
                "message_id =?",
                arrayOf(messageId.toString())
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Also used by save to clear a subscriber's messages for one app before new ones are inserted.
     */
    fun delete(subscriberId: String, appId: String) {
        val db = database.writableDatabase
        try {
            db.delete(
                info.tableName,
                "subscriber_id =? AND app_id =?",
                arrayOf(subscriberId, appId)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
