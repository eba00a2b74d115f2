/*
 * Displays sync status rows in a list. Each item type (in-progress, empty or failed) is registered
 * with its own view holder and layout. Only the failed holder binds anything: its refresh button
 * calls refreshDataListener, which the owner sets. That click listener is attached on bind and
 * cleared when the holder is recycled.
 */
package com.cyvenix.app.presentation.pages.privacyPolicy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class SyncAdapter : MultiRecyclerAdapter<Any>() {

    /**
     * Defaults to a no-op, so a tap before the owner assigns it does nothing. It is read at click
     * time, so a later reassignment still takes effect.
     */
    var refreshDataListener: () -> Unit = {}

    init {
        // The trailing type test on each item decides which holder and layout render it.
        register(InProgressVH::onBind, ::InProgressVH, R.layout.item_sync_in_progress) { it is SyncInProgressData }
        register(EmptyDataVH::onBind, ::EmptyDataVH, R.layout.item_empty_data) { it is EmptyData }
        register(FailureVH::onBind, ::FailureVH, R.layout.item_sync_failed) { it is SyncFailedData }
        
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is FailureVH -> {
                holder.onRecycle()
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

        /**
         * Bound once per holder and reused across every rebind of this view.
         */
        private val binding = ItemSyncFailedBinding.bind(view)

        fun onBind(item: SyncFailedData, position: Int) {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener {
                refreshDataListener.invoke()
            }
        }

        /**
         * Clears the click listener so a recycled row holds no callback until its next bind sets
         * one again.
         */
        fun onRecycle() {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }
    }
}
