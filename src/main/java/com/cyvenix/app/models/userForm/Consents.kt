/*
 * Seven consent flags, each false by default, so Consents() with no arguments grants none of them.
 */
package com.cyvenix.app.models.userForm

data class Consents(
    val regulationsAndPrivacyPolicy: Boolean = false,
    val informationDuty: Boolean = false,
    val personalDataProcessing: Boolean = false,
    val email: Boolean = false,
    val sms: Boolean = false,
    val ofAge: Boolean = false,
    val alcohol: Boolean = false
)
