/*
 * Keeps the SDK's notification preferences as one JSON record in private SharedPreferences and
 * keeps the server's push registration in step with it. getPreferences reads that record, or
 * builds and saves it from legacy keys on first use. update and setNotificationsEnabled change it
 * under a lock. syncPreferencesWithServer registers or unregisters the device until the stored
 * server flag matches the local flag. Every write to the file fires the SharedPreferences change
 * callback, which re-reads the record and passes it to each registered Listener.
 */
package pl.mivolix.messageexpertcore.domain.util

import android.content.Context
import android.content.SharedPreferences

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.data.model.subscriber.DeleteSubscriber
import pl.mivolix.messageexpertcore.data.model.subscriber.RegisterDevice
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.util.concurrency.addUiListener
import pl.mivolix.messageexpertcore.domain.util.concurrency.getOrNull
import pl.mivolix.messageexpertcore.domain.util.concurrency.waitForCompletion
import pl.mivolix.messageexpertcore.domain.work.SyncPreferencesWorker

class PreferencesManager internal constructor(
    internal val context: Context,
    internal val config: Config
) {
    /**
     * The record that is stored as JSON. notificationsEnabledOnServer stays null until a sync
     * succeeds, and null never equals the Boolean notificationsEnabled, so the first sync always
     * contacts the server.
     */
    @Serializable
    data class Preferences(
        var notificationsEnabled: Boolean,
        internal var notificationsEnabledOnServer: Boolean?,
        internal var pushToken: String?,
    )

    private val sharedPreferences = context.getSharedPreferences("message_expert_preferences", Context.MODE_PRIVATE)

    private val key = "PREFERENCES"

    @Deprecated("""
        Do not use this key for checking notifications state. 
        It exists only for migration purposes and is used only once when initializing preferences
    """)
    /**
     * This legacy key is read only when no decodable JSON is stored under key. Its value becomes
     * the initial notificationsEnabled, and config's enabledByDefault is used when the key is
     * absent.
     */
    private val keyOldNotificationsState = "NOTIFICATIONS_ENABLED"

    @Deprecated("""
        Do not use this key to obtain reg id.
        It exists only for migration purposes and is used only once when initializing preferences
    """)
    private val keyPushToken = "REG_ID"

    private val listeners = mutableSetOf<Listener>()

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. Any key
     * changing in this file triggers a fresh read, and a null result is skipped.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        getPreferences().addUiListener {
            if (it == null) return@addUiListener
            notifyListeners(it)
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun getPreferences(): ListenableFuture<Preferences> = Executor.createListenableFuture { executor ->
            Executor.onBackground {
                // JSON that fails to decode is treated like a missing record, so the record is
                // rebuilt from the legacy keys and overwritten.
                val prefsFromSharedPreferences = sharedPreferences.getString(key, null)?.let { jsonString ->
                    runCatching { parser.decodeFromString<Preferences>(jsonString) }.getOrNull()
                }

                if (prefsFromSharedPreferences != null) {
                    executor.set(prefsFromSharedPreferences)
                    return@onBackground
                }

                // Nothing stored yet: build the preferences from the legacy keys and persist them.
                val newPrefs = Preferences(
                    notificationsEnabled = sharedPreferences.getBoolean(
                        keyOldNotificationsState,
                        config.notificationConfig.enabledByDefault
                    ),
                    notificationsEnabledOnServer = null,
                    pushToken = sharedPreferences.getString(keyPushToken, null)
                )

                // commit writes synchronously, so the record is on disk before the future
                // completes.
                sharedPreferences.edit().apply {
                    putString(key, parser.encodeToString(newPrefs))
                    commit()
                }

                executor.set(newPrefs)
            }
        }

    /**
     * Completes with true once the server state matches the stored flag, and with false when the
     * preferences cannot be read, there is no subscriber or push token, or the server answers with
     * anything but 200.
     */
    internal fun syncPreferencesWithServer(): ListenableFuture<Boolean?> = Executor.createListenableFuture { executor ->
        Executor.onBackground {
            val prefs = getPreferences().getOrNull() ?: return@onBackground executor.set(false).let {}

            // Example: a record with enabled true and server flag true returns true at once with
            // no request. With server flag null or false, the code goes on to register.
            if (prefs.notificationsEnabledOnServer == prefs.notificationsEnabled) {
                // we are already in sync.
                return@onBackground executor.set(true).let {}
            }

            // Pending retry work is cancelled before this attempt. setNotificationsEnabled
            // schedules it again if the attempt does not report true.
            SyncPreferencesWorker.cancel(context)

            if (prefs.notificationsEnabled) {
                val subscriber = MessageExpert.instance.getSubscriber() ?: return@onBackground executor.set(false).let {}

                val pushToken = prefs.pushToken ?: return@onBackground executor.set(false).let {}

                val registerDevice = RegisterDevice.Request.Factory.create(
                    pushToken,
                    subscriber.id
                )

                val response = MessageExpertServiceLocator.restApi.registerForPushMessages(registerDevice)

                if (response.response.code != 200) {
                    return@onBackground executor.set(false).let {}
                }

                // Blocks until the server flag is persisted, so true is returned only after the stored
                // state matches the server.
                update { state ->
                    state.notificationsEnabledOnServer = true
                }.waitForCompletion()
            } else {
                // The token is read again here, and an empty string is sent when none is stored.
                val unregisterDevice = DeleteSubscriber.Request(getPreferences().get().pushToken ?: "")

                val response = MessageExpertServiceLocator.restApi.unregisterFromPushMessages(unregisterDevice)

                if (response.response.code != 200) {
                    return@onBackground executor.set(false).let {}
                }

                update { state ->
                    state.notificationsEnabledOnServer = false
                }.waitForCompletion()
            }

            executor.set(true)
        }
    }

    /**
     * The set ignores duplicate listeners. A new listener also gets the current preferences once,
     * right after it is added.
     */
    fun registerListener(listener: Listener) {
        listeners.add(listener)

        getPreferences().addUiListener { preferences ->
            if (preferences == null) return@addUiListener
            listener.onChanged(preferences)
        }
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(preferences: Preferences) {
        listeners.forEach { it.onChanged(preferences) }
    }

    /**
     * Saves the local flag first and completes with the saved record without waiting for the
     * server. A sync result other than true, which includes null, starts SyncPreferencesWorker to
     * retry.
     */
    fun setNotificationsEnabled(
        enable: Boolean
    ) = Executor.createListenableFuture<Preferences> { executor ->
        Executor.onBackground {
            val updatedState = update { it.notificationsEnabled = enable }.get()

            syncPreferencesWithServer().addUiListener { syncSuccessful ->
                if (syncSuccessful != true) {
                    SyncPreferencesWorker.run(context)
                }
            }

            executor.set(updatedState)
        }
    }

    /**
     * Read-modify-write of the record. The lock on this instance keeps concurrent updates from
     * overwriting one another. modify mutates the record that was read, and a copy of it is
     * serialized and committed. The commit fires prefsListener, so listeners see the new state.
     */
    internal fun update(
        modify: (Preferences) -> Unit = {}
    ): ListenableFuture<Preferences> {
        return Executor.createListenableFuture { executor ->
            val updatedPreferences = synchronized(this) {
                val preferences = getPreferences().get()

                modify(preferences)

                val updatedPreferences = preferences.copy()

                val serialized = parser.encodeToString(updatedPreferences)

                sharedPreferences.edit().apply {
                    putString(key, serialized)
                    commit()
                }

                updatedPreferences
            }

            executor.set(updatedPreferences)
        }
    }

    /**
     * Called with the record when a listener is registered and after every change to the
     * preferences file.
     */
    interface Listener {
        fun onChanged(preferences: Preferences)
    }
}
