/*
 * Shows a single inbox article chosen by a message id taken from the navigation arguments. When
 * the view is created, the page shows a loading animation, asks the view model to fetch the
 * article, then observes the view model's LiveData. An InboxArticle hides the loader and fills in
 * the image, title, date, content and an optional link button, while any other value shows a
 * fetch-failure message. The view binding exists only between onCreateView and onDestroyView, so
 * every helper goes through binding?.let and does nothing outside that window.
 */
package com.cyvenix.app.presentation.pages.inbox.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageInboxArticleBinding
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.obridex.mod.v2.core.IMEx
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.mivolix.messageexpertcore.data.model.inbox.InboxArticle

class InboxArticlePage : BasePage() {

    /**
     * Built as a plain field when the page object is constructed, so its LiveData and fetch belong
     * to this page instance.
     */
    val viewModel: InboxArticlePageViewModel = InboxArticlePageViewModel()
    private val args: InboxArticlePageArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: PageInboxArticleBinding? = null

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageInboxArticleBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader is shown before the fetch starts, and the observer below replaces it with
        // content or an error once the view model posts a result.
        showLoader()
        viewModel.getArticleById(args.messageId)

        // Bound to the view lifecycle, so updates stop once the view is destroyed; the EmptyData
        // posted for a missing article falls into the else branch.
        viewModel.article.observe(viewLifecycleOwner) {
            when (it) {
                is InboxArticle -> {
                    hideLoader()
                    setData(it)
                }

                else -> {
                    showLoaderError()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle(R.string.go_back)
    }

    private fun setData(article: InboxArticle) {
        binding?.let { binding ->
            if (article.imageUrl.isNullOrEmpty()) {
                binding.inboxArticleImage.visibility = View.GONE
            } else {
                Glide.with(binding.root).load(article.imageUrl).into(binding.inboxArticleImage)
            }

            // A label and a link are both needed; if either is null or empty the button is hidden.
            if (article.buttonLabel.isNullOrEmpty() || article.linkUrl.isNullOrEmpty()) {
                binding.inboxArticleButton.visibility = View.GONE
            } else {
                binding.inboxArticleButton.visibility = View.VISIBLE
                binding.inboxArticleButton.text = article.buttonLabel
            }

            // Seconds are multiplied by 1000 because Date takes milliseconds, e.g. 1,700,000,000
            // becomes 1,700,000,000,000. The day is formatted in the device time zone, and a null
            // timestamp leaves the date text empty.
            binding.inboxArticleDate.text = article.sendDateSeconds?.let {
                SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(Date(it * 1000))
            }
            binding.inboxArticleTitle.text = article.title
            binding.inboxArticleContent.text = article.articleContent

            // The listener is attached whether or not the button is visible, and the empty-string
            // fallback only keeps the argument non-null.
            binding.inboxArticleButton.setOnClickListener {
                DeeplinkNavigation.navigateFromBannerDeeplink(article.linkUrl ?: "")
            }
        }
    }

    /**
     * Shows the message area with the animated loader_gif drawable and hides the error text, so
     * the loader and the error never show at the same time.
     */
    private fun showLoader() {
        binding?.let { binding ->

            binding.pageInboxArticleMessagesView.visibility = View.VISIBLE
            binding.pageInboxArticleLoaderGif.visibility = View.VISIBLE
            binding.pageInboxArticleMessageTextView.visibility = View.GONE

            Glide
                .with(IMEx.context())
                .load(R.drawable.loader_gif)
                .into(binding.pageInboxArticleLoaderGif)
        }
    }

    private fun showLoaderError() {
        binding?.let { binding ->
            binding.pageInboxArticleMessagesView.visibility = View.VISIBLE
            binding.pageInboxArticleLoaderGif.visibility = View.GONE
            binding.pageInboxArticleMessageTextView.visibility = View.VISIBLE
            binding.pageInboxArticleMessageTextView.text = getString(R.string.failed_to_fetch_data)
        }
    }

    private fun hideLoader() {
        binding?.let {
            it.pageInboxArticleMessagesView.visibility = View.GONE
            it.pageInboxArticleLoaderGif.visibility = View.GONE
            it.pageInboxArticleMessageTextView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
