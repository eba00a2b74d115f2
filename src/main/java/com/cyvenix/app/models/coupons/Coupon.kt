/*
 * Describes one coupon as Gson reads it from JSON. Custom adapters turn the date fields into Long
 * timestamps and the counter from a string into an Int. The class extends DBFlow's BaseModel, but
 * its local activation flag is read from the separate CouponBackupState table by the same id.
 * Equality and hashing use only identity and activation fields.
 */
package com.cyvenix.app.models.coupons

import com.cyvenix.app.functional.rest.adapters.DateToTimestampAdapter
import com.cyvenix.app.functional.rest.adapters.StringToIntTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

data class Coupon(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("image")
    var imageUrl: String? = null,

    @SerializedName("coupon_text")
    var couponText: String? = null,

    @SerializedName("accept_info")
    var acceptInfo: String? = null,

    @SerializedName("budget_info")
    var budgetInfo: String? = null,

    @SerializedName("budget_value")
    var budgetValue: String? = null,

    @SerializedName("price")
    var price: String? = null,

    @SerializedName("coupon_limit_info")
    var couponLimitInfo: String? = null,

    @SerializedName("visible_date_range")
    var visibleDateRange: String? = null,

    @SerializedName("start_date")
    @JsonAdapter(DateToTimestampAdapter::class)
    var validFrom: Long = 0,

    @SerializedName("validity_date")
    @JsonAdapter(DateToTimestampAdapter::class)
    var validTo: Long = 0,

    @SerializedName("ean")
    var ean: String? = null,

    @SerializedName("validity_date_info")
    var validityInfo: String? = null,

    @SerializedName("remaining_coupons_text")
    var remainingCouponsText: String? = null,

    @SerializedName("counter_id")
    var counter_id: String? = null,

    @SerializedName("external_id")
    var external_id: String? = null,

    @Deprecated("please use type")
    @Transient
    var couponDiscountType: CouponDiscountType? = null,

    @SerializedName("coupon_description")
    var couponDescription: String? = null,


    @SerializedName("type")
    var type: String? = null,

    @SerializedName("multiplier")
    var multiplier: Int = 0,

    @SerializedName("active")
    var active: String? = ""
    ,
    @JsonAdapter(StringToIntTypeAdapter::class)
    @SerializedName("counter")
    var counter: Int = 0,

    @SerializedName("effective_date")
    @JsonAdapter(DateToTimestampAdapter::class)
    var effectiveDate: Long = 0,

    @SerializedName("priority")
    var priority: String? = null,

    @SerializedName("coupon_new_users")
    var newUserOnly: Boolean = false,

    @SerializedName("coupon_prize")
    var couponPrize: Boolean = false,

    @SerializedName("product_codes")
    var productCodes: List<String>? = null,

    var activationBackupState: Boolean = false
) : BaseModel() {

    val isActivated: Boolean
        get() {
            // Counter values below 1000 count as activated: 999 gives true, while 1000 or more
            // gives false.
            return counter < 1000
        }

    // Replaces the data-class equals. Only id, counter_id, external_id, active and counter are
    // compared, so coupons with different names or prices can still be equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a plain Coupon.
        if (javaClass != other?.javaClass) return false
        other as Coupon
        if (id != other.id) return false
        if (counter_id != other.counter_id) return false
        if (external_id != other.external_id) return false
        if (active != other.active) return false
        if (counter != other.counter) return false
        return true
    }

    // Uses the same five fields as equals, so equal coupons get equal hashes. A null string adds
    // 0.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (counter_id?.hashCode() ?: 0)
        result = 31 * result + (external_id?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + counter
        return result
    }

    val isLocalCouponActivated: Boolean
        get() {
            // Each read of this property runs a single-row query keyed by id.
            val couponBackupState = SQLite.select()
                .from(CouponBackupState::class.java)
                .where(CouponBackupState_Table.id.eq(id))
                .querySingle()
            // If no row is stored for this id, the result is false.
            return couponBackupState?.isActivated ?: false
        }
}
