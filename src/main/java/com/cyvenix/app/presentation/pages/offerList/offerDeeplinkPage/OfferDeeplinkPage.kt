/*
 * Fragment for an offer opened through a deep link. It reads productId from its navigation
 * arguments, asks OfferDeeplinkPageViewModel to fetch that product, and renders the result on the
 * offer details layout through OfferPage's bind extension. A success state binds the offer item. A
 * failure state shows no error and instead asks NavInterface, over the Event bus, to reset to the
 * start destination. Observers are tied to viewLifecycleOwner and attached before the fetch
 * starts.
 */
package com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageOfferDetailsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.offerList.offerPage.OfferPage.Companion.bind
import com.obridex.mod.v2.events.Event

class OfferDeeplinkPage : BasePage() {
    /**
     * The binding is nullable so it can be released in onDestroyView. It is non-null only between
     * onCreateView and onDestroyView.
     */
    private var binding: PageOfferDetailsBinding? = null
    /**
     * The view model is built directly rather than through a provider, so each fragment instance
     * has its own.
     */
    private val viewModel by lazy { OfferDeeplinkPageViewModel() }
    private val navArgs: OfferDeeplinkPageArgs by navArgs()

    private fun observeData() {
        viewModel.responseInProgress.observe(viewLifecycleOwner, {
            setProgressBar(it)
        })
        viewModel.state.observe(viewLifecycleOwner, {
            setState(it)
        })
    }

    private fun setState(state: OfferDeeplinkPageState) {
        when (state) {
            is OfferDeeplinkPageSuccessState -> {
                binding?.let { it.bind(this, state.offerItem) }
            }
            is OfferDeeplinkPageFailureState -> {
                Event.Bus.post(NavInterface::class.java).setStartDestination()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageOfferDetailsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        // The product is fetched each time the view is created, including when the page returns
        // from the back stack.
        viewModel.fetchProduct(navArgs.productId)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.OFFER)
    }

    override fun onResume() {
        super.onResume()
        // Title, bottom-bar highlight and screen name are set in onResume so they are restored
        // whenever the page comes back to the foreground.
        setTopBarTitle(R.string.bottom_bar_offers_label)
        highlightBottomItem(BottomBarItems.OFERTY)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.OFFER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

}
