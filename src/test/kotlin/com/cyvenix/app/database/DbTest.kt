package com.cyvenix.app.database

import android.database.sqlite.SQLiteDatabase
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table
import com.cyvenix.app.database.listeners.TransactionListener
import com.cyvenix.app.models.customer.UserOrCardStatus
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
        SQLite.select().from(UserDb::class.java).querySingle()!!.apply { cardNumber = "42" }.save()

        val users = SQLite.select().from(UserDb::class.java).queryList()
        assertEquals(listOf("anna" to "42"), users.map { it.login to it.cardNumber })
        assertEquals(true, users[0].emailCommunicationConsent)
        assertEquals(UserOrCardStatus.ACTIVE, users[0].status)
        val stored = FlowManager.getDatabase(Db::class.java).writableDatabase.rawQuery("SELECT login FROM User", null)
        stored.moveToFirst()
        assertTrue(stored.getString(0).endsWith("elcsufver1"))
        stored.close()
    }

    @Test
    fun `where, orderBy and limit pick the next page of inbox rows`() {
        (0L..4L).forEach { CachedInboxMessage(id = 10 + it, order = it, isRead = it != 3L).save() }

        val page = SQLite.select().from(CachedInboxMessage::class.java)
            .where(CachedInboxMessage_Table.order.greaterThan(0L))
            .and(CachedInboxMessage_Table.isRead.eq(true))
            .orderBy(CachedInboxMessage_Table.order, false)
            .limit(2)
            .queryList()

        assertEquals(listOf(14L, 12L), page.map { it.id })
    }

    @Test
    fun `opening a version 39 file runs the version 40 migrations in order`() {
        FlowManager.destroy()
        val file = app.getDatabasePath(Db.NAME)
        SQLiteDatabase.deleteDatabase(file)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Shops(externalId INTEGER PRIMARY KEY, name TEXT)")
            execSQL("INSERT INTO Shops VALUES (7, 'Centre')")
            version = 39
            close()
        }

        FlowManager.init(app)

        val shops = FlowManager.getDatabase(Db::class.java).writableDatabase
            .rawQuery("SELECT name, shopWallets, progressBar FROM Shops", null)
        shops.moveToFirst()
        assertEquals(listOf("Centre", "[]", "[]"), (0..2).map { shops.getString(it) })
        shops.close()
    }

    @Test
    fun `a store that fails half-way leaves the table as it was`() {
        Db.easySaveInDb(Regulation::class.java, listOf(Regulation(id = 1, title = "old")))
        var told = false
        val listener = object : TransactionListener {
            override fun onTransactionEnd() { told = true }
        }

        val saved = Db.easySaveInDb(
            Regulation::class.java, listOf(Regulation(id = 2), Regulation(id = 2)), Db.StoreMode.INSERT, listener
        )

        assertFalse(saved)
        assertTrue(told)
        assertEquals(listOf("old"), SQLite.select().from(Regulation::class.java).queryList().map { it.title })
    }
}
