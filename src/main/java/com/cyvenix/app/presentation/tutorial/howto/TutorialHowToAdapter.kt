/*
 * Supplies the tutorial's how-to pages to a RecyclerView. submitData builds the page list from the
 * login state and hands it to the base adapter, which inflates each row as a PageHolder and fills
 * it through bindPage.
 */
package com.cyvenix.app.presentation.tutorial.howto

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemTutorialHowToPageBinding
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class TutorialHowToAdapter : MultiRecyclerAdapter<TutorialHowToAdapter.Page>() {
    init {
        // Connects the binder, holder constructor and layout; bindPage and PageHolder are reached
        // only through this registration.
        register(::bindPage, ::PageHolder, R.layout.item_tutorial_how_to_page)
    }

    /**
     * listOfNotNull drops the null entry, so a logged-in user gets pages 1 and 3 at positions 0
     * and 1 and the method returns 2; otherwise it returns 3.
     */
    fun submitData(loggedIn: Boolean): Int {
        // The second page is only shown to users who are not logged in
        val list = listOfNotNull(
            Page(R.string.tutorial_page_1_title, R.string.tutorial_page_1_message, R.drawable.image_tutorial_page_1),
            if (loggedIn) null else Page(R.string.tutorial_page_2_title, R.string.tutorial_page_2_message, R.drawable.image_tutorial_page_2),
            Page(R.string.tutorial_page_3_title, R.string.tutorial_page_3_message, R.drawable.image_tutorial_page_3),
        )
        setData(list, true)

        return list.size
    }

    /**
     * All three views are set on every bind, so a recycled holder never keeps another page's text
     * or image.
     */
    private fun bindPage(holder: PageHolder, item: Page, pos: Int) {
        val binding = holder.binding
        binding.title.setText(item.titleRes)
        binding.message.setText(item.messageRes)
        binding.image.setImageResource(item.imageRes)
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder and reused on each rebind.
         */
        val binding = ItemTutorialHowToPageBinding.bind(itemView)
    }

    data class Page(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @DrawableRes val imageRes: Int,
    )
}
