/*
 * Defines a DBFlow table in Db whose rows cache one inbox message each: title, body, icon and
 * image links, send time, deeplink, click callback, read flag, ordering value and two display
 * flags.
 */
package com.cyvenix.app.database.inbox

import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Every property has a default, so Kotlin also generates the no-argument constructor DBFlow uses
 * to load rows; id and sendDate default to -1.
 */
@Table(database = Db::class)
data class CachedInboxMessage
(
        @PrimaryKey var id: Long = -1L,
        @Column var title: String? = null,
        @Column var body: String? = null,
        @Column var iconUrl: String? = null,
        @Column var imageUrl: String? = null,
        @Column var sendDate: Long = -1L,
        @Column var deeplink: String? = null,
        @Column var clickCallback: String? = null,
        @Column var isRead: Boolean = false,
        @Column var order: Long = 0,
        @Column var onlyInbox: Boolean = false,
        @Column var hasArticle: Boolean = false
) : BaseModel()
