/*
 * Binds each CouponWithState to a coupon item view. It sets the activate button from the item's
 * flag, fills the name and value text, and forwards button and row clicks to the Interactor
 * supplied by the screen.
 */
package com.cyvenix.app.presentation.pages.coupons.backup

import android.view.View
import com.cyvenix.app.databinding.ItemCouponForcomBinding
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.presentation.pages.coupons.BaseCouponRecyclerAdapter
import com.cyvenix.app.presentation.pages.coupons.backup.singlePage.CouponBackupPageAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePathModel

class CouponBackupRecyclerAdapter(private val listener: Interactor) :
    BaseCouponRecyclerAdapter<CouponWithState>(listener) {

    override fun bindCoupon(itemView: View, item: CouponWithState, position: Int) {
        with(ItemCouponForcomBinding.bind(itemView)) {
            itemCouponActivateButton.isActivated = item.isActivated

            val shapePathModel = ShapePathModel().apply {
                bottomLeftCorner = RoundedCornerTreatment(25f)
            }
            val background = MaterialShapeDrawable(shapePathModel)

            // A non-breaking space keeps the amount and "zł" on one line.
            itemCouponDescription.text = item.coupon.name?.replace(" zł", "\u00A0zł")
            // A missing budget value shows as empty text.
            itemCouponValue.text = item.coupon.budgetValue ?: ""
            item.coupon.remainingCouponsText?.replace(
                CouponBackupPageAdapter.COUNTER_LIMIT_TEXT,
                calculateCouponRemainingLimit(item.coupon)
            )?.trim()

            itemCouponActivateButton.setOnClickListener {
                with(listener) {
                    // The button is marked activated only when the listener reports success; a
                    // false return leaves it unchanged.
                    if (onActivationClick(item)) {
                        it.isActivated = true
                    }
                }
            }
            itemView.setOnClickListener {
                listener.onCouponListItemClick(item)
            }
        }
    }

    /**
     * The limit is counter times multiplier, e.g. counter 3 and multiplier 10 give "30".
     */
    private fun calculateCouponRemainingLimit(coupon: Coupon): String =
        (coupon.counter * coupon.multiplier).toString()

    interface Interactor : BaseCouponRecyclerAdapter.Interactor {
        // Returns whether activation took effect, which drives the button state in bindCoupon.
        fun onActivationClick(coupon: CouponWithState): Boolean
        fun onCouponListItemClick(coupon: CouponWithState)
    }
}
