/*
 * Runs the sync tasks UndeliveredReportTask and SSLReminderTask one or more times each, then
 * checks what reaches the report endpoint of the shop server from StandIns. Reports wait in the
 * UndeliveredReport table and leave it only once the server accepts them. The certificate test has
 * the loyalty endpoint serve a short-lived certificate chained to the pinned one. It evicts pooled
 * connections so the next handshake sees that certificate, and it restores both in finally so
 * later tests see the normal TLS.
 */
package com.cyvenix.app.functional.sync

import com.cyvenix.app.BuildConfig
import com.cyvenix.app.StandIns
import com.cyvenix.app.database.undelivered.UndeliveredReport
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.Rest
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.io.File
import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync's housekeeping tasks against the stand-in CMS and loyalty server. */
@RunWith(RobolectricTestRunner::class)
class SyncMiscTasksTest {
    private val shop = StandIns.shop

    /**
     * Every queued report row in the local database.
     */
    private fun stored() = SQLite.select().from(UndeliveredReport::class.java).queryList()

    @Test
    fun undeliveredReportIsResentAndDeletedOnceDelivered() {
        UndeliveredReport().apply { name = "Anna"; email = "anna@example.com"; data = "login failed" }.save()
        // Makes the first send fail, so the row must survive the first task run and go out on the
        // second.
        shop.failNext("report-bugs", 500)
        UndeliveredReportTask().createTask().blockingSubscribe()
        assertEquals(1, stored().size)

        UndeliveredReportTask().createTask().blockingSubscribe()
        assertEquals(0, stored().size)
        assertEquals("login failed", shop.reports().last()["data"])
    }

    @Test
    fun certificateEndingSoonIsReportedOnceInThreeDays() {
        val host = BuildConfig.FORCOM_SERVER.host
        // Counts only reports whose data is the loyalty host, so reports left by other tests don't
        // change the result.
        fun reports() = shop.reports().count { it["data"] == host }
        val before = reports()
        shop.serveLoyaltyTls(endingIn(days = 10))
        try {
            // Pooled connections keep their earlier handshake; without eviction the tasks would
            // never meet the new certificate.
            Rest.userClient.connectionPool.evictAll()
            // Two runs in a row yield one report, because the second falls inside the reporting
            // window.
            repeat(2) { SSLReminderTask().createTask().blockingSubscribe() }
            assertEquals(before + 1, reports())

            // Moving the stored report time four days back puts it outside the three-day window,
            // so one more run adds exactly one report.
            SharedPrefLocalStorage.setHostReportTime(host, Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)))
            SSLReminderTask().createTask().blockingSubscribe()
            assertEquals(before + 2, reports())
        } finally {
            shop.serveLoyaltyTls(null)
            Rest.userClient.connectionPool.evictAll()
        }
    }

    /** TLS the app's pin still trusts: a certificate for 127.0.0.1 issued by the pinned one, ending in [days]. */
    private fun endingIn(days: Long): SSLContext {
        val password = "changeit".toCharArray()
        // Loads the pinned certificate and its private key from the server's keystore file.
        val store = KeyStore.getInstance("PKCS12").apply { File("stubs/server/data/loyalty.p12").inputStream().use { load(it, password) } }
        val alias = store.aliases().nextElement()
        val pinned = store.getCertificate(alias) as X509Certificate
        // Using the pinned certificate as issuer makes the signed leaf chain to what the app pins,
        // so only the end date differs.
        val issuer = HeldCertificate(KeyPair(pinned.publicKey, store.getKey(alias, password) as PrivateKey), pinned)
        val leaf = HeldCertificate.Builder().signedBy(issuer).addSubjectAlternativeName("127.0.0.1")
            .duration(days, TimeUnit.DAYS).build()
        return HandshakeCertificates.Builder().heldCertificate(leaf, pinned).build().sslContext()
    }
}
