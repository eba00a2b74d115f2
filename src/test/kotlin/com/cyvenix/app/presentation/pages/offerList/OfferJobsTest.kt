/*
 * Covers the offers tab and the offer tiles on the home screen through AppHost, switching the shop
 * between working and failing with setDown and failNext. openApp starts the main screen either
 * with the default launch or with an explicit MainActivity intent. The tap and tile helpers find
 * views by their shown text before clicking. Several checks close the app, take the server down
 * and reopen, so the same content must come from the cache. The first test also follows the
 * product code search, both its filtering and the log entries written under the FA tag for each
 * kind of query.
 */
package com.cyvenix.app.presentation.pages.offerList

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The offers of the Południe shop: the list, an offer by id, and its product codes. */
@RunWith(RobolectricTestRunner::class)
class OfferJobsTest {
    private val host = AppHost()

    @After
    fun closeApp() {
        host.close()
        // Brings the shop back up after every test, because some tests leave it answering 503.
        StandIns.shop.setDown(0)
    }

    /** Opens the main screen; after the first run (synced a moment ago) it opens without the splash. */
    private fun openApp(firstRun: Boolean = true) {
        host.returningUser()
        // A null intent takes the first-run path; a later run passes an explicit MainActivity
        // intent.
        host.openMain(if (firstRun) null else Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
    }

    /** Taps the shown text [text], on the nearest view that takes the click. */
    private fun tap(text: String) =
        generateSequence<View>(host.textView(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** Scrolls home down to the offers and taps the tile of the offer titled [title]. */
    private fun tile(title: String) = host.runUntil {
        val home = host.current!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Every step is null-safe, so before the adapter is set this yields an empty list and an
        // index of -1, and no scroll happens.
        val offers = (home?.adapter as MultiRecyclerAdapter<*>?)?.data.orEmpty().indexOfFirst { it is OffersHomeModule }
        if (offers >= 0) home.scrollToPosition(offers)
        host.textView(title) != null
    } && (host.textView(title)!!.parent as View).findViewById<View>(R.id.contentLayout).performClick()

    @Test
    fun `offers split into current and incoming, come from the cache once loaded, open on a tap, and their codes filter as typed`() {
        openApp()
        host.tab(BottomBarItems.OFERTY)
        assertTrue(host.shows("Ser żółty 150 g", "Woda 6 x 1,5 l"))
        // Pomidory 1 kg belongs to the incoming offers, so the current list must not show it until
        // the incoming tab is chosen.
        assertFalse("Pomidory 1 kg" in host.visibleTexts())
        host.click(R.id.offer_incoming)
        assertTrue(host.runUntil { "Pomidory 1 kg" in host.visibleTexts() && "Woda 6 x 1,5 l" !in host.visibleTexts() })
        host.close()
        StandIns.shop.setDown(503)
        // With the server down and a non-first run, the list shown can only come from what the
        // first run cached.
        openApp(firstRun = false)
        host.tab(BottomBarItems.OFERTY)
        assertTrue(host.shows("Woda 6 x 1,5 l"))
        tap("Woda 6 x 1,5 l")
        assertTrue(host.shows("Niegazowana"))
        host.click(R.id.pageOfferDetailsProductPromotionButton)
        val codes = { host.shown(R.id.itemOfferProductCodeTitle).map { (it as TextView).text.toString() } }
        assertTrue(host.runUntil { codes() == listOf("5900000002033", "5900000002040") })
        val search = host.shownViews().filterIsInstance<EditText>().single()
        fun searched(kind: String) = ShadowLog.getLogsForTag("FA").any { "produkt_wyszukiwanie" in it.msg && "=$kind" in it.msg }
        search.setText("0204")
        // 0204 matches only the second code, and the search must be logged with the ean kind.
        assertTrue(host.runUntil { codes() == listOf("5900000002040") && searched("ean") })
        search.setText("")
        // The field is cleared first so woda is a fresh query. As text it matches no code, and it
        // is logged with the tekst kind.
        search.setText("woda")
        assertTrue(host.runUntil { codes().isEmpty() && searched("tekst") })
    }

    @Test
    fun `a failed offers list shows the error row, whose retry loads the offers`() {
        openApp()
        // Only the next product request fails, so the retry that follows gets the offers.
        StandIns.shop.failNext("product", 503)
        host.tab(BottomBarItems.OFERTY)
        assertTrue(host.runUntil { host.shown(R.id.itemErrorButtonOffer).isNotEmpty() })
        host.click(R.id.itemErrorButtonOffer)
        assertTrue(host.shows("Ser żółty 150 g"))
    }

    @Test
    fun `an offer opened from its home tile loads from the server, and from the cache when the server is down`() {
        openApp()
        assertTrue(tile("Ser żółty 150 g"))
        // The detail text proves the offer page loaded; the same check after the restart with the
        // server down proves it loaded from the cache.
        assertTrue(host.shows("Plastry"))
        host.close()
        StandIns.shop.setDown(503)
        openApp(firstRun = false)
        assertTrue(tile("Ser żółty 150 g"))
        assertTrue(host.shows("Plastry"))
    }
}
