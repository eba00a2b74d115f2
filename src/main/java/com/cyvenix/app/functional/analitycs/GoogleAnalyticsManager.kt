/*
 * Sends the app's analytics events to Firebase Analytics and passes exceptions and the
 * crash-collection switch to Firebase Crashlytics, as the IAnalyticsManager implementation. Each
 * logging method first checks IM.activity(). When that returns null, the event is dropped
 * silently. Otherwise the method builds a Bundle whose keys are AnalyticsDictionary entries'
 * pageName values and whose event name is an event enum's title, then logs it through
 * FirebaseAnalytics.getInstance with that value. Nothing is queued, retried or cached between
 * calls, so the methods do not depend on being called in any order, and events raised while
 * IM.activity() is null are lost.
 */
package com.cyvenix.app.functional.analitycs

import android.os.Bundle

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.mod.v2.core.IM

/**
 * As an object there is one shared instance. Its only field is the constant below, and
 * FirebaseAnalytics.getInstance is looked up again on every call rather than kept in a field.
 */
object GoogleAnalyticsManager : IAnalyticsManager {

    /**
     * Used as an event name, not as a parameter key. logEmptyCouponListEvent sends it with a null
     * bundle, so that event carries a name and no parameters.
     */
    val EMPRT_COUPON_LIST = "pusta_lista_kuponow"

    /**
     * The only place Crashlytics collection is switched. It follows the build's enableCrashlytics
     * flag rather than any setting changed while the app runs.
     */
    override fun setup(options: BuildOptions) {
        FirebaseCrashlytics.getInstance()
            .setCrashlyticsCollectionEnabled(options.enableCrashlytics)
    }

    /**
     * Logs a screen view as Firebase's standard VIEW_ITEM event, with the fixed category "screen"
     * and the entry's pageName as item_name. For an entry whose pageName is "home", the bundle is
     * item_category=screen, item_name=home.
     */
    override fun logViewEvent(analyticsDictionary: AnalyticsDictionary) {
        // The same guard opens every method below. A null result skips the whole block, so the
        // event is dropped rather than deferred. A non-null result becomes the receiver passed to
        // FirebaseAnalytics.getInstance.
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString("item_category", "screen")
                putString("item_name", analyticsDictionary.pageName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }
    }

