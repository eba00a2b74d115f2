/*
 * Shows a searchable list of shops in a RecyclerView, with an optional current-shop card, a search
 * bar and shop rows, each matched to its binder and layout by the runtime type of the data item.
 * createOriginalList must be called before filter, because filter rebuilds the adapter data from
 * originalList and appends the stored components after the shop rows. At most one row is expanded
 * at a time. expandedItem holds that row's adapter position, and the click listeners notify the
 * old and new positions so their binders collapse or expand them. setupShopsRecyclerView sets up a
 * reversed linear layout and supplies scrollToTop, which expanded rows call when they are bound.
 */
package com.cyvenix.app.presentation.pages.selectShop

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCurrentShopBinding
import com.cyvenix.app.databinding.ItemShopBinding
import com.cyvenix.app.databinding.SearchBarBinding
import com.cyvenix.app.functional.extensions.removePolishChars
import com.cyvenix.app.models.shops.CurrentShop
import com.cyvenix.app.models.shops.OpeningHours
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.utils.SpanUtils
import com.cyvenix.app.utils.Time
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import java.util.Calendar

class SelectShopAdapter(
    private val currentShop: Shop?
) : MultiRecyclerAdapter<Any>() {

    private var dataSize = 0
    /**
     * Adapter position of the single expanded card, or null when all are collapsed; on bind, any
     * card whose position differs from it is collapsed.
     */
    private var expandedItem: Int? = null

    /**
     * Items that filter appends after the filtered shop rows on every call; set by
     * createOriginalList.
     */
    private var components: List<Any> = listOf()
    /**
     * Unfiltered shops that every search starts from, so widening a query after narrowing it
     * brings rows back.
     */
    private var originalList: List<Shop> = listOf()
    /**
     * Set by bindSearchBar to clear the search field focus and hide the keyboard; it does nothing
     * until a search bar has been bound.
     */
    private var removeFocus: () -> Unit = {}
    /**
     * Called with the position of a row that has just been bound as expanded;
     * setupShopsRecyclerView replaces the default no-op.
     */
    var scrollToTop: (Int) -> Unit = {}

    var topList: List<Any> = listOf()
    /**
     * Invoked with the tapped shop from the select button of a shop row.
     */
    var selectShop: (Shop) -> Unit = {}

    init {
        // Each registration sends items that pass its type check to a binder, holder constructor
        // and layout: CurrentShop to the current-shop card, Boolean to the search bar, Shop to a
        // row and EmptyData to the no-results row.
        register(
            ::bindCurrentShop, ::CurrentShopVh, R.layout.item_current_shop
        ) { it is CurrentShop }
        register(
            ::bindSearchBar, ::SearchBarVh, R.layout.search_bar
        ) { it is Boolean }
        register(
            ::bindItem, ::ItemShopVh, R.layout.item_shop
        ) { it is Shop }
        register(
            ::bindSearchEmptyResult, ::Vh, R.layout.item_search_empty_result
        ) { it is EmptyData }
        register(
            ::bindPickShopHeader, ::Vh, R.layout.item_pick_shop_header
        )
    }

    class Vh(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun bindSearchEmptyResult(vh: Vh, item: Any, position: Int) = Unit
    object PickShopHeader

    class SearchBarVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SearchBarBinding.bind(itemView)
    }

    class CurrentShopVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCurrentShopBinding.bind(itemView)
    }

    class ItemShopVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemShopBinding.bind(itemView)
    }

    fun bindPickShopHeader(vh: Vh, item: PickShopHeader, position: Int) {

    }

    /**
     * Stores the unfiltered shops and the trailing items that filter appends after the results;
     * filter has nothing to show until this runs.
     */
    fun createOriginalList(data: List<Shop>, components: List<Any>) {
        this.originalList = data
        this.components = components
        this.dataSize = data.size
    }

    fun bindSearchBar(vh: SearchBarVh, item: Any, i: Int) {
        vh.binding.apply {
            // The search bar is pulled up by a negative top margin, 43 when a current shop card
            // exists and 62 otherwise, converted through Ui.toPx.
            if (currentShop != null) {
                (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, Ui.toPx(-43f), 0, 0)
            } else {
                (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, Ui.toPx(-62f), 0, 0)
            }
            // Each change to the query re-filters the list.
            searchView.setOnFilter { filter(it) }
            // Captures this holder's views, so removeFocus acts on the most recently bound search
            // bar.
            removeFocus = {
                searchView.clearFocus()
                Ui.hideSoftInput(root)
            }
        }
    }

    //SelectShopAdapter.CurrentShopVh
    fun bindCurrentShop(vh: CurrentShopVh, c: CurrentShop, i: Int) {
        val shop = c.shop
        vh.binding.apply {
            val res = root.resources
            // With no fuels, the fuel block and separator are hidden and the opening-hours view
            // loses its start margin so it sits flush.
            val noFuels = shop.fuels.isEmpty()
            currentShopFuelInfo.visibility = if (noFuels) View.GONE else View.VISIBLE
            currentShopVerticalSeparator.visibility = if (noFuels) View.GONE else View.VISIBLE
            (currentShopOpenHours.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                if (noFuels) 0 else res.getDimensionPixelSize(R.dimen.marginStart)

            when {
                // The card expands only when expandedItem equals this bound position; expanding
                // also asks scrollToTop to bring the card into view.
                expandedItem == null || expandedItem != i -> {
                    currentShopExpandableLayout.collapse()
                    currentShopExpandButton.rotation = 0f
                }
                else -> {
                    currentShopExpandableLayout.expand()
                    currentShopExpandButton.rotation = 180f
                    scrollToTop(i)
                }
            }

            currentShopName.text = SpanUtils.on(currentShopName)
                .regularRoboto(IM.context().getString(R.string.your_shop), 14, R.color.black).space()
                .mediumRoboto(shop.name, 16, R.color.black).makeSpannable()

            currentShopAddress.text = res.getString(
                R.string.address_placeholder, shop.street, shop.postCode, shop.city
            )

            todayOpenHours.apply {
                // An empty string hides the line for today's hours.
                getTodayOpenHours(shop.openingHours).let {
                    text = it
                    visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            if (!noFuels) {
                SpanUtils.on(currentShopFuelPrices).apply {
                    // counts only the fuels that have a price
                    var index = 0
                    // Counting the priced fuels first lets a line break follow every priced entry
                    // except the last; for example, three fuels with one empty give pricedFuels =
                    // 2, so enter() follows only the first priced entry.
                    val pricedFuels = shop.fuels.values.count { Conditions.isNotNullOrEmpty(it) }
                    shop.fuels.entries.forEach { entry ->
                        if (Conditions.isNotNullOrEmpty(entry.value)) {
                            regularRoboto("${entry.key} - ", 14, R.color.black)
                            mediumRoboto("${entry.value} zł", 14, R.color.black)
                            if (index != pricedFuels - 1) enter()
                            index++
                        }
                    }
                }.done()
            }

            currentShopOpenHours.text = shop.openHours

            arrayOf(root, currentShopExpandButton).forEach {
                it.setOnClickListener {
                    // Clears the search field focus before toggling, so the keyboard does not stay
                    // up over the expanded card.
                    removeFocus()
                    it.requestFocus()
                    // Looks up the card's current position at click time instead of using the
                    // bound i, since filtering changes how many rows come before it.
                    val none = data.indexOf(data.find { it is CurrentShop })
                    // When a different row is expanded, that row is notified so its rebind
                    // collapses it.
                    if (expandedItem == null || expandedItem != none) {
                        expandedItem?.let {
                            notifyItemChanged(it)
                        }
                    }
                    // Toggles the card: a collapsed card becomes the expanded one, and an expanded
                    // one resets expandedItem to null; the rebind then applies the state.
                    expandedItem = if (expandedItem == null || expandedItem != none) none else null
                    notifyItemChanged(none)
                }
            }
        }
    }

    //SelectShopAdapter.ItemShopVh
    fun bindItem(vh: ItemShopVh, item: Shop, i: Int) {
        vh.binding.apply {
            val res = root.resources
            name.text = item.name
            address.text =
                res.getString(R.string.address_placeholder, item.street, item.postCode, item.city)

            // The select button reports the whole Shop; the root and arrow listeners below handle
            // expanding separately.
            selectShop.setOnClickListener { selectShop(item) }

            val noFuels = item.fuels.isEmpty()
            fuelInfo.visibility = if (noFuels) View.GONE else View.VISIBLE
            verticalSeparator.visibility = if (noFuels) View.GONE else View.VISIBLE
            (shopOpenHours.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                if (noFuels) 0 else res.getDimensionPixelSize(R.dimen.marginStart)

            // Same rule as the current-shop card, but the arrow swaps between down and up
            // drawables instead of rotating.
            if (expandedItem == null || expandedItem != i) {
                expandableLayout.collapse()
                expandButton.setImageResource(R.drawable.arrow_button_down)
            } else {
                expandableLayout.expand()
                expandButton.setImageResource(R.drawable.arrow_button_up)
                scrollToTop(i)
            }

            // Same fuel list layout as the current-shop card: a break between priced entries and
            // none after the last.
            if (!noFuels)
                SpanUtils.on(fuelPrices).apply {
                    // counts only the fuels that have a price
                    var index = 0
                    val pricedFuels = item.fuels.values.count { Conditions.isNotNullOrEmpty(it) }
                    item.fuels.entries.forEach { entry ->
                        if (Conditions.isNotNullOrEmpty(entry.value)) {
                            regularRoboto("${entry.key} - ", 14, R.color.black)
                            mediumRoboto("${entry.value} zł", 14, R.color.black)
                            if (index != pricedFuels - 1) enter()
                            index++
                        }
                    }
                }.done()

            shopOpenHours.text = item.openHours

            arrayOf(root, expandButton).forEach {
                it.setOnClickListener {
                    // Uses the position captured at bind time; collapsing the previously expanded
                    // row first keeps at most one row open.
                    if (expandedItem == null || expandedItem != i) expandedItem?.let {
                        notifyItemChanged(
                            it
                        )
                    }
                    expandedItem = if (expandedItem == null || expandedItem != i) i else null
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Picks today's entry from openingHours by Calendar day and formats it into
     * shop_today_open_hours; an entry of five characters or fewer leaves the placeholder empty.
     */
    private fun getTodayOpenHours(openingHours: OpeningHours): String {
        var todayHours: String? = null
        ("").also {
            when (Time.dayOfWeek(System.currentTimeMillis())) {
                Calendar.SUNDAY -> {
                    if (openingHours.sunday != null) return ""
                    else todayHours = null
                }
                Calendar.MONDAY -> {
                    openingHours.monday?.let {
                        // Requiring more than five characters means substring(6) below cannot
                        // throw; a six-character entry yields an empty string.
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
                Calendar.TUESDAY -> {
                    openingHours.tuesday?.let {
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
                Calendar.WEDNESDAY -> {
                    openingHours.wednesday?.let {
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
                Calendar.THURSDAY -> {
                    openingHours.thursday?.let {
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
                Calendar.FRIDAY -> {
                    openingHours.friday?.let {
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
                Calendar.SATURDAY -> {
                    openingHours.saturday?.let {
                        if (it.length > 5) todayHours = it
                    }
                    return IM.context().getString(
                        R.string.shop_today_open_hours,
                        todayHours?.substring(6) ?: ""
                    )
                }
            }


        }
        // Reached only when no day branch returns, for example on Sunday with a null sunday entry.
        return IM.context().getString(R.string.openhours_noData)
            .capitalize()
    }

    /**
     * Rebuilds the displayed data from originalList for the query and resets the expansion state,
     * since positions captured before the rebuild no longer match the rows.
     */
    fun filter(text: CharSequence?) {
        val orginalData = originalList

        var filterResults = ArrayList<Shop>()
        when {
            // A null query, or one under three characters, shows every shop.
            text.isNullOrEmpty() || text.length < 3 -> {
                filterResults.addAll(orginalData)
            }
            else -> {
                // A shop is added at most once, on the first of city, street, postcode and name
                // that matches.
                orginalData.forEach { shop ->
                    when {
                        shop.city.matchesText(text) -> filterResults.add(shop)
                        shop.street.matchesText(text) -> filterResults.add(shop)
                        shop.postCode.matchesText(text) -> filterResults.add(shop)
                        shop.name.matchesText(text) -> filterResults.add(shop)
                        else -> Unit
                    }
                }
            }
        }
        var list: List<Any>

        // No matches show a single EmptyData row, which binds to the no-results layout.
        if (filterResults.isEmpty()) {
            list = listOf(EmptyData())
        } else {
            // Drops any later shop whose Selector of name, city, street and postcode was already
            // seen, keeping the first, then reverses the survivors; with the reversed layout set
            // up below, this puts the first match next to the trailing components.
            val filteredList = HashSet<Selector>()
            val reversedList = ArrayList<Shop>()
            filterResults.forEach {
                val shopSelector = Selector(it.name, it.city, it.street, it.postCode)
                if (filteredList.add(shopSelector)) {
                    reversedList.add(it)
                }
            }
            list = reversedList.reversed()
        }
        setData(list + components, true)

        //notify after update collapse expandable on currentShop
        if (expandedItem != null && currentShop != null) {
            expandedItem = null
            var updatePosition = data.indexOfFirst { it is CurrentShop }
            notifyItemChanged(updatePosition)
        }
        //nulled expandable state
        expandedItem = null
        //notify
        notifyItemRangeChanged(0, data.size - components.size)
    }

    /**
     * Case-insensitive check for the trimmed query in either the receiver after removePolishChars
     * or the receiver as is; a null query falls back to the receiver itself and so always matches.
     */
    private fun String.matchesText(text: CharSequence?): Boolean {
        return this.removePolishChars()
            .contains(text?.trim() ?: this, true) || contains(
            text?.trim() ?: this,
            true
        )
    }

    companion object {
        /**
         * Connects the adapter to the list; scrollToTop stays a no-op unless this is called.
         */
        fun setupShopsRecyclerView(recyclerView: RecyclerView, adapter: SelectShopAdapter) {
            recyclerView.apply {

                val layoutManager = LinearLayoutManager(context)
                    .apply {
                        // reverseLayout places position 0 at the bottom, so the components that
                        // filter appends last appear at the top.
                        reverseLayout = true
                        stackFromEnd = true
                    }
                this.layoutManager = layoutManager
                this.adapter = adapter


                // Scrolls only when the first fully visible position is directly after the
                // expanded one; for a row expanded at 4, the scroll runs only if row 5 is the
                // first fully visible row.
                adapter.scrollToTop = {
                    val smoothScroller = object : LinearSmoothScroller(context) {

                        //speedPerPixel
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // LinearSmoothScroller measures speed as time per pixel, so
                            // multiplying by 2.5 makes the scroll two and a half times slower.
                            return super.calculateSpeedPerPixel(displayMetrics) * 2.5f
                        }

                        override fun getVerticalSnapPreference(): Int {
                            // Aligns the target item with the start edge of the list.
                            return SNAP_TO_START
                        }

                    }
                    smoothScroller.targetPosition =
                        (this.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (smoothScroller.targetPosition == it + 1)
                        this.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }

    }

}
