/*
 * Bottom and top menu click actions, each with its own title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsMenuEvents(val title:String)
{
    BOTTOM_MENU_CLICK       ("menu_klik")
    , TOP_MENU_CLICK        ("gorne_menu_klik")
}
