/*
 * Bulletin click, page and close actions, each bound to a fixed title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsBulletinEvents(val title:String)
{
    BULLETIN_CLICK          ("gazetka_klik")
    , BULLETIN_PAGE         ("gazetka_odslona")
    , BULLETIN_CLOSED       ("gazetka_zamkniecie")
}
