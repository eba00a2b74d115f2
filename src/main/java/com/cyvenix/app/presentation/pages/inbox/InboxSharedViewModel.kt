package com.cyvenix.app.presentation.pages.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table
import com.cyvenix.app.database.inbox.CachedInboxMessageState
import com.cyvenix.app.database.inbox.CachedInboxMessageState_Table
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * The unread dot on the top bar's bell. The read flags live in the database, which tells nobody when
 * it changes, so the code that changes them (the inbox fetch and the opening of the inbox) calls
 * [refresh]; every holder of this view model sees the same value.
 */
class InboxSharedViewModel : ViewModel() {

    val hasUnreadMessages: LiveData<Boolean> get() = unread

    companion object {
        private val unread = MutableLiveData(false)

        /**
         * Blocking; call it off the main thread. Only messages still in the cache count, because the
         * states of messages the server no longer lists are kept.
         */
        fun refresh() {
            val unreadIds = SQLite.select()
                .from(CachedInboxMessageState::class.java)
                .where(CachedInboxMessageState_Table.isRead.eq(false))
                .queryList()
                .map { it.messageId }
            val hasUnread = SQLite.select().from(CachedInboxMessage::class.java)
                .where(CachedInboxMessage_Table.id.`in`(unreadIds)).querySingle() != null
            // Each answer is set on the main thread in turn (postValue would keep only the latest).
            IM.onUi { unread.value = hasUnread }
        }
    }
}
