/*
 * Keeps tags in a local table, one row per instance id and app id, with remove and reported flags
 * that mark which rows are queued for removal and which have been reported. Saves stamp each tag
 * with the stored subscriber id and the configured app id. Reads share one query that always
 * filters by that app id and adds flag conditions. setReported marks rows as reported. cleanup
 * keeps the newest row per category and drops removed rows that were reported. delete and
 * setReported send instance ids in groups of 500 inside one transaction.
 */
package pl.mivolix.messageexpertcore.data.database.dao

import android.content.ContentValues

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.database.Database
import pl.mivolix.messageexpertcore.data.database.contract.TagContract
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseDao
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.util.addIfNotNull

/**
 * Reads, saves, deletes and setReported use the app id from MessageExpert.instance.config as read
 * at each call, so a change to that config changes which rows later calls see.
 */
internal class TagDao(
    private val subscriberDao: SubscriberDao,
    database: Database
): BaseDao(TagContract.Entry, database) {

    fun save(
        tag: Tag,
        remove: Boolean
    ) {
        // Without a stored subscriber nothing is written and the call returns silently, so a tag
        // saved before a subscriber exists is dropped.
        val subscriberId = subscriberDao.getSubscriber()?.id ?: return
        insert(toEntry(tag, subscriberId, MessageExpert.instance.config.panelConnectionConfig.appId, remove))
    }

    fun save(tags: List<Tag>, remove: Boolean) {
        // An empty list returns before the subscriber lookup and before any insert.
        if (tags.isEmpty()) {
            return
        }

        val subscriberId = subscriberDao.getSubscriber()?.id ?: return
        // The app id is read once, so every entry of the batch carries the same value.
        val appId = MessageExpert.instance.config.panelConnectionConfig.appId
        insert(
            tags.map {
                toEntry(it, subscriberId, appId, remove)
            }
        )
    }

    fun getAll(): List<Tag> {
        return getAllQuery()
    }

    fun getAllNotToRemoved(): List<Tag> {
        return getAllQuery("remove" to 0)
    }

    /**
     * Example: this builds the selection "app_id = ? AND reported = ? AND remove = ?" with
     * arguments appId, "0", "0", which matches rows that are not removed and not yet reported.
     */
    fun getAllToReport(): List<Tag> {
        return getAllQuery("reported" to 0, "remove" to 0)
    }

    /**
     * Matches rows with the remove flag set for this app id, whether or not they were reported.
     */
    fun getAllToRemove(): List<Tag> {
        return getAllQuery("remove" to 1)
    }

    private fun getAllQuery(
        vararg extraWhere: Pair<String, Any>
    ): List<Tag> {
        val projection = arrayOf(
            "category",
            "subcategory",
            "details",
            "time",
            "instance_id",
            "app_id",
            "singleton"
        )

        // The app id pair always comes first and the extra pairs follow in the order given, so the
        // argument list lines up with the placeholders joined below.
        val selectionArgs = (listOf(
            "app_id" to MessageExpert.instance.config.panelConnectionConfig.appId
        ) + extraWhere.asList())

        val cursor = database.readableDatabase.query(
            info.tableName,
            projection,
            selectionArgs.joinToString(" AND ") { "${it.first} = ?"},
            selectionArgs.map {
                // Values are bound as text through toString, so the flag value 0 is passed as "0".
                it.second.toString()
            }.toTypedArray(),
            null,
            null,
            null,
            null
        )

        val tags = mutableListOf<Tag>()
        while (cursor.moveToNext()) {
            // getColumnIndex gives -1 for a column the cursor lacks, and takeIf turns that into
            // null instead of reading index -1.
            val category = cursor.getColumnIndex("category")
                .takeIf { it >= 0 }
                ?.let {
                    cursor.getString(it)
                }
            // Each later field is read only when an earlier required one is present: subcategory,
            // details and time depend on category, instance id depends on time, and singleton
            // depends on instance id.
            val subcategory = if (category != null) {
                cursor.getColumnIndex("subcategory")
                    .takeIf {
                        it >= 0
                    }
                    ?.let {
                        cursor.getString(it)
                    }
            } else null
            var details = if (category != null) {
                cursor.getColumnIndex("details")
                    .takeIf {
                        it >= 0
                    }
                    ?.let{
                        cursor.getString(it)
                    }
            } else {
                null
            }

            val time = if (category != null) {
                cursor.getColumnIndex("time")
                    .takeIf {
                        it >= 0
                    }
                    ?.let {
                        cursor.getLong(it)
                    }
            } else {
                null
            }

            val instanceId = if (time != null) {
                cursor.getColumnIndex("instance_id")
                    .takeIf {
                        it >= 0
                    }
                    ?.let {
                        cursor.getString(it)
                    }
            } else {
                null
            }

            val singleton = if (instanceId != null) {
                cursor.getColumnIndex("singleton")
                    .takeIf {
                        it >= 0
                    }
                    ?.let {
                        // singleton is true only for a stored value of exactly 1, and any other
                        // integer reads as false.
                        cursor.getInt(it) == 1
                    }
            } else {
                null
            }

            // A row that lacks category, time, instance id or singleton yields no Tag and is
            // skipped, while subcategory and details may stay null.
            val tag = if (
                category != null &&
                time != null &&
                instanceId != null &&
                singleton != null) {
                Tag(
                    category,
                    subcategory,
                    details,
                    time,
                    instanceId,
                    singleton
                )
            } else {
                null
            }
            tags.addIfNotNull(tag)
        }

        cursor.close()

        return tags
    }

    fun delete(tags: List<Tag>) {
        val db = database.writableDatabase
        // Groups of 500 instance ids keep each statement at no more than 501 bound arguments, the
        // app id plus the ids. For example, 1200 tags run three deletes of 500, 500 and 200 ids.
        val bucketSize = 500
        val appId = MessageExpert.instance.config.panelConnectionConfig.appId

        try {
            db.beginTransaction()

            tags.asSequence().map {
                it.instanceId
            }.chunked(bucketSize).toList().forEach { instanceIds ->
                val placeholders = instanceIds.joinToString(",") {
                    "?"
                }

                db.delete(
                    info.tableName,
                    """
                            app_id = ? AND    
                            instance_id IN($placeholders)
                        """.trimIndent(),
                    (listOf(appId) + instanceIds).toTypedArray()
                )
            }


            // This is reached only when every group succeeded. If any delete throws,
            // endTransaction in finally rolls back all groups, including earlier ones.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

    }

    // Keeps only the newest tag of each category and drops removed tags that were already reported.
    fun cleanup() {
        val db = database.writableDatabase
        val readableDb = database.readableDatabase
        val appId = MessageExpert.instance.config.panelConnectionConfig.appId

        try {
            db.beginTransaction()

            // This collects the distinct categories of rows with remove = 0, across all app ids,
            // because this query has no app id condition.
            val softRemovedTagsCategories = readableDb.query(
                true,
                info.tableName,
                arrayOf(
                    "category"
                ),
                "remove = ?",
                arrayOf(
                    "0"
                ),
                null,
                null,
                null,
                null
            )
                .use {
                    val categories = mutableListOf<String>()

                    while (it.moveToNext()) {
                        val category = it.getColumnIndex("category")
                            .takeIf { index ->
                                index >= 0
                            }?.let { index ->
                                it.getString(index)
                            }

                        categories.addIfNotNull(category)
                    }

                    categories
                }

            val latestTagsInstances = mutableListOf<String>()

            // The newest row per category of the current app id is chosen by time alone, whatever
            // its remove flag.
            softRemovedTagsCategories.forEach {category ->
                val instanceId = readableDb.query(
                    true,
                    info.tableName,
                    arrayOf(
                        "instance_id"
                    ),
                    "category = ? AND app_id = ?",
                    arrayOf(
                        category,
                        appId
                    ),
                    null,
                    null,
                    "time DESC",
                    "1"
                ).use {
                    // A category with no row for this app id gives count 0 and adds no instance
                    // id.
                    if (it.count == 1) {
                        it.moveToNext()
                        it.getColumnIndex("instance_id").takeIf { index ->
                            index >= 0
                        }?.let { index ->
                            it.getString(index)
                        }
                    } else {
                        null
                    }
                }

                instanceId?.let {
                    latestTagsInstances.add(it)
                }
            }

            // When no newest instances are found, this delete is skipped, so an empty IN() list is
            // never built. If a category's newest row has remove = 1, that id is kept, but every
            // row of the category with remove = 0 for this app id is deleted.
            if (latestTagsInstances.isNotEmpty()) {
                // This deletes every not-removed row whose instance id is not among the newest per
                // category, for the current app id only.
                db.delete(
                    info.tableName,
                    "instance_id NOT IN(${
                        latestTagsInstances.joinToString(
                            ", "
                        ) {
                            "?"
                        }
                    }) AND remove = 0 AND app_id = ?",
                    (latestTagsInstances + appId).toTypedArray()
                )
            }

            // Removed rows already marked reported are deleted for every app id, because this
            // condition has no app id filter.
            db.delete(
                info.tableName,
                "remove = ? AND reported = ?",
                arrayOf(
                    "1",
                    "1"
                )
            )

            // Both deletes commit together. A failure in either one leaves the table as it was
            // before cleanup.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun setReported(tags: List<Tag>) {
        val db = database.writableDatabase
        // This uses the same grouping and all-or-nothing transaction as delete, but the rows stay
        // and only their reported column is set to 1.
        val bucketSize = 500
        val appId = MessageExpert.instance.config.panelConnectionConfig.appId

        try {
            db.beginTransaction()

            tags.asSequence().map {
                it.instanceId
            }.chunked(bucketSize).toList().forEach { instanceIds ->
                val placeholders = instanceIds.joinToString(",") {
                    "?"
                }

                db.update(
                    info.tableName,
                    ContentValues().apply {
                        put("reported", 1)
                    },
                    """
                            app_id = ? AND    
                            instance_id IN($placeholders)
                        """.trimIndent(),
                    (listOf(appId) + instanceIds).toTypedArray()
                )
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * New entries always start with reported false. A tag saved with remove false therefore
     * appears in getAllToReport until setReported marks it, while one saved with remove true
     * appears only in getAllToRemove.
     */
    private fun toEntry(
        tag: Tag,
        subscriberId: String,
        appId: String,
        remove: Boolean
    ) = TagContract.Entry(
        tag.instanceId,
        appId,
        tag.singleton,
        subscriberId,
        tag.category,
        tag.subcategory,
        tag.details,
        tag.time,
        remove,
        false
    )
}
