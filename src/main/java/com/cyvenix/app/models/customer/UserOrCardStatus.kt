/*
 * Lists the states a user or loyalty card can be in, each paired with the text form held in its
 * status field.
 */
package com.cyvenix.app.models.customer

enum class UserOrCardStatus(val status: String) {
    ACTIVE("Active"),
    READY_FOR_ACTIVATION("ReadyForActivation"),
    WAITING_FOR_ACTIVATION_CONFIRMATION("WaitingForActivationConfirmation"),
    WAITING_FOR_ACTIVATION_SMS_CONFIRMATION("WaitingForActivationSmsConfirmation"),
    NOT_ACTIVATED("NotActivated"),
    DISABLED("Disabled"),
    LOST("Lost")
}
