/*
 * Binds one coupon row of a list: it fills the date, title, limit, price, image and badge views
 * from the item's coupon, styles the activate button and wires up taps. The base adapter calls
 * bindCoupon for each row. bindCoupon works out whether the coupon counts as current and as
 * activated, then passes the button styling to setButtonActivationState. That method is called
 * again from the activation callback with a non-zero animation duration. Binding, taps and styling
 * all share the login state held in isLoggedIn. Taps log analytics events and pass the work to the
 * Interactor, whose callback reports the result back to the row.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCouponForcomBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsCouponEvents
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.coupons.CouponActiveType
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.coupons.CouponBackupState_Table
import com.cyvenix.app.models.coupons.CouponType
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.pages.coupons.BaseCouponRecyclerAdapterOptionalDiffUtil
import com.obridex.mod.v2.core.IMEx
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Animation length in milliseconds, used only when the button changes state after a tap; binds
 * pass 0 so the style applies at once.
 */
private const val BUTTON_ANIMATION_DURATION = 300L

class CouponForcomRecyclerAdapter(
    private val listener: Interactor
) : BaseCouponRecyclerAdapterOptionalDiffUtil<CouponForcom>(listener) {

    /**
     * Read once, when the adapter is built; a later login or logout is not seen by this adapter
     * instance.
     */
    private val isLoggedIn = User.isLoggedIn()

    override fun bindCoupon(itemView: View, item: CouponForcom, position: Int) = ItemCouponForcomBinding.bind(itemView).run {
        val res = root.resources
        // The click listener calls isActivated again at tap time instead of reusing this value.
        val isActivated = item.isActivated(isLoggedIn)
        val newUserOnly = item.coupon.newUserOnly
        val couponPrize = item.coupon.couponPrize
        val couponLimitInfo = item.coupon.couponLimitInfo

        //Set visibility and text to field: "Date"
        itemCouponDescription.setTextAndVisibility(
            text = item.coupon.visibleDateRange
        )
        //Set visibility and text to field: "Title of the coupon"
        itemCouponValue.setTextAndVisibility(item.coupon.budgetValue)
        //Set visibility and text to field: "Limit info"
        itemCouponDescriptionPrice.setTextAndVisibility(couponLimitInfo)
        //Set visibility and text to field: "Price Digit Full , Price Digit Cent"
        if (item.coupon.price.isNullOrBlank() || item.coupon.price == "0" || item.coupon.price == "0.00") {
            // Only null, blank, "0" and "0.00" count as no price; any other string shows both
            // price parts.
            itemCouponPriceFull.visibility = View.GONE
            itemCouponPriceCent.visibility = View.GONE
        } else {
            itemCouponPriceFull.visibility = View.VISIBLE
            itemCouponPriceCent.visibility = View.VISIBLE
            // Splits at the first dot: "12.99" gives "12" and "99", while "12" gives "12" and an
            // empty cent part because of the "" default.
            val priceFull = item.coupon.price?.substringBefore(".")
            val priceCent = item.coupon.price?.substringAfter(".", "")
            itemCouponPriceFull.text = priceFull
            itemCouponPriceCent.text = priceCent
        }

        //Check the coupon validity period (not current if published but not yet valid)
        val currentDate = System.currentTimeMillis()
        // False only when the coupon is published (effectiveDate has passed) and validFrom and
        // validTo are both still ahead. For example, effectiveDate yesterday, validFrom tomorrow
        // and validTo next week gives false. Any other case gives true, including an expired
        // coupon.
        val isCurrent =
            !(item.coupon.effectiveDate <= currentDate && item.coupon.validFrom > currentDate && item.coupon.validTo > currentDate)
        if (isCurrent) {
            activateButtonIcon.visibility = View.GONE
        } else {
            activateButtonIcon.visibility = View.VISIBLE
            // setButtonActivationState later replaces this padding whenever the button is shown as
            // not activated.
            activateButtonTextview.setPadding(10, 0, 0, 0)
        }

        val imageView = itemCouponImageView
        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk, not the
        // source data; the same placeholder covers both loading and failure.
        val baseRequestOptions = Glide.with(root.context)
            .load(item.coupon.imageUrl ?: "")
            .placeholder(R.drawable.placeholder_coupon_3)
            .error(R.drawable.placeholder_coupon_3)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        baseRequestOptions.into(imageView)

        // The welcome badge wins over the prize badge when both flags are set; the GONE branch
        // clears a badge left on a recycled view.
        if (newUserOnly) {
            itemCouponExtraImage.setImageResource(R.drawable.item_coupon_welcome_coupon)
            itemCouponExtraImage.visibility = View.VISIBLE
        } else if (couponPrize) {
            itemCouponExtraImage.setImageResource(R.drawable.item_coupon_extra_coupon)
            itemCouponExtraImage.visibility = View.VISIBLE
        } else {
            itemCouponExtraImage.visibility = View.GONE
        }

        // Every branch below makes the same styling call with duration 0. A logged-in item that
        // has an externalCounter and whose active type is neither ALWAYS_ACTIVE nor USER_ACTIVE
        // reaches no branch, so the button keeps whatever style the recycled view last had.
        if (!isLoggedIn) {

            setButtonActivationState(
                itemCouponActivateButton,
                activateButtonTextview,
                isActivated,
                0,
                isCurrent
            )
        } else if (item.externalCounter == null) {
            setButtonActivationState(
                itemCouponActivateButton,
                activateButtonTextview,
                isActivated,
                0,
                isCurrent
            )
        } else if (item.coupon.active == CouponActiveType.ALWAYS_ACTIVE.type) {
            setButtonActivationState(
                buttonView = itemCouponActivateButton,
                textView = activateButtonTextview,
                isActivated = isActivated,
                animationDuration = 0,
                isCurrent = isCurrent
            )

        } else if (item.coupon.active == CouponActiveType.USER_ACTIVE.type) {
            val couponCan =
                SQLite.select().from(CouponBackupState::class.java).where(CouponBackupState_Table.id.eq(item.coupon.id)).querySingle()

            setButtonActivationState(
                buttonView = itemCouponActivateButton,
                textView = activateButtonTextview,
                isActivated = isActivated,
                animationDuration = 0,
                isCurrent = isCurrent
            )
        }

        // The tag records which coupon this view shows, so the async activation callback can tell
        // whether the view has since been rebound to another coupon.
        itemCouponActivateButton.tag = item.coupon.id
        itemCouponActivateButton.setOnClickListener {
            // A tap on an already activated coupon does nothing and logs no event.
            if (item.isActivated(isLoggedIn)) return@setOnClickListener

            // The type resolves as prize first, then new-user, else standard; the list position is
            // reported 1-based.
            AnalyticsManager.logEventOnCouponActivation(
                AnalyticsCouponEvents.COUPON_ACTIVATION,
                item.coupon.budgetValue ?: "",
                if (item.coupon.couponPrize) CouponType.REWARD.title else if (item.coupon.newUserOnly) CouponType.WELCOMING.title else CouponType.STANDART.title,
                AnalyticsParameterValues.COUPONS_LOCATED_ON_COUPON_LIST.paramName,
                (position + 1).toString()
            )
            // If the view now shows a different coupon, only a failure toast is shown and the
            // rebound button is left alone.
            listener.onActivationClick(item) { isSuccess ->
                if (itemCouponActivateButton.tag != item.coupon.id) {
                    if (!isSuccess) Toast.makeText(root.context, R.string.message_error_cannot_activate_coupon, Toast.LENGTH_SHORT).show()
                    return@onActivationClick
                }
                // Success animates to the activated style over 300 ms; failure restores the
                // inactive style and then shows a toast.
                if (isSuccess) setButtonActivationState(
                    buttonView = itemCouponActivateButton,
                    textView = activateButtonTextview,
                    isActivated = true, animationDuration = BUTTON_ANIMATION_DURATION,
                    isCurrent = isCurrent
                )
                else {
                    setButtonActivationState(
                        buttonView = itemCouponActivateButton, textView = activateButtonTextview, isActivated = false, animationDuration = BUTTON_ANIMATION_DURATION,
                        isCurrent = isCurrent
                    )
                    Toast.makeText(root.context, R.string.message_error_cannot_activate_coupon, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // A tap on the whole row logs a click event with the same type and position rules, then
        // passes the coupon to the listener.
        itemView.setOnClickListener {

            AnalyticsManager.logEventOnCouponClick(
                AnalyticsCouponEvents.COUPON_CLICK,
                item.coupon.budgetValue ?: "",
                if (item.coupon.couponPrize) CouponType.REWARD.title else if (item.coupon.newUserOnly) CouponType.WELCOMING.title else CouponType.STANDART.title,
                AnalyticsParameterValues.COUPONS_LOCATED_ON_COUPON_LIST.paramName,
                (position + 1).toString()
            )
            listener.onCouponListItemClick(coupon = item.coupon)
        }
    }

    /**
     * The activated style needs both isActivated and the login state held by the adapter; anything
     * else gets the inactive style. Callers that omit isCurrent get false, which picks the 40 px
     * label padding.
     */
    fun setButtonActivationState(buttonView: View, textView: TextView, isActivated: Boolean, animationDuration: Long, isCurrent: Boolean = false) {
        val context = buttonView.context
        val shouldActivate = isActivated && isLoggedIn

        if (shouldActivate) {
            // Fades the background from powder blue to light green and back; with duration 0 the
            // animation ends straight away on its final powder blue value.
            val colorAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(context, R.color.powder_blue),
                ContextCompat.getColor(context, R.color.lightGreen),
                ContextCompat.getColor(context, R.color.powder_blue)
            )
            // Recolours only when the view has the activate-button id. The background is cast to
            // GradientDrawable, so any other background type throws ClassCastException.
            colorAnimation.addUpdateListener { animator ->
                if (buttonView.id == R.id.item_coupon_activate_button) {
                    (buttonView.background as GradientDrawable).setColor(animator.animatedValue as Int)
                }
            }

            colorAnimation.duration = animationDuration
            colorAnimation.start()

            textView.setTextColor(ContextCompat.getColor(context, R.color.cerulean))
            textView.text = IMEx.context().getString(R.string.button_activated)

            colorAnimation.removeAllListeners()
        } else {
            // Grey is applied first and replaced by squash when the coupon is current; the label
            // is shifted by -20 px when current and by 40 px otherwise.
            val couponIconDrawable = buttonView.background as GradientDrawable
            couponIconDrawable.setColor(ContextCompat.getColor(context, R.color.greyBlocked))
            if (isCurrent) {
                couponIconDrawable.setColor(ContextCompat.getColor(context, R.color.squash))
                textView.setPadding(-20, 0, 0, 0)
            } else if (!isCurrent) {
                textView.setPadding(40, 0, 0, 0)
            }
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            textView.text = context.getString(R.string.button_activate)
        }
    }

    /**
     * Null or blank text hides the view and leaves its earlier text in place.
     */
    private fun TextView.setTextAndVisibility(text: String?) {
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    /**
     * When logged in, the result is multiplier times the item's counter value, or "" if there is
     * no counter value. When logged out, it uses the coupon's own counter: multiplier 2 and
     * counter 5 give "10".
     */
    private fun calculateCouponRemainingLimit(item: CouponForcom):String {
        return if(User.isLoggedIn()) {
            item.counter?.value?.let { (item.coupon.multiplier * it).toString() } ?: ""
        } else {
            (item.coupon.multiplier * item.coupon.counter).toString()
        }
    }

    /**
     * Implemented by the screen hosting the list; the adapter only forwards taps to it.
     */
    interface Interactor : BaseCouponRecyclerAdapterOptionalDiffUtil.Interactor {
        fun onCouponListItemClick(coupon: Coupon)
        /**
         * The implementation must call action with the outcome; the adapter uses it to restyle the
         * row or show the error toast.
         */
        fun onActivationClick(coupon: CouponForcom, action: (isSuccess: Boolean) -> Unit)
    }

    companion object {
        val COUNTER_LIMIT_TEXT = "[LIMIT]"
    }
}