    /**
     * The argument's event string becomes the value, stored under the key taken from
     * ACTIVATE_COUPON_TYPE_OF_ACTIVATE's title. The event name is always ACTIVATE_COUPON's title,
     * so different activation kinds share one event and differ only in this parameter.
     */
    override fun logCouponEvent(analyticsProductCodeEvent: AnalyticsProductCodeEvent) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsProductTypeEvent.ACTIVATE_COUPON_TYPE_OF_ACTIVATE.title, analyticsProductCodeEvent.event)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsProductTitleEvent.ACTIVATE_COUPON.title,bundle)
        }
    }

    /**
     * Sends productName under the PRODUCT_NAME key, with COUPONS_PRODUCT's title as the event
     * name. The offer variant below uses the same key, so both report product names in one
     * parameter and differ only by event name.
     */
    override fun logEventOnCheckCouponProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, productName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.PRODUCT_NAME.pageName, productName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsProductCodesEvents.COUPONS_PRODUCT.title,bundle)
        }
    }

    /**
     * Mirrors the coupon variant above with OFFERS_PRODUCT as the event name. A change to the
     * PRODUCT_NAME key affects both methods.
     */
    override fun logEventOnCheckOfferProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, productName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.PRODUCT_NAME.pageName, productName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsProductCodesEvents.OFFERS_PRODUCT.title,bundle)
        }
    }

    /**
     * Phrase and search type go under separate keys, so reports can split one phrase by type.
     * Empty strings are sent as they are, since nothing here checks them.
     */
    override fun logEventOnSearchProductCode(analyticsProductCodesEvents: AnalyticsProductCodesEvents, searchPhrase: String, searchType: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.SEARCHED_PHRASE.pageName, searchPhrase)
                putString(AnalyticsDictionary.SEARCHED_TYPE.pageName, searchType)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsProductCodesEvents.SEARCH_PRODUCT_CODE.title,bundle)
        }
    }

    /**
     * Takes no arguments and sends EMPRT_COUPON_LIST with a null bundle.
     */
    override fun logEmptyCouponListEvent() {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(EMPRT_COUPON_LIST,null)
        }
    }

    /**
     * Returns without recording when the throwable is null or IM.activity() returns null.
     * Crashlytics is reached through its own getInstance and does not take the activity value, so
     * that check only decides whether recording happens at all.
     */
    override fun recordException(throwable: Throwable?) {
        if (IM.activity() == null || throwable == null) {
            return
        }

        FirebaseCrashlytics.getInstance()
            .recordException(throwable)
    }

    /**
     * Banner name and id go under separate keys, with SELECTING_PROMOTION's title as the event
     * name.
     */
    override fun logEventOnBannerClick(analyticsBannerEvent: AnalyticsBannerEvent, bannerName: String, bannersId: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.BANNER_NAME.pageName, bannerName)
                putString(AnalyticsDictionary.BANNER_ID.pageName, bannersId)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsBannerEvent.SELECTING_PROMOTION.title,bundle)
        }
    }

    /**
     * Sets the current screen instead of logging an event. The IM.activity() result is the
     * receiver for getInstance and is also passed as the first argument. The same pageName is
     * given as both screen name and screen class, so both show identical values.
     */
    override fun setCurrentScreen(analyticsDictionary: AnalyticsDictionary) {
        IM.activity()?.run {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

            firebaseAnalytics.setCurrentScreen(
                this, analyticsDictionary.pageName,
                analyticsDictionary.pageName
            )
        }
    }

    /**
     * Records the account id under CURRENT_USER_ID, with REGISTRATION_FROM_REGISTER_SCREEN's title
     * as the event name.
     */
    override fun logEventOnRegisterAccountOnRegistrationScreen(analyticsRegistration: AnalyticsRegistration, id: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.CURRENT_USER_ID.pageName, id)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsRegistration.REGISTRATION_FROM_REGISTER_SCREEN.title, bundle)
        }
    }

    /**
     * REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN's title is both the event name and the parameter key,
     * and the argument's title is the value. If the caller passes that same entry, key and value
     * are equal strings.
     */
    override fun logEventOnRegisterAccountFromLoginScreen(analyticsRegistration: AnalyticsRegistration) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsRegistration.REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN.title, analyticsRegistration.title)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsRegistration.REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN.title, bundle)
        }
    }

    /**
     * Has the same shape as the method above, built on REGISTRATION_SMS: its title is both the
     * event name and the key, and the value is the argument's title.
     */
    override fun logEventOnRegisterAccountSmsCodeVerification(analyticsRegistration: AnalyticsRegistration) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsRegistration.REGISTRATION_SMS.title, analyticsRegistration.title)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsRegistration.REGISTRATION_SMS.title, bundle)
        }
    }

    /**
     * Sends four coupon attributes under the COUPON_* keys. Position arrives as a String, so
     * callers choose its format, and whatever string they build is sent unchanged.
     */
    override fun logEventOnCouponClick(analyticsCouponEvents: AnalyticsCouponEvents, productName: String, couponType: String, location: String, position: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.COUPONS_PRODUCT_NAME.pageName, productName)
                putString(AnalyticsDictionary.COUPON_TYPE.pageName, couponType)
                putString(AnalyticsDictionary.COUPON_LOCATION.pageName, location)
                putString(AnalyticsDictionary.COUPON_POSITION.pageName, position)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsCouponEvents.COUPON_CLICK.title,bundle)
        }
    }

    /**
     * Uses the separate COUPON_ACTIVATION_* keys rather than the click keys above, so click and
     * activation parameters stay apart in reports even for the same coupon.
     */
    override fun logEventOnCouponActivation(analyticsCouponEvents: AnalyticsCouponEvents, productName: String, couponType: String, location: String, position: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.COUPONS_ACTIVATION_PRODUCT_NAME.pageName, productName)
                putString(AnalyticsDictionary.COUPON_ACTIVATION_TYPE.pageName, couponType)
                putString(AnalyticsDictionary.COUPON_ACTIVATION_LOCATION.pageName, location)
                putString(AnalyticsDictionary.COUPON_ACTIVATION_POSITION.pageName, position)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsCouponEvents.COUPON_ACTIVATION.title,bundle)
        }
    }

    /**
     * The event name is LOGIN_CLICK's title whatever the outcome, so success and failure are told
     * apart only by the LOGIN_RESULT value sent next to the user id.
     */
    override fun logEventOnAccountLogin(analyticsLoginEvent: AnalyticsLoginEvent, userId: String, loginResult: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.LOGIN_EVENT_USER_ID.pageName, userId)
                putString(AnalyticsDictionary.LOGIN_RESULT.pageName, loginResult)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsLoginEvent.LOGIN_CLICK.title,bundle)
        }
    }

    /**
     * Top and bottom menu clicks share the CLICKED_TEXT key and differ only in event name,
     * TOP_MENU_CLICK versus BOTTOM_MENU_CLICK.
     */
    override fun logEventOnTopMenuClick(analyticsMenuEvents: AnalyticsMenuEvents, clickedText: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.CLICKED_TEXT.pageName, clickedText)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsMenuEvents.TOP_MENU_CLICK.title,bundle)
        }
    }

    override fun logEventOnBottomMenuClick(analyticsMenuEvents: AnalyticsMenuEvents, clickedText: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.CLICKED_TEXT.pageName, clickedText)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsMenuEvents.BOTTOM_MENU_CLICK.title,bundle)
        }
    }

    /**
     * The BULLETIN_NAME key is shared by the click, page and close events, which lets one bulletin
     * be followed across all three.
     */
    override fun logEventOnBulletinClick(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, location: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.BULLETIN_NAME.pageName, bulletinName)
                putString(AnalyticsDictionary.BULLETIN_LOCATION.pageName, location)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsBulletinEvents.BULLETIN_CLICK.title,bundle)
        }
    }

    /**
     * Page and close events carry the same name and page keys, so a close event records the page
     * that was shown when the bulletin was left.
     */
    override fun logEventOnBulletinPage(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, bulletinPage: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.BULLETIN_NAME.pageName, bulletinName)
                putString(AnalyticsDictionary.BULLETIN_PAGE.pageName, bulletinPage)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsBulletinEvents.BULLETIN_PAGE.title,bundle)
        }
    }

    override fun logEventOnClosingTheBulletin(analyticsBulletinEvents: AnalyticsBulletinEvents, bulletinName: String, bulletinPage: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.BULLETIN_NAME.pageName, bulletinName)
                putString(AnalyticsDictionary.BULLETIN_PAGE.pageName, bulletinPage)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsBulletinEvents.BULLETIN_CLOSED.title,bundle)
        }
    }

    /**
     * GAME_TITLE is shared by the clicked, finished and rewards events. Only this click event also
     * carries a location.
     */
    override fun logEventOnGameClicked(analyticsGamesEvent: AnalyticsGamesEvent, gameTitle: String, location: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.GAME_TITLE.pageName, gameTitle)
                putString(AnalyticsDictionary.GAME_LOCATION.pageName, location)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsGamesEvent.GAME_CLICKED.title,bundle)
        }
    }

    override fun logEventOnGameFinished(analyticsGamesEvent: AnalyticsGamesEvent, gameTitle: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.GAME_TITLE.pageName, gameTitle)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsGamesEvent.GAME_FINISHED.title,bundle)
        }
    }

    override fun logEventOnNavigationToRewards(analyticsGamesEvent: AnalyticsGamesEvent, gameTitle: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.GAME_TITLE.pageName, gameTitle)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsGamesEvent.GAME_REWARDS.title,bundle)
        }
    }

    /**
     * Sends only location and position; this bundle has no offer name or id.
     */
    override fun logEventOnOfferClick(analyticsOffersEvent: AnalyticsOffersEvent, location: String, position: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.OFFER_LOCATION.pageName, location)
                putString(AnalyticsDictionary.OFFER_POSITION.pageName, position)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsOffersEvent.OFFER_CLICKED.title,bundle)
        }
    }

    /**
     * Joins shop and street into one SHOP_NAME value. "Central" and "Main St" give "Central, Main
     * St", and an empty street still leaves the separator, giving "Central, ".
     */
    override fun logEventOnSelectingShopAfterFirstAppLaunch(analyticsShopSelection: AnalyticsShopSelection, shopName: String, streetName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.SHOP_NAME.pageName, "$shopName, $streetName")
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsShopSelection.SELECT_SHOP_AFTER_FIRST_LAUNCH.title,bundle)
        }
    }

    /**
     * Sends the same joined value as the first-launch selection. Only the event name,
     * SELECT_ANOTHER_SHOP, tells a later change apart from the first pick.
     */
    override fun logEventOnExistingShopChanged(analyticsShopSelection: AnalyticsShopSelection, shopName: String, streetName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.SHOP_NAME.pageName, "$shopName, $streetName")
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsShopSelection.SELECT_ANOTHER_SHOP.title,bundle)
        }
    }

    /**
     * Recipe opens use RECIPE_NAME, while group clicks below use RECIPE_GROUP_NAME, so the two
     * kinds of name land in different parameters.
     */
    override fun logEventOnRecipeClick(analyticsRecipeEvents: AnalyticsRecipeEvents, recipeName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.RECIPE_NAME.pageName, recipeName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsRecipeEvents.RECIPE_OPEN.title,bundle)
        }
    }

    override fun logEventOnRecipeGroupClick(analyticsRecipeEvents: AnalyticsRecipeEvents, recipeGroupName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.RECIPE_GROUP_NAME.pageName, recipeGroupName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsRecipeEvents.RECIPE_GROUP_CLICK.title,bundle)
        }
    }

    override fun logEventOnNotificationsTopBarClick(analyticsForNotificationsFromTopBarEvent: AnalyticsForNotificationsFromTopBarEvent, notificationName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.NOTIFICATION_NAME.pageName, notificationName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsForNotificationsFromTopBarEvent.NOTIFICATIONS_CLICK.title, bundle)
        }
    }

    /**
     * The LIST_NAME value is what tells apart "show all" presses on different lists, because all
     * of them share the SHOW_ALL event name.
     */
    override fun logEventOnIfShowAllIsClicked(analyticsShowAll: AnalyticsShowAll, listName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.LIST_NAME.pageName, listName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsShowAll.SHOW_ALL.title, bundle)
        }
    }

    override fun logEventOnLoyaltyCardOpening(analyticsLoyaltyCardEvent: AnalyticsLoyaltyCardEvent, location: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.LOYALTY_CARD_LOCATION.pageName, location)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsLoyaltyCardEvent.LOYALTY_CARD_OPENING.title,bundle)
        }
    }

    /**
     * Sent with a null bundle, so only the event name is recorded.
     */
    override fun logEventOnDownloadingTheRegulations(analyticsAccountEvents: AnalyticsAccountEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.DOWNLOAD_THE_REGULATIONS.title,null)
        }
    }

    /**
     * Check and uncheck share the AGREEMENT_NAME key. Only the event name tells a tick from an
     * untick.
     */
    override fun logEventOnConsentCheckMark(analyticsAccountEvents: AnalyticsAccountEvents, agreementName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.AGREEMENT_NAME.pageName, agreementName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.CONSENT_CHECK_MARK.title,bundle)
        }
    }

    override fun logEventOnConsentUncheckMark(analyticsAccountEvents: AnalyticsAccountEvents, agreementName: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.AGREEMENT_NAME.pageName, agreementName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.CONSENT_UNCHECK_MARK.title,bundle)
        }
    }

    /**
     * The three removal steps are separate events without parameters, one per step. Counts across
     * steps are compared by event name alone.
     */
    override fun logEventOnAccountRemovalStepOne(analyticsAccountEvents: AnalyticsAccountEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_ONE.title,null)
        }
    }

    override fun logEventOnAccountRemovalStepTwo(analyticsAccountEvents: AnalyticsAccountEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_TWO.title,null)
        }
    }

    override fun logEventOnAccountRemovalStepThree(analyticsAccountEvents: AnalyticsAccountEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsAccountEvents.REMOVE_ACCOUNT_STEP_THREE.title,null)
        }
    }

    override fun logEventOnHistoryClicked(analyticsHistoryEvents: AnalyticsHistoryEvents, locationTitle: String) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.HISTORY_LOCATION.pageName, locationTitle)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsHistoryEvents.HISTORY_CLICKED.title,bundle)
        }
    }

    /**
     * Sent with a null bundle, so the receipt event carries no parameters.
     */
    override fun logEventOnReceiptClicked(analyticsHistoryEvents: AnalyticsHistoryEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsHistoryEvents.RECEIPT_CLICKED.title,null)
        }
    }

    /**
     * Unlike most methods here, the event name comes from the argument's title, so each tutorial
     * entry becomes its own event, sent without parameters.
     */
    override fun logEventOnTutorialClicked(analitycsTutorialEvents: AnalitycsTutorialEvents) {
        IM.activity()?.run {
            FirebaseAnalytics.getInstance(this)
                .logEvent(analitycsTutorialEvents.title,null)
        }
    }

    /**
     * The argument's pageName is sent as the value under the FUTURE_COUPONS key, with
     * COUPONS_FUTURE_CLICK's title as the event name.
     */
    override fun logFutureCouponsEvent(analyticsDictionary: AnalyticsDictionary) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.FUTURE_COUPONS.pageName, analyticsDictionary.pageName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsCouponEvents.COUPONS_FUTURE_CLICK.title, bundle)
        }
    }

    /**
     * The offers counterpart of the method above, using the FUTURE_OFFERS key and the
     * OFFERS_FUTURE_CLICK event name.
     */
    override fun logFutureOffersEvent(analyticsDictionary: AnalyticsDictionary) {
        IM.activity()?.run {
            val bundle = Bundle().apply {
                putString(AnalyticsDictionary.FUTURE_OFFERS.pageName, analyticsDictionary.pageName)
            }

            FirebaseAnalytics.getInstance(this)
                .logEvent(AnalyticsOffersEvent.OFFERS_FUTURE_CLICK.title, bundle)
        }
    }

}
