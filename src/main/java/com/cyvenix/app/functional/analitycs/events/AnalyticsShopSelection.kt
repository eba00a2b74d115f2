/*
 * Shop choice after first launch and later shop changes, each with a title string.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsShopSelection(val title:String)
{
    SELECT_SHOP_AFTER_FIRST_LAUNCH                 ("sklep_wybor")
    , SELECT_ANOTHER_SHOP                          ("sklep_zmiana")
}
