/*
 * Shows coupons in a RecyclerView whose rows can also be sync markers for in-progress, empty and
 * failed states. Assigning couponItems hands a fresh copy to the multi-type base adapter, which
 * builds and binds each row through the four registrations made in init. Coupon and failure rows
 * report taps to the shared listener. onViewRecycled lets those two holders drop a click handler
 * before reuse.
 */
package com.cyvenix.app.presentation.pages.coupons.old

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCouponBinding
import com.cyvenix.app.databinding.ItemEmptyDataCouponBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class CouponListAdapter : MultiRecyclerAdapter<Any>() {

    /**
     * Each assignment redraws the list at once through refreshData, so replace the whole list
     * rather than mutating the one passed in.
     */
    var couponItems: List<Any> = listOf()
        set(value) {
            field = value

            refreshData()
        }

    /**
     * Click lambdas read this property when tapped, so setting or clearing it later affects rows
     * already bound without rebinding.
     */
    var listener: CouponListItemClick? = null

    /**
     * Each registration ties a model class to its layout, a type test, a holder constructor and a
     * bind function.
     */
    init {
        register<Coupon, CouponVH>(
            layout = R.layout.item_coupon,
            check = { it is Coupon },
            create = ::CouponVH,
            bind = CouponVH::onBind
        )

        register<SyncInProgressData, InProgressVH>(
            layout = R.layout.item_sync_in_progress,
            check = { it is SyncInProgressData },
            create = ::InProgressVH,
            bind = InProgressVH::onBind
        )

        register<EmptyData, EmptyDataVH>(
            layout = R.layout.item_empty_data_coupon,
            check = { it is EmptyData },
            create = ::EmptyDataVH,
            bind = EmptyDataVH::onBind
        )

        register<SyncFailedData, FailureVH>(
            layout = R.layout.item_sync_failed,
            check = { it is SyncFailedData },
            create = ::FailureVH,
            bind = FailureVH::onBind
        )
    }

    /**
     * Passes a new list with the same items instead of the caller's reference, and asks the base
     * adapter to notify the view.
     */
    fun refreshData() {
        val list = mutableListOf<Any>()
        list.addAll(couponItems)

        setData(list, notify = true)
    }

    /**
     * Calls super first, then lets coupon and failure holders release a click listener; the other
     * holders set none.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is CouponVH) {
            holder.onRecycle()
        } else if (holder is FailureVH) {
            holder.onRecycle()
        }
    }

    inner class CouponVH(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCouponBinding.bind(itemView)

        fun onBind(coupon: Coupon, position: Int) {
            binding.apply {
                // non-breaking space keeps the currency unit on the same line as the amount
                itemCouponDescription.text = coupon.name?.replace(" zł", "\u00A0zł")
                itemCouponValue.text = coupon.budgetValue ?: ""
                itemCouponImage.updateImageFromUrl(coupon.imageUrl ?: "", R.drawable.placeholder_coupon_3, false)
                changeCouponColor(R.color.white)

                // The arrow and the whole row both report the same coupon; with no listener the
                // tap does nothing.
                itemCouponArrow.setOnClickListener {
                    listener?.onCouponListItemClick(coupon)
                }

                itemView.setOnClickListener {
                    listener?.onCouponListItemClick(coupon)
                }
            }
        }

        private fun changeCouponColor(color: Int) {
            binding.apply {
                itemCouponOverlap.setBackgroundResource(color)
                itemCouponSuperImage.changeShapeColor(color)
            }
        }

        fun onRecycle() {
            binding.itemCouponButton.setOnClickListener(null)
        }
    }

    inner class InProgressVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The in-progress row is only its layout, so there is nothing to bind.
         */
        fun onBind(item: SyncInProgressData, position: Int) {}
    }

    inner class EmptyDataVH(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemEmptyDataCouponBinding.bind(itemView)

        fun onBind(item: EmptyData, position: Int) {
            // The same fixed message shows whatever the EmptyData item holds.
            binding.itemSyncInProgressInfo.setText(R.string.coupons_empty_data)
        }
    }


    inner class FailureVH(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemSyncFailedBinding.bind(itemView)

        fun onBind(item: SyncFailedData, position: Int) {
            // Retry tap goes to the listener; the item's contents are not used.
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener {
                listener?.onRefreshItemClick()
            }
        }

        fun onRecycle() {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }
    }
}
