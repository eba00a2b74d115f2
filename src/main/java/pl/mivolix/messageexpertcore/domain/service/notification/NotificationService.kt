/*
 * Contract for handling a decoded push notification and a newly issued push token.
 */
package pl.mivolix.messageexpertcore.domain.service.notification

import pl.mivolix.messageexpertcore.data.model.push.MessageExpertNotification

interface NotificationService {
    fun onMessageReceived(messageExpertNotification: MessageExpertNotification)
    fun onNewToken(token: String)
}
