/*
 * Implements IAnalyticsManager as a stateless singleton that forwards every call to the
 * GoogleAnalyticsManager object held in one private field, passing the arguments unchanged and in
 * the same order. The event enums from the events package choose which event is logged. The String
 * parameters carry names, locations, positions and ids, and AnalyticsDictionary values drive
 * screen, view and future-item logging. Nothing is validated, transformed or cached here, so any
 * call order, for example around setup, is whatever the delegate imposes.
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
 * As a Kotlin object there is one shared instance. Every override uses an expression body, so its
 * return type is inferred from the delegate's method. If a delegate signature changes, that type
 * must still match IAnalyticsManager or compilation fails.
 */
object AnalyticsManager : IAnalyticsManager {
    /**
     * This is the only state in the object. Every override calls through it, so any replacement
     * backend must expose methods with the same names and parameter lists.
     */
    private val googleAnalyticsManager = GoogleAnalyticsManager

    /**
     * Takes the AnalyticsProductCodeEvent enum declared next to this file. Its three entries cover
     * activating all coupons, activating on the list, and activating in the description.
     */
    override fun logCouponEvent(analyticsProductCodeEvent: AnalyticsProductCodeEvent) =
        googleAnalyticsManager.logCouponEvent(analyticsProductCodeEvent)

    /**
     * Has no parameters, so what the empty-list event contains is decided entirely by the
     * delegate.
     */
    override fun logEmptyCouponListEvent() =
        googleAnalyticsManager.logEmptyCouponListEvent()

    override fun logEventMoveToCouponCodePage(analyticsProductCodeEvent: AnalyticsProductCodeEvent) =
        googleAnalyticsManager.logEventMoveToCouponCodePage(analyticsProductCodeEvent)

    /**
     * userId and loginResult are forwarded as given. An empty or blank string is passed through,
     * not replaced or dropped here.
     */
    override fun logEventOnAccountLogin(
        analyticsLoginEvent: AnalyticsLoginEvent,
        userId: String,
        loginResult: String,
    ) = googleAnalyticsManager.logEventOnAccountLogin(analyticsLoginEvent, userId, loginResult)

    /**
     * The three removal steps are independent forwards. Nothing here checks that step one came
     * before step two or three, or that a step is not logged twice.
     */
    override fun logEventOnAccountRemovalStepOne(analyticsAccountEvents: AnalyticsAccountEvents) =
        googleAnalyticsManager.logEventOnAccountRemovalStepOne(analyticsAccountEvents)

    override fun logEventOnAccountRemovalStepThree(analyticsAccountEvents: AnalyticsAccountEvents) =
        googleAnalyticsManager.logEventOnAccountRemovalStepThree(analyticsAccountEvents)

    override fun logEventOnAccountRemovalStepTwo(analyticsAccountEvents: AnalyticsAccountEvents) =
        googleAnalyticsManager.logEventOnAccountRemovalStepTwo(analyticsAccountEvents)

    override fun logEventOnBannerClick(
        analyticsBannerEvent: AnalyticsBannerEvent,
        bannerName: String,
        bannersId: String,
    ) = googleAnalyticsManager.logEventOnBannerClick(analyticsBannerEvent, bannerName, bannersId)

    override fun logEventOnBottomMenuClick(
        analyticsMenuEvents: AnalyticsMenuEvents,
        clickedText: String,
    ) = googleAnalyticsManager.logEventOnBottomMenuClick(analyticsMenuEvents, clickedText)

    override fun logEventOnBulletinClick(
        analyticsBulletinEvents: AnalyticsBulletinEvents,
        bulletinName: String,
        location: String,
    ) = googleAnalyticsManager.logEventOnBulletinClick(analyticsBulletinEvents, bulletinName, location)

    override fun logEventOnBulletinPage(
        analyticsBulletinEvents: AnalyticsBulletinEvents,
        bulletinName: String,
        bulletinPage: String,
    ) = googleAnalyticsManager.logEventOnBulletinPage(analyticsBulletinEvents, bulletinName, bulletinPage)

    /**
     * Takes AnalyticsProductCodesEvents from the events package, a different type from
     * AnalyticsProductCodeEvent used above. The coupon and offer variants share a signature and
     * differ only in which delegate method they reach.
     */
    override fun logEventOnCheckCouponProductCode(
        analyticsProductCodesEvents: AnalyticsProductCodesEvents,
        productName: String,
    ) = googleAnalyticsManager.logEventOnCheckCouponProductCode(analyticsProductCodesEvents, productName)

    override fun logEventOnCheckOfferProductCode(
        analyticsProductCodesEvents: AnalyticsProductCodesEvents,
        productName: String,
    ) = googleAnalyticsManager.logEventOnCheckOfferProductCode(analyticsProductCodesEvents, productName)

