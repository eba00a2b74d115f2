/*
 * Shows the same mixed coupon and sync-status list, but keeps the elements in a plain mutable list
 * and lets the caller choose for each update between a DiffUtil pass on the calling thread and a
 * full notifyDataSetChanged. Row kinds, layouts and holders follow the same path as in
 * BaseCouponRecyclerAdapter, except that only CouponForcom maps to a coupon row.
 * animateElementUpdate swaps a single coupon in place and notifies only that position.
 * CouponDiffUtilCallback compares the two lists with equals().
 */
package com.cyvenix.app.presentation.pages.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemEmptyDataCouponBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom

abstract class BaseCouponRecyclerAdapterOptionalDiffUtil<T>(
    private val interactor: Interactor,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * updateElements replaces this with a fresh copy of the caller's list, so later changes to the
   * caller's list don't reach the adapter. animateElementUpdate writes into it in place.
   */
  private var elements: MutableList<Any> = mutableListOf()

  /**
   * The returned reference is the list held at call time: later animateElementUpdate writes show
   * through it, but after updateElements it still points to the replaced list.
   */
  fun getElements(): List<Any> {
    return elements
  }

  fun updateElements(elements: List<Any>, useDiffUtil: Boolean) {
    if (useDiffUtil) {
      // The old contents are copied before the diff so the callback compares against a fixed list.
      val oldElements = ArrayList(this.elements)
      // The constructor takes the new list first and the old list second. calculateDiff runs on
      // the caller's thread.
      val diffResult = DiffUtil.calculateDiff(CouponDiffUtilCallback<T>(elements, oldElements))
      diffResult.dispatchUpdatesTo(this)
      this.elements = elements.toMutableList()
    } else {
      this.elements = elements.toMutableList()
      // Every row is rebound and no per-item animations run.
      notifyDataSetChanged()
    }
  }

  fun animateElementUpdate(data: CouponForcom) {
    // indexOf matches by equals() and takes the first hit. If no element equals data, the method
    // returns without notifying.
    val index = elements.indexOf(data).takeIf { it != -1 } ?: return
    elements[index] = data
    // The non-empty payload goes to the default onBindViewHolder, which is not overridden here, so
    // the row is rebound normally; a payload lets the default item animator reuse the same holder
    // instead of cross-fading a copy.
    notifyItemChanged(index, "animate....")
  }

  override fun getItemViewType(position: Int): Int {
    return when (elements[position]) {
      is CouponForcom -> BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.COUPON
      is SyncInProgressData -> BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.SYNC
      is EmptyData -> BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.NO_DATA
      is SyncFailedData -> BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.SYNC_FAILED
      else -> TODO("Unsupported type: ${elements[position]}")
    }.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.values()[viewType]) {
      BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.COUPON -> CouponViewHolder(inflate(parent, R.layout.item_coupon_forcom))
      BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.SYNC -> SyncViewHolder(inflate(parent, R.layout.item_sync_in_progress))
      BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.NO_DATA -> NoDataViewHolder(inflate(parent, R.layout.item_empty_data_coupon))
      BaseCouponRecyclerAdapterOptionalDiffUtil.ItemType.SYNC_FAILED -> SyncFailedViewHolder(inflate(parent, R.layout.item_sync_failed))
    }
  }

  override fun getItemCount(): Int = elements.size

  /**
   * SyncViewHolder does not implement BaseHolder, so in-progress rows are never bound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as? BaseCouponRecyclerAdapterOptionalDiffUtil.BaseHolder<Any>)?.bind(elements[position], position)
  }

  private fun inflate(parent: ViewGroup, @LayoutRes layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

  abstract fun bindCoupon(itemView: View, item: T, position: Int)

  private inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseCouponRecyclerAdapterOptionalDiffUtil.BaseHolder<T> {
    override fun bind(item: T, position: Int) = bindCoupon(itemView, item, position)
  }

  private inner class SyncViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  private inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseCouponRecyclerAdapterOptionalDiffUtil.BaseHolder<Any> {
    private val binding = ItemEmptyDataCouponBinding.bind(itemView)
    override fun bind(item: Any, position: Int) {
      binding.itemSyncInProgressInfo.setText(R.string.coupons_empty_data)
    }
  }

  private inner class SyncFailedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseCouponRecyclerAdapterOptionalDiffUtil.BaseHolder<Any> {
    private val binding = ItemSyncFailedBinding.bind(itemView)
    override fun bind(item: Any, position: Int) {
      binding.itemCouponSyncFailedRefreshButton.setOnClickListener { interactor.onRefreshItemClick() }
    }
  }

  private enum class ItemType { COUPON, SYNC, NO_DATA, SYNC_FAILED }
  private interface BaseHolder<T> {
    fun bind(item: T, position: Int)
  }

  interface Interactor {
    fun onRefreshItemClick()
  }

  /**
   * A null list counts as size 0.
   */
  class CouponDiffUtilCallback<T>(
      private val newList: List<Any>?,
      private val oldList: List<Any>?
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
      return newList?.size ?: 0
    }

    /**
     * Both checks use equals(). For example, with old [A, B] and new [A, C] where C != B, A is
     * kept, B is removed and C is inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return newList?.get(newItemPosition) == oldList?.get(oldItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return newList?.get(newItemPosition) == oldList?.get(oldItemPosition)
    }

  }
}
