package com.cyvenix.app.functional.analitycs

/**
 * Holds screen names first, then snake_case parameter keys from CURRENT_USER_ID on. pageName is
 * not unique: several constants share a string such as lokalizacja or nazwa_produktu, so an entry
 * cannot be found by its string.
 */
enum class AnalyticsDictionary(val pageName: String) {
    COUPONS("Kupony"),
    RECIPE("Przepis"),
    RECIPES_LIST("Lista przepisów"),
    COUPON("Pojedyńczy kupon"),
    BULETINS_LIST("Lista gazetek"),
    SHOPS_LIST("Lista sklepów"),
    SELECT_SHOP("Wybór sklepu"),
    BULLETIN("Gazetka"),
    PRIVACY_POLICY("Polityka prywatności"),
    TERMS("Regulamin"),
    HOME("Pulpit"),
    LOYALITY_CARD("Karta E.Leclerc"),
    BARCODE_SKANNER("Skanowanie karty"),
    BULLETIN_ZOOM("Zoomowanie strony gazetki"),
    SYNC("Synchronizacja"),
    OFFERS("Lista ofert"),
    PROGRESSBAR("Pasek postępu"),
    OFFER("Szczegóły oferty"),
    GAME("Gry"),
    KITCHEN("Kuchnia"),
    /**
     * Each trailing doc comment labels the group that begins on the next line, not the constant it
     * follows.
     */
    CURRENT_USER_ID("identyfikator_użytkownika"), /** RECIPE ANALYTICS PARAMETER */
    RECIPE_NAME("nazwa_przepisu"),
    RECIPE_GROUP_NAME("nazwa_grupy"),/**GAME ANALYTICS PARAMETER */
    GAME_TITLE("nazwa_gry"),
    GAME_LOCATION("lokalizacja"),
    HISTORY_LOCATION("lokalizacja"), /** BULLETIN ANALYTICS PARAM**/
    BULLETIN_NAME("nazwa_gazetki"),
    BULLETIN_LOCATION("lokalizacja"),
    BULLETIN_PAGE("strona_gazetki"), /** SINGLE COUPON ANALYTICS PARAM**/
    COUPONS_PRODUCT_NAME("nazwa_produktu"),
    COUPON_TYPE("typ_kuponu"),
    COUPON_LOCATION("lokalizacja"),
    COUPON_POSITION("pozycja"), /** ACTIVATED COUPON ANALYTICS PARAM**/
    COUPONS_ACTIVATION_PRODUCT_NAME("nazwa_produktu"),
    COUPON_ACTIVATION_TYPE("typ_kuponu"),
    COUPON_ACTIVATION_LOCATION("lokalizacja"),
    COUPON_ACTIVATION_POSITION("pozycja"), /** BANNER ANALYTICS PARAM**/
    CLICKED_TEXT("klikniety_tekst"),
    BANNER_NAME("nazwa_bannerka"),
    BANNER_ID("identyfikator_bannerka"), /** LOGIN ANALYTICS PARAM**/
    LOGIN_EVENT_USER_ID("identyfikator_użytkownika"),
    LOGIN_RESULT("powodzenie_logowania"),
    /**
     * These two are values for LOGIN_RESULT, not parameter keys.
     */
    LOGIN_SUCCESSFUL("udane"),
    LOGIN_FAILURE("nieudane"), /** OFFER ANALYTICS PARAM **/
    OFFER_LOCATION("lokalizacja"),
    OFFER_POSITION("pozycja"),/** SHOP ANALYTICS PARAM **/
    SHOP_NAME("nazwa_sklepu"), /** NOTIFICATION ANALYTICS PARAM **/
    NOTIFICATION_NAME("nazwa_powiadomienia"), /** LIST ANALYTICS PARAM **/
    LIST_NAME("nazwa_listy"), /** LOYALITY CARD ANALYTICS PARAM **/
    LOYALTY_CARD_LOCATION("lokalizacja"), /** CONSENT LINK PARAM */
    AGREEMENT_NAME("nazwa_zgody"), /** ADD TO LIST PARAM */
    PRODUCT_NAME("nazwa_produktu"), /**SEARCH PARAM */
    SEARCHED_PHRASE("wyszukiwana_fraza"),
    SEARCHED_TYPE("wyszukiwanie_typ"), /**FUTURE GREATS PARAMS */
    FUTURE_COUPONS("coupons"),
    FUTURE_OFFERS("offers")
}
