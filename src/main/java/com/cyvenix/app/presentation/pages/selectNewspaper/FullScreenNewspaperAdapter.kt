/*
 * Binds each NewspaperPage to a full-screen page view by parsing its image string as a Uri for the
 * image view and labelling the page with its 1-based place in the list. Each holder builds its
 * view binding once, and every bind reuses it.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseRecyclerAdapter
import com.cyvenix.app.databinding.FragmentFullScreenListsBinding
import com.cyvenix.app.models.newspaper.NewspaperPage

class FullScreenNewspaperAdapter : BaseRecyclerAdapter<NewspaperPage, FullScreenNewspaperAdapter.FullScreenNewspaperViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FullScreenNewspaperViewHolder(inflate(parent, R.layout.fragment_full_screen_lists))

    override fun onBindViewHolder(holder: FullScreenNewspaperViewHolder, item: NewspaperPage, position: Int) {
        holder.binding.apply {
            // cancel() runs before showImage on every bind, recycled holders included.
            itemNewspaperImage.cancel()
            itemNewspaperImage.showImage(Uri.parse(item.image))
            // The label is 1-based: position 0 in a list of 12 pages shows "1 / 12".
            page.text = "${position + 1} / $itemCount"
        }
    }


    class FullScreenNewspaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder, so later binds reuse the bound views instead of looking them up
         * again.
         */
        val binding = FragmentFullScreenListsBinding.bind(itemView)
    }
}
