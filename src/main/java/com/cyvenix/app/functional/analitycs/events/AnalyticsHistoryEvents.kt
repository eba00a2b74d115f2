/*
 * Purchase-history and receipt click actions with their fixed title strings.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsHistoryEvents(val title:String)
{
    HISTORY_CLICKED     ("klik_historia_zakupów")
    , RECEIPT_CLICKED   ("klik_historia_zakupów_paragon")
}
