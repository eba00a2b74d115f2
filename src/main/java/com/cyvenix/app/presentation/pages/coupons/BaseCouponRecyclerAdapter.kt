/*
 * Shows a mixed list of coupons and sync-status rows in a RecyclerView, with list diffs computed
 * on a background thread by AsyncListDiffer. Callers push each new list with submitList.
 * getItemViewType sorts each element into a row kind, onCreateViewHolder inflates that kind's
 * layout, and onBindViewHolder binds through the private BaseHolder interface. Coupon rows are
 * drawn by the subclass in bindCoupon, the empty-data row shows a fixed string, and the
 * sync-failed row passes refresh taps to the Interactor; the in-progress row has no bind step.
 */
package com.cyvenix.app.presentation.pages.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemEmptyDataCouponBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.backup.CouponWithState
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom

abstract class BaseCouponRecyclerAdapter<T>(private val interactor: Interactor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Both callbacks defer to the adapter's own comparison methods, so identity and content both
   * come from equals(); the differ sends its change notifications to this adapter.
   */
  private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = this@BaseCouponRecyclerAdapter.areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = this@BaseCouponRecyclerAdapter.areContentsTheSame(oldItem, newItem)
  })

  private fun getItem(position: Int): Any = differ.currentList[position]
  /**
   * getItem and getItemCount read differ.currentList, which changes only when the background diff
   * is applied, so positions stay in step with the notifications sent.
   */
  fun submitList(items: List<Any>) = differ.submitList(items)
  fun getCurrentList(): List<Any> = differ.currentList

  /**
   * The view type is the ItemType ordinal, which onCreateViewHolder maps back with values(). The
   * list may hold only the classes below; any other throws NotImplementedError.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is CouponForcom, is CouponWithState -> ItemType.COUPON
    is SyncInProgressData -> ItemType.SYNC
    is EmptyData -> ItemType.NO_DATA
    is SyncFailedData -> ItemType.SYNC_FAILED
    else -> TODO("Unsupported type: ${getItem(position)}")
  }.ordinal

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ItemType.values()[viewType]) {
    ItemType.COUPON -> CouponViewHolder(inflate(parent, R.layout.item_coupon_forcom))
    ItemType.SYNC -> SyncViewHolder(inflate(parent, R.layout.item_sync_in_progress))
    ItemType.NO_DATA -> NoDataViewHolder(inflate(parent, R.layout.item_empty_data_coupon))
    ItemType.SYNC_FAILED -> SyncFailedViewHolder(inflate(parent, R.layout.item_sync_failed))
  }

  override fun getItemCount(): Int = differ.currentList.size
  /**
   * Holders that don't implement BaseHolder, such as SyncViewHolder, are skipped and the call
   * yields Unit. The cast is unchecked, so a CouponViewHolder receives the raw list item as T.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as? BaseHolder<Any>)?.bind(getItem(position), position) ?: Unit

  /**
   * A CouponForcom new item compared with an old item of another type casts that item to null, so
   * the result is false. Since both methods apply the same equals test, two items whose contents
   * differ also count as different items, and DiffUtil reports a removal and an insertion instead
   * of a change.
   */
  private fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
    if (newItem is CouponForcom) newItem == (oldItem as? CouponForcom) else newItem == oldItem

  private fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
    if (newItem is CouponForcom) newItem == (oldItem as? CouponForcom) else newItem == oldItem

  private fun inflate(parent: ViewGroup, @LayoutRes layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

  /**
   * Runs for every COUPON row, which covers both CouponForcom and CouponWithState items.
   */
  abstract fun bindCoupon(itemView : View, item: T, position: Int)

  private inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseHolder<T> {
    override fun bind(item: T, position: Int) = bindCoupon(itemView, item, position)
  }

  private inner class SyncViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
  private inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseHolder<Any> {
    private val binding = ItemEmptyDataCouponBinding.bind(itemView)
    override fun bind(item: Any, position: Int) {
      binding.itemSyncInProgressInfo.setText(R.string.coupons_empty_data)
    }
  }
  /**
   * setOnClickListener replaces any earlier listener, so a recycled holder that is rebound keeps
   * exactly one.
   */
  private inner class SyncFailedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseHolder<Any> {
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
}
