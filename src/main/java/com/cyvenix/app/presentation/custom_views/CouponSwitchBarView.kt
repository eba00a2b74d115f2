/*
 * Two-tab bar that switches between current and future coupons. A tap on either tab sets
 * couponMode and swaps text and underline colours so only the chosen tab shows the accent colour.
 * couponMode can be read from outside but is changed only through ClickedOnCurrent and
 * ClickedOnFuture. The tab click listeners call these methods, and other code may call them
 * directly.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewCouponSwitchBarBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager

/**
 * For implementing the two coupon tabs "Current Coupons" and "Future Coupons"
 */
class CouponSwitchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {
    val binding = ViewCouponSwitchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as INITIAL, which equals neither tab, so the first call to either click method always
     * applies its styling.
     */
    var couponMode = CouponMode.INITIAL
        private set

    enum class CouponMode {
        INITIAL, CURRENT, FUTURE
    }

    init {
        binding.layoutCouponCurrent.setOnClickListener {
            ClickedOnCurrent()
        }
        binding.layoutCouponFuture.setOnClickListener {
            ClickedOnFuture()
        }
    }

    fun ClickedOnCurrent(){
        // Repeated taps on the active tab are ignored, so colours are not reapplied.
        if (couponMode != CouponMode.CURRENT) {
            couponMode = CouponMode.CURRENT
            FutureChangeColor(R.color.black)
            CurrentChangeColor(R.color.colorAccent)
            binding.futureCouponsUnderline.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.currentCouponsUnderline.setBackgroundColor(resources.getColor(R.color.colorAccent))
        }
    }

    fun ClickedOnFuture() {
        if (couponMode != CouponMode.FUTURE) {
            couponMode = CouponMode.FUTURE
            FutureChangeColor(R.color.colorAccent)
            CurrentChangeColor(R.color.black)
            binding.futureCouponsUnderline.setBackgroundColor(resources.getColor(R.color.colorAccent))
            binding.currentCouponsUnderline.setBackgroundColor(resources.getColor(R.color.transparent))
            // Only the future tab logs an analytics event, and only when switching to it.
            AnalyticsManager.logFutureCouponsEvent(AnalyticsDictionary.FUTURE_COUPONS)
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the view's context.
     */
    private fun FutureChangeColor(changeColor: Int) {
        val color = ContextCompat.getColor(context, changeColor)
        binding.futureCouponsTitle.setTextColor(color)
    }

    private fun CurrentChangeColor(changeColor: Int) {
        val color = ContextCompat.getColor(context, changeColor)
        binding.currentCouponsTitle.setTextColor(color)
    }
}
