/*
 * Base class for the messaging core; subclasses provide the device type and push token handling.
 * Construction sets up the service locator and registers in-app message lifecycle callbacks. On a
 * background thread it then either registers the device or rebroadcasts the stored subscriber.
 * Registration goes through registerDeviceWithoutRetry, which shares one in-flight future between
 * callers. That method fetches the push token and calls the REST API only when nothing is stored
 * or the token changed, then saves the subscriber, updates and syncs preferences. registerDevice
 * wraps it and schedules a retry worker on error when auto-retry is on.
 */
package pl.mivolix.messageexpertcore

import android.app.Application
import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.data.model.config.DeviceType
import pl.mivolix.messageexpertcore.data.model.subscriber.RegisterDevice
import pl.mivolix.messageexpertcore.data.model.subscriber.Subscriber
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.advertising.MessageExpertAdvertisingIdClient
import pl.mivolix.messageexpertcore.domain.rest.model.HttpCallResult
import pl.mivolix.messageexpertcore.domain.util.PreferencesManager
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.util.concurrency.getOrNull
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute
import pl.mivolix.messageexpertcore.domain.util.concurrency.waitForCompletion
import pl.mivolix.messageexpertcore.domain.work.RegisterDeviceWorker
import pl.mivolix.messageexpertcore.domain.work.SyncPreferencesWorker

abstract class MessageExpertCore
constructor( internal val application: Application, val config : Config ) {

    // Last registration future, read and replaced only inside the synchronized
    // registerDeviceWithoutRetry, so concurrent callers share one attempt.
    private var registerDeviceOperationInProgress: ListenableFuture<MeResult<Subscriber>>? = null

    companion object {
        const val TAG = "messageexpert"
        fun isMessageExpertMessage(remoteMessageData: Map<String, String>): Boolean {
            // ifBlank turns an empty or whitespace value into null, so only a present, non-blank
            // pushData entry counts.
            return remoteMessageData.get(MessageExpert.Key.KEY_PUSH_DATA)?.ifBlank { null } != null
        }
    }

    init {
        // Must run before anything else, because getSubscriber, preferencesManager and restApi all
        // read from the locator.
        MessageExpertServiceLocator.init(application, config)
        setLifecycleEvents()

        Executor.onBackground {
            // If no subscriber is stored, registration starts and its future is not awaited.
            // Otherwise the stored subscriber is broadcast again.
            when (val subscriber = getSubscriber()) {
                null -> registerDevice().justExecute()
                else -> Subscriber.sendBroadcast(application, subscriber)
            }
        }
    }

    // Looked up from the locator on every access rather than cached.
    val preferencesManager : PreferencesManager get() = MessageExpertServiceLocator.getPreferencesManager()
    abstract val deviceType : DeviceType

    private fun setLifecycleEvents() {
        application.registerActivityLifecycleCallbacks(InAppMessagesHandler)
    }


    internal fun getSubscriber(): Subscriber? {
        return MessageExpertServiceLocator.database.subscriberDao.getSubscriber()
    }

    fun getSubscriberId(): ListenableFuture<String?> {
        // Completed from a background thread with the stored id, or null when no subscriber is
        // saved.
        return Executor.createListenableFuture { completer ->
            Executor.onBackground { completer.set(this.getSubscriber()?.id) }
        }
    }

    abstract fun getPushToken(context: Context): ListenableFuture<MeResult<String>>
    abstract fun invalidatePushService()

    fun registerDevice(): ListenableFuture<MeResult<Subscriber>> {
        return Executor.createListenableFuture { completer ->
            val result = this.registerDeviceWithoutRetry().get()
            // Blocks until the attempt finishes. On error the worker is only scheduled, and the
            // error is still returned to this caller.
            if(result is MeResult.Error && config.autoRetryEnabled){
                RegisterDeviceWorker.run(application)
            }
            completer.set(result)
        }
    }

    @Synchronized
    internal fun registerDeviceWithoutRetry(): ListenableFuture<MeResult<Subscriber>> {
        // A finished or cancelled future is not reused, so each call after completion starts a
        // fresh attempt.
        if (registerDeviceOperationInProgress != null &&
                !registerDeviceOperationInProgress!!.isDone && !registerDeviceOperationInProgress!!.isCancelled) {
            return registerDeviceOperationInProgress!!
        }

        registerDeviceOperationInProgress = Executor.createListenableFuture { completer ->
            Executor.onBackground {
                try {
                    // Preferences are loaded first so the stored push token can be compared with
                    // the new one.
                    val preferences = this.preferencesManager.getPreferences().get()
                    // This waits at most 15 seconds for the token. A timeout ends the attempt with an error.
                    val tokenResult = this.getPushToken(application).get(15, TimeUnit.SECONDS)
                    when (tokenResult) {
                        is MeResult.Success -> {

                            val token = tokenResult.result
                            val savedSubscriber = this.getSubscriber()

                            // Example: a subscriber is saved and preferences hold the same token,
                            // so this is null, no network call is made, and the saved subscriber
                            // is returned below.
                            val registerDevice : MeResult<Subscriber>? = if (savedSubscriber == null || preferences.pushToken != token) {
                                val advertisingIdInfo = MessageExpertAdvertisingIdClient.getAdvertisingIdInfo(config.panelConnectionConfig.appId, application)
                                val registerRequest = RegisterDevice.Request.Factory.create(token, advertisingIdInfo.id)

                                when (val response = MessageExpertServiceLocator.restApi.registerDevice(registerRequest)) {
                                    is HttpCallResult.Success -> {
                                        // The subscriber id is the advertising id sent in the
                                        // request, not a value read from the response.
                                        val subscriber = Subscriber(id = advertisingIdInfo.id, appId = config.panelConnectionConfig.appId)
                                        MessageExpertServiceLocator.database.subscriberDao.save(subscriber)

                                        // Waiting here ensures the new token and enabled flag are
                                        // stored before preferences are synced.
                                        preferencesManager.update {
                                            it.pushToken = token
                                            it.notificationsEnabledOnServer = true
                                        }.waitForCompletion()

                                        // A false result, null or failure from the sync schedules
                                        // a background worker to sync later.
                                        if(preferencesManager.syncPreferencesWithServer().getOrNull() != true){
                                            SyncPreferencesWorker.run(application)
                                        }

                                        // Broadcast only when the id differs from the stored one,
                                        // as on first registration or after the advertising id
                                        // changes.
                                        if (savedSubscriber?.id != subscriber.id) {
                                            Subscriber.sendBroadcast(application, subscriber)
                                        }
                                        MeResult.Success(subscriber)
                                    }
                                    is HttpCallResult.Error -> MeResult.Error(response.response.code, response.exception)
                                }
                            } else null

                            // A fresh registration result takes precedence over the stored
                            // subscriber.
                            when {
                                registerDevice != null -> completer.set(registerDevice)
                                savedSubscriber != null -> completer.set(MeResult.Success(savedSubscriber))
                                else -> completer.set(MeResult.Error(-1, Throwable("Unknown error")))
                            }
                        }
                        is MeResult.Error -> completer.set(tokenResult)
                    }
                } catch (e: Exception) {
                    // Exceptions from the preferences, token, database or network steps all become
                    // an error with code -1.
                    completer.set(MeResult.Error(-1, e))
                }
            }
        }

        return registerDeviceOperationInProgress!!
    }

    fun isRegistered(): ListenableFuture<Boolean> {
        // Checks only whether a subscriber is stored locally; the server is not contacted.
        return Executor.createListenableFuture { completer ->
            Executor.onBackground { completer.set(this.getSubscriber() != null) }
        }
    }
}
