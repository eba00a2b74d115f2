/*
 * Declares the app's analytics contract, with one method per tracked user action: registration,
 * menus, bulletins, offers, games, history, login, loyalty card, consents, product codes, shop
 * choice, tutorial, banners, coupons, notifications, recipes and account removal. Most methods
 * take an event value that names the action, plus plain string details such as names, locations
 * and positions. Every method has an empty default body. An implementation overrides only the
 * calls it records, and any call it leaves alone does nothing.
 */
package com.cyvenix.app.functional.analitycs

import com.cyvenix.app.BuildOptions
import com.cyvenix.app.functional.analitycs.events.AnalitycsTutorialEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsAccountEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsBannerEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsBulletinEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsCouponEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsForNotificationsFromTopBarEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsGamesEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsHistoryEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoginEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoyaltyCardEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsMenuEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsOffersEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsProductCodesEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsRecipeEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsRegistration
import com.cyvenix.app.functional.analitycs.events.AnalyticsShopSelection
import com.cyvenix.app.functional.analitycs.events.AnalyticsShowAll

/**
 * A bare object of this interface records nothing, because every member falls back to its empty
 * body.
 */
interface IAnalyticsManager {
    /**
     * The default ignores the build options, so any configuration an implementation needs has to
     * happen in its override.
     */
    fun setup(options: BuildOptions) {}
    /**
     * The throwable is nullable, so an override must cope with a null argument; the default simply
     * drops it.
     */
    fun recordException(throwable: Throwable?) {}
    /**
     * The screen is named by an AnalyticsDictionary entry, the same type taken by
     * logFutureCouponsEvent, logFutureOffersEvent and logViewEvent.
     */
    fun setCurrentScreen(analyticsDictionary: AnalyticsDictionary) {}



    // REJESTRACJA
    fun logEventOnRegisterAccountFromLoginScreen(analyticsRegistration: AnalyticsRegistration) {}
    /**
     * Of the three registration calls, only this one also carries an id string.
     */
    fun logEventOnRegisterAccountOnRegistrationScreen(analyticsRegistration: AnalyticsRegistration,id:String) {}
    fun logEventOnRegisterAccountSmsCodeVerification(analyticsRegistration: AnalyticsRegistration) {}

//OGLĄDANIE MENU

    fun logEventOnTopMenuClick(analyticsMenuEvents: AnalyticsMenuEvents, clickedText: String) {}
    /**
     * Takes the same parameters as the top menu call, so only the choice of method tells an
     * implementation which menu was used.
     */
    fun logEventOnBottomMenuClick(analyticsMenuEvents: AnalyticsMenuEvents, clickedText: String) {}

//PRZEGLĄDANIE GAZETEK
    fun logEventOnBulletinClick(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, location: String) {}
    /**
     * The page is passed as a string, so a caller holding a page number must convert it first.
     */
    fun logEventOnBulletinPage(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, bulletinPage : String) {}
    /**
     * Takes the same name and page pair as the page event, so the page current at closing can be
     * reported.
     */
    fun logEventOnClosingTheBulletin(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, bulletinPage: String) {}

    //OGLĄDANIE PRZEZ UŻYTKOWNIKA OFERT
    fun logEventOnOfferClick(analyticsOffersEvent: AnalyticsOffersEvent,location:String,position:String) {}
    /**
     * listName tells which list's show-all control was pressed.
     */
    fun logEventOnIfShowAllIsClicked(analyticsShowAll:AnalyticsShowAll,listName:String) {}

// losowanie nagrody
    fun logEventOnGameClicked(analyticsGamesEvent: AnalyticsGamesEvent, gameTitle: String,location:String) {}
    /**
     * Only the click call carries a location; this call and the rewards call take just the game
     * title.
     */
    fun logEventOnGameFinished(analyticsGamesEvent: AnalyticsGamesEvent,gameTitle:String) {}
    fun logEventOnNavigationToRewards(analyticsGamesEvent: AnalyticsGamesEvent,gameTitle:String) {}

      // HISTORIA ZAKUPÓW
    fun logEventOnReceiptClicked(analyticsHistoryEvents: AnalyticsHistoryEvents) {}
    /**
     * Unlike the receipt call above, this one also takes a location title.
     */
    fun logEventOnHistoryClicked(analyticsHistoryEvents: AnalyticsHistoryEvents, locationTitle: String) {}

    //WYŚWIETLANIE PRZEGLĄDANIA LOGOWANIE
    fun logEventOnAccountLogin(analyticsLoginEvent: AnalyticsLoginEvent,userId:String, loginResult:String) {}

    // KARTA LOJALNOŚCIOWA
    fun  logEventOnLoyaltyCardOpening(analyticsLoyaltyCardEvent:AnalyticsLoyaltyCardEvent, location:String) {}

