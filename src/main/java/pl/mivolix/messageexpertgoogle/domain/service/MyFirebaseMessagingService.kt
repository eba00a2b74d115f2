/*
 * Registers as Firebase's messaging service and forwards every received message and refreshed
 * token to GoogleMessageExpert's companion object.
 */
package pl.mivolix.messageexpertgoogle.domain.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import pl.mivolix.messageexpertgoogle.GoogleMessageExpert

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages are forwarded without calling isMessageExpertMessage first.
        GoogleMessageExpert.onMessageReceived(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GoogleMessageExpert.onNewToken(token)
    }
}
