/*
 * Lets the base service handle each incoming push notification first, then refreshes the inbox in
 * the background after a two-second pause.
 */
package com.cyvenix.app.functional.services.messaging

import com.cyvenix.app.repositories.InboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.mivolix.messageexpertcore.data.model.push.MessageExpertNotification
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertMessagingService

class MessagingService: MessageExpertMessagingService() {

    override fun onMessageReceived(messageExpertNotification: MessageExpertNotification) {
        super.onMessageReceived(messageExpertNotification)
        GlobalScope.launch(Dispatchers.Default) {
            // The pause runs inside a coroutine, so onMessageReceived returns without waiting for
            // the pause or the fetch.
            delay(2000)
            InboxRepository.fetchInbox()
        }
    }
}
