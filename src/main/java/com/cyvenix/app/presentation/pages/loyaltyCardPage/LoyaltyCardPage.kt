/*
 * Shows the loyalty card page: the fragment inflates a view binding, attaches the wallet adapter,
 * then renders LiveData from LoyaltyCardViewModel: whether a card exists, the card number as
 * barcode and text, the wallet items and the login state. Each onResume sets the top bar title and
 * calls reload, so the observers redraw whenever the page returns to the foreground. Bar changes
 * go through Event.Bus posts of BottomBarActions and TopBarActions rather than direct activity
 * calls. The binding exists only between onCreateView and onDestroyView, so every access is a safe
 * call.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageLoyaltyCardBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsHistoryEvents
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletAdapter
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event

class LoyaltyCardPage : BasePage() {

    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var binding: PageLoyaltyCardBinding? = null
    private val viewModel: LoyaltyCardViewModel by viewModels()
    /**
     * Built once per fragment instance, so the same adapter and its items are reattached to each
     * newly created RecyclerView.
     */
    private val adapter: WalletAdapter by lazy { WalletAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PageLoyaltyCardBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.LOYALITY_CARD)
        // The adapter is attached before the observers are registered, so the first wallets
        // emission already has a list to fill.
        binding?.recyclerView?.adapter = adapter
        setBottomIcon()
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding?.apply {
            purchaseHistory.setOnClickListener {
                AnalyticsManager.logEventOnHistoryClicked(AnalyticsHistoryEvents.HISTORY_CLICKED, "Karta")
                NavInterface.post().navigate(NavGraphDirections.toReceipts())
            }
        }
    }

    private fun setObservers() {

        // Exactly one of the card section and the no-card placeholder is visible for any emitted
        // value.
        viewModel.hasLoyaltyCard.observe(viewLifecycleOwner) {
            binding?.apply {
                haveCard.isVisible = it
                haveNoCard.root.isVisible = !it
            }
        }

        viewModel.cardNumber.observe(viewLifecycleOwner) {
            binding?.apply {
                // Barcode size comes from dimension resources converted to pixels, so it scales
                // with screen density.
                barcode.loadBarcode(
                    it,
                    resources.getDimensionPixelOffset(R.dimen.barcodeWidth),
                    resources.getDimensionPixelOffset(R.dimen.barcodeHeight)
                )
                cardNumber.text = getString(R.string.cardNumber, it)
            }
        }

        viewModel.wallets.observe(viewLifecycleOwner) {
            // A null or empty list hides the whole container, but the adapter still receives the
            // value.
            binding?.walletContainer?.isVisible = Conditions.isNotNullOrEmpty(it)
            adapter.items = it
        }

        // The history entry is shown only when the view model reports a logged-in user and hidden
        // otherwise.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { isNotGuest ->
            binding?.purchaseHistory.apply {
                this?.isVisible = isNotGuest
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle()
        // Reloading on every resume, not only on first creation, refreshes the card data after
        // returning from other pages.
        viewModel.reload()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.LOYALITY_CARD)
    }

    private fun setBottomIcon() {
        // The bus call returns a BottomBarActions on which the highlight is invoked.
        Event.Bus.post(BottomBarActions::class.java).apply {
            highlightBottomBarIcon(BottomBarItems.WIECEJ)
        }
    }

    private fun setTopBarTitle() {
        Event.Bus.post(TopBarActions::class.java).apply {
            changeTitle(getString(R.string.loyaltyCard_top_bar))
        }
    }

    override fun showTopBarBackIcon(): Boolean = true

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 100 is handled; results for any other code are ignored.
        when (requestCode) {
            // permission request for the barcode scanner
            100 -> {
                // An empty grantResults array, as with a cancelled request, leads to no
                // navigation.
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED)
                        findNavController().navigate(NavGraphDirections.toBarcodeScanner())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it stays alive, for example on the back stack.
        binding = null
    }
}
