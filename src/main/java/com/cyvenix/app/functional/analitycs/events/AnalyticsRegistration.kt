/*
 * Registration from the register screen, the login or help screen, or SMS, each with a title
 * string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsRegistration(val title:String)
{
    REGISTRATION_FROM_REGISTER_SCREEN               ("rejestracja")
    , REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN        ("rejestracja_klik")
    , REGISTRATION_SMS                              ("rejestracja_sms")
}
