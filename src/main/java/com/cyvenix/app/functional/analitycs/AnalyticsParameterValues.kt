/*
 * Fixed string values for analytics parameters such as screen locations, list names, consent
 * checkboxes and game labels, read through paramName.
 */
package com.cyvenix.app.functional.analitycs

/**
 * paramName is not unique: "home" appears three times, and "wszystkie" and "oferty" twice each. A
 * reverse lookup from string to entry is therefore ambiguous. Strings compare case-sensitively, so
 * "Moje Konto" and "moje konto", or "Wszystkie" and "wszystkie", are distinct values.
 */
enum class AnalyticsParameterValues(val paramName: String) {
    COUPONS_LOCATED_ON_HOME_SCREEN("strona główna"),
    COUPONS_LOCATED_ON_COUPON_LIST("lista kuponów"),
    COUPONS_LOCATED_ON_COUPON_DETAIL_SCREEN("szczegóły kuponu"),
    COUPONS_TYPE_IF_SELECTED_ACTIVATE_ALL("wszystkie"),
    COUPONS_NAME_IF_SELECTED_ACTIVATE_ALL("wszystkie"),
    COUPONS_ACTIVATE_ALL("aktywuj wszystkie"),
    OFFERS_LOCATION_MAIN_SCREEN("home"),
    OFFERS_LOCATION_OFFERS_SCREEN("oferty"),
    LOYALTY_CARD_NAVIGATION_FROM_MAIN_SCREEN("Karta"),
    LOYALTY_CARD_NAVIGATION_FROM_MY_ACCOUNT_SCREEN("Moje Konto"),
    GAMES_NAVIGATION_HOME_SCREEN("home"),
    GAMES_NAVIGATION_MY_ACCOUNT_SCREEN("moje konto"),
    GAMES_NAVIGATION_NOTIFICATION_SCREEN("powiadomienie"),
    SHOW_ALL_COUPONS_BUTTON_CLICK("kupony"),
    SHOW_ALL_OFFERS_BUTTON_CLICK("oferty"),
    SHOW_PROGRESS_BAR_BUTTON_CLICK("pasek_postepu"),
    SHOW_EMPTY_PROGRESS_BAR_BUTTON_CLICK("pusty_pasek_postepu"),
    BULLETIN_LOCATION_HOME("home"),
    BULLETIN_LOCATION_NEWSPAPER_PAGE("gazetki"),
    MAIN_SCREEN_CLICK_NOTIFICATIONS("Powiadomienia"),
    TOP_MENU_CLICK_LOYALTY_CARD("Moja karta"),
    SHOP_LIST("Lista Sklepow"),
    CHECKBOX_ACCOUNT_MARKETING_EMAIL_SETTINGS("marketingowa_email"),
    CHECKBOX_ACCOUNT_MARKETING_SMS_SETTINGS("marketingowa_sms"),
    CHECKBOX_ACCOUNT_ALCOHOL_PROMOTIONS_SETTINGS("alkoholowa"),
    CHECKBOX_ACCOUNT_NOTIFICATIONS_SETTINGS("powiadomienia"),
    RECIPES_CLICK_ALL_FROM_HOME_AND_KITCHEN_SCREEN("Wszystkie"),
    GAME_LABEL_TIC_TAC_TOE("kolko krzyzyk"),
    GAME_LABEL_SCRATCHCARD("zdrapka")
}
