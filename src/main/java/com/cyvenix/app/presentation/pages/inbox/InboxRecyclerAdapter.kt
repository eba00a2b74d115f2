package com.cyvenix.app.presentation.pages.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.base.BaseRecyclerAdapter
import com.cyvenix.app.databinding.ItemInboxMessageBinding

/**
 * One page of the inbox. [items] is the page's own list, which InboxViewModel.removeMessage edits in
 * place, so after a removal the page only has to say which row went.
 */
class InboxRecyclerAdapter(private val interactor: Interactor) :
    BaseRecyclerAdapter<InboxRecyclerAdapter.Item, InboxRecyclerAdapter.ViewHolder>() {

    /** A message as the list shows it: title and body already personalised, date already formatted. */
    data class Item(
        val id: Long,
        val image: String?,
        val title: String?,
        val body: String?,
        val date: String,
        val deeplink: String?,
        val clickCallback: String?,
        val onlyInbox: Boolean,
        val hasArticle: Boolean
    )

    interface Interactor {
        fun onMessageClick(item: Item)
    }

    class ViewHolder(val binding: ItemInboxMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemInboxMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: Item, position: Int) = with(holder.binding) {
        itemInboxMessageTitleTextView.text = item.title
        itemInboxMessageBodyTextView.text = item.body
        itemInboxMessageTimeTextView.text = item.date
        // A message without a picture takes no room for one.
        itemInboxMessageImageViewCardView.visibility = if (item.image == null) View.GONE else View.VISIBLE
        item.image?.let { Glide.with(root).load(it).into(itemInboxMessageImageView) }
        // Set on every bind, so a recycled row reports the message it shows now.
        root.setOnClickListener { interactor.onMessageClick(item) }
    }
}
