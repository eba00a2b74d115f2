/*
 * Gives process-wide access to the database, REST client and preferences manager, built from the
 * Application and Config passed to init. init must run before any getter, because reading the
 * lateinit provider earlier throws UninitializedPropertyAccessException. Calling init again
 * replaces the provider, so later reads get newly created instances.
 */
package pl.mivolix.messageexpertcore.domain

import android.app.Application
import kotlin.LazyThreadSafetyMode
import pl.mivolix.messageexpertcore.data.database.Database
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertcore.domain.rest.RestApi
import pl.mivolix.messageexpertcore.domain.util.PreferencesManager

object MessageExpertServiceLocator {
    private lateinit var instanceProvider: InstanceProvider

    internal val database: Database
        @Synchronized get() = instanceProvider.database

    internal val restApi: RestApi
        @Synchronized get() = instanceProvider.restApi

    @Synchronized
    internal fun getPreferencesManager(): PreferencesManager {
        return instanceProvider.preferencesManager
    }

    @Synchronized
    fun init(
        application: Application,
        config: Config,
    ) {
        instanceProvider = InstanceProvider(
            application = application,
            config = config,
        )
    }

    /**
     * Each instance is built on first access and reused for this provider's lifetime. SYNCHRONIZED
     * stops concurrent first reads from building two.
     */
    private class InstanceProvider(
        private val application: Application,
        private val config: Config,
    ) {
        val database: Database by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Database(application.applicationContext)
        }

        val restApi: RestApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RestApi(config.panelConnectionConfig.url)
        }

        val preferencesManager: PreferencesManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PreferencesManager(application.applicationContext, config)
        }
    }
}
