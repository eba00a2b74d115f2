/*
 * Three optional consent flags, null when unset, plus a push-messages flag that is always
 * required.
 */
package com.cyvenix.app.models.userForm

data class AgreementsFormEditUserData(
    val emailConsent: Boolean? = null,
    val smsConsent: Boolean? = null,
    val alcoholConsent: Boolean? = null,
    val pushMessages: Boolean
)