    override fun logEventOnClosingTheBulletin(
        analyticsBulletinEvents: AnalyticsBulletinEvents,
        bulletinName: String,
        bulletinPage: String,
    ) = googleAnalyticsManager.logEventOnClosingTheBulletin(analyticsBulletinEvents, bulletinName, bulletinPage)

    /**
     * Check and uncheck are separate methods rather than one method with a flag. The same
     * agreementName therefore reaches two distinct delegate calls depending on the checkbox state.
     */
    override fun logEventOnConsentCheckMark(
        analyticsAccountEvents: AnalyticsAccountEvents,
        agreementName: String,
    ) = googleAnalyticsManager.logEventOnConsentCheckMark(analyticsAccountEvents, agreementName)

    override fun logEventOnConsentUncheckMark(
        analyticsAccountEvents: AnalyticsAccountEvents,
        agreementName: String,
    ) = googleAnalyticsManager.logEventOnConsentUncheckMark(analyticsAccountEvents, agreementName)

    /**
     * All four extra parameters are Strings passed by position. Swapping couponType and location
     * would still compile, so keep the order productName, couponType, location, position exactly
     * as the delegate expects.
     */
    override fun logEventOnCouponActivation(
        analyticsCouponEvents: AnalyticsCouponEvents,
        productName: String,
        couponType: String,
        location: String,
        position: String,
    ) = googleAnalyticsManager.logEventOnCouponActivation(
        analyticsCouponEvents,
        productName,
        couponType,
        location,
        position
    )

    /**
     * Same parameter list as the activation method above; only the target delegate method differs.
     */
    override fun logEventOnCouponClick(
        analyticsCouponEvents: AnalyticsCouponEvents,
        productName: String,
        couponType: String,
        location: String,
        position: String,
    ) = googleAnalyticsManager.logEventOnCouponClick(
        analyticsCouponEvents,
        productName,
        couponType,
        location,
        position
    )

    override fun logEventOnDownloadingTheRegulations(analyticsAccountEvents: AnalyticsAccountEvents) =
        googleAnalyticsManager.logEventOnDownloadingTheRegulations(analyticsAccountEvents)

    /**
     * Changing an existing shop and picking one after first launch take identical shopName and
     * streetName pairs. The two cases are told apart only by which method is called.
     */
    override fun logEventOnExistingShopChanged(
        analyticsShopSelection: AnalyticsShopSelection,
        shopName: String,
        streetName: String,
    ) = googleAnalyticsManager.logEventOnExistingShopChanged(analyticsShopSelection, shopName, streetName)

    override fun logEventOnGameClicked(
        analyticsGamesEvent: AnalyticsGamesEvent,
        gameTitle: String,
        location: String,
    ) = googleAnalyticsManager.logEventOnGameClicked(analyticsGamesEvent, gameTitle, location)

    override fun logEventOnGameFinished(
        analyticsGamesEvent: AnalyticsGamesEvent,
        gameTitle: String,
    ) = googleAnalyticsManager.logEventOnGameFinished(analyticsGamesEvent, gameTitle)

    override fun logEventOnHistoryClicked(
        analyticsHistoryEvents: AnalyticsHistoryEvents,
        locationTitle: String,
    ) = googleAnalyticsManager.logEventOnHistoryClicked(analyticsHistoryEvents, locationTitle)

    override fun logEventOnIfShowAllIsClicked(
        analyticsShowAll: AnalyticsShowAll,
        listName: String,
    ) = googleAnalyticsManager.logEventOnIfShowAllIsClicked(analyticsShowAll, listName)

    override fun logEventOnLoyaltyCardOpening(
        analyticsLoyaltyCardEvent: AnalyticsLoyaltyCardEvent,
        location: String,
    ) = googleAnalyticsManager.logEventOnLoyaltyCardOpening(analyticsLoyaltyCardEvent, location)

    /**
     * Reuses AnalyticsGamesEvent and gameTitle rather than a rewards-specific type, so the event
     * type alone does not tell rewards navigation apart from game clicks.
     */
    override fun logEventOnNavigationToRewards(
        analyticsGamesEvent: AnalyticsGamesEvent,
        gameTitle: String,
    ) = googleAnalyticsManager.logEventOnNavigationToRewards(analyticsGamesEvent, gameTitle)

    override fun logEventOnNotificationsTopBarClick(
        analyticsForNotificationsFromTopBarEvent: AnalyticsForNotificationsFromTopBarEvent,
        notificationName: String,
    ) = googleAnalyticsManager.logEventOnNotificationsTopBarClick(
        analyticsForNotificationsFromTopBarEvent,
        notificationName
    )

