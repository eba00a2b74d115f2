/*
 * Single-constant enum holding the title string for notification clicks.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsForNotificationsFromTopBarEvent(val title:String)
{
    NOTIFICATIONS_CLICK             ("powiadomienie_klik")
}
