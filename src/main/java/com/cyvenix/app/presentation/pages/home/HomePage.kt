/*
 * Runs the home screen as a fragment: a RecyclerView shows the list that HomeViewModel publishes
 * in its state, and a pull to refresh or each resume asks the view model to refresh. User input
 * goes the other way: adapter clicks either navigate at once or call a viewModel.tryNav method,
 * often with an analytics event, and the view model's answers come back as Effect values that
 * setupEffectObserver turns into navigation or dialogs. A newspaper sync listener sits on the
 * event bus only between onResume and onPause. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.cyvenix.app.presentation.pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.LifecycleEx
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageHomeBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsBannerEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsBulletinEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsCouponEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsGamesEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsOffersEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsRecipeEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsShowAll
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.cyvenix.app.functional.localStorage.CurrentSession
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.repositories.CouponRepository
import com.cyvenix.app.functional.sync_managers.NewspaperSyncListener
import com.cyvenix.app.models.coupons.CouponType
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.dialogs.NoSelectedShopDialog
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.navigateToCouponsListPage
import com.cyvenix.app.presentation.pages.games.GamesLoader
import com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage.OfferDeeplinkPageDirections
import com.cyvenix.app.presentation.pages.registrationPage.NewUserCouponsDialog
import com.cyvenix.app.utils.MessageExpertUtils
import com.obridex.mod.v2.events.Event
import kotlinx.coroutines.flow.collectLatest

/**
 * The fragment is its own SwipeRefreshLayout listener, so a pull gesture on swipeContainer lands
 * in onRefresh.
 */
class HomePage: BasePage(), LifecycleEx, SwipeRefreshLayout.OnRefreshListener {
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Created once per fragment instance, so the same adapter outlives a view recreation;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: HomePageAdapter by lazy { HomePageAdapter() }
    /**
     * Re-fetches only the Newspapers task rather than the whole screen; it reacts only while it is
     * registered on the bus, from onResume to onPause.
     */
    private val newspaperSyncListener = NewspaperSyncListener {
        viewModel.fetch(setOf(HomeDataManager.Task.Newspapers))
    }

    /**
     * Null before onCreateView and after onDestroyView, which is why every access goes through ?.
     * and does nothing once the view is gone.
     */
    var binding: PageHomeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment container attaches the returned root view
        // itself.
        binding = PageHomeBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopBarTitle(getString(R.string.welcome_top_bar))
        binding?.swipeContainer?.setOnRefreshListener(this)
        binding?.recyclerView?.adapter = adapter
        // When a fragment result arrives under REGISTER_SUCCESS_KEY, the view model is told about
        // the registration; the result bundle itself is ignored.
        setFragmentResultListener(REGISTER_SUCCESS_KEY) { _, _ ->
            viewModel.afterRegistrationSuccess()
        }
        repeatOnResumed {
            viewModel.checkShowOneTimeInfo()
        }

        setupListeners()
        setupObservers()
        setupEffectObserver()

        // The whole screen is refreshed through the view model whenever the page runs its resumed
        // block.
        repeatOnResumed {
            viewModel.refresh()
        }

