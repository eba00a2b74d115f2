/*
 * A fragment that lists the product codes passed in through navigation arguments and lets the user
 * filter them with a search view. The full list comes from the arguments. It is shown at once and
 * also handed to the view model as its base list. Each filter phrase goes to the view model, and
 * the adapter is refilled from the filtered LiveData it publishes. Each phrase may also log one
 * search analytics event. The bottom bar highlight and the analytics screen are chosen on every
 * resume from the screen type argument.
 */
package com.cyvenix.app.presentation.pages.offerList.offerProductCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageOfferProductCodeBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsProductParameters
import com.cyvenix.app.functional.analitycs.events.AnalyticsProductCodesEvents
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.offerList.offerProductCode.OfferProductCodeAdapter
import com.cyvenix.app.presentation.pages.offerList.offerProductCode.OfferProductCodeViewModel
import com.cyvenix.app.R

class OfferProductCodePage : BasePage() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so it is null outside
     * that window and every use goes through safe calls.
     */
    private var binding: PageOfferProductCodeBinding? = null
    private val args: OfferProductCodePageArgs by navArgs()
    /**
     * Created on first use and kept for the life of the fragment, so it can outlive a single view.
     */
    private val adapter by lazy { OfferProductCodeAdapter() }
    private val viewModel: OfferProductCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PageOfferProductCodeBinding.inflate(layoutInflater, container, false).also { viewBinding ->
            binding = viewBinding
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.logViewEvent(AnalyticsDictionary.OFFER)
        binding?.apply {
            pageOfferProductCodeRecyclerView.adapter = adapter
            val productCodes = args.productCodes.toList()
            adapter.items = productCodes
            // The view model needs the unfiltered list before any phrase arrives, because
            // filtering works from this base.
            viewModel.originalList = productCodes

            // The listener does two things: it always asks the view model to filter, and it logs a
            // search event only when the view model allows it and the phrase is not null.
            pageOfferProductCodeSearchView.setOnFilter { phrase ->
                viewModel.filterListAndEnableOrDisableAnalyticsEvent(phrase)
                if (viewModel.canSendAnalyticsEvent() && phrase != null) {
                    // A phrase made only of digits, such as "5901234", is logged as an EAN search,
                    // and any other phrase, such as "milk", is logged as a text search.
                    if (viewModel.textContainsOnlyDigits(phrase)) {
                        AnalyticsManager.logEventOnSearchProductCode(
                            AnalyticsProductCodesEvents.SEARCH_PRODUCT_CODE,
                            AnalyticsProductParameters.SEARCHED_PHRASE_EAN.title,
                            args.screenType?: ""
                        )
                    } else {
                        AnalyticsManager.logEventOnSearchProductCode(
                            AnalyticsProductCodesEvents.SEARCH_PRODUCT_CODE,
                            AnalyticsProductParameters.SEARCHED_PHRASE_TEXT.title,
                            args.screenType?: ""
                        )
                    }
                    // Called only after an event has been logged, so the view model knows a search
                    // event has gone out.
                    viewModel.analyticEventSent()
                }
            }
            // Bound to the view lifecycle, so the observer goes away with the view and is added
            // again on each view creation.
            viewModel.filteredList.observe(viewLifecycleOwner){ filteredItems ->
                adapter.items = filteredItems
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle(R.string.product_code_top_bar)
        // Only an exact match with the offers title picks the offers tab, and any other value,
        // including null, falls through to the coupons tab.
        if (args.screenType == AnalyticsProductParameters.SEARCHED_TYPE_OFFERS.title) {
            highlightBottomItem(BottomBarItems.OFERTY)
            AnalyticsManager.setCurrentScreen(AnalyticsDictionary.OFFER)
        } else {
            highlightBottomItem(BottomBarItems.KUPONY)
            AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPONS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, and the next onCreateView creates a
        // new binding.
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }
}
