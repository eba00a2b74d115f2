/*
 * Binds Banner items to image cells for the carousel, with positions resolved by
 * getItemForPosition from InfiniteRecyclerAdapter. Each cell loads its image with Glide from
 * onlineMediaManager, skipping Glide's caches, and passes taps to listener.
 */
package com.cyvenix.app.presentation.custom_views.modules.banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvenix.app.R
import com.cyvenix.app.base.InfiniteRecyclerAdapter
import com.cyvenix.app.databinding.ItemBannerModuleBinding
import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.utils.onlineMedia.OnlineMediaManager
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.utils.Ui

class BannerModuleAdapter: InfiniteRecyclerAdapter<Banner, BannerModuleAdapter.ViewHolder>() {
    // STATE
    var listener: BannerListener? = null
    /**
     * Source of the image each cell loads, looked up by the banner's image value in bindData.
     */
    private val onlineMediaManager = OnlineMediaManager("lec_banner_images", IM.context())

    // -------------------------------------------------------------------------------

    // LISTENER
    interface BannerListener {
        fun onBannerClick(banner: Banner)
    }

    // VIEW HOLDER
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBannerModuleBinding.bind(itemView)

        fun bindData(item: Banner) {
            val radius = Ui.toPx(20f)

            // Disk and memory caching are both off, so a rebind triggered by notifyItemChanged in
            // BannerModule loads again instead of reusing a cached bitmap; the placeholder shows
            // until the load finishes.
            Glide.with(itemView)
                .load(onlineMediaManager.getMedia(item.image))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.placeholder_baners)
                .into(binding.bannerImage)

            // listener is read at click time, so one set after binding still gets the tap; while
            // it is null, taps are ignored.
            itemView.setOnClickListener {
                listener?.onBannerClick(item)
            }
        }
    }

    // -------------------------------------------------------------------------------

    // OVERRIDE
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_module, parent, false)
        return ViewHolder(view)
    }

    /**
     * The position is mapped through getItemForPosition, the same mapping BannerModule uses to
     * pick an item's duration.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItemForPosition(position)
        holder.bindData(item)
    }
}
