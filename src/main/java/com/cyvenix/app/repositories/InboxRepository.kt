/*
 * Syncs inbox messages from MessageExpertInbox into the DbFlow cache and fetches articles by id.
 * fetchInbox runs getMessagesSync on an IO coroutine. That method rewrites the cached messages in
 * one transaction, keeps read flags in a separate state table, then refreshes the inbox view
 * model.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.database.Db
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessageState
import com.cyvenix.app.presentation.pages.inbox.InboxSharedViewModel
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.mivolix.messageexpertcore.data.model.successOrNull
import pl.mivolix.messageexpertcore.domain.inbox.MessageExpertInbox
import pl.mivolix.messageexpertcore.domain.util.concurrency.getOrNull

object InboxRepository {

  /**
   * Launched in GlobalScope, so the sync outlives the screen that starts it. The returned Job is
   * the only way to cancel it.
   */
  fun fetchInbox() = GlobalScope.launch(Dispatchers.IO) { getMessagesSync() }

  fun getMessagesSync() {
    // Nothing is cached if the fetch fails or returns no messages. Otherwise the newest message
    // gets order 0: times 30, 10, 20 get orders 0, 2, 1.
    MessageExpertInbox.getMessages().getOrNull()?.successOrNull()?.messages
        ?.takeIf { it.isNotEmpty() }
        ?.let { messages ->
          val cache = messages
              .sortedByDescending { it.time }
              .mapIndexed { index, it ->
                CachedInboxMessage(
                    id = it.id,
                    title = it.title,
                    body = it.body,
                    iconUrl = it.iconUrl,
                    imageUrl = it.imageUrl,
                    sendDate = it.time,
                    deeplink = it.deepLink,
                    clickCallback = it.clickCallbackUrl,
                    isRead = false,
                    order = index.toLong(),
                    onlyInbox = it.onlyInbox ?: false,
                    hasArticle = it.hasArticle ?: false
                )
              }
          // Cache rows always hold isRead false. Only new ids get a state row, so tracked messages
          // keep their stored flag: with states for 1 and 2, fetching 1, 2, 3 adds a state only
          // for 3.
          FlowManager.getDatabase(Db::class.java).executeTransaction { wrapper ->
            val messagesState: List<CachedInboxMessageState> = SQLite.select()
                .from(CachedInboxMessageState::class.java)
                .queryList(wrapper)
            val messagesIds = messagesState.map { it.messageId }

            // Messages without a stored state are recorded as unread
            messages
                .filterNot { it.id in messagesIds }
                .map { CachedInboxMessageState(messageId = it.id, isRead = false) }
                .let {
                  FlowManager.getModelAdapter(CachedInboxMessageState::class.java).insertAll(it, wrapper)
                }
            // Messages missing from the latest fetch drop out of the cache.
            Delete.table(CachedInboxMessage::class.java)
            FlowManager.getModelAdapter(CachedInboxMessage::class.java).insertAll(cache, wrapper)
          }
        }
    // Even an unchanged cache may hold unread messages from an earlier run, which the bell must show.
    InboxSharedViewModel.refresh()
  }

  /**
   * Null if getOrNull or successOrNull yields null.
   */
  fun getArticle(messageId: Long) = MessageExpertInbox.getArticle(messageId).getOrNull()?.successOrNull()
}
