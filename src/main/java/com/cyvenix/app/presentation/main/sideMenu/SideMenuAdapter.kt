/*
 * Binds SideMenuItem entries to rows that show a title string and a separating view. A row click
 * logs analytics for some destinations and then hands the item's directions to the onItemClick
 * hook.
 */
package com.cyvenix.app.presentation.main.sideMenu

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemSideMenuBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsMenuEvents
import com.obridex.mod.v2.integrations.recycler.RecyclerAdapter

class SideMenuAdapter : RecyclerAdapter<SideMenuItem, SideMenuAdapter.Vh>() {

    /**
     * Defaults to a no-op, so clicks do nothing until an owner assigns a handler. The adapter
     * reads this property when a click fires, so assigning it after binding still takes effect.
     */
    var onItemClick: (NavDirections) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
        Vh(inflate(parent, R.layout.item_side_menu))

    override fun onBindViewHolder(holder: Vh, item: SideMenuItem, itemPos: Int) =
        holder.binding.run {
            itemSideMenuText.text = root.resources.getString(item.stringId)
            // Hides the separating view on the last row only; with three items, only position 2
            // hides it. isInvisible keeps the view's space in the layout.
            if (itemPos == data.size - 1) {
                itemSideMenuView.isInvisible = true
            } else {
                itemSideMenuView.isVisible = true
            }
            root.setOnClickListener {
                // The when compares item.directions by equality against freshly built directions.
                // Only the recipes and regulations entries log an event; the shops entry skips
                // logging.
                when (item.directions) {
                    NavGraphDirections.toRecipesPage() -> {
                        AnalyticsManager.logEventOnBottomMenuClick(
                            AnalyticsMenuEvents.BOTTOM_MENU_CLICK,
                            AnalyticsDictionary.KITCHEN.pageName
                        )
                    }
                    NavGraphDirections.toRegulations() -> {
                        AnalyticsManager.logEventOnBottomMenuClick(
                            AnalyticsMenuEvents.BOTTOM_MENU_CLICK,
                            AnalyticsDictionary.TERMS.pageName
                        )
                    }
                }

                // Navigation runs after any logging, for every item.
                onItemClick(item.directions)
            }
        }

    class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSideMenuBinding.bind(itemView)
    }

    override fun getItemId(position: Int) = position.toLong()
}
