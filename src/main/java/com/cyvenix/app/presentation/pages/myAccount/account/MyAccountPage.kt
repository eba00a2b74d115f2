/*
 * Shows the customer's account screen. It displays the loyalty card barcode or a no-card panel,
 * links to personal data, password, receipts and card pages, a logout button, and a list of game
 * types whose valid unplayed games set a badge count. The view model owns the data. The page
 * inflates its binding in onCreateView, then wires the adapter, listeners and observers in
 * onViewCreated before requesting user data, and refetches games on each resume. Observers bound
 * to viewLifecycleOwner feed setState, the adapter and the main activity's badge, and the binding
 * is cleared when the view is destroyed.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageMyAccountBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsGamesEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsHistoryEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoyaltyCardEvent
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.presentation.dialogs.AlcoholConsentDialog
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.games.GamesLoader
import com.cyvenix.app.presentation.pages.myAccount.account.games.GamesListAdapter
import com.cyvenix.app.presentation.pages.myAccount.account.games.GamesListAdapterListener
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.events.Event

class MyAccountPage : BasePage(), GamesListAdapterListener {
    private val pageViewModel by viewModels<MyAccountPageViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: PageMyAccountBinding? = null

    override fun showTopBarBackIcon(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = PageMyAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.gameTypeRecyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // This is the first access to the lazy gamesAdapter, so it is created here and the same
        // instance is reused if the view is recreated.
        binding?.gameTypeRecyclerview?.adapter = gamesAdapter

        setListeners()
        // Observers are attached before the fetch starts, so the page is already listening when
        // the view model publishes user data.
        observeData()
        pageViewModel.fetchUserData()

        // Runs once per view creation, not on each resume, so returning from a child page does not
        // log another opening.
        sendAnalyticsForLoyaltyCardOpening()

    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle(R.string.myAccount_top_bar)
        highlightBottomItem(BottomBarItems.KONTO)
        // Games are refetched every time the page returns to the foreground, so the list and badge
        // are refreshed after leaving and coming back.
        pageViewModel.fetchGamesFromRepository()
    }

    private fun showAlcoholConsentDialogIfShould() {
        if (!SharedPrefLocalStorage.ALCOHOL_CONSENT_DIALOG_SHOWNED.value) {
            val alcoholDialog = AlcoholConsentDialog()
            alcoholDialog.show(activity as AppCompatActivity)
        }
    }

    private fun sendAnalyticsForLoyaltyCardOpening() {
        AnalyticsManager.logEventOnLoyaltyCardOpening(
            analyticsLoyaltyCardEvent = AnalyticsLoyaltyCardEvent.LOYALTY_CARD_OPENING,
            location = AnalyticsParameterValues.LOYALTY_CARD_NAVIGATION_FROM_MY_ACCOUNT_SCREEN.paramName
        )
    }

    private fun setListeners() {
        binding?.let { layout ->

            layout.personalDataContainer.setOnClickListener { NavInterface.post().navigate(NavGraphDirections.toPersonalDataPage()) }
            // The container and its arrow share a destination, so either view works as the tap
            // target.
            layout.userDataArrow.setOnClickListener { NavInterface.post().navigate(NavGraphDirections.toPersonalDataPage()) }

            layout.changePasswordContainer.setOnClickListener { NavInterface.post().navigate(NavGraphDirections.toChangePassword()) }
            layout.changePasswordArrow.setOnClickListener { NavInterface.post().navigate(NavGraphDirections.toChangePassword()) }

            // Only this container tap logs the history event; the arrow below navigates to
            // receipts without logging it.
            layout.pageMyAccountShoppingHistoryLayout.setOnClickListener {
                AnalyticsManager.logEventOnHistoryClicked(analyticsHistoryEvents = AnalyticsHistoryEvents.HISTORY_CLICKED, locationTitle = "Moje konto")
                NavInterface.post().navigate(NavGraphDirections.toReceipts())
            }
            layout.pageMyAccountShoppingHistoryArrow.setOnClickListener { NavInterface.post().navigate(NavGraphDirections.toReceipts()) }

            layout.pageMyAccountYourWalletLayout.setOnClickListener {  NavInterface.post().navigate(NavGraphDirections.toLoyaltyCard()) }
            layout.pageMyAccountMyCardArrow.setOnClickListener {  NavInterface.post().navigate(NavGraphDirections.toLoyaltyCard()) }
            // The click only asks the view model to log out; navigation happens later when it
            // publishes MyAccountPageUserLogout to setState.
            layout.logoutButton.setOnClickListener { pageViewModel.logout() }
        }
    }

    private fun observeData() {
        pageViewModel.state.observe(viewLifecycleOwner) { setState(it) }
        pageViewModel.responseInProgress.observe(viewLifecycleOwner) { setProgressBar(it) }
        // Example: two game types holding 3 and 1 games, of which 2 and 0 are valid and unplayed,
        // give a badge of 2, while the adapter still gets all four games.
        pageViewModel.games.observe(viewLifecycleOwner) {
            // Badge shows the number of valid games not yet played
            val nonPlayedActiveGames = it.sumOf { gameType -> gameType.games.count { game -> game.isGameValid() && game.isUnPlayed() } }
            (activity as? MainActivity)?.updateGameBadgeNumber(nonPlayedActiveGames)
            gamesAdapter.setData(it)
        }
    }

    private fun setState(state: MyAccountPageState) {
        // The logout branch also sits inside this let, so navigating to the start destination
        // requires a live binding.
        binding?.let { layout ->
            when (state) {
                is MyAccountPageUserData -> {
                    // Any of a null or empty card number, a null status or a LOST status shows the
                    // no-card panel, so a LOST card with a number still hides the barcode.
                    if (!state.cardNumber.isNullOrEmpty() && state.status != null && state.status != UserOrCardStatus.LOST) {
                        // Width and height come from dimension resources converted to whole
                        // pixels.
                        layout.barcode.loadBarcode(
                            cardBarcodeNumber = state.cardNumber,
                            width = resources.getDimensionPixelOffset(R.dimen.barcodeWidth),
                            height = resources.getDimensionPixelOffset(R.dimen.barcodeHeight)
                        )

                        layout.cardNumber.text = getString(R.string.cardNumber, state.cardNumber)

                        layout.haveCard.visibility = View.VISIBLE
                        layout.haveNoCard.root.visibility = View.GONE
                    } else {
                        layout.haveCard.visibility = View.GONE
                        layout.haveNoCard.root.visibility = View.VISIBLE
                    }
                }

                is MyAccountPageUserLogout -> Event.Bus.post(NavInterface::class.java).setStartDestination()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Passing this page as the listener routes item taps back to onGameItemClick.
     */
    val gamesAdapter by lazy { GamesListAdapter(this) }
    override fun onGameItemClick(game: Game?) {
        if (game != null) {
            // Null games are ignored. The dialog is shown on the fragment manager of the activity
            // returned by IMEx.context(), and that cast throws if it is not an AppCompatActivity.
            val gamesLoaderDialogFragment = GamesLoader.newInstance(-1L, game)
            gamesLoaderDialogFragment.show((IMEx.context() as AppCompatActivity).supportFragmentManager, null)
            // Any label other than exactly "tictactoe" is reported as a scratchcard.
            AnalyticsManager.logEventOnGameClicked(
                analyticsGamesEvent = AnalyticsGamesEvent.GAME_CLICKED,
                gameTitle =
                    if (game.typeGameLabel == "tictactoe") AnalyticsParameterValues.GAME_LABEL_TIC_TAC_TOE.paramName
                    else AnalyticsParameterValues.GAME_LABEL_SCRATCHCARD.paramName,
                location = AnalyticsParameterValues.GAMES_NAVIGATION_MY_ACCOUNT_SCREEN.paramName
            )
        }
    }
}
