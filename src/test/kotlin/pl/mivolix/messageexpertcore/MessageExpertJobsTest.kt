/*
 * Runs the messaging SDK's main jobs end to end against a PanelServer through PanelTest's helpers:
 * registration, tags, push placeholders, turning push off and on, the inbox, in-app messages,
 * notifications and click reporting. Each test starts the SDK and gets the subscriber record the
 * panel keeps. It then acts only through the SDK's public entry points and checks that record's
 * fields. Results that arrive off the test thread are awaited with blocks that return null until
 * the expected state appears. Pushes take the device path: an FCM RemoteMessage goes to the app's
 * FCM service, then the SDK's messaging service is run from the intent it started.
 */
package pl.mivolix.messageexpertcore

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders.CARD_NUMBER
import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders.NAME
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.data.model.successOrNull
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.inbox.MessageExpertInbox
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertMessagingService
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.presentation.inAppMessage.InAppMessageDialog
import pl.mivolix.messageexpertgoogle.GoogleMessageExpert
import pl.mivolix.messageexpertgoogle.domain.service.MyFirebaseMessagingService
import stubs.panel.PanelServer

/** The SDK's jobs (S1-S8), each through the calls the app makes, against the panel stand-in. */
class MessageExpertJobsTest : PanelTest() {

    @Test
    fun `a device registers with its FCM token and re-registers under a new one`() {
        startSdk()
        val subscriber = registered()
        assertEquals(TOKEN, subscriber.regId)
        // A freshly registered device is active and carries a FirstLaunch tag for the app id.
        assertTrue(subscriber.deviceActive && subscriber.tags.any { it.startsWith("FirstLaunch_$APP_ID") })
        assertEquals(subscriber.id, MessageExpert.instance.getSubscriberId().get())

        // The new token is held first so the SDK reads it. onNewToken starts the messaging
        // service, and runMessagingService runs it, which re-registers the device under the new
        // token.
        holdFcmToken("fcm-token-2")
        GoogleMessageExpert.onNewToken("fcm-token-2")
        runMessagingService()
        await { subscriber.regId.takeIf { it == "fcm-token-2" } }
    }

    @Test
    fun `a panel that refuses the app secret leaves the device unregistered`() {
        startSdk(secret = "not-the-secret")
        // A refused secret returns an error result with the panel's 401 instead of throwing, and
        // the device stays unregistered.
        assertEquals(401, (MessageExpert.instance.registerDevice().get() as MeResult.Error).code)
        assertFalse(MessageExpert.instance.isRegistered().get())
    }

    @Test
    fun `reported tags reach the panel, and a newer singleton replaces the older one`() {
        startSdk()
        val subscriber = registered()
        // Both tags share the instanceId, which makes the second a replacement for the first.
        val first = Tag.createSingleton("Shop", "FavouriteShop", "Mokotow_1", instanceId = "favourite-shop")
        val second = Tag.createSingleton("Shop", "FavouriteShop", "Ursynow_2", instanceId = "favourite-shop")
        assertTrue(MessageExpertTagReporter.report(first).get() is MeResult.Success)
        assertTrue("$first" in subscriber.tags)

        MessageExpertTagReporter.report(second).get()
        // The older singleton is moved to removedTags on the panel instead of staying beside the
        // newer one.
        assertTrue("$second" in subscriber.tags && "$first" !in subscriber.tags && "$first" in subscriber.removedTags)
        assertEquals(listOf(second), MessageExpertTagReporter.getTags().get().successOrNull())
    }

    @Test
    fun `saved push placeholders reach the panel once`() {
        startSdk()
        val subscriber = registered()
        val placeholders = listOf(PushPlaceholder.create(NAME, "Anna"), PushPlaceholder.create(CARD_NUMBER, "2001"))
        assertTrue(MessageExpertPushPlaceholder.save(placeholders).get())
        // The panel stores the placeholders by key, so two saved entries arrive as a two-entry
        // map.
        await { subscriber.placeholders.takeIf { it == mapOf("name" to "Anna", "card_number" to "2001") } }
        // Saving an identical list again returns false, and nothing is sent a second time.
        assertFalse(MessageExpertPushPlaceholder.save(placeholders).get())
    }

    @Test
    fun `turning push off deletes the device on the panel and turning it on registers it again`() {
        startSdk()
        val subscriber = registered()
        val preferences = MessageExpert.instance.preferencesManager
        preferences.setNotificationsEnabled(false).get()
        // Two results are awaited: the panel deactivating the device, and the local preferences
        // recording that notifications are off on the server.
        await { subscriber.takeIf { !it.deviceActive } }
        await { preferences.getPreferences().get().takeIf { it.notificationsEnabledOnServer == false } }

        preferences.setNotificationsEnabled(true).get()
        await { subscriber.takeIf { it.deviceActive } }
    }

