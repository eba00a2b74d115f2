package com.cyvenix.app.presentation.main

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseActivity
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.OnKeyboardSizeChanged
import com.cyvenix.app.base.ProgressBarActions
import com.cyvenix.app.base.RunWithActivity
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.databinding.ActivityMainBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoyaltyCardEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsMenuEvents
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.cyvenix.app.functional.localStorage.CurrentSession
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.userForm.ApiVersionResponse
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.dialogs.HomeTutorialDialog
import com.cyvenix.app.presentation.dialogs.InfoDialogActions
import com.cyvenix.app.presentation.dialogs.ProgressDialog
import com.cyvenix.app.presentation.dialogs.appUpdate.AppUpdateDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.inbox.InboxSharedViewModel
import com.cyvenix.app.presentation.pages.loginPage.NavRedirect
import com.cyvenix.app.repositories.InboxRepository
import com.cyvenix.app.utils.Android
import com.cyvenix.app.utils.NetUtils
import com.cyvenix.app.utils.NetworkReceiver
import com.cyvenix.app.utils.events.AppInternetStateCheckListener
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.utils.Screen
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.events.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity: BaseActivity(),
    DrawerLayout.DrawerListener,
    BottomBarActions,
    NavInterface,
    TopBarActions,
    ProgressBarActions,
    ApiVersionListener,
    AppInternetStateCheckListener
{

    private val viewModel: MainActivityViewModel by viewModels()
    private val inboxSharedViewModel by viewModels<InboxSharedViewModel>()

    private var binding: ActivityMainBinding? = null
    private val networkReceiver = NetworkReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout is inflated and removed only in onDestroy, so it stays
        // bound for the whole activity lifetime.
        Event.Bus.registerSingle(RunWithActivity::class.java, this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // register state of bottom menu
        Event.Bus.register(BottomBarActions::class.java, this)

        binding?.myDrawer?.let {
            it.addDrawerListener(this)
            // The drawer is locked closed and has no scrim or elevation, so it cannot be swiped
            // open and opens only through openDrawer.
            it.setScrimColor(Color.TRANSPARENT)
            it.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            it.setDrawerElevation(0f)
        }

        binding?.activityMainTopBar?.backIconClick = { onBackPressed() }

        setStartDestination()

        Event.Bus.register(NavInterface::class.java, this)
        Event.Bus.register(ProgressBarActions::class.java, this)

        addViewTreeObserver()

        when {
            // A deeplink from the launch intent is followed only when no app update dialog is due.
            DeeplinkNavigation.isIntentWithDeeplink(intent) && !AppUpdateDialog.showAppUpdateDialog() -> {
                navigateFromDeeplink(DeeplinkNavigation.extractDeeplinkFromIntent(intent))
            }
        }

        // The badge is shown only when this build string contains "stg", ignoring case.
        binding?.badgeTest?.visibility = if ("googleProd".contains("stg", ignoreCase = true)) View.VISIBLE else View.GONE
        binding?.activityMainTopBar?.binding?.cardImageView?.root?.setOnClickListener {
            AnalyticsManager.logEventOnTopMenuClick(
                AnalyticsMenuEvents.TOP_MENU_CLICK,
                AnalyticsParameterValues.TOP_MENU_CLICK_LOYALTY_CARD.paramName
            )
            navigateToCard()
            AnalyticsManager.logEventOnLoyaltyCardOpening(
                AnalyticsLoyaltyCardEvent.LOYALTY_CARD_OPENING,
                AnalyticsParameterValues.LOYALTY_CARD_NAVIGATION_FROM_MAIN_SCREEN.paramName
            )
        }
        binding?.activityMainTopBar?.binding?.inboxBellImageView?.setOnClickListener {
            AnalyticsManager.logEventOnTopMenuClick(
                AnalyticsMenuEvents.TOP_MENU_CLICK,
                AnalyticsParameterValues.MAIN_SCREEN_CLICK_NOTIFICATIONS.paramName
            )
            closeDrawer()
            NavInterface.post().goToInbox()
        }
        inboxSharedViewModel.hasUnreadMessages.observe(this) { hasUnreadMessages ->
            val hideUnread = navController.currentDestination?.id == R.id.inboxPage
            binding?.activityMainTopBar?.hasUnreadMessages = hideUnread.not() && hasUnreadMessages
        }

        // Badge count is the number of valid, unplayed games summed over all entries, e.g. entries
        // with 2 and 1 such games give 3.
        this.viewModel.games.observe(this) { data ->
            this.updateGameBadgeNumber(data.sumBy { it.games.count{ it.isGameValid() && it.isUnPlayed() } })
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Launched in lifecycleScope, so the permission request is dropped if the activity is
            // destroyed within the 100 ms delay.
            lifecycleScope.launch {
                delay(100L)
                pushMessagesPermissionForTiramisuAndAbove()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("NOTMET","onResume")
        // Runs first; finish() does not return early, so the registrations and fetches below still
        // run once.
        refreshDataAfterFiveHours()
        // These three registrations are paired with the unregistrations in onPause.
        Event.Bus.register(TopBarActions::class.java, this)
        Event.Bus.register(ApiVersionListener::class.java, this)
        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        // Connectivity broadcasts reach only receivers registered at run time (API 24+), so the
        // no-internet bar follows them while this screen is in front.
        ContextCompat.registerReceiver(this, networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        showAppUpdateDialogIfShould()
        viewModel.initiateDataRefresh()
        InboxRepository.fetchInbox()
        this.viewModel.fetchGamesFromRepository()
        checkIsDeviceOnline()
    }

    private fun checkIsDeviceOnline() {
        Event.Bus.post(AppInternetStateCheckListener::class.java).onStateChanged(NetUtils.isDeviceOnline())
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(TopBarActions::class.java, this)
        Event.Bus.unregister(ApiVersionListener::class.java, this)
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
        unregisterReceiver(networkReceiver)
        // State may already be saved here, so loss is allowed; clearing the field lets the next
        // onResume create a new dialog.
        appUpdateDialog?.dismissAllowingStateLoss()
        appUpdateDialog = null

    }

    override fun onStop() {
        super.onStop()
        CurrentSession.restartCurrentSessionNewGameDialogState()
    }

    override fun onDestroy() {
        super.onDestroy()
        Event.Bus.unregister(BottomBarActions::class.java, this)
        Event.Bus.unregister(NavInterface::class.java, this)
        Event.Bus.unregister(ProgressBarActions::class.java, this)
        Event.Bus.unregister(RunWithActivity::class.java, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the state is saved, so an open info dialog is not kept in the saved state.
        Event.Bus.post(InfoDialogActions::class.java).dismissDialog()
    }

    // -------------------------------------------
    // ---------------- NAVIGATION ---------------
    // -------------------------------------------

    override fun setStartDestination() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Setting the graph again resets the back stack to the start destination, which login and
        // clearStackGoToLogin rely on to clear history.
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph)
    }

    override fun toggleMenu() {
        if (isDrawerOpen()) closeDrawer() else openDrawer()
    }

    fun refreshGameBadge() {
        reduceGameBadgeNumber()
        viewModel.fetchGamesFromRepository()
    }

    override fun navigateUp() {
        onBackPressed()
    }

    override fun navigate(navDirections: NavDirections, options: NavOptions?) {
        // Exceptions from navigate are only logged, so an invalid direction leaves the current
        // screen in place.
        runCatching {
            navController.navigate(navDirections, options)
        }.onFailure {
            Log.d("navigation", it.message ?: "Error")
        }
    }

    override fun navigateHome(): Unit {
        // popBackStack returns false when homePage is not on the stack; only then is a new home
        // destination pushed.
        if (!navController.popBackStack(R.id.homePage, false)) {
            navigate(NavGraphDirections.toHomePage())
        }
    }

    override fun navigate(navRedirect: NavRedirect) {
        navigate(navRedirect.getDirection(), navRedirect.getOptions())
    }

    override fun login() {
        setStartDestination()
        navigate(NavGraphDirections.toMyAccountPage())
    }

    override fun goToInbox() {
        navigate(NavGraphDirections.actionGlobalInboxPage())
    }

    override fun clearStackGoToLogin(message: Int) {
        // Zero means no message, so no toast is shown.
        if (message != 0) {
            IM.onUi { Toast.makeText(this,message,Toast.LENGTH_SHORT).show() }
        }
        // Any progress dialog is hidden before the stack is reset.
        setProgressBar(false)
        setStartDestination()
        navigate(NavGraphDirections.toLoginPage())
    }

    // -------------------------------------------
    // --------------- BOTTOM BAR ----------------
    // -------------------------------------------

    override fun highlightBottomBarIcon(icon: BottomBarItems) {
        // WIECEJ is the item tied to the open drawer, so selecting it keeps the drawer; every
        // other item closes it.
        if (icon != BottomBarItems.WIECEJ) {
            closeDrawer()
        }
        binding?.activityMainBottomBar?.selectPage(icon)
    }

    override fun updateGameBadgeNumber(numberOfGamesAvaiable: Int?) {
        binding?.activityMainBottomBar?.updateGameBadge(numberOfGamesAvaiable)
    }

    override fun reduceGameBadgeNumber() {
        binding?.activityMainBottomBar?.reduceGameBadge()
    }

    override fun setBottomBarVisibility(visible: Boolean) {
        binding?.activityMainBottomBar?.setBottomBarVisibility(visible)
    }

    // -------------------------------------------
    // ------------------- TOP BAR ---------------
    // -------------------------------------------

    override fun changeTitle(title: String) {
        binding?.activityMainTopBar?.title = title
    }

    override fun updateShop(shop: Shop) {
        binding?.activityMainTopBar?.shop = shop
    }

    override fun showTutorial() {
        fun getView() = binding?.activityMainTopBar?.binding?.cardImageView?.root

        getView()?.post {
            val position = Ui.getPositionOnScreen(getView() ?: return@post) ?: return@post
            lifecycleScope.launchWhenResumed {
                HomeTutorialDialog.showSingleInstance(supportFragmentManager, position.x, position.y) {
                    viewModel.setTutorialComplete()
                    navigateToCard()
                }
            }

        }
    }

    override fun showBackIcon(show: Boolean) {
        binding?.activityMainTopBar?.showBackIcon = show
    }

    // ------------------------------------------------------
    // ------------------- NAVIGATION DRAWER ----------------
    // ------------------------------------------------------

    var previousHighlightedItem: BottomBarItems? = null

    private fun onSwitchDrawerState(open: Boolean) {
        binding?.apply {
            // Both openDrawer and onDrawerOpened call this; the second call finds WIECEJ selected
            // and keeps the item saved by the first.
            if (open) {
                if (activityMainBottomBar.selectedItem != BottomBarItems.WIECEJ) {
                    previousHighlightedItem = activityMainBottomBar.selectedItem
                    activityMainBottomBar.selectPage(BottomBarItems.WIECEJ)
                }
            } else {
                // Restores the item selected before the drawer opened; if WIECEJ was already
                // selected, nothing was saved and it stays selected.
                previousHighlightedItem?.let { activityMainBottomBar.selectPage(it) }
                previousHighlightedItem = null
            }
        }
    }

    override fun closeDrawer() {
        onSwitchDrawerState(false)
        binding?.myDrawer?.closeDrawer(GravityCompat.END)
    }

    override fun closeDrawerNow() {
        // The saved item is dropped without restoring it, so the later onDrawerClosed callback
        // changes nothing on the bottom bar.
        previousHighlightedItem = null
        binding?.myDrawer?.closeDrawer(GravityCompat.END, false)
    }

    override fun openDrawer() {
        onSwitchDrawerState(true)
        binding?.myDrawer?.openDrawer(GravityCompat.END)
    }

    override fun isDrawerOpen(): Boolean {
        // Reports closed when the binding is gone.
        return binding?.myDrawer?.isDrawerOpen(GravityCompat.END) ?: false
    }

    override fun onDrawerOpened(drawerView: View) {
        onSwitchDrawerState(true)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerClosed(drawerView: View) {
        onSwitchDrawerState(false)
    }

    override fun onDrawerStateChanged(newState: Int) {}

    // -------------------------------------------
    // ------------------ PROGRESS BAR -----------
    // -------------------------------------------

    private var progressDialog: ProgressDialog? = null

    override fun setProgressBar(visible: Boolean) {
        if (visible) {
            // At most one progress dialog exists; repeated calls with true are ignored.
            if (progressDialog == null) {
                progressDialog = ProgressDialog()
                progressDialog?.show(this)
            }
        } else {
            progressDialog?.dismissAllowingStateLoss()
            progressDialog = null
        }
    }

    override fun onSuccess(version: ApiVersionResponse) {
        // A new database version clears the sync table, stores the version and sync time, then
        // restarts through SplashActivity; otherwise data is only refreshed.
        if (Android.doesDatabaseNeedUpdate(version.model.databaseVersion.androidVersion)) {
            SyncInfo.clearTable()
            Android.databaseVersion = version.model.databaseVersion.androidVersion
            Android.databaseSyncTimestamp = System.currentTimeMillis()
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            viewModel.refreshData()
        }
    }

    override fun onAppVersionChanged() {
        showAppUpdateDialogIfShould()
    }

    override fun onError() {
        // A failed version check still refreshes data with the current database.
        viewModel.refreshData()
    }

    override fun onBackPressed() {
        when {
            // An open drawer takes the back press first, then any enabled dispatcher callback,
            // then the default behaviour.
            isDrawerOpen() -> closeDrawer()
            onBackPressedDispatcher.hasEnabledCallbacks() -> onBackPressedDispatcher.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    private var appUpdateDialog: AppUpdateDialog? = null

    private fun addViewTreeObserver() {
        binding?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Replaced by the real screen size before its first use.
            var screen = Point(480, 640)
            var rect = Rect()
            // Starts at 0, so the first layout with a non-zero bottom always posts a size.
            var lastBottom = 0
            var lastSize = 0

            override fun onGlobalLayout() {
                val activity = IMEx.activity() ?: return
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // Posts only when the visible bottom edge moves; keyboard size is screen height
                // minus that edge, e.g. 2000 - 1200 = 800 px, and the previous size is passed with
                // it.
                if (lastBottom != rect.bottom) {
                    screen = Screen.screenSize
                    Event.Bus.post(OnKeyboardSizeChanged::class.java).softInputSizeChanged(screen.y - rect.bottom, lastSize)
                    lastBottom = rect.bottom
                    lastSize = screen.y - rect.bottom
                }
            }
        })
    }

    private fun navigateFromDeeplink(deeplink: String) {
        DeeplinkNavigation.navigateFromBannerDeeplink(deeplink)
    }

    private fun showAppUpdateDialogIfShould() {
        // At most one update dialog is shown at a time.
        if (AppUpdateDialog.showAppUpdateDialog() && appUpdateDialog == null) {
            appUpdateDialog = AppUpdateDialog()
            appUpdateDialog?.show(this)
        }
    }

    private fun refreshDataAfterFiveHours() {
        val lastSyncTime = SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value
        // 18,000,000 ms, which fits in an Int; a sync exactly five hours old does not trigger a
        // full sync.
        val fiveHoursInMillis = 5 * 60 * 60 * 1000
        if (System.currentTimeMillis() - lastSyncTime > fiveHoursInMillis) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("full_sync_required", true)
            startActivity(intent)
            finish()
        }
    }

    // Looked up on every access rather than cached.
    private val navController get() = findNavController(R.id.nav_host_fragment)

    // Opens the loyalty card, or the login page for guests, unless it is already shown
    private fun navigateToCard() {
        NavInterface.post().closeDrawerNow()
        val (destinationId, directions) = if (User.isLoggedIn()) {
            R.id.loyaltyCardFragment to NavGraphDirections.toLoyaltyCard()
        } else {
            R.id.loginPage to NavGraphDirections.toLoginPage()
        }
        // Navigation is skipped when the target is already the current destination, so repeated
        // taps do not stack copies.
        if (navController.currentDestination?.id != destinationId) {
            NavInterface.post().navigate(directions)
        }
    }

    override fun onStateChanged(hasInternetAccess: Boolean) {
        binding?.activityMainNoInternetBar?.visibility = if (hasInternetAccess) View.GONE else View.VISIBLE
    }

    private fun pushMessagesPermissionForTiramisuAndAbove() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val options = listOf(Manifest.permission.POST_NOTIFICATIONS)

                // The request is made only while the permission is not yet granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        options.toTypedArray(),
                        7771
                    )
                }
            }
        }
    }
}
