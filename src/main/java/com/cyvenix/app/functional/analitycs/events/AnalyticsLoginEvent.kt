/*
 * Single-constant enum holding the title string for the login click.
 */
package com.cyvenix.app.functional.analitycs.events

enum class AnalyticsLoginEvent(val title:String) { LOGIN_CLICK("logowanie"),  }
