package pl.mivolix.messageexpertcore.domain.advertising

import android.content.Context
import java.util.UUID

/**
 * Gives the id that identifies this install as a subscriber of one panel app.
 *
 * The device's advertising id comes from a Play services device service that this build does not
 * have, so the id is a random UUID kept in private preferences per app id instead. It stays the
 * same for the life of the install, which is what registration needs: the subscriber id sent to
 * the panel must not change between launches.
 */
internal object MessageExpertAdvertisingIdClient {

    private const val PREFS_NAME = "message_expert_advertising_id"

    data class Info(val id: String)

    /**
     * Reads or creates the id with a synchronous commit, so two threads asking at once within the
     * lock always get the same id. Call it off the main thread.
     */
    @Synchronized
    fun getAdvertisingIdInfo(appId: String, context: Context): Info {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val id = prefs.getString(appId, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(appId, it).commit() }
        return Info(id)
    }
}