    // PRZEGLĄDANIE REGULAMIN
    fun logEventOnDownloadingTheRegulations(analyticsAccountEvents: AnalyticsAccountEvents) {}
    /**
     * Check and uncheck take identical arguments, so only the method called tells an
     * implementation which way the consent changed.
     */
    fun  logEventOnConsentCheckMark(analyticsAccountEvents: AnalyticsAccountEvents, agreementName: String) {}
    fun  logEventOnConsentUncheckMark(analyticsAccountEvents: AnalyticsAccountEvents, agreementName: String) {}

    // SPRAWDZANIE KODÓW LUB AKTYWACJA
    fun logEventOnCheckCouponProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, productName: String) {}
    /**
     * Has the same parameters as the coupon code check, so only the method called separates offers
     * from coupons.
     */
    fun logEventOnCheckOfferProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, productName: String) {}
    /**
     * searchType is a free string that the caller supplies next to the phrase.
     */
    fun  logEventOnSearchProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, searchPhrase: String, searchType: String) {}

        // ZMIANA SKLEPU
    fun logEventOnExistingShopChanged(analyticsShopSelection: AnalyticsShopSelection, shopName: String, streetName: String) {}
    /**
     * Has the same shape as the existing-shop change; only the method called marks a first-launch
     * selection.
     */
    fun logEventOnSelectingShopAfterFirstAppLaunch(analyticsShopSelection: AnalyticsShopSelection, shopName: String, streetName: String) {}

    // KURS TUTORIALU
    fun logEventOnTutorialStart(analitycsTutorialEvents: AnalitycsTutorialEvents) {}
    /**
     * The tutorial start and click calls take only the event value and no details.
     */
    fun logEventOnTutorialClicked(analitycsTutorialEvents: AnalitycsTutorialEvents) {}

    //BANERY
    fun logEventOnBannerClick(analyticsBannerEvent: AnalyticsBannerEvent, bannerName: String, bannersId: String) {}

    //AKTYWACJA KUPONU
    fun logEventOnCouponActivation(analyticsCouponEvents: AnalyticsCouponEvents, productName:String,couponType:String,location:String,position:String) {}
    /**
     * Activation and click take the same five arguments, with position passed as a string.
     */
    fun logEventOnCouponClick(analyticsCouponEvents: AnalyticsCouponEvents, productName:String,couponType:String,location:String,position:String) {}

    //Przegląd swoich kuponów
    fun logCouponEvent(analyticsProductCodeEvent: AnalyticsProductCodeEvent) {}
    /**
     * Uses AnalyticsProductCodeEvent from this package rather than a type from the events
     * subpackage.
     */
    fun logEventSearchInProductCodePage(analyticsProductCodeEvent: AnalyticsProductCodeEvent) {}

    // Zobacz swoje puste kupony
    fun logEmptyCouponListEvent() {}
    /**
     * Next to logEmptyCouponListEvent, which is the only method here with no parameters.
     */
    fun logEventMoveToCouponCodePage(analyticsProductCodeEvent: AnalyticsProductCodeEvent) {}

    //Zobacz swoje przyszłe kupony
    fun logFutureCouponsEvent(analyticsDictionary: AnalyticsDictionary) {}

    //Zobacz swoje przyszłe oferty
    fun logFutureOffersEvent(analyticsDictionary: AnalyticsDictionary) {}

    // POWIADOMIENIA Z GÓRNEGO PASKA
    fun logEventOnNotificationsTopBarClick(analyticsForNotificationsFromTopBarEvent: AnalyticsForNotificationsFromTopBarEvent, notificationName: String) {}

    // NAWIGOWANIE DO STRONY Z PRZEPISAMI
    fun logEventOnRecipeGroupClick(analyticsRecipeEvents: AnalyticsRecipeEvents, recipeGroupName: String) {}
    /**
     * Recipe groups and single recipes are reported through separate calls, each with its own name
     * string.
     */
    fun logEventOnRecipeClick(analyticsRecipeEvents: AnalyticsRecipeEvents, recipeName: String) {}

    // USUWANIE KONTA
    fun logEventOnAccountRemovalStepOne(analyticsAccountEvents: AnalyticsAccountEvents) {}
    /**
     * Account removal is reported as three separate step calls, and nothing in the interface
     * enforces their order.
     */
    fun logEventOnAccountRemovalStepTwo(analyticsAccountEvents: AnalyticsAccountEvents) {}
    fun logEventOnAccountRemovalStepThree(analyticsAccountEvents: AnalyticsAccountEvents) {}


    /**
     * A general view event keyed only by a dictionary entry.
     */
    fun logViewEvent(analyticsDictionary: AnalyticsDictionary) {}

}
