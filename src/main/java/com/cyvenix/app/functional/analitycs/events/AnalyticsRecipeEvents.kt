/*
 * Recipe open and recipe-group click actions with their fixed title strings.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsRecipeEvents(val title:String)
{
    RECIPE_OPEN                     ("przepis_otwarcie")
    , RECIPE_GROUP_CLICK            ("przepis_grupa_klik")
}
