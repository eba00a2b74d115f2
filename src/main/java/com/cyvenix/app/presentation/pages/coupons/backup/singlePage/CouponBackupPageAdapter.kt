/*
 * Feeds a RecyclerView with a mixed list of coupons and sync-state markers, choosing each row's
 * holder, layout and bind function by a type check registered in init. Assigning items prepends a
 * spacer sentinel before handing the list to setData. Coupon rows show the discount, an HTML
 * description and a Glide-loaded image, plus a limit text whose token is replaced by counter times
 * multiplier. An activation click changes the item, notifies the listener and swaps the buttons in
 * place, while the failure row's refresh handler is cleared when its holder is recycled.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCouponSingleForcomBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.backup.CouponWithState
import com.obridex.mod.v2.core.utils.visible
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class CouponBackupPageAdapter : MultiRecyclerAdapter<Any>() {
    companion object {
        /**
         * Matched with == against a plain Any, which compares identity, so only this exact
         * instance selects the spacer row.
         */
        val SPACE = Any()
        /**
         * Case-sensitive token inside remainingCouponsText that CouponVH replaces with the
         * computed limit.
         */
        val COUNTER_LIMIT_TEXT = "[LIMIT]"
    }

    var listener: CouponPageAdapterListener? = null
    var items: List<Any> = ArrayList()
        set(value) {
            // The field keeps the list without the spacer, but adapter rows are shifted by one:
            // three items give four rows, with item 0 at row 1.
            field = value
            // Leading spacer item before the actual data
            val dataWithSpace = mutableListOf<Any>(SPACE)
            dataWithSpace.addAll(value)
            setData(dataWithSpace, false)
        }

    private fun calculateCouponRemainingLimit(coupon: Coupon): String {
        // For example, counter 2 and multiplier 5 give "10".
        return (coupon.counter * coupon.multiplier).toString()
    }

    init {
        register(CouponVH::onBind,
            ::CouponVH,
            R.layout.item_coupon_single_forcom,
            { it is CouponWithState })

        register(InProgressVH::onBind,
            ::InProgressVH,
            R.layout.item_sync_in_progress,
            { it is SyncInProgressData })

        register(EmptyDataVH::onBind,
            ::EmptyDataVH,
            R.layout.item_empty_data_coupon,
            { it is EmptyData })

        register(FailureVH::onBind,
            ::FailureVH,
            R.layout.item_sync_failed,
            { it is SyncFailedData })

        register(SpaceVH::onBind,
            ::SpaceVH,
            R.layout.item_white_space,
            { it == SPACE })
    }

    inner class CouponVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCouponSingleForcomBinding.bind(itemView)

        fun onBind(item: CouponWithState, position: Int) {
            binding.pageCouponDiscount.text = item.coupon.budgetValue.orEmpty()
            binding.pageCouponDescription.text = Html.fromHtml(item.coupon.couponDescription.orEmpty())
            Glide.with(binding.root)
                .load(item.coupon.imageUrl)
                .placeholder(R.drawable.placeholder_coupon_3)
                .error(R.drawable.placeholder_coupon_3)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.pageCouponImage)
            // A null remainingCouponsText leaves the view with no text rather than failing.
            binding.pageCouponActivationInfo.text = item.coupon.remainingCouponsText?.replace(
                COUNTER_LIMIT_TEXT,
                calculateCouponRemainingLimit(item.coupon),
                ignoreCase = false,
            )
            // Both buttons are set from isActivated on every bind because holders are reused
            // across coupons.
            binding.pageCouponActivationBtnActive.visible(!item.isActivated)
            binding.pageCouponActivationBtnActivated.visible(item.isActivated)
            binding.pageCouponActivationBtnActive.setOnClickListener{
                // The flag is set before notifying, so the listener already sees the coupon as
                // activated, and the buttons flip without a rebind.
                item.isActivated = true
                listener?.onActivationClick(item)
                binding.pageCouponActivationBtnActive.visible(false)
                binding.pageCouponActivationBtnActivated.visible(true)
            }
        }

    }

    inner class InProgressVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: SyncInProgressData, position: Int) {

        }
    }

    inner class EmptyDataVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: EmptyData, position: Int) {

        }
    }

    inner class FailureVH(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemSyncFailedBinding.bind(itemView)

        fun onBind(item: SyncFailedData, position: Int) {
            // The listener is read at click time, so one assigned after binding is still used.
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener{
                listener?.onRefreshItemClick()
            }
        }

        fun onRecycle() {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }
    }

    inner class SpaceVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(any: Any, position: Int) {

        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Only the failure holder has a handler to clear here.
        if (holder is FailureVH) {
            holder.onRecycle()
        }
    }
}
