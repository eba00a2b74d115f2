/*
 * Binds each NewspaperPage to a card that shows a progress indicator until Glide delivers the page
 * image, then reveals the card. Each holder keeps its in-flight Glide Request so that a rebind can
 * clear it before starting the next load. A tap on any card invokes onZoomToCurrent.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseRecyclerAdapter
import com.cyvenix.app.databinding.ItemSelectSingleNewspaperBinding
import com.cyvenix.app.models.newspaper.NewspaperPage
import com.obridex.mod.v2.core.utils.Screen

class SelectNewspaperAdapter : BaseRecyclerAdapter<NewspaperPage, SelectNewspaperAdapter.NewspaperViewHolder>() {

    /**
     * Set by the owner. It is called with no arguments, so the tapped position is not passed
     * along.
     */
    var onZoomToCurrent: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewspaperViewHolder(inflate(parent, R.layout.item_select_single_newspaper))

    override fun onBindViewHolder(holder: NewspaperViewHolder, item: NewspaperPage, position: Int) {
        val binding = holder.binding

        // Every bind starts with the card hidden and the progress shown, because a recycled holder
        // may still show the previous page's state.
        binding.itemNewspaperContainer.visibility = View.INVISIBLE
        binding.itemNewspaperProgress.visibility = View.VISIBLE
        binding.numberPageTv.text = "${position + 1} / $itemCount"

        // Clearing the old request keeps a slow load for the previous item from landing in this
        // holder after it has been rebound.
        holder.request?.clear()

        // The request is read back from the target after into(), so the next bind of this holder
        // can clear it.
        holder
            .request = Glide.with(holder.itemView)
            .load(item.image)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.itemNewspaperContainer.visibility = View.VISIBLE
                    binding.itemNewspaperProgress.visibility = View.GONE
                    binding.itemNewspaperImage.setImageDrawable(resource)
                }

                // Glide calls this when the request is cleared, and the drawable must be dropped
                // here because Glide may reuse its bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.itemNewspaperImage.setImageDrawable(null)
                }

                // On failure the card is revealed and the progress hidden, but no new image is
                // set.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.itemNewspaperContainer.visibility = View.VISIBLE
                    binding.itemNewspaperProgress.visibility = View.GONE
                }
            }).request

        // A listener is set on each bind, replacing the one from this holder's previous item.
        binding.itemNewspaperContainer.setOnClickListener { onZoomToCurrent.invoke() }
    }

    private fun setCellWidth(vh: NewspaperViewHolder, position: Int) = vh.itemView.run {
        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            val screenWidth = Screen.activitySize.x
            params.width = (screenWidth * 0.85).toInt()
            if (position == 0) {
                params.marginStart = (screenWidth * 0.03).toInt()

            } else {
                params.marginStart = 0
            }
            if (position == itemCount - 1) {
                params.marginEnd = (screenWidth * 0.03).toInt()
            } else {
                params.marginEnd = 0
            }
        }
    }


    class NewspaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null until the first bind and then holds the latest request for this holder.
         */
        var request: Request? = null
        val binding = ItemSelectSingleNewspaperBinding.bind(itemView)
    }
}
