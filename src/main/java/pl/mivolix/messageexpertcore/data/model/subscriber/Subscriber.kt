/*
 * Passes a subscriber's ID and app ID between components of the same app through a broadcast.
 * sendBroadcast encodes the subscriber as a JSON string extra and sends it with BROADCAST_ACTION.
 * fromIntent reads that extra back into a Subscriber, and it returns null when the intent, the
 * extra or the id key is missing.
 */
package pl.mivolix.messageexpertcore.data.model.subscriber

import android.content.Context
import android.content.Intent
import org.json.JSONObject

data class Subscriber(
    val id: String,
    val appId: String
) {

    fun toJson() = JSONObject().apply {
        put(ID, id)
        put(APP_ID, appId)
    }.toString()

    companion object {
        private const val ARG_EXTRA_SUBSCRIBER = "ARG_EXTRA_SUBSCRIBER"
        private const val ID = "id"
        private const val APP_ID = "app_id"
        const val BROADCAST_ACTION = "pl.mivolix.messageexpertcore.SUBSCRIBER"

        internal fun sendBroadcast(context: Context, subscriber: Subscriber) {
            val intent = Intent(BROADCAST_ACTION).apply {
                // Setting the package limits delivery to receivers in the sending app's own
                // package.
                setPackage(context.packageName)
                putExtra(ARG_EXTRA_SUBSCRIBER, subscriber.toJson())
            }
            context.sendBroadcast(intent)
        }

        fun fromIntent(intent: Intent?): Subscriber? {
            if (intent == null) return null
            val argExtraSubscriber: String? = intent.extras?.getString(ARG_EXTRA_SUBSCRIBER, null)
            if (argExtraSubscriber != null) {
                // A malformed JSON string makes this constructor throw JSONException.
                val jsonSubscriber = JSONObject(argExtraSubscriber)
                // Only the id key is checked here, so an extra that has id but no app_id makes
                // getString throw JSONException.
                return if (jsonSubscriber.has(ID)) {
                    Subscriber(
                        id = jsonSubscriber.getString(ID),
                        appId = jsonSubscriber.getString(APP_ID)
                    )
                } else null
            }
            return null
        }
    }


}
