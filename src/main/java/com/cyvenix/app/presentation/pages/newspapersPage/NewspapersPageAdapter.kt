/*
 * Feeds a RecyclerView with a mixed list of newspapers and sync-state placeholders, picking a view
 * holder for each item by its runtime type. Assigning newspaperItems copies the list and hands it
 * to the base adapter. Newspaper cells size themselves against the screen width, load their first
 * page image with Glide and report clicks through newspaperChosenListener. The failure cell sends
 * refresh taps to refreshNewspapersListener. Recycling clears the click listeners that binding
 * set.
 */
package com.cyvenix.app.presentation.pages.newspapersPage

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemEmptyDataBinding
import com.cyvenix.app.databinding.ItemNewspaperBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.obridex.mod.v2.core.Log
import com.obridex.mod.v2.core.utils.Screen
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class NewspapersPageAdapter : MultiRecyclerAdapter<Any>() {
    /**
     * Receives the chosen newspaper's id and title; the default ignores both.
     */
    var newspaperChosenListener: (Long, String) -> Unit = { id, title -> }

    var refreshNewspapersListener: () -> Unit = {}
    /**
     * Invoked when the image request of the cell bound at position 0 finishes, whether it
     * succeeded or failed.
     */
    var firstImageLoaded: () -> Unit = {}

    /**
     * Every assignment, even of an equal list, rebuilds the adapter data through refreshData.
     */
    var newspaperItems: List<Any> = arrayListOf()
        set(value) { field = value; refreshData() }

    private fun refreshData() {
        // A fresh list is built, so the base adapter holds its own list rather than the assigned
        // reference.
        val items = ArrayList<Any>()
        items.addAll(newspaperItems)

        super.setData(items, false)
    }

    init {
        // Each registration pairs a bind function, a holder constructor and a layout with a type
        // check that selects it for an item.
        register(NewspaperVH::onBind, ::NewspaperVH, R.layout.item_newspaper) { it is Newspaper }
        register(InProgressVH::onBind, ::InProgressVH, R.layout.item_sync_newspaper) { it is SyncInProgressData }
        register(EmptyDataVH::onBind, ::EmptyDataVH, R.layout.item_empty_data) { it is EmptyData }
        register(ShopNotSelectedVH::onBind, ::ShopNotSelectedVH, R.layout.item_shop_not_selected) { it is ShopNotSelectedItem }
        register(FailureVH::onBind, ::FailureVH, R.layout.item_sync_failed) { it is SyncFailedData }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Only these two holders set click listeners in onBind, so only they need clearing.
        when (holder) {
            is NewspaperVH -> holder.onRecycle()
            is FailureVH -> holder.onRecycle()
        }
    }

    // Sizes the cell relative to the screen width; the first and last cells get an outer margin.
    fun setCellWidth(vh: NewspaperVH, position: Int) {
        val itemView = vh.itemView
        itemView.layoutParams = (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val screenWidth = Screen.activitySize.x
            // Worked example: on a 1080-wide screen with several items a cell is 918 wide, and a
            // lone item is 1015 wide.
            width = (screenWidth * if (itemCount > 1) {
                0.85
            } else {
                0.94
            }).toInt()
            // The 0.03 margin is 32 on a 1080-wide screen, from 32.4 truncated.
            marginStart = if (position == 0){
                (screenWidth * 0.03).toInt()
            }else{
                0
            }
            // itemCount counts placeholders too, so the end margin goes to whichever item sits
            // last.
            marginEnd = if (position == itemCount -1){
                (screenWidth * 0.03).toInt()
            }else{
                0
            }
        }
    }

    inner class NewspaperVH(v: View) : RecyclerView.ViewHolder(v) {
        private val binding = ItemNewspaperBinding.bind(itemView)

        fun onBind(item: Newspaper, position: Int) {
            Log.d("VIEW_BINDED")
            with(binding) {
                // Brings the adapter into scope so its setCellWidth and listeners can be called
                // directly.
                with(this@NewspapersPageAdapter) {
                    setCellWidth(this@NewspaperVH, position)

                    Glide.with(root.context)
                        .load(item.pages.firstOrNull()?.image)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                // The callback compares the position captured at bind time, so it
                                // fires once per finished load of the cell bound at position 0.
                                if(position == 0){
                                    firstImageLoaded()
                                }
                                // Returning false leaves Glide's normal handling in place, so the
                                // target still receives the image or error.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                if(position == 0){
                                    firstImageLoaded()
                                }
                                return false
                            }

                        })
                        .into(itemNewspaperImage)

                    // The lambda captures this bind's item, so a click reports the newspaper most
                    // recently bound to the cell.
                    root.setOnClickListener {
                        newspaperChosenListener(item.id, item.title)
                    }
                }
            }
        }

        fun onRecycle() {
            // The binding root is this itemView, so this removes the listener set in onBind.
            itemView.setOnClickListener(null)
        }
    }

    inner class InProgressVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nothing is bound; the layout is shown as inflated.
         */
        fun onBind(item: SyncInProgressData, position: Int) {

        }
    }

    inner class ShopNotSelectedVH(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: ShopNotSelectedItem, position: Int) {

        }
    }

    inner class FailureVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSyncFailedBinding.bind(itemView)

        fun onBind(item: SyncFailedData, position: Int) {
            with(binding) {
                with(this@NewspapersPageAdapter) {
                    itemCouponSyncFailedInfo.apply {
                        // Shows the no-network message when resolveNoNetworkError returns one,
                        // otherwise the generic failed-to-fetch string.
                        setText(RestApiError.resolveNoNetworkError()?.defaultMessage
                            ?: R.string.failed_to_fetch_data)
                    }

                    itemCouponSyncFailedRefreshButton.setOnClickListener {
                        refreshNewspapersListener.invoke()
                    }
                }
            }
        }

        fun onRecycle() {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }
    }

    inner class EmptyDataVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemEmptyDataBinding.bind(itemView)

        fun onBind(item: EmptyData, position: Int) {
            with(binding) {
                with(this@NewspapersPageAdapter) {
                    // The empty-state layout's itemSyncInProgressInfo view is given the
                    // newspapers-empty text.
                    itemSyncInProgressInfo.apply {
                        setText(R.string.empty_data_newspapers)
                    }
                }
            }
        }
    }
}
