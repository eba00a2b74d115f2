/*
 * Maps the sync configuration response from JSON. It holds mobile and database versions, the
 * coupon activation mode, the loyalty base URL, the home refresh interval, the leaflet report
 * time, and recipe and news data versions. It also holds two integers read through AndroidWrapper.
 * Several sections are JSON objects keyed by "android", read through small classes such as
 * DatabaseVersion.
 */
package com.cyvenix.app.models.sync

import com.google.gson.annotations.SerializedName

/**
 * Only mobileVersion and databaseVersion have non-null types; the other eight properties may be
 * null.
 */
data class ApiVersionModel(
    @SerializedName("mobile_version")
    val mobileVersion: MobileVersion,

    @SerializedName("database_version")
    val databaseVersion: DatabaseVersion,

    @SerializedName("coupon_activation_mode")
    val couponActivationMode: CouponActivationMode?,

    @SerializedName("loyalty_program_base_url")
    val loyaltyProgramBaseUrlModel: LoyaltyProgramBaseUrlModel?,

    @SerializedName("configuration_refresh_interval_on_home")
    val configurationRefreshIntervalOnHome: ConfigurationRefreshIntervalOnHome?,

    @SerializedName("leaflets_page_views_report_time_ms")
    val messageExpertLeafletsReportTime: MessageExpertLeafletsReportTime?,

    @SerializedName("recipe_data_version")
    val recipeDataVersion: RecipeDataVersion?,

    @SerializedName("news_data_version")
    val newsDataVersion: NewsDataVersion?,

    @SerializedName("new_user_coupon_duration_time")
    val newUserCouponDurationDays: AndroidWrapper<Int>?,

    @SerializedName("registration_problems_form")
    val registrationProblemsForm: AndroidWrapper<Int>?
)
