/*
 * Declares a Db table keeping just a read flag per message id; unlike CachedInboxMessage it does
 * not extend BaseModel.
 */
package com.cyvenix.app.database.inbox

import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table

@Table(database = Db::class)
data class CachedInboxMessageState
(
        @PrimaryKey var messageId: Long = -1L,
        @Column var isRead: Boolean = false
)
