package com.cyvenix.app.presentation.pages.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessageState
import com.cyvenix.app.database.inbox.CachedInboxMessageState_Table
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Inbox state shared by the screens of the main activity, so the top bar's bell shows a dot while a cached inbox
 * message is unread.
 */
class InboxSharedViewModel : ViewModel() {

    /** Read again from the cache each time an observer becomes active, e.g. when the activity comes back. */
    val hasUnreadMessages: LiveData<Boolean> = object : LiveData<Boolean>(false) {
        override fun onActive() {
            IM.onBg { postValue(hasUnread()) }
        }
    }

    private fun hasUnread(): Boolean {
        val cached = SQLite.select().from(CachedInboxMessage::class.java).queryList().map { it.id }.toSet()
        return SQLite.select().from(CachedInboxMessageState::class.java)
            .where(CachedInboxMessageState_Table.isRead.eq(false))
            .queryList()
            .any { it.messageId in cached }
    }
}
