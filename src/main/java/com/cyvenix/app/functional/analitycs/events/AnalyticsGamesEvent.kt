/*
 * Game click, finish and rewards actions, each carrying a fixed title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsGamesEvent(val title:String)
{
    GAME_CLICKED                        ("gra_klik")
    , GAME_FINISHED                     ("gra_koniec")
    , GAME_REWARDS                      ("gra_kupony")
}
