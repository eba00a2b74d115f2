/*
 * Renders one bottom bar entry as a custom tab view and turns taps on it into navigation. The view
 * inflates its layout once and marks itself selected at creation only when it is the START item.
 * After that, the parent bar sends it selection changes through onBind, which keeps itemSelected
 * in step with what is drawn. Clicks branch on the item's position: coupons and offers need an
 * existing selected shop or else show a dialog, the account item picks the account or login page,
 * and every branch logs the same menu-click event with its own title. The account item also
 * carries a games badge that is set and counted down from outside.
 */
package com.cyvenix.app.presentation.main.bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemBottomBarBinding
import com.cyvenix.app.functional.analitycs.AnalyticsBottomBarParameters
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsMenuEvents
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.presentation.dialogs.NoSelectedShopDialog
import com.cyvenix.app.presentation.pages.coupons.navigateToCouponsListPage
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.events.Event

class BottomBarItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
    val bottomBarItem: BottomBarItems
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Null only until the init block's onBind call runs; afterwards it holds the last value passed
     * to onBind, which gates clicks in the listener below.
     */
    var itemSelected: Boolean? = null
    var active: Fragment? = null

    private val binding = ItemBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val shopsRepository = ShopsRepository()
    private val gamesRepository = GamesRepository()

    init {
        // Gives START the selected look from the start, matching the bar's default page; the bar
        // rebinds every item again whenever a page is selected.
        onBind(bottomBarItem == BottomBarItems.START)
        setOnClickListener {
            // The "more" item reacts even when it is already selected, since it toggles the menu
            if (itemSelected == false || bottomBarItem == BottomBarItems.WIECEJ) {
                // Branches compare positions rather than enum constants; NONE shares position 5
                // with WIECEJ, but the bar never builds a view for NONE.
                when (bottomBarItem.position) {
                    BottomBarItems.START.position -> {
                        NavInterface.post().navigateHome()
                        AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.START.title)
                    }
                    BottomBarItems.KUPONY.position -> {
                        // A shop counts only when one is selected and exists() reports true;
                        // otherwise the dialog appears instead of the coupons list, and the
                        // analytics event is logged either way.
                        val selectedShop: Shop? = shopsRepository.getSelectedShop()
                        if (selectedShop != null && selectedShop.exists()) {
                            navigateToCouponsListPage()
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.COUPONS.title)
                        } else {
                            // The activity from IMEx is cast to AppCompatActivity so the dialog
                            // can be shown on it.
                            NoSelectedShopDialog(AnalyticsDictionary.COUPONS).show(IMEx.activity() as AppCompatActivity)
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.COUPONS.title)
                        }
                    }
                    BottomBarItems.OFERTY.position -> {
                        val selectedShop: Shop? = shopsRepository.getSelectedShop()
                        if (selectedShop != null && selectedShop.exists()) {
                            NavInterface.post().navigate(NavGraphDirections.toOfferList())
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.OFFERS.title)
                        } else {
                            NoSelectedShopDialog(AnalyticsDictionary.OFFERS).show(IMEx.activity() as AppCompatActivity)
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.OFFERS.title)
                        }
                    }
                    BottomBarItems.GAZETKI.position -> {
                        NavInterface.post().navigate(NavGraphDirections.toNewspaper())
                        AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.BULLETINS.title)
                    }
                    BottomBarItems.WIECEJ.position -> {
                        // Toggles rather than navigates, so repeated taps open and close the menu.
                        Event.Bus.post(NavInterface::class.java).toggleMenu()
                        AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.MORE.title)
                    }
                    BottomBarItems.KONTO.position -> {
                        // Login state decides the target page; both outcomes log the same ACCOUNT
                        // title.
                        if (User.isLoggedIn()) {
                            Event.Bus.post(NavInterface::class.java).navigate(NavGraphDirections.toMyAccountPage())
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.ACCOUNT.title)
                        } else {
                            Event.Bus.post(NavInterface::class.java).navigate(NavGraphDirections.toLoginPage())
                            AnalyticsManager.logEventOnBottomMenuClick(AnalyticsMenuEvents.TOP_MENU_CLICK, AnalyticsBottomBarParameters.ACCOUNT.title)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the look for the given selection: the clicked icon and a white underline when selected,
     * and the plain icon with a transparent underline otherwise. The title text and its white
     * colour are reapplied on every call.
     */
    fun onBind(select: Boolean) {
        itemSelected = select
        binding.bottomBarIcon.setImageDrawable(
            ContextCompat.getDrawable(context, if (select) bottomBarItem.drawableClickedRes else bottomBarItem.drawableRes)
        )
        binding.bottomBarTitle.text = binding.bottomBarTitle.resources.getString(bottomBarItem.stringRes)
        binding.bottomBarTitle.setTextColor(ContextCompat.getColor(binding.bottomBarTitle.context, R.color.white))
        binding.bottomBarUnderline.setBackgroundColor(
            ContextCompat.getColor(
                binding.bottomBarUnderline.context,
                if (select.not()) R.color.transparent else R.color.white
            )
        )
    }

    /**
     * Shows the badge only on the KONTO item, and only for a positive count while the user is
     * logged in; for example, 3 shows the badge with text 3. A null count returns at once and
     * leaves the badge unchanged, while zero, negatives or a logged-out user hide it and empty its
     * text.
     */
    fun updateGameIndicator(numberOfAvaiableGames: Int? = 0) {
        val avaiableGames = numberOfAvaiableGames ?: return
        if (avaiableGames > 0 && User.isLoggedIn()) {
            binding.bottomBarIndicatorIcon.visibility =
                if (bottomBarItem.position == BottomBarItems.KONTO.position) View.VISIBLE else View.GONE
            binding.bottomBarIndicatorTextview.visibility =
                if (bottomBarItem.position == BottomBarItems.KONTO.position) View.VISIBLE else View.GONE
            binding.bottomBarIndicatorTextview.text = numberOfAvaiableGames.toString()
        } else {
            binding.bottomBarIndicatorIcon.visibility = View.GONE
            binding.bottomBarIndicatorTextview.visibility = View.GONE
            // An empty text is what stops reduceGameIndicatorValue from counting down any further.
            binding.bottomBarIndicatorTextview.text = ""
        }
    }

    /**
     * Keeps the count only in the badge text and parses it back: 2 becomes 1 and stays visible,
     * while 1 becomes 0, which hides the badge and clears the text, so later calls do nothing.
     */
    fun reduceGameIndicatorValue() {
        val indicatorText = binding.bottomBarIndicatorTextview.text.toString()
        if (indicatorText.isNotBlank()) {
            updateGameIndicator(indicatorText.toInt().minus(1))
        }
    }
}
