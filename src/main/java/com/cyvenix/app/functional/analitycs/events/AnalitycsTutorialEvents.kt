/*
 * Enumerates the tutorial skip and start actions, each with its own title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalitycsTutorialEvents(val title:String)
{
    TUTORIAL_SKIP        ("klik_samouczek_pomiń")
    , TUTORIAL_START     ("klik_samouczek_zaczynamy")
}
