/*
 * Holds the bottom bar as a tab layout whose tabs each carry one BottomBarItemView, and keeps
 * their selected look in sync. Tabs are created once in init from BottomBarItems.values, so each
 * tab index equals its item's position, and START is then selected. selectPage records the item,
 * selects the matching tab and rebinds every item view. The games badge calls are forwarded to the
 * view on the KONTO tab.
 */
package com.cyvenix.app.presentation.main.bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewNewBottomBarBinding

class BottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), NavBarActions {

    private val binding = ViewNewBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
    var selectedItem: BottomBarItems? = null

    init {
        prepareTabLayout()
        // Must run after prepareTabLayout, since selection looks tabs up by index.
        selectPage(BottomBarItems.START)
    }

    override fun setBottomBarVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Synchronized on this bar, so overlapping calls record the item and rebind the tabs one at a
     * time.
     */
    @Synchronized
    override fun selectPage(element: BottomBarItems) {
        selectedItem = element
        // When no tab exists at that index, nothing is selected here, but the item views are still
        // rebound below.
        binding.viewBottomBarTabLayout.getTabAt(element.position)?.select()
        updateTabsAppearance(element.position)
    }

    private fun prepareTabLayout() {
        val tabLayout = binding.viewBottomBarTabLayout
        tabLayout.isClickable = false
        val bottomBarItemsValues = BottomBarItems.values

        for (bottomBarItem in bottomBarItemsValues) {
            val tab = tabLayout.newTab()
            val context = tabLayout.context
            tab.customView = BottomBarItemView(context, bottomBarItem = bottomBarItem)
            tabLayout.addTab(tab)
        }
    }

    fun updateGameBadge(numberOfGamesAvaiable: Int?) = updateGameBadge(numberOfGamesAvaiable, false)

    private fun updateGameBadge(
        numberOfGamesAvaiable: Int?,
        shouldOnlyReduceIndicatorValue: Boolean
    ) {
        // Always targets tab 4, the account item, whose view holds the games badge.
        val tab = binding.viewBottomBarTabLayout.getTabAt(BottomBarItems.KONTO.position)
        val bottomBarItemView = tab?.customView as BottomBarItemView
        if (shouldOnlyReduceIndicatorValue)
            bottomBarItemView.reduceGameIndicatorValue()
        else
            bottomBarItemView.updateGameIndicator(numberOfGamesAvaiable)
    }

    /**
     * Passes null together with the reduce flag, so the count is read from the badge text instead.
     */
    fun reduceGameBadge() = updateGameBadge(null, true)

    private fun updateTabsAppearance(selectedItemPosition: Int) {
        val tabLayout = binding.viewBottomBarTabLayout

        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val bottomBarItemView = tab?.customView as BottomBarItemView

            bottomBarItemView.onBind(selectedItemPosition == index)
            // Position 5 belongs to both NONE and WIECEJ, so selecting either one makes the
            // indicator transparent, while the WIECEJ tab is still bound as selected.
            tabLayout.setSelectedTabIndicatorColor(
                checkPosition(selectedItemPosition == BottomBarItems.NONE.position)
            )
        }
    }

    private fun checkPosition(isNone: Boolean): Int {
        return if (isNone) ContextCompat.getColor(context, R.color.transparent)
        else ContextCompat.getColor(context, R.color.orange)
    }
}
