/*
 * Tests the app's DBFlow database. Saving and reading back a user through its converters, a
 * registration stored with an encrypted phone number, a paged inbox query, migrations from older
 * database files, and a batch store that rolls back when one insert fails. Tests that need an
 * older file use openOlderFile. It closes DBFlow, writes a raw SQLite file with the given version,
 * and starts DBFlow again so the app's own migrations run on it.
 */
package com.cyvenix.app.database

import android.database.sqlite.SQLiteDatabase
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table
import com.cyvenix.app.database.listeners.TransactionListener
import com.cyvenix.app.database.registrations.UserRegistration
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.games.GamePopupShown
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.loyalty.UserDb
import com.cyvenix.app.models.regulations.Regulation
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `a user goes through its converters and back, and a second save updates the row`() {
        UserDb().apply { login = "anna"; emailCommunicationConsent = true; status = UserOrCardStatus.ACTIVE }.save()
        // Saving the queried row again updates it, so exactly one user row exists afterwards.
        SQLite.select().from(UserDb::class.java).querySingle()!!.apply { cardNumber = "42" }.save()

        val users = SQLite.select().from(UserDb::class.java).queryList()
        assertEquals(listOf("anna" to "42"), users.map { it.login to it.cardNumber })
        assertEquals(true, users[0].emailCommunicationConsent)
        assertEquals(UserOrCardStatus.ACTIVE, users[0].status)
        val stored = FlowManager.getDatabase(Db::class.java).writableDatabase.rawQuery("SELECT login FROM User", null)
        stored.moveToFirst()
        // The raw column does not hold the plain login but ends with the marker "elcsufver1", so
        // only reading through the model turns it back into "anna".
        assertTrue(stored.getString(0).endsWith("elcsufver1"))
        stored.close()
    }

    @Test
    fun `a registration keeps the phone number encrypted and is found by the user's number`() {
        UserDb().apply { phoneNumber = "48600111222" }.save()
        // Looked up by the current user's phone number, which getCurrentUserRegistrationTime is
        // expected to follow.
        UserRegistration.forPhoneNumber("48600111222").apply { registeredAt = 1234L }.save()

        val stored = FlowManager.getDatabase(Db::class.java).writableDatabase.rawQuery("SELECT phoneNumber FROM UserRegistration", null)
        stored.moveToFirst()
        assertFalse(stored.getString(0).contains("48600111222"))
        stored.close()
        assertEquals("48600111222", SQLite.select().from(UserRegistration::class.java).querySingle()!!.phoneNumber)
        assertEquals(1234L, User.getCurrentUserRegistrationTime())
    }

    @Test
    fun `where, orderBy and limit pick the next page of inbox rows`() {
        (0L..4L).forEach { CachedInboxMessage(id = 10 + it, order = it, isRead = it != 3L).save() }

        // Rows have ids 10 to 14 and order 0 to 4, and all are read except order 3 (id 13). Order
        // above 0 and read leaves orders 1, 2 and 4. Descending gives 4, 2, 1, and the limit of 2
        // keeps ids 14 and 12.
        val page = SQLite.select().from(CachedInboxMessage::class.java)
            .where(CachedInboxMessage_Table.order.greaterThan(0L))
            .and(CachedInboxMessage_Table.isRead.eq(true))
            .orderBy(CachedInboxMessage_Table.order, false)
            .limit(2)
            .queryList()

        assertEquals(listOf(14L, 12L), page.map { it.id })
    }

    /** Puts a database file of [version], filled by [fill], in the app's place and opens it as the app does. */
    private fun openOlderFile(version: Int, fill: SQLiteDatabase.() -> Unit) {
        // DBFlow is shut down first so it holds no open handle while its file is replaced.
        FlowManager.destroy()
        val file = app.getDatabasePath(Db.NAME)
        SQLiteDatabase.deleteDatabase(file)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            fill()
            // The file's version is set after filling, so opening it looks like an upgrade from
            // that version.
            this.version = version
            close()
        }

        // Starting DBFlow again opens the file and runs every migration above the stored version.
        FlowManager.init(app)
    }

    @Test
    fun `opening a version 39 file runs the version 40 migrations in order`() {
        // A version 39 Shops table lacks shopWallets and progressBar. After migration the old row
        // keeps its name and both new columns read "[]".
        openOlderFile(39) {
            execSQL("CREATE TABLE Shops(externalId INTEGER PRIMARY KEY, name TEXT)")
            execSQL("INSERT INTO Shops VALUES (7, 'Centre')")
        }

        val shops = FlowManager.getDatabase(Db::class.java).writableDatabase
            .rawQuery("SELECT name, shopWallets, progressBar FROM Shops", null)
        shops.moveToFirst()
        assertEquals(listOf("Centre", "[]", "[]"), (0..2).map { shops.getString(it) })
        shops.close()
    }

    @Test
    fun `opening a version 40 file keeps the games played and popups shown, and each card then keeps its own row`() {
        // These tables key on gameId alone. After the app opens the file, saving the same gameId
        // for card B must add a row next to A instead of replacing it.
        openOlderFile(40) {
            execSQL("CREATE TABLE GamesPlayed(gameId INTEGER, couponId INTEGER, cardNumber TEXT, PRIMARY KEY(gameId))")
            execSQL("INSERT INTO GamesPlayed VALUES (31, 105, 'A')")
            execSQL("CREATE TABLE GamePopupShown(gameId INTEGER, cardNumber TEXT, PRIMARY KEY(gameId))")
            execSQL("INSERT INTO GamePopupShown VALUES (31, 'A')")
        }
        GamesPlayed(31, 105, "B").save()
        GamePopupShown(31, "B").save()

        assertEquals(listOf("A", "B"), SQLite.select().from(GamesPlayed::class.java).queryList().map { it.cardNumber })
        assertEquals(listOf("A", "B"), SQLite.select().from(GamePopupShown::class.java).queryList().map { it.cardNumber })
    }

    @Test
    fun `a store that fails half-way leaves the table as it was`() {
        Db.easySaveInDb(Regulation::class.java, listOf(Regulation(id = 1, title = "old")))
        var told = false
        val listener = object : TransactionListener {
            override fun onTransactionEnd() { told = true }
        }

        // The two rows share id 2, so in INSERT mode the second insert fails. The result is false,
        // the listener is still told the transaction ended, and the table keeps only the earlier
        // "old" row.
        val saved = Db.easySaveInDb(
            Regulation::class.java, listOf(Regulation(id = 2), Regulation(id = 2)), Db.StoreMode.INSERT, listener
        )

        assertFalse(saved)
        assertTrue(told)
        assertEquals(listOf("old"), SQLite.select().from(Regulation::class.java).queryList().map { it.title })
    }
}