    override fun logEventOnOfferClick(
        analyticsOffersEvent: AnalyticsOffersEvent,
        location: String,
        position: String,
    ) = googleAnalyticsManager.logEventOnOfferClick(analyticsOffersEvent, location, position)

    override fun logEventOnReceiptClicked(analyticsHistoryEvents: AnalyticsHistoryEvents) =
        googleAnalyticsManager.logEventOnReceiptClicked(analyticsHistoryEvents)

    override fun logEventOnRecipeClick(
        analyticsRecipeEvents: AnalyticsRecipeEvents,
        recipeName: String,
    ) = googleAnalyticsManager.logEventOnRecipeClick(analyticsRecipeEvents, recipeName)

    override fun logEventOnRecipeGroupClick(
        analyticsRecipeEvents: AnalyticsRecipeEvents,
        recipeGroupName: String,
    ) = googleAnalyticsManager.logEventOnRecipeGroupClick(analyticsRecipeEvents, recipeGroupName)

    override fun logEventOnRegisterAccountFromLoginScreen(analyticsRegistration: AnalyticsRegistration) =
        googleAnalyticsManager.logEventOnRegisterAccountFromLoginScreen(analyticsRegistration)

    override fun logEventOnRegisterAccountOnRegistrationScreen(
        analyticsRegistration: AnalyticsRegistration,
        id: String,
    ) = googleAnalyticsManager.logEventOnRegisterAccountOnRegistrationScreen(analyticsRegistration, id)

    override fun logEventOnRegisterAccountSmsCodeVerification(analyticsRegistration: AnalyticsRegistration) =
        googleAnalyticsManager.logEventOnRegisterAccountSmsCodeVerification(analyticsRegistration)

    /**
     * searchPhrase and searchType are both Strings, so a reversed pair compiles but forwards the
     * values in the wrong slots.
     */
    override fun logEventOnSearchProductCode(
        analyticsProductCodesEvents: AnalyticsProductCodesEvents,
        searchPhrase: String,
        searchType: String,
    ) = googleAnalyticsManager.logEventOnSearchProductCode(analyticsProductCodesEvents, searchPhrase, searchType)

    override fun logEventOnSelectingShopAfterFirstAppLaunch(
        analyticsShopSelection: AnalyticsShopSelection,
        shopName: String,
        streetName: String,
    ) = googleAnalyticsManager.logEventOnSelectingShopAfterFirstAppLaunch(
        analyticsShopSelection,
        shopName,
        streetName
    )

    override fun logEventOnTopMenuClick(
        analyticsMenuEvents: AnalyticsMenuEvents,
        clickedText: String,
    ) = googleAnalyticsManager.logEventOnTopMenuClick(analyticsMenuEvents, clickedText)

    override fun logEventOnTutorialClicked(analitycsTutorialEvents: AnalitycsTutorialEvents) =
        googleAnalyticsManager.logEventOnTutorialClicked(analitycsTutorialEvents)

    override fun logEventOnTutorialStart(analitycsTutorialEvents: AnalitycsTutorialEvents) =
        googleAnalyticsManager.logEventOnTutorialStart(analitycsTutorialEvents)

    override fun logEventSearchInProductCodePage(analyticsProductCodeEvent: AnalyticsProductCodeEvent) =
        googleAnalyticsManager.logEventSearchInProductCodePage(analyticsProductCodeEvent)

    /**
     * The future-coupons, future-offers and view methods all take a single AnalyticsDictionary.
     * The dictionary value, not extra arguments, carries what is logged.
     */
    override fun logFutureCouponsEvent(analyticsDictionary: AnalyticsDictionary) =
        googleAnalyticsManager.logFutureCouponsEvent(analyticsDictionary)

    override fun logFutureOffersEvent(analyticsDictionary: AnalyticsDictionary) =
        googleAnalyticsManager.logFutureOffersEvent(analyticsDictionary)

    override fun logViewEvent(analyticsDictionary: AnalyticsDictionary) =
        googleAnalyticsManager.logViewEvent(analyticsDictionary)

    /**
     * throwable is nullable and forwarded without a check, so a null reaches the delegate and is
     * handled only there.
     */
    override fun recordException(throwable: Throwable?) =
        googleAnalyticsManager.recordException(throwable)

    /**
     * Takes an AnalyticsDictionary like the view event, but reaches the delegate's
     * setCurrentScreen instead of logViewEvent.
     */
    override fun setCurrentScreen(analyticsDictionary: AnalyticsDictionary) =
        googleAnalyticsManager.setCurrentScreen(analyticsDictionary)

    /**
     * Forwards BuildOptions to the delegate and returns whatever its setup returns. This object
     * does no setup of its own.
     */
    override fun setup(options: BuildOptions) =
        googleAnalyticsManager.setup(options)
}
