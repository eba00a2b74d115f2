/*
 * Generic contract for passing a service's incoming messages and new tokens on, and for
 * recognizing this library's own messages.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

interface MessageExpertNotificationDispatcher<S, M> {
    fun onMessageReceived(service: S, remoteMessage: M)
    fun onNewToken(token: String)
    fun isMessageExpertMessage(remoteMessage: M): Boolean
}
