/*
 * Opens the local SQLite store and builds its tables from contract objects that each supply a
 * create and a drop statement. When the stored version differs from VERSION, in either direction,
 * every table is dropped and recreated, so saved rows are lost. DAOs are built lazily on first
 * access. The push placeholder and tag DAOs are handed the subscriber DAO, so touching either one
 * first also builds it.
 */
package pl.mivolix.messageexpertcore.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import pl.mivolix.messageexpertcore.data.database.contract.InboxContract
import pl.mivolix.messageexpertcore.data.database.contract.PushPlaceholderContract
import pl.mivolix.messageexpertcore.data.database.contract.SubscriberContract
import pl.mivolix.messageexpertcore.data.database.contract.TagContract
import pl.mivolix.messageexpertcore.data.database.contract.base.BaseContract
import pl.mivolix.messageexpertcore.data.database.dao.InboxDao
import pl.mivolix.messageexpertcore.data.database.dao.PushPlaceholderDao
import pl.mivolix.messageexpertcore.data.database.dao.SubscriberDao
import pl.mivolix.messageexpertcore.data.database.dao.TagDao

internal class Database(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
    companion object {
        private const val NAME = "me_database"
        /**
         * Changing this number makes the next open run onUpgrade or onDowngrade, which wipes all
         * tables.
         */
        private const val VERSION = 9
    }

    /**
     * Tables are created and dropped in this list order.
     */
    private val contracts: List<BaseContract> by lazy {
        listOf(
            PushPlaceholderContract,
            SubscriberContract,
            TagContract,
            InboxContract
        )
    }

    val subscriberDao: SubscriberDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SubscriberDao(this)
    }

    val pushPlaceholderDao: PushPlaceholderDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PushPlaceholderDao(subscriberDao, this)
    }

    val tagDao: TagDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TagDao(subscriberDao, this)
    }

    val inboxDao: InboxDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InboxDao(this)
    }

    override fun onCreate(db: SQLiteDatabase) {
        contracts.forEach { contract ->
            db.execSQL(contract.create)
        }
    }

    /**
     * On upgrade, lets just break all the tables and then recreate them again.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        contracts.forEach { contract ->
            db.execSQL(contract.drop)
        }
        onCreate(db)
    }

    /**
     * Without this override SQLiteOpenHelper throws on a downgrade; here a downgrade takes the
     * same drop-and-recreate path as an upgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }
}
