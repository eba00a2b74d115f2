/*
 * Collects the app's preference entries in one object, each built with a default value and a key.
 * Most are wrapper vals used through their value property, while four are delegated vars used like
 * plain fields. Helpers cover the remembered login, the login tutorial flag and per-host report
 * times, whose keys are built at call time.
 */
package com.cyvenix.app.functional.localStorage

import com.cyvenix.app.BuildConfig
import com.cyvenix.app.functional.cryptography.CryptedSharedStringValue
import com.obridex.mod.v2.core.configuration.SharedBoolValue
import com.obridex.mod.v2.core.configuration.SharedLongValue
import com.obridex.mod.v2.core.configuration.SharedStringValue
import java.util.Date

object SharedPrefLocalStorage {
    /**
     * Defaults to true, unlike most flags here, which default to false.
     */
    val APP_FIRST_RUN = SharedBoolValue(true, "com.cyvenix.app.app_first_run")
    val ONE_TIME_TAG_REPORT_SENT = SharedBoolValue(false, "com.cyvenix.app.one_time_tag_report")
    val LAST_SYNC_FAILED = SharedBoolValue(false, "com.cyvenix.app.last_sync_failed")
    val LAST_APP_VERSION = SharedStringValue("", "com.cyvenix.app.app_version_name")
    val LAST_SYNC_SUCCESSFUL_TIME = SharedLongValue(0, "com.cyvenix.app.last_sync_successful_time")
    val UPDATE_APP = SharedBoolValue(false, "com.cyvenix.app.update_app")
    val COUPON_ACTIVATION_MODE = SharedStringValue("disabled", "com.cyvenix.app.coupon_activation_mode")
    /**
     * The default comes from the build configuration's server host, so it can differ between
     * builds.
     */
    val LOYALTY_BASE_URL = SharedStringValue(BuildConfig.FORCOM_SERVER.host, "com.cyvenix.app.loyalty_base_url")

    /**
     * The default is the clock time when this object is first initialized, not a fixed number.
     */
    val APPSOUP_CONFIG_NEXT_SYNC = SharedLongValue(System.currentTimeMillis(), "com.cyvenix.app.appsoup_config_next_sync")

    val DATABASE_VERSION = SharedLongValue(0L, "com.cyvenix.app_database_version")
    val DATABASE_UPDATE_TIMESTAMP = SharedLongValue(0, "com.cyvenix.app.update_database_timestamp")

    /**
     * Uses the app's crypted wrapper instead of a plain string one, and rememberLogin and
     * forgetLogin write it.
     */
    val REMEMBERED_LOGIN = CryptedSharedStringValue("", "com.cyvenix.app.user_login")
    val LOGIN_TUTORIAL_SHOWN = SharedBoolValue(false, "com.cyvenix.app.login_tutorial_shown")

    var DID_SHOW_HOME_TUTORIAL by SharedBoolValue(false, "com.cyvenix.app.did_show_home_tutorial")
    var IS_TUTORIAL_COMPLETE by SharedBoolValue(false, "com.cyvenix.app.is_tutorial_complete")
    var SHOW_HOME_TUTORIAL by SharedBoolValue(false, "com.cyvenix.app.show_home_tutorial")
    var SHOW_NEW_USER_COUPONS by SharedBoolValue(false, "com.cyvenix.app.show_new_user_coupons")

    val REPORT_ERRORS = SharedBoolValue(false, "com.cyvenix.app.report_errors")

    val ALCOHOL_CONSENT_DIALOG_SHOWNED = SharedBoolValue(false, "com.cyvenix.app.alcohol_consent_dialog_showned")

    val PLAYED_GAME = SharedBoolValue(false, "com.cyvenix.app.played_game")

    val LEAFLETS_PAGE_VIEWS_REPORT_TIME_MS = SharedLongValue(2000, "com.cyvenix.app.leafltes_page_views_report_time_ms")

    val API_STORAGE_RECIPE_VERSION = SharedLongValue(-1L, "com.cyvenix.app.appsoup_config_api_recipe_version")
    val LOCAL_STORAGE_RECIPE_VERSION = SharedLongValue(-1L, "com.cyvenix.app.appsoup_config_local_recipe_version")

    val API_STORAGE_NEWS_VERSION = SharedLongValue(-1L, "com.cyvenix.app.appsoup_config_api_news_version")
    val LOCAL_STORAGE_NEWS_VERSION = SharedLongValue(-1L, "com.cyvenix.app.appsoup_config_local_news_version")

    val IS_CARD_NUMBER_REPORTED_TO_ME = SharedBoolValue(false, "com.cyvenix.app.app_card_number_reported")

    val IS_CARD_NUMBER_REPORTED_TO_ME_VER_2 = SharedBoolValue(false, "com.cyvenix.app.app_card_number_reported_ver_2")

    fun rememberLogin(login: String) {
        REMEMBERED_LOGIN.value = login
    }

    fun forgetLogin() {
        // Forgetting stores the empty string, which is the same value as the default.
        REMEMBERED_LOGIN.value = ""
    }

    fun setLoginTutorialShown() {
        LOGIN_TUTORIAL_SHOWN.value = true
    }

    /**
     * Builds a fresh wrapper on each call under the host's key, with 0L as the default, and turns
     * the stored milliseconds into a Date.
     */
    fun getHostReportTime(host: String): Date {
        val value = SharedLongValue(0L, hostReportKey(host))
        return Date(value.value)
    }

    /**
     * Saves the Date as epoch milliseconds under the same per-host key that the getter reads.
     */
    fun setHostReportTime(host: String, date: Date) {
        val value = SharedLongValue(0L, hostReportKey(host))
        value.value = date.time
    }

    /**
     * For host api the key is host_report_api, without the com.cyvenix.app prefix that the fixed
     * keys use.
     */
    private fun hostReportKey(host: String): String = "host_report_$host"
}