    @Test
    fun `the inbox lists the panel's messages, reads an article and deletes a message`() {
        startSdk()
        val subscriber = registered()
        // This message has no article, so asking for its article later yields 404.
        val leaflet = panel.addInbox(subscriber, PanelServer.InboxMessage("Gazetka", "Nowa gazetka"))
        val welcome = panel.addInbox(
            subscriber, PanelServer.InboxMessage("Witaj", "Cześć").article("<p>Kupony</p>", "Zobacz", "leclerc://leclerc")
        )
        val listed = MessageExpertInbox.getMessages().get().successOrNull()!!
        assertEquals(MessageExpertInbox.Source.SERVER, listed.source)
        assertEquals(setOf("Witaj", "Gazetka"), listed.messages.map { it.title }.toSet())
        assertEquals("<p>Kupony</p>", MessageExpertInbox.getArticle(welcome.id).get().successOrNull()?.articleContent)
        assertEquals(404, (MessageExpertInbox.getArticle(leaflet.id).get() as MeResult.Error).code)

        MessageExpertInbox.notifyMessageDelivered(leaflet.id).get()
        MessageExpertInbox.notifyMessageClick(leaflet.id).get()
        assertTrue(MessageExpertInbox.deleteMessage(leaflet.id).get() is MeResult.Success)
        // Delivery, click and delete each set their own flag on the panel's message.
        assertTrue(leaflet.delivered && leaflet.clicked && leaflet.deleted)
        assertEquals(listOf("Witaj"), MessageExpertInbox.getMessages().get().successOrNull()?.messages?.map { it.title })
    }

    @Test
    fun `an in-app message shows as a dialog on a resumed handler activity`() {
        startSdk(inAppHost = HostActivity::class.java)
        val subscriber = registered()
        val message = panel.addInApp(subscriber, PanelServer.InAppMessage("Nowość", "Zbieraj punkty").action("Sprawdź", "leclerc://leclerc"))
        // The dialog sizes itself from the activity's display, which needs a real activity context.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property is set only while this activity is built and cleared in finally, so other
        // tests keep the default behaviour.
        val activity = try {
            Robolectric.buildActivity(HostActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }

        // The SDK adds the dialog under this tag once the activity is resumed; await returns it
        // when it appears.
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("me_in_app_message_dialog_tag") as? InAppMessageDialog }
        assertEquals("Nowość", await { dialog.view?.findViewById<TextView>(R.id.title) }.text.toString())
        // The panel must also learn that the message was shown.
        await { message.takeIf { it.shown } }
    }

    @Test
    fun `a push builds a notification only while notifications are enabled`() {
        startSdk()
        val subscriber = registered()
        MessageExpertPushPlaceholder.save(PushPlaceholder.create(NAME, "Anna")).get()
        deliverPush(subscriber, "Cześć {name}")
        // The {name} placeholder in the title is filled from the saved NAME value.
        assertEquals("Cześć Anna", await { notifications().singleOrNull() }.extras.getString(Notification.EXTRA_TITLE))

        MessageExpert.instance.preferencesManager.setNotificationsEnabled(false).get()
        deliverPush(subscriber, "Wyłączone")
        // Idling for a second gives the second push time to be handled; the count must still be
        // one.
        idleFor(1000)
        assertEquals(1, notifications().size)
    }

    @Test
    fun `opening the app from a push reports its click callback`() {
        startSdk()
        val subscriber = registered()
        deliverPush(subscriber, "Nowe kupony")
        // The notification's content intent is opened as the app would be, and its saved intent
        // carries the push data.
        val opened = shadowOf(await { notifications().singleOrNull() }.contentIntent).savedIntent
        // What SplashActivity does with the intent it is opened with.
        MessageExpert.reportClick(app, opened)
        await { subscriber.pushes.values.single().takeIf { it.clicked } }
        assertEquals("leclerc://leclerc", opened.getStringExtra(MessageExpert.Extra.DEEP_LINK))
    }

    /** FCM hands the message to the app's FCM service, which passes it to the SDK's messaging service. */
    private fun deliverPush(subscriber: PanelServer.Subscriber, title: String) {
        val pushData = panel.sendPush(subscriber, title, "Nowe kupony", "leclerc://leclerc")
        // The service is created by Robolectric and onMessageReceived is called directly with the
        // panel's push data under KEY_PUSH_DATA.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("$SENDER@fcm.googleapis.com").addData(MessageExpert.Key.KEY_PUSH_DATA, pushData).build())
        runMessagingService()
    }

    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun runMessagingService() {
        // Builds the service with the intent most recently started on the application, then runs
        // one start command with flags 0 and start id 1.
        Robolectric.buildService(MessageExpertMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }
}
