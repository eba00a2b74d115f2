/*
 * Single-constant enum holding the title string for the show-all action.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsShowAll(val title:String)
{
    SHOW_ALL           ("zobacz_wszystkie")
}
