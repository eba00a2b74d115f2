/*
 * Shows the details of one offer product that arrives as a navigation argument: its image, title,
 * description and price bubble, plus a button that leads to the product's codes when it has any.
 * The view binding is inflated in onCreateView, filled in onViewCreated through the companion's
 * bind extension, and cleared in onDestroyView, so it is non-null only between those calls. The
 * view event is logged once per view creation. The top bar title, the bottom bar highlight and the
 * current analytics screen are set again on every resume.
 */
package com.cyvenix.app.presentation.pages.offerList.offerPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageOfferDetailsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsProductParameters
import com.cyvenix.app.functional.analitycs.events.AnalyticsProductCodesEvents
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.presentation.custom_views.set
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems

class OfferPage : BasePage() {
    /**
     * Read lazily from the fragment's arguments. OfferPageArgs.fromBundle throws if offerProduct
     * is missing or null.
     */
    private val args: OfferPageArgs by navArgs()
    /**
     * Held only while the view exists, so the fragment does not keep a destroyed view hierarchy
     * alive.
     */
    private var binding: PageOfferDetailsBinding? = null

    override fun showTopBarBackIcon(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = PageOfferDetailsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.bind(fragment = this, item = args.offerProduct)
        }
        // Runs on each view creation, so coming back from the back stack logs the view again.
        AnalyticsManager.logViewEvent(AnalyticsDictionary.OFFER)
    }

    override fun onResume() {
        // Other pages may change the shared top bar and bottom bar, so they are set again each
        // time this page resumes, not once at creation.
        super.onResume()
        setTopBarTitle(R.string.bottom_bar_offers_label)
        highlightBottomItem(item = BottomBarItems.OFERTY)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.OFFER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    companion object {
        /**
         * Declared as an extension on the binding in the companion, so it takes the fragment
         * explicitly. Glide uses that fragment to tie the image request to its lifecycle.
         */
        fun PageOfferDetailsBinding.bind(fragment: Fragment, item: OfferProduct) {
            // The same placeholder shows while the image loads and stays if the load fails.
            Glide.with(fragment).load(item.image)
                .placeholder(R.drawable.image_offer_placeholder)
                .error(R.drawable.image_offer_placeholder)
                .into(imageView)

            offerDetailsProductInfo.text = item.title
            offerDetailDesc.text = item.description

            priceBubble.set(item)
            // A null productCodes gives null == true, which is false, so the button is hidden for
            // both null and empty lists.
            pageOfferDetailsProductPromotionButton.isVisible =
                item.productCodes?.isNotEmpty() == true

            pageOfferDetailsProductPromotionButton.setOnClickListener {
                // A missing title is logged as an empty string.
                AnalyticsManager.logEventOnCheckOfferProductCode(
                    AnalyticsProductCodesEvents.OFFERS_PRODUCT,
                    item.title ?: ""
                )
                // The null check is repeated because the listener reads productCodes when clicked.
                // The list becomes an array because the destination takes Array<String>.
                item.productCodes?.let {productCodes->
                    NavInterface.post().navigate(
                        NavGraphDirections.toOfferProductCodePage(
                            productCodes = productCodes.toTypedArray(),
                            screenType = AnalyticsProductParameters.SEARCHED_TYPE_OFFERS.title
                        )
                    )
                }
            }
        }
    }
}