        repeatOnResumed {
            // Only the false value is acted on: the spinner is started by SwipeRefreshLayout on a
            // pull, and this stops it once the view model reports the refresh is over.
            // collectLatest drops a pending value when a newer one arrives.
            viewModel.isRefreshing.collectLatest {
                if(it.not()) {
                    binding?.swipeContainer?.isRefreshing = false
                }
            }
        }
    }

    private fun setupListeners() {
        // The lambda is labelled so that the shop-exclusive branch can leave the whole handler
        // with return@setOnClickEvent when a required field is null.
        adapter.onClickEvent = setOnClickEvent@{
            when (it) {
                is HomePageAdapter.CouponClick -> {
                    // Analytics positions start at one, so an item at positionOnList 0 is logged
                    // as "1".
                    val position = it.positionOnList + 1
                    // Navigation is left to the view model; its outcome comes back as an Effect
                    // handled in setupEffectObserver.
                    viewModel.tryNavCoupon(it.item.id)
                    AnalyticsManager.logEventOnCouponClick(
                        AnalyticsCouponEvents.COUPON_CLICK,
                        it.item.title,
                        when {
                            // The flags are nullable, so only an explicit true counts, and the
                            // first match wins: a coupon that is both a prize and for new users is
                            // logged as REWARD. All-null or false flags fall through to STANDART.
                            it.item.couponPrize == true -> CouponType.REWARD.title
                            it.item.couponForNewUsers == true -> CouponType.WELCOMING.title
                            it.item.couponDedicated == true -> CouponType.DEDICATED.title
                            else -> CouponType.STANDART.title
                        },
                        AnalyticsParameterValues.COUPONS_LOCATED_ON_HOME_SCREEN.paramName,
                        position.toString()
                    )
                }
                HomePageAdapter.CouponsShowMoreClick -> {
                    viewModel.tryNavCoupons()
                    AnalyticsManager.logEventOnIfShowAllIsClicked(
                        AnalyticsShowAll.SHOW_ALL,
                        AnalyticsParameterValues.SHOW_ALL_COUPONS_BUTTON_CLICK.paramName
                    )
                }
                is HomePageAdapter.OfferClick -> {
                    val position = it.positionOnList + 1
                    // The same tryNavOffer path is reused by shop-exclusive offer items below, but
                    // only this branch logs an offer-click event.
                    viewModel.tryNavOffer(it.item.id)
                    AnalyticsManager.logEventOnOfferClick(
                        AnalyticsOffersEvent.OFFER_CLICKED,
                        AnalyticsParameterValues.OFFERS_LOCATION_MAIN_SCREEN.paramName,
                        position.toString()
                    )
                }
                HomePageAdapter.OffersShowMoreClick -> {
                    viewModel.tryNavOffers()
                    AnalyticsManager.logEventOnIfShowAllIsClicked(
                        AnalyticsShowAll.SHOW_ALL,
                        AnalyticsParameterValues.SHOW_ALL_OFFERS_BUTTON_CLICK.paramName
                    )
                }
                is HomePageAdapter.ProgressBarShowMoreClick -> {
                    viewModel.tryNavProgressBar(it.progressBarId)
                    AnalyticsManager.logEventOnIfShowAllIsClicked(
                        AnalyticsShowAll.SHOW_ALL,
                        AnalyticsParameterValues.SHOW_PROGRESS_BAR_BUTTON_CLICK.paramName
                    )
                }
                is HomePageAdapter.EmptyProgressBarToLoginPage -> {
                    viewModel.tryNavEmptyProgressBar()
                    AnalyticsManager.logEventOnIfShowAllIsClicked(
                        AnalyticsShowAll.SHOW_ALL,
                        AnalyticsParameterValues.SHOW_EMPTY_PROGRESS_BAR_BUTTON_CLICK.paramName
                    )
                }
                is HomePageAdapter.ShopSelectClick -> {
                    // Opens shop selection directly, passing HOME as the origin value; no
                    // analytics event is logged here.
                    NavInterface.post().navigate(NavGraphDirections.toSelectShop(
                        AnalyticsDictionary.HOME
                    ))
                }
                is HomePageAdapter.BannerClick -> {
                    val banner = it.banner
                    // The banner's deeplink drives navigation, and the click is reported both to
                    // MessageExpertUtils and to analytics with the id converted to a string.
                    DeeplinkNavigation.navigateFromBannerDeeplink(banner.deeplink)
                    MessageExpertUtils.reportBannerClick(banner)
                    AnalyticsManager.logEventOnBannerClick(
                        AnalyticsBannerEvent.SELECTING_PROMOTION,
                        banner.title,
                        banner.id.toString()
                    )
                }

                HomePageAdapter.NewspapersShowMoreClick -> {
                    NavInterface.post().navigate(NavGraphDirections.toNewspaper())
                }
                is HomePageAdapter.NewspaperClick -> {
                    NavInterface.post().navigate(NavGraphDirections.toNewspaperPage(it.newspaper.id))
                    AnalyticsManager.logEventOnBulletinClick(
                        AnalyticsBulletinEvents.BULLETIN_CLICK,
                        it.newspaper.title,
                        AnalyticsParameterValues.BULLETIN_LOCATION_HOME.paramName
                    )
                }

                is HomePageAdapter.ShopExclusiveClick -> {
                    // Offer items need productId and Classic items need deeplink; if that field is
                    // null the handler returns without doing anything, and any other type is
                    // ignored.
                    when (it.item.type) {
                        ShopExclusiveModule.Item.Type.Offer -> {
                            val swoffId = it.item.productId ?: return@setOnClickEvent
                            viewModel.tryNavOffer(swoffId)
                        }
                        ShopExclusiveModule.Item.Type.Classic -> {
                            val deeplink = it.item.deeplink ?: return@setOnClickEvent
                            DeeplinkNavigation.navigateFromBannerDeeplink(deeplink)
                        }
                        else -> Unit
                    }
                }

                is HomePageAdapter.NoveltyClick -> {
                    DeeplinkNavigation.navigateFromBannerDeeplink(it.module.deeplink ?: "")
                }
                HomePageAdapter.RecipesShowMoreClick -> {
                    NavInterface.post().navigate(NavGraphDirections.toRecipesPage())
                }
                is HomePageAdapter.RecipeMenuClick -> {
                    // When the item has no category, the "all recipes" parameter name is logged in
                    // its place.
                    AnalyticsManager.logEventOnRecipeGroupClick(
                        AnalyticsRecipeEvents.RECIPE_GROUP_CLICK,
                        it.item.category ?: AnalyticsParameterValues.RECIPES_CLICK_ALL_FROM_HOME_AND_KITCHEN_SCREEN.paramName
                    )
                    NavInterface.post().navigate(NavGraphDirections.toRecipesPage(it.item))
                }
                is HomePageAdapter.GameClick -> {
                    viewModel.tryNavGame(it.game)
                    AnalyticsManager.logEventOnGameClicked(
                        AnalyticsGamesEvent.GAME_CLICKED,
                        if(it.game.typeGameLabel == "tictactoe") {
                            AnalyticsParameterValues.GAME_LABEL_TIC_TAC_TOE.paramName
                        } else AnalyticsParameterValues.GAME_LABEL_SCRATCHCARD.paramName,
                        AnalyticsParameterValues.GAMES_NAVIGATION_HOME_SCREEN.paramName,
                    )
                }
            }
        }
    }

    private fun setupObservers() {
        // The count goes to the bottom bar badge only when the host is MainActivity; the safe cast
        // makes this a no-op elsewhere.
        collectOnResumed(viewModel.gameCount) { drawableNumber ->
            (activity as? MainActivity)?.updateGameBadgeNumber(drawableNumber)
        }
        collectOnResumed(viewModel.state) {
            // Each state carries the full list, so the adapter receives the whole home list every
            // time.
            adapter.submitData(it.list)
        }
    }

    private fun setupEffectObserver() {
        collectOnResumed(viewModel.effect) {
            when (it) {
                // Coupon list navigation is delegated to the shared coupons helper rather than the
                // nav graph call used by the other branches.
                Effect.NavCoupons -> navigateToCouponsListPage()
                is Effect.NavCoupon -> {
                    // The stored coupon table is emptied before the coupon page opens with
                    // uncertain = true.
                    CouponRepository().clearTable()
                    NavInterface.post().navigate(NavGraphDirections.toCouponForcomPage(it.id, true))
                }
                Effect.NavOffers -> {
                    NavInterface.post().navigate(NavGraphDirections.toOfferList())
                }
                is Effect.NavProgressBar -> {
                    NavInterface.post().navigate(NavGraphDirections.toProgressBarDetails(it.progressBarId))
                }
                Effect.NavEmptyProgressBar -> {
                    NavInterface.post().navigate(NavGraphDirections.toLoginPage())
                }
                is Effect.NavOffer -> {
                    NavInterface.post().navigate(OfferDeeplinkPageDirections.toOfferDeeplinkPage(it.id))
                }
                is Effect.NoShopDialog -> {
                    // The dialog receives the direction the user was trying to reach; it is shown
                    // in this fragment's child fragment manager.
                    NoSelectedShopDialog(it.direction).show(childFragmentManager, null)
                }
                is Effect.NoLoginDialog -> {
                    // The when is exhaustive over the four NoLoginMessage values, so adding one
                    // makes this mapping fail to compile until it gets a string.
                    val resourceId = when(it.message) {
                        NoLoginMessage.GameLogin -> R.string.game_login_in
                        NoLoginMessage.GameShop -> R.string.game_choose_shop
                        NoLoginMessage.Coupons -> R.string.coupons_accept_info_fallback
                        NoLoginMessage.Default -> R.string.sign_in_to_continue
                    }
                    InfoDialog.create(resourceId, R.string.title_inbox)
                        .show(childFragmentManager, null)
                }
                is Effect.NavGame -> {
                    // Unlike the info dialogs above, this loader is shown through
                    // parentFragmentManager.
                    GamesLoader.newInstance(-1L, it.game)
                        .show(parentFragmentManager, null)
                }
                is Effect.NavNewUserCouponDialog -> {
                    // The session flag is switched off before the dialog is shown, so repeated
                    // NavNewUserCouponDialog effects within the same session display it at most
                    // once.
                    if (CurrentSession.isPossibleToShowNewUserCoupon) {
                        CurrentSession.disableCurrentSessionNewGameDialogState()
                        NewUserCouponsDialog.show(parentFragmentManager)
                    }
                }
                is Effect.NavHomeTutorial -> {
                    // The tutorial is started by posting to whatever TopBarActions receiver is
                    // registered on the event bus, not by calling the top bar directly.
                    Event.Bus.post(TopBarActions::class.java).showTutorial()
                }
            }
        }
    }

    /**
     * Home is a top-level page, so the top bar gets no back icon.
     */
    override fun showTopBarBackIcon(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed in onPause, so newspaper syncs only refresh the
        // list while this page is in the foreground.
        Event.Bus.register(
            NewspaperSyncListener::class.java,
            newspaperSyncListener
        )
        // Marks the START bottom bar item as current each time the page returns to the front.
        highlightBottomItem(BottomBarItems.START)
    }

    override fun onRefresh() {
        // A pull gesture triggers the same full refresh as a resume; the spinner is cleared by the
        // isRefreshing collector in onViewCreated.
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(
            NewspaperSyncListener::class.java,
            newspaperSyncListener
        )
        // Runs after the listener is removed, so newspaper updates stop before the visible items
        // are recycled.
        adapter.recycleVisibleItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so the RecyclerView is detached from it
        // before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    companion object {
        /**
         * Whoever sends the registration result must use this exact key, or the listener in
         * onViewCreated never fires.
         */
        const val REGISTER_SUCCESS_KEY = "register-success-key"
    }
}
