/*
 * Wraps the DBFlow database registered under Db. It offers batch replace-and-store of model lists
 * in one transaction, coroutine adapters over DBFlow's asynchronous queries, a bare "*" select
 * property, and the schema migration classes. Batch saves clear the table first by default and
 * then store the items; they report the outcome as a Boolean instead of throwing. The suspend
 * helpers start an async query, resume once from its callback, and cancel the query if the
 * coroutine is cancelled. Migrations either queue new columns through AlterTableMigration or
 * rebuild and backfill tables with raw SQL.
 */
package com.cyvenix.app.database

import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.listeners.TransactionListener
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.ResponseCache
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.games.GamePopupShown
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.home.RawHomeModule
import com.cyvenix.app.models.loyalty.Counter
import com.cyvenix.app.models.loyalty.UserDb
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.regulations.Regulation
import com.cyvenix.app.models.shops.Shop
import com.google.gson.Gson
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.IProperty
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object Db {
    /**
     * Compile-time constants, so they can appear in annotation arguments as well as in ordinary
     * code.
     */
    const val NAME = "db_cyvenix_2"
    const val VERSION = 41

    /**
     * One shared Gson instance; Gson instances hold no per-call state and can be reused across
     * threads.
     */
    val gson = Gson()

    /**
     * Runs the given steps synchronously inside one database transaction, so an exception thrown
     * by any step rolls back every earlier step in the same block.
     */
    fun executeTransaction(iTransaction: ITransaction) {
        FlowManager.getDatabase(Db::class.java).executeTransaction(
            iTransaction
        )
    }

    /**
     * Delegates to the mode overload with SAVE and no listener, so every failure, constraint
     * violations included, just yields false.
     */
    fun <T : BaseModel> easySaveInDb(
        clazz: Class<T>,
        elements: List<T>,
        deletePrevious: Boolean = true
    ) = easySaveInDb(clazz, elements, StoreMode.SAVE, null, deletePrevious)

    /**
     * With exactly two arguments Kotlin picks this overload over the one with a defaulted flag;
     * the table is always cleared before saving.
     */
    fun <T : BaseModel> easySaveInDb(
        clazz: Class<T>,
        elements: List<T>
    ) = easySaveInDb(clazz, elements, StoreMode.SAVE, null, true)

    /**
     * Always uses SAVE and yields true when the transaction completes or false on any exception;
     * the listener is told the transaction ended whatever the outcome.
     */
    fun <T : BaseModel> easySaveInDb(
        clazz: Class<T>,
        items: List<T>,
        listener: TransactionListener?,
        deletePrevious: Boolean = true
    ) = try {
        // The delete and the store share one transaction. For example, with 5 rows stored, if
        // saving 3 new items throws, the delete is rolled back, the 5 rows remain and false is
        // returned.
        executeTransaction {
            if (deletePrevious) {
                SQLite.delete().from(clazz).execute(it)
            }
            // A save builder makes DBFlow's save decide per model whether to insert it or update
            // the existing row.
            FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter<T>(clazz))
                .addAll(items).build()
                .execute(it)
        }
        true
    } catch (e: Exception) {
        false
    } finally {
        // Runs after the true or false result is fixed, so notifying the listener cannot change
        // the returned value; the callback is handed to IM.onUi rather than called in place.
        listener?.let { IM.onUi { it.onTransactionEnd() } }
    }

    /**
     * Full form. The mode selects the DBFlow builder, and deletePrevious decides whether the table
     * is emptied in the same transaction first.
     */
    fun <T : BaseModel> easySaveInDb(
        clazz: Class<T>,
        items: List<T>,
        mode: StoreMode,
        listener: TransactionListener?,
        deletePrevious: Boolean = true
    ) = try {
        executeTransaction {
            if (deletePrevious) {
                SQLite.delete().from(clazz).execute(it)
            }
            // An INSERT whose rows break a table constraint, such as a repeated primary key, can
            // surface here as SQLiteConstraintException and roll back the whole transaction,
            // including the delete.
            when (mode) {
                StoreMode.INSERT ->
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter<T>(clazz))
                        .addAll(items).build()
                        .execute(it)
                StoreMode.SAVE ->
                    FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter<T>(clazz))
                        .addAll(items).build()
                        .execute(it)
                // This branch stores nothing, so with deletePrevious true the call only empties
                // the table.
                StoreMode.UPDATE -> {
                }
            }
        }
        true
    } catch (e: SQLiteConstraintException) {
        listener?.onTransactionEnd()
        false
    } catch (e: Exception) {
        false
    }

    /**
     * Suspends until the async query's cursor arrives and returns whether it holds at least one
     * row; a query error is rethrown into the coroutine.
     */
    suspend fun <T : BaseModel> suspendExists(model: ModelQueriable<T>): Boolean = suspendCancellableCoroutine { cont ->
        val query = model.async()
        query.queryResultCallback { _, result ->
            val exists = result.count > 0
            result.close()
            // Guards against resuming after cancellation; resuming a finished continuation a
            // second time would throw.
            if (cont.isActive) {
                cont.resume(exists)
            }
        }
        query.error { _, exception ->
            if (cont.isActive) {
                cont.resumeWithException(exception)
            }
        }
        query.execute()

        // Registered after the query starts. If the coroutine is already cancelled, the handler
        // runs at once and cancels the query.
        cont.invokeOnCancellation {
            query.cancel()
        }
    }

    /**
     * Same pattern as suspendExists, but resumes with the full result list from the list callback.
     */
    suspend fun <T : BaseModel> suspendList(model: ModelQueriable<T>): List<T> = suspendCancellableCoroutine { cont ->
        val query = model.async()
        query.queryListResultCallback { _, result ->
            if (cont.isActive) {
                cont.resume(result)
            }
        }
        query.error { _, exception ->
            if (cont.isActive) {
                cont.resumeWithException(exception)
            }
        }
        query.execute()

        cont.invokeOnCancellation {
            query.cancel()
        }
    }

    /**
     * Maps success to true and any query error to false, so callers never see the query's
     * exception; coroutine cancellation still ends the call.
     */
    suspend fun suspendExecute(query: ModelQueriable<*>): Boolean = suspendCancellableCoroutine { cont ->
        val async = query.async()
        async.success {
            if (cont.isActive) {
                cont.resume(true)
            }
        }
        async.error { _, _ ->
            if (cont.isActive) {
                cont.resume(false)
            }
        }
        async.execute()

        cont.invokeOnCancellation {
            async.cancel()
        }
    }

    /**
     * Builds a property whose name is the raw *, for selecting every column through DBFlow's typed
     * query builders.
     */
    @Suppress("UNCHECKED_CAST")
    fun star(): IProperty<*> {
        // A null table means no table prefix is attached to the name.
        return object : Property<Any?>(null, "*") {
            override fun toString(): String {
                // nameRaw gives the name without identifier quoting, so the property prints as a
                // bare * rather than a quoted column name.
                return nameAlias.nameRaw()
            }
        } as IProperty<*>
    }

    /**
     * For each AlterTableMigration, onPreMigrate queues columns and the base class issues one
     * ALTER TABLE ADD COLUMN per queued column. Adding a column that already exists fails in
     * SQLite, which is why Migration38 checks before adding.
     */
    class Migration6 : AlterTableMigration<UserDb>(UserDb::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "cardNumber")
        }

    }

    class Migration8 : AlterTableMigration<UserDb>(UserDb::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "firstName")
            addColumn(SQLiteType.TEXT, "phoneNumber")
            addColumn(SQLiteType.TEXT, "email")
            // The consent columns are declared BLOB, unlike the TEXT columns around them.
            addColumn(SQLiteType.BLOB, "personalDataProcessingConsent")
            addColumn(SQLiteType.BLOB, "emailCommunicationConsent")
            addColumn(SQLiteType.BLOB, "smsCommunicationConsent")
            addColumn(SQLiteType.BLOB, "alcoholMarketingConsent")
            addColumn(SQLiteType.TEXT, "status")
        }

    }

    class Migration9 : AlterTableMigration<UserDb>(UserDb::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "cardStatus")
        }

    }

    class Migration10 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "acceptInfo")
        }

    }

    class Migration11 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "type")
        }

    }

    class Migration12 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "counter")
        }

    }

    class Migration13 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "budgetInfo")
        }

    }

    /**
     * Adds an id column to the existing CouponBackupState table alongside isActivated.
     */
    class Migration14 : AlterTableMigration<CouponBackupState>(CouponBackupState::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "id")
            addColumn(SQLiteType.INTEGER, "isActivated")
        }

    }

    class Migration15 : AlterTableMigration<Counter>(Counter::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "id")
            addColumn(SQLiteType.INTEGER, "value")
            addColumn(SQLiteType.TEXT, "description")
        }

    }

    class Migration16 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "active")
            addColumn(SQLiteType.TEXT, "counter_id")
            addColumn(SQLiteType.TEXT, "external_id")
            addColumn(SQLiteType.TEXT, "remaining_coupons_text")
        }

    }

    class Migration17 : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "couponDescription")
        }

    }

    /**
     * Migration18Coupon and Migration18Newspaper add a column with the same name, priority, to two
     * different tables.
     */
    class Migration18Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "priority")
        }

    }

    class Migration18Newspaper : AlterTableMigration<Newspaper>(Newspaper::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "priority")
        }

    }

    class Migration19Regulation : AlterTableMigration<Regulation>(Regulation::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "pdfUrl")
        }

    }

    class Migration20Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            // This camelCase column is separate from the remaining_coupons_text column queued by
            // Migration16, so the table ends up with both.
            addColumn(SQLiteType.TEXT, "remainingCouponsText")
            addColumn(SQLiteType.INTEGER, "multiplier")
        }

    }

    class Migration21Shop : AlterTableMigration<Shop>(Shop::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "internalId")
        }
    }

    class Migration22Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "activationBackupState")
        }
    }

    class Migration24InboxMessage : AlterTableMigration<CachedInboxMessage>(CachedInboxMessage::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "onlyInbox")
        }
    }

    class Migration25InboxMessage : AlterTableMigration<CachedInboxMessage>(CachedInboxMessage::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "hasArticle")
        }
    }

    class Migration26InboxMessage : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "newUserOnly")
        }

    }

    class Migration27Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "couponPrize")
        }

    }

    /**
     * Both cache tables are dropped, discarding their rows, and recreated from the current model
     * adapters, so their schemas match the models exactly.
     */
    class Migration32FileCache : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("DROP TABLE IF EXISTS `ResponseCache`;")
            database.execSQL("DROP TABLE IF EXISTS `NetworkCache`;")
            database.execSQL(ResponseCache::class.java.let { FlowManager.getModelAdapter(it).creationQuery })
            database.execSQL(NetworkCache::class.java.let { FlowManager.getModelAdapter(it).creationQuery })
        }
    }

    class Migration33HomeModule : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // The dropped table is named HomeModule, and the replacement is whatever table the
            // RawHomeModule adapter creates.
            database.execSQL("DROP TABLE IF EXISTS `HomeModule`")
            database.execSQL(RawHomeModule::class.java.let { FlowManager.getModelAdapter(it).creationQuery })
        }
    }

    class Migration34NewspaperOrder : AlterTableMigration<Newspaper>(Newspaper::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "order")
        }
    }

    /**
     * A column added by ALTER TABLE is NULL in existing rows; this backfills order with 0. It must
     * run after Migration34NewspaperOrder has added the column.
     */
    class Migration34NewspaperOrderFill : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("UPDATE `Newspaper` SET `order` = 0 WHERE `order` IS NULL")
        }
    }

    class Migration35ColumnProductCode : AlterTableMigration<Coupon>(Coupon::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "productCodes")
        }
    }

    class Migration35Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "price")
            addColumn(SQLiteType.TEXT, "couponLimitInfo")
            addColumn(SQLiteType.TEXT, "visibleDateRange")
        }
    }

    class Migration35CouponProductCodesFill : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Backfills an empty JSON array text for coupons that existed before the productCodes
            // column was added.
            database.execSQL("UPDATE `Coupon` SET `productCodes` = '[]' WHERE `productCodes` IS NULL")
        }
    }

    /**
     * Coupon is rebuilt from a fixed column list rather than from the model adapter, and every
     * existing coupon row is discarded with the old table; id is the primary key.
     */
    class Migration36Coupon : BaseMigration() {
        override fun migrate(db: DatabaseWrapper) {
            db.execSQL("DROP TABLE Coupon")
            db.execSQL("CREATE TABLE IF NOT EXISTS Coupon" +
                    "(" +
                        "`id` INTEGER, " +
                        "`name` TEXT, " +
                        "`imageUrl` TEXT, " +
                        "`couponText` TEXT, " +
                        "`acceptInfo` TEXT, " +
                        "`budgetInfo` TEXT, " +
                        "`budgetValue` TEXT, " +
                        "`price` TEXT, " +
                        "`couponLimitInfo` TEXT, " +
                        "`visibleDateRange` TEXT, " +
                        "`validFrom` INTEGER, " +
                        "`validTo` INTEGER, " +
                        "`ean` TEXT, " +
                        "`validityInfo` TEXT, " +
                        "`remainingCouponsText` TEXT, " +
                        "`counter_id` TEXT, " +
                        "`external_id` TEXT, " +
                        "`couponDiscountType` TEXT, " +
                        "`couponDescription` TEXT, " +
                        "`type` TEXT, " +
                        "`multiplier` INTEGER, " +
                        "`active` TEXT, " +
                        "`counter` INTEGER, " +
                        "`priority` TEXT, " +
                        "`newUserOnly` INTEGER, " +
                        "`couponPrize` INTEGER, " +
                        "`productCodes` TEXT, " +
                        "`activationBackupState` INTEGER, " +
                        "PRIMARY KEY(`id`)" +
                    ")")
        }
    }

    class Migration37UserData : AlterTableMigration<UserDb>(UserDb::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "guid")
        }
    }

    class Migration38UserData : BaseMigration() {
        override fun migrate(db: DatabaseWrapper) {
            // SQLite's LIKE ignores ASCII case, so a table definition containing guid in any case
            // counts as having the column. EXISTS yields a single 0 or 1 value.
            db.rawQuery("SELECT EXISTS (SELECT * FROM sqlite_master WHERE name = \"User\" AND type = \"table\" AND sql LIKE '%GUID%')", null).apply {
                if (moveToFirst()) {
                    // The column is added only when absent, so this step does not fail on
                    // databases where Migration37UserData already added guid.
                    if (!getBoolean(0)) {
                        Log.i("INDGUI", "Adding guid")
                        db.execSQL("ALTER TABLE  User ADD 'guid' text")
                    } else {
                        Log.i("INDGUI", "Guid exists")
                    }
                }
            }

        }
    }

    class Migration39Coupon : AlterTableMigration<Coupon>(Coupon::class.java) {

        override fun onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "effectiveDate")
        }

    }

    class Migration40Shop : AlterTableMigration<Shop>(Shop::class.java) {
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "shopWallets")
            addColumn(SQLiteType.TEXT, "progressBar")
        }
    }
    class Migration40ShopQuery : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // No WHERE clause, so every Shops row is reset to empty arrays, whatever values it
            // held before.
            database.execSQL("UPDATE Shops SET shopWallets = '[]', progressBar = '[]'")
        }
    }

    /**
     * The played games and shown game popups were keyed by gameId alone. Both tables are rebuilt
     * with their models' composite keys, and their rows are kept.
     */
    class Migration41Games : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Each table is renamed aside, recreated from its adapter's creation query with the
            // new keys, refilled from the old copy, and then the copy is dropped.
            for ((name, table) in listOf("GamesPlayed" to GamesPlayed::class.java, "GamePopupShown" to GamePopupShown::class.java)) {
                database.execSQL("ALTER TABLE `$name` RENAME TO `${name}Old`")
                database.execSQL(FlowManager.getModelAdapter(table).creationQuery)
                // SELECT * copies columns by position, so the old and new tables must have the
                // same number of columns in the same order, or the insert fails.
                database.execSQL("INSERT INTO `$name` SELECT * FROM `${name}Old`")
                database.execSQL("DROP TABLE `${name}Old`")
            }
        }
    }

    /**
     * Selects the store step used by the mode overload of easySaveInDb; UPDATE runs no store step
     * there.
     */
    enum class StoreMode {
        INSERT,
        UPDATE,
        SAVE
    }
}
