/*
 * Shows a coupon page as a multi-type RecyclerView list. Setting items prepends a spacer marker,
 * and each item is then matched against the predicates registered in init to choose its layout and
 * view holder. Coupon rows fill in text, image and an optional barcode. Sync-failure rows forward
 * refresh taps to the external listener and drop that click handler when the row is recycled.
 */
package com.cyvenix.app.presentation.pages.coupons.old.singlePage

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCouponSingleBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.utils.Time
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class CouponPageAdapter : MultiRecyclerAdapter<Any>() {

    companion object {
        // Marker item rendered as a blank spacer at the top of the list
        val SPACE = Any()
    }

    /**
     * Read at click time rather than at bind time, so a listener assigned or replaced after
     * binding still receives the tap; while it is null, taps do nothing.
     */
    var listener: CouponPageAdapterListener? = null

    /**
     * The backing field keeps the caller's list without the spacer, while the adapter always gets
     * SPACE first. For example, two coupons become three rows with the coupons at positions 1 and
     * 2, and an empty list still shows one spacer row.
     */
    var items: List<Any> = mutableListOf<Any>()
        set(value) {
            field = value
            val list = mutableListOf<Any>()
            list.add(SPACE)
            list.addAll(value)
            setData(list, false)
        }

    init {
        register({ vh: CouponVH, coupon: Coupon, pos -> vh.onBind(coupon, pos) }, { CouponVH(it) }, R.layout.item_coupon_single, { it is Coupon })
        register({ vh: InProgressVH, it: SyncInProgressData, pos -> vh.onBind(it, pos) }, { InProgressVH(it) }, R.layout.item_sync_in_progress, { it is SyncInProgressData })
        register({ vh: EmptyDataVH, it: EmptyData, pos -> vh.onBind(it, pos) }, { EmptyDataVH(it) }, R.layout.item_empty_data_coupon, { it is EmptyData })
        register({ vh: FailureVH, it: SyncFailedData, pos -> vh.onBind(it, pos) }, { FailureVH(it) }, R.layout.item_sync_failed, { it is SyncFailedData })
        // This predicate compares against the SPACE singleton, and a plain Any instance is equal
        // only to itself, so no other item selects the spacer layout.
        register({ vh: SpaceVH, it: Any, pos -> vh.onBind(it, pos) }, { SpaceVH(it) }, R.layout.item_white_space, { it == SPACE })

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only failure rows attach a click handler, so only they need clearing before the holder
        // is reused.
        if (holder is FailureVH) {
            holder.onRecycle()
        }
    }

    /**
     * Called both during binding and from the barcode load callback, so the show and hide logic
     * for the barcode area stays in one place.
     */
    private fun setBarcodeViewVisibility(visible: Boolean, view: ItemCouponSingleBinding) {
        view.pageCouponDescriptionRounded.changeBackgroundColor(if (visible) R.color.white else R.color.transparent)
        view.pageCouponBarcodeContainer.isVisible = visible
        view.pageCouponBarcodeRoundedBackground.isVisible = visible
    }


    inner class CouponVH(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemCouponSingleBinding.bind(itemView)
        fun onBind(coupon: Coupon, pos: Int) {
            binding.pageCouponDiscount.text = coupon.budgetValue ?: ""
            binding.pageCouponTitle.text = coupon.name ?: ""
            binding.pageCouponDesc1.text = coupon.couponText ?: ""
            binding.pageCouponDesc2.text = binding.root.context.getString(R.string.coupon_desc, Time.asDateDot(coupon.validTo))
            binding.pageCouponDesc3.text = coupon.type ?: ""
            binding.pageCouponImage.updateImageFromUrl(
                coupon.imageUrl ?: "",
                R.drawable.placeholder_coupon_3,
                false
            )

            val ean = coupon.ean

            if (ean != null) {
                binding.pageCouponBarcodeNumber.text = binding.root.context.getString(R.string.coupon_barcode_value, ean)
                binding.pageCouponBarcodeImage.loadBarcode(ean) {
                    if (!it) IM.onUi { setBarcodeViewVisibility(false, binding) }
                }
            }
            // Visibility depends only on whether ean is present. A coupon without one never shows
            // the barcode area, and the load callback above may still hide it afterwards.
            setBarcodeViewVisibility(coupon.ean != null, binding)


        }
    }
    inner class InProgressVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: SyncInProgressData, pos: Int) {

        }
    }
    inner class EmptyDataVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: EmptyData, pos: Int) {

        }
    }
    inner class FailureVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSyncFailedBinding.bind(itemView)
        fun onBind(item: SyncFailedData, pos: Int) {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener { listener?.onRefreshItemClick() }
        }
        fun onRecycle(){
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }

    }
    inner class SpaceVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(any: Any, pos: Int) {

        }
    }

}
