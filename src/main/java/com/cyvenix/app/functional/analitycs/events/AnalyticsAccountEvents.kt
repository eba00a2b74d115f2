/*
 * Lists account actions, from downloading the regulations and toggling consent to the three
 * remove-account steps, each paired with a fixed title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsAccountEvents (val title:String)
{
    DOWNLOAD_THE_REGULATIONS    ("regulamin_pobranie")
    , CONSENT_CHECK_MARK        ("zgoda_zaznaczenie")
    , CONSENT_UNCHECK_MARK      ("zgoda_odznaczenie")
    , REMOVE_ACCOUNT_STEP_ONE   ("konto_usuwanie_krok1")
    , REMOVE_ACCOUNT_STEP_TWO   ("konto_usuwanie_krok2")
    , REMOVE_ACCOUNT_STEP_THREE ("konto_usuwanie_krok3")
}
