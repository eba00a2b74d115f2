/*
 * Runs inbox, deeplink, push and in-app message flows end to end through AppHost, with the panel
 * server from StandIns supplying subscriber data and recording what the app reports back. Each
 * test sets up panel state or a name placeholder and opens the main screen as a returning user. It
 * then waits in host.runUntil until the UI, the local DBFlow cache and the panel's records agree.
 * Pushes enter through the FCM service and then the service it starts, so notifications come from
 * the app's own code. Robolectric shadows capture started activities and posted notifications, and
 * closeApp shuts the host after every test.
 */
package com.cyvenix.app.messaging

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.TestCyvenixApplication
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessageState
import com.cyvenix.app.database.inbox.CachedInboxMessageState_Table
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.pages.games.GamesLoader
import com.cyvenix.app.presentation.pages.inbox.InboxSharedViewModel
import com.google.firebase.messaging.RemoteMessage
import com.raizlabs.android.dbflow.sql.language.SQLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders.NAME
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertgoogle.domain.service.MyFirebaseMessagingService
import stubs.panel.PanelServer

/** Messaging inside the app, against the panel and shop stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    private val host = AppHost()
    /**
     * Robolectric's application; its shadow records the activities and services the app starts.
     */
    private val app = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()
    private val panel = StandIns.panel

    @After
    fun closeApp() = host.close()

    /**
     * Saves the name placeholder used to personalise inbox texts and push titles; get() blocks
     * until it is stored.
     */
    private fun named(name: String) = MessageExpertPushPlaceholder.save(PushPlaceholder.create(NAME, name)).get()

    /** A returning user (tutorial done, a shop chosen) opens the app, or the [intent], and reaches the main screen. */
    private fun openApp(intent: Intent? = null): MainActivity {
        host.returningUser()
        // The long timeout covers the splash sync that runs before the main screen appears.
        return host.openMain(intent, timeoutMs = 60_000)
    }

    /**
     * The inbox list's attached rows, or an empty list while the inbox page isn't shown; only
     * laid-out children count, not every adapter item.
     */
    private fun rows() = (host.shown(R.id.page_inbox_recycler_view).singleOrNull() as? RecyclerView)
        ?.let { rv -> (0 until rv.childCount).map(rv::getChildAt) }.orEmpty()
    private fun row(title: String) = rows().single { it.findViewById<TextView>(R.id.item_inbox_message_title_text_view).text == title }
    /**
     * Cached inbox rows with this id; empty once the message has been deleted locally.
     */
    private fun cached(id: Long) = SQLite.select().from(CachedInboxMessage::class.java).where(CachedInboxMessage_Table.id.eq(id)).queryList()
    /**
     * Message states still unread; empty once the inbox has been opened and read.
     */
    private fun unread() = SQLite.select().from(CachedInboxMessageState::class.java).where(CachedInboxMessageState_Table.isRead.eq(false)).queryList()

    /** A sideways swipe, as ItemTouchHelper reports it once the finger has thrown the row out. */
    private fun swipe(row: View) {
        val rv = row.parent as RecyclerView
        // The swipe helper is found among the list's item decorations, and single() fails if there
        // is none or more than one.
        val helper = (0 until rv.itemDecorationCount).map(rv::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback private, so it is read by reflection and onSwiped is
        // called directly instead of faking touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(rv.getChildViewHolder(row), ItemTouchHelper.LEFT)
    }

    @Test
    fun `the bell opens the personalised inbox and reads it, a swipe deletes, an article's button follows its link`() {
        // The three rows waited for below include the article message added for this subscriber.
        val subscriber = StandIns.subscriber()
        named("Anna")
        panel.addInbox(subscriber, PanelServer.InboxMessage("Przepis", "Na weekend").article("<p>Ciasto</p>", "Otwórz", "https://example.com/ciasto"))
        val main = openApp()
        // The bell's unread marker must show before the inbox opens; opening it must clear both
        // the marker and every unread state.
        assertTrue(host.runUntil { host.shown(R.id.inbox_bell_unread_messages_symbol_view).isNotEmpty() })

        host.shown(R.id.inbox_bell_image_view).single().performClick()
        assertTrue(host.runUntil { rows().size == 3 })
        assertTrue("Cześć Anna! Sprawdź nowe kupony w tym tygodniu." in host.visibleTexts())
        assertTrue(host.runUntil { host.shown(R.id.inbox_bell_unread_messages_symbol_view).isEmpty() && unread().isEmpty() })

        val leaflet = subscriber.inbox.values.single { it.title == "Gazetka" }
        swipe(row("Gazetka"))
        // A swipe counts as done only once the message is deleted on the panel, gone from the
        // cache and gone from the list.
        assertTrue(host.runUntil { leaflet.deleted && cached(leaflet.id).isEmpty() && rows().size == 2 })

        row("Przepis").performClick()
        assertTrue(host.runUntil { host.destination == R.id.inboxArticlePage && "Otwórz" in host.visibleTexts() })
        main.findViewById<View>(R.id.inboxArticleButton).performClick()
        // The article's button starts an outside activity with its link as data.
        assertEquals("https://example.com/ciasto", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun `each deeplink destination lands on its screen, the reset link on reset password, an https link in the browser`() {
        val article = StandIns.subscriber().inbox.values.first { it.articleContent != null }
        // Destination values are appended to this prefix, some followed by a destination_id.
        val link = "leclerc://leclerc?destination="
        // Opened from outside the app: the splash syncs everything first, then the main screen follows the link.
        val main = openApp(Intent(Intent.ACTION_VIEW, Uri.parse("${link}bulletins")).setClass(app, SplashActivity::class.java))
        // The launch link's destination must still be applied after the splash hands over to the
        // main screen.
        assertTrue(host.runUntil { host.destination == R.id.newspapersPage })

        // Each destination value paired with the navigation id it must reach; an article link
        // without an id falls back to the inbox page.
        val screens = mapOf(
            "bulletin&destination_id=501" to R.id.selectNewspaperFragment, "offers" to R.id.offerListPage,
            "offer&destination_id=201" to R.id.offerDeeplinkPage, "coupons" to R.id.couponForcomListPage,
            "recipes" to R.id.recipesPage, "recipe&destination_id=601" to R.id.recipePage, "card" to R.id.loyaltyCardFragment,
            "article&destination_id=${article.id}" to R.id.inboxArticlePage, "article" to R.id.inboxPage,
        )
        // Each link must be accepted and its screen reached before the next, all from the same
        // main screen.
        screens.forEach { (destination, screen) ->
            assertTrue(DeeplinkNavigation.navigateFromBannerDeeplink(link + destination))
            assertTrue(destination, host.runUntil { host.destination == screen })
        }
        // A game link leaves the nav destination as it is and adds a GamesLoader fragment instead.
        DeeplinkNavigation.navigateFromBannerDeeplink("${link}game&destination_id=1")
        assertTrue(host.runUntil { main.supportFragmentManager.fragments.any { it is GamesLoader } })

        // A link with a different host and an id parameter must open the reset password page.
        DeeplinkNavigation.navigateFromBannerDeeplink("leclerc://cp?id=a1b2c3")
        assertTrue(host.runUntil { host.destination == R.id.resetPasswordPage })
        // An https link leaves the app as an ACTION_VIEW intent carrying the same address.
        DeeplinkNavigation.navigateFromBannerDeeplink("https://example.com/promocje")
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW to "https://example.com/promocje", it.action to it.dataString)
        }
    }

    /** FCM hands the panel's push to the app's FCM service, which passes it on to the app's messaging service. */
    private fun deliverPush(subscriber: PanelServer.Subscriber, title: String, deeplink: String): Notification {
        // The panel builds the push payload and records the push against the subscriber.
        val pushData = panel.sendPush(subscriber, title, "Nowe kupony", deeplink)
        // The message is addressed with the app's sender id from resources, and the panel's
        // payload travels under the push data key of the messaging library.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("${app.getString(R.string.gcm_defaultSenderId)}@fcm.googleapis.com")
                .addData(MessageExpert.Key.KEY_PUSH_DATA, pushData).build()
        )
        // The FCM service only starts another service, so its class is resolved from the manifest
        // and created and started by hand, since Robolectric does not run started services itself.
        val started = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(app.packageManager.resolveService(started, 0)!!.serviceInfo.name) as Class<Service>
        Robolectric.buildService(service, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(host.runUntil { notifications.allNotifications.isNotEmpty() })
        // single() fails if the push posted more than one notification.
        return notifications.allNotifications.single()
    }

    @Test
    fun `a push shows a notification with its personalised title and the inbox refreshes`() {
        val subscriber = StandIns.subscriber()
        named("Anna")
        val message = panel.addInbox(subscriber, PanelServer.InboxMessage("Kupony", "Nowe kupony"))
        // The title's placeholder must be replaced by the saved name.
        val notification = deliverPush(subscriber, "Cześć {name}", "leclerc://leclerc?destination=coupons")
        assertEquals("Cześć Anna", notification.extras.getString(Notification.EXTRA_TITLE))
        // The push must also refresh the inbox: the added message must reach the cache and the
        // shared view model must flag unread messages.
        assertTrue(host.runUntil { cached(message.id).isNotEmpty() && InboxSharedViewModel().hasUnreadMessages.value == true })
    }

    @Test
    fun `tapping the notification opens the splash with its deeplink, reports the click and lands on its screen`() {
        val subscriber = StandIns.subscriber()
        val article = subscriber.inbox.values.first { it.articleContent != null }
        val notification = deliverPush(subscriber, "Nowy artykuł", "leclerc://leclerc?destination=article&destination_id=${article.id}")
        // The saved Intent of the pending intent is what a tap on the notification would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        // Opening the app with that intent treats it as a launch from outside, and the panel must
        // then record the click.
        openApp(tap)
        assertTrue(host.runUntil { host.destination == R.id.inboxArticlePage && subscriber.pushes.values.single().clicked })
    }

    @Test
    fun `an in-app message waiting on the panel shows over the main screen, its button follows its action`() {
        val message = StandIns.subscriber().inApp.values.single()
        val main = openApp()
        // Looked up on each call, because the dialog appears only after the panel's message has
        // arrived.
        val dialog = { (main.supportFragmentManager.findFragmentByTag("me_in_app_message_dialog_tag") as? DialogFragment)?.dialog }
        val button = { host.shownViews(dialog()?.window?.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Sprawdź" } }
        // message.shown is set once the app reports the display to the panel.
        assertTrue(host.runUntil { button() != null && message.shown })
        button()!!.performClick()
        shadowOf(app).nextStartedActivity.let {
            // The button restarts the splash and passes the first action's link, actions[0][1], as
            // the deepLink extra.
            assertEquals(SplashActivity::class.java.name to message.actions[0][1], it.component?.className to it.getStringExtra("deepLink"))
        }
        // The panel must record the click as action 0.
        assertTrue(host.runUntil { message.clickedAction == 0 })
    }
}
