package com.cyvenix.app.presentation.pages.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageInboxBinding
import com.cyvenix.app.databinding.ViewPagingPageIndicatorBinding
import com.cyvenix.app.databinding.ViewPagingPageIndicatorSmallBinding
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.main.paging.horizontal.Page
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertActionResolver

/**
 * The message inbox, one page of messages at a time. Opening it marks every message read (InboxViewModel),
 * a swipe deletes a message, and a tap opens the message's article or follows its deeplink.
 */
class InboxPage : BasePage(), InboxRecyclerAdapter.Interactor {

    private val viewModel by viewModels<InboxViewModel>()
    private val adapter by lazy { InboxRecyclerAdapter(this) }
    private var binding: PageInboxBinding? = null

    override fun showTopBarBackIcon() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageInboxBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.pageInboxRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.pageInboxRecyclerView.adapter = adapter
            ItemTouchHelper(SwipeToDelete()).attachToRecyclerView(binding.pageInboxRecyclerView)
            // Loading the first page again also fetches the inbox from the server again.
            binding.pageInboxSwipeRefresh.setOnRefreshListener { viewModel.paginationModel.loadPage() }
            binding.pageInboxPrevButton.forward = false
            binding.pageInboxPrevButton.setOnClickListener { viewModel.paginationModel.loadPreviousPage() }
            binding.pageInboxNextButton.setOnClickListener { viewModel.paginationModel.loadNextPage() }
        }
        showLoader()
        viewModel.page.observe(viewLifecycleOwner) { page -> page?.let { showPage(it) } }
    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle(R.string.title_inbox)
    }

    override fun onMessageClick(item: InboxRecyclerAdapter.Item) {
        MessageExpertActionResolver.invokeCallbackUrl(requireContext(), item.clickCallback)
        when {
            item.hasArticle -> NavInterface.post().navigate(NavGraphDirections.actionGlobalInboxArticlePage(item.id))
            else -> item.deeplink?.let { DeeplinkNavigation.navigateFromBannerDeeplink(it) }
        }
    }

    private fun showPage(page: Page<InboxRecyclerAdapter.Item>) {
        binding?.let { binding ->
            binding.pageInboxSwipeRefresh.isRefreshing = false
            // The adapter shows the page's own list, the one removeMessage shortens.
            adapter.items = page.items
            if (page.items.isEmpty()) showMessage(R.string.empty_data_inbox) else hideLoader()
            showPageIndicators(page.index, viewModel.paginationModel.totalPages.toInt())
        }
    }

    /** The numbers of all pages, the current one large; hidden when everything fits on one page. */
    private fun showPageIndicators(index: Int, totalPages: Int) {
        binding?.let { binding ->
            binding.pageInboxIndicatorsContainer.visibility = if (totalPages > 1) View.VISIBLE else View.GONE
            binding.pageInboxPrevButton.isEnabled = index > 0
            binding.pageInboxNextButton.isEnabled = index < totalPages - 1
            val container = binding.pageInboxPageIndicatorsContainer
            container.removeAllViews()
            for (i in 0 until totalPages) {
                val number = (i + 1).toString()
                if (i == index) {
                    ViewPagingPageIndicatorBinding.inflate(layoutInflater, container, true).viewPagingPageIndicatorTextView.text = number
                } else {
                    ViewPagingPageIndicatorSmallBinding.inflate(layoutInflater, container, true).viewPagingPageIndicatorSmallTextView.text = number
                }
            }
        }
    }

    private fun showLoader() {
        binding?.let { binding ->
            binding.pageInboxMessagesView.visibility = View.VISIBLE
            binding.pageInboxLoaderGif.visibility = View.VISIBLE
            binding.pageInboxMessageTextView.visibility = View.GONE
            Glide.with(this).load(R.drawable.loader_gif).into(binding.pageInboxLoaderGif)
        }
    }

    private fun showMessage(text: Int) {
        binding?.let { binding ->
            binding.pageInboxMessagesView.visibility = View.VISIBLE
            binding.pageInboxLoaderGif.visibility = View.GONE
            binding.pageInboxMessageTextView.visibility = View.VISIBLE
            binding.pageInboxMessageTextView.setText(text)
        }
    }

    private fun hideLoader() {
        binding?.let {
            it.pageInboxMessagesView.visibility = View.GONE
            it.pageInboxLoaderGif.visibility = View.GONE
            it.pageInboxMessageTextView.visibility = View.GONE
        }
    }

    /** A sideways swipe deletes the message; the row leaves once the view model has taken it off the page. */
    private inner class SwipeToDelete : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            viewModel.removeMessage(viewHolder.bindingAdapterPosition) { adapter.notifyItemRemoved(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
