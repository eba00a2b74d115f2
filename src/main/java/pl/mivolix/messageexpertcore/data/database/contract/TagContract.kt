/*
 * Defines the SQLite schema for the tags table and turns one tag into ContentValues for inserting.
 * The companion of Entry holds the table and column names, and the create statement is built from
 * them, so renaming a column there changes both the schema and the inserted keys. Entry is
 * Insertable and its companion is a DatabaseEntry, so a BaseDao subclass can write entries into
 * this table.
 */
package pl.mivolix.messageexpertcore.data.database.contract

import android.content.ContentValues
import android.provider.BaseColumns
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseContract
import pl.mivolix.messageexpertcore.data.database.contract.base.DatabaseEntry
import pl.mivolix.messageexpertcore.data.database.contract.base.Insertable

internal object TagContract : BaseContract {
    /**
     * The composite primary key on instance_id and app_id means that an insert through BaseDao,
     * which uses CONFLICT_REPLACE, overwrites the existing row for the same pair rather than
     * adding a second one.
     */
    override val create: String = """
        CREATE TABLE IF NOT EXISTS ${Entry.tableName} (
            ${Entry.COLUMN_INSTANCE_ID} TEXT NOT NULL,
            ${Entry.COLUMN_APP_ID} TEXT NOT NULL,
            ${Entry.COLUMN_SINGLETON} INTEGER NOT NULL,
            ${Entry.COLUMN_SUBSCRIBER_ID} TEXT NOT NULL,
            ${Entry.COLUMN_CATEGORY} TEXT,
            ${Entry.COLUMN_SUBCATEGORY} TEXT,
            ${Entry.COLUMN_DETAILS} TEXT,
            ${Entry.COLUMN_TIME} INTEGER NOT NULL,
            ${Entry.COLUMN_REMOVE} INTEGER NOT NULL,
            ${Entry.COLUMN_REPORTED} INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(${Entry.COLUMN_INSTANCE_ID}, ${Entry.COLUMN_APP_ID})
        )
    """.trimIndent()

    override val drop: String = "DROP TABLE ${Entry.tableName}"

    /**
     * The category column is nullable TEXT, but the category field here is non-null, so rows
     * written through this class always carry a category.
     */
    data class Entry(
        val instanceId: String,
        val appId: String,
        val singleton: Boolean,
        val subscriberId: String,
        val category: String,
        val subcategory: String?,
        val details: String?,
        val time: Long,
        val remove: Boolean,
        val reported: Boolean,
    ) : Insertable {

        companion object : BaseColumns, DatabaseEntry {
            override val tableName: String = "tags"

            const val COLUMN_INSTANCE_ID = "instance_id"
            const val COLUMN_APP_ID = "app_id"
            const val COLUMN_SINGLETON = "singleton"
            const val COLUMN_SUBSCRIBER_ID = "subscriber_id"
            const val COLUMN_CATEGORY = "category"
            const val COLUMN_SUBCATEGORY = "subcategory"
            const val COLUMN_DETAILS = "details"
            const val COLUMN_TIME = "time"
            const val COLUMN_REMOVE = "remove"
            const val COLUMN_REPORTED = "reported"
        }

        /**
         * Builds a new ContentValues on every read with all ten columns filled. Boolean fields are
         * bound by SQLite as 1 or 0 into the INTEGER columns. The schema default of 0 for reported
         * never applies here, because reported is always put.
         */
        override val contentValues: ContentValues
            get() {
                val contentValues = ContentValues()

                contentValues.put(COLUMN_INSTANCE_ID, instanceId)
                contentValues.put(COLUMN_APP_ID, appId)
                contentValues.put(COLUMN_SINGLETON, singleton)
                contentValues.put(COLUMN_SUBSCRIBER_ID, subscriberId)
                contentValues.put(COLUMN_CATEGORY, category)
                contentValues.put(COLUMN_SUBCATEGORY, subcategory)
                contentValues.put(COLUMN_DETAILS, details)
                contentValues.put(COLUMN_TIME, time)
                contentValues.put(COLUMN_REMOVE, remove)
                contentValues.put(COLUMN_REPORTED, reported)

                return contentValues
            }
    }
}
