/*
 * Turns a list of home modules into the rows of a single RecyclerView, one view holder type per
 * module kind plus spacer rows. submitData sorts the modules, inserts Spacer rows after some kinds
 * and hands the flat list to MultiRecyclerAdapter.setData. The init block registers, for each item
 * type, a binder, a holder factory, a layout and a type predicate. Each binder casts the holder to
 * Bindable and calls its bind. Holders that scroll internally keep their state in the shared
 * savedStates map: it is saved when a holder is recycled, or when recycleVisibleItems is called,
 * and restored on the next bind. Every user tap reaches the host through onClickEvent as a
 * subclass of Click.
 */
package com.cyvenix.app.presentation.pages.home

import android.graphics.BitmapFactory
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemHomeBannersBinding
import com.cyvenix.app.databinding.ItemHomeCouponsBinding
import com.cyvenix.app.databinding.ItemHomeCurrentShopBinding
import com.cyvenix.app.databinding.ItemHomeEmptyProgressBarBinding
import com.cyvenix.app.databinding.ItemHomeEmptyProgressBarItemBinding
import com.cyvenix.app.databinding.ItemHomeGamesBinding
import com.cyvenix.app.databinding.ItemHomeNewspapersBinding
import com.cyvenix.app.databinding.ItemHomeNoveltyBinding
import com.cyvenix.app.databinding.ItemHomeOffersBinding
import com.cyvenix.app.databinding.ItemHomeProgressBarBinding
import com.cyvenix.app.databinding.ItemHomeProgressBarItemBinding
import com.cyvenix.app.databinding.ItemHomeRecipesBinding
import com.cyvenix.app.databinding.ItemHomeShopExclusiveBinding
import com.cyvenix.app.databinding.ItemSpacerDynamicBinding
import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.home.BannersHomeModule
import com.cyvenix.app.models.home.CouponsHomeModule
import com.cyvenix.app.models.home.CurrentShopHomeModule
import com.cyvenix.app.models.home.EmptyProgressBarHomeModule
import com.cyvenix.app.models.home.GamesHomeModule
import com.cyvenix.app.models.home.HomeModule
import com.cyvenix.app.models.home.NewspapersHomeModule
import com.cyvenix.app.models.home.NoveltyHomeModule
import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.models.home.ProgressBarHomeModule
import com.cyvenix.app.models.home.RecipesHomeModule
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import com.cyvenix.app.presentation.utils.RecyclableView
import com.cyvenix.app.presentation.utils.RecyclableViewHolder
import com.cyvenix.app.utils.WorkingSundays
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

class HomePageAdapter : MultiRecyclerAdapter<Any>() {
    /**
     * Holds the nested view state of SavedViewHolder rows. It is keyed by the module item itself,
     * so entries are matched by the key's equals/hashCode. A newly submitted module equal to an
     * old one therefore gets the old state back.
     */
    private val savedStates = mutableMapOf<Any, Parcelable>()
    /**
     * The reference is set on attach and cleared on detach. While it is empty, recycleVisibleItems
     * returns without doing anything.
     */
    private var weakRecycler = WeakReference<RecyclerView?>(null)

    /**
     * Defaults to a no-op, so taps before a host assigns a handler are dropped.
     */
    var onClickEvent: (Click) -> Unit = {}

    /**
     * The sort is ascending by order. sortedBy is stable, so modules with equal order keep their
     * input order. Example: [Banners(order 2), Novelty(order 1)] becomes [Novelty, Spacer(4),
     * Banners, Spacer(2), Spacer(76)].
     */
    fun submitData(list: List<HomeModule>) {
        val items = mutableListOf<Any>()
        val sorted = list.sortedBy { it.order }

        for (module in sorted) {
            items += module

            // Only these four module kinds get a spacer after them. All other modules sit directly
            // against the next row.
            if (module is NoveltyHomeModule) {
                items += Spacer(4f)
            } else if (module is BannersHomeModule) {
                items += Spacer(2f)
            } else if (module is GamesHomeModule) {
                items += Spacer(8f)
            } else if (module is CouponsHomeModule) {
                items += Spacer(8f)
            }
        }

        // The bottom spacer is always appended, so an empty module list still yields one Spacer
        // row.
        items += Spacer(76f)
        setData(items, true)
    }

    init {
        // The predicate picks a registration by the item's runtime type. Spacer is matched like
        // any other item, even though it is not a HomeModule.
        register(getBinder<SpacerVh, Spacer>(), { SpacerVh(it) }, R.layout.item_spacer_dynamic) { it is Spacer }
        register(getBinder<CurrentShopVh, CurrentShopHomeModule>(), { CurrentShopVh(it) }, R.layout.item_home_current_shop) { it is CurrentShopHomeModule }
        register(getBinder<BannersVh, BannersHomeModule>(), { BannersVh(it) }, R.layout.item_home_banners) { it is BannersHomeModule }
        register(getBinder<NoveltyVh, NoveltyHomeModule>(), { NoveltyVh(it) }, R.layout.item_home_novelty) { it is NoveltyHomeModule }
        register(getBinder<ProgressBarVh, ProgressBarHomeModule>(), { ProgressBarVh(it) }, R.layout.item_home_progress_bar) { it is ProgressBarHomeModule }
        register(getBinder<EmptyProgressBarVh, EmptyProgressBarHomeModule>(), { EmptyProgressBarVh(it) }, R.layout.item_home_empty_progress_bar) { it is EmptyProgressBarHomeModule }
        register(getBinder<OffersVh, OffersHomeModule>(), { OffersVh(it) }, R.layout.item_home_offers) { it is OffersHomeModule }
        register(getBinder<CouponsVh, CouponsHomeModule>(), { CouponsVh(it) }, R.layout.item_home_coupons) { it is CouponsHomeModule }
        register(getBinder<ShopExclusiveVh, ShopExclusiveModule>(), { ShopExclusiveVh(it) }, R.layout.item_home_shop_exclusive) { it is ShopExclusiveModule }
        register(getBinder<NewspapersVh, NewspapersHomeModule>(), { NewspapersVh(it) }, R.layout.item_home_newspapers) { it is NewspapersHomeModule }
        register(getBinder<GamesVh, GamesHomeModule>(), { GamesVh(it) }, R.layout.item_home_games) { it is GamesHomeModule }
        register(getBinder<RecipesVh, RecipesHomeModule>(), { RecipesVh(it) }, R.layout.item_home_recipes) { it is RecipesHomeModule }
    }

    // Delegates binding to the holder's own Bindable implementation
    @Suppress("UNCHECKED_CAST")
    private fun <T : RecyclerView.ViewHolder, R : Any> getBinder(): (T, R, Int) -> Unit = { holder, item, pos ->
        (holder as Bindable<R>).bind(item, pos)
    }

    /**
     * Keeps only a weak handle to the RecyclerView, for recycleVisibleItems.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakRecycler = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        weakRecycler.clear()
    }

    /**
     * super binds the row through the registered binder first. Only after that is the item stored
     * as the holder's tag. Bindable's default tag setter discards the value, so the tag is kept
     * only by holders that override tag, such as BannersVh and SavedViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (holder is Bindable<*>) {
            holder.tag = data[position]
        }
    }

    /**
     * Forwards the recycle to the holder's own hook. BannersVh pauses its slider there, and
     * SavedViewHolder stores its nested state.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RecyclableViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Runs the recycle hook on the holders currently laid out, without actually recycling them.
     * This saves their state and pauses sliders. The range is widened by one row on each side.
     * Example: visible rows 3..7 give 2..8, clamped to 0..data.size-1. With an empty data list the
     * range 0..-1 is empty, and rows with no holder are skipped.
     */
    fun recycleVisibleItems() {
        val recycler = weakRecycler.get() ?: return
        val manager = recycler.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = max((manager.findFirstVisibleItemPosition() - 1), 0)
        val lastVisible = min((manager.findLastVisibleItemPosition() + 1), data.size - 1)
        for (i in firstVisible..lastVisible) {
            val viewHolder = recycler.findViewHolderForLayoutPosition(i) ?: continue
            (viewHolder as? RecyclableViewHolder)?.onViewRecycled()
        }
    }

    /**
     * Divides to two decimal places with HALF_UP rounding, then multiplies by 100 and truncates.
     * The result is a whole percent. Example: 200/1500 gives 0.1333, rounded to 0.13, giving 13. A
     * zero maximum returns 0 instead of letting divide throw.
     */
    private fun calculatePercentage(amount: BigDecimal, maxAmount: BigDecimal): Int {
        if (maxAmount.signum() == 0) {
            return 0
        } else {
            return (amount.divide(maxAmount, 2, RoundingMode.HALF_UP).multiply(BigDecimal(100))).toInt()
        }
    }

    /**
     * Sets the row height from Spacer.size, converted through Ui.toPx, on every bind.
     */
    inner class SpacerVh(view: View) : RecyclerView.ViewHolder(view), Bindable<Spacer> {
        val binding: ItemSpacerDynamicBinding = ItemSpacerDynamicBinding.bind(view)

        override fun bind(item: Spacer, pos: Int) {
            binding.root.updateLayoutParams {
                height = Ui.toPx(item.size)
            }
        }
    }

    inner class CurrentShopVh(view: View) : RecyclerView.ViewHolder(view), Bindable<CurrentShopHomeModule> {
        val binding = ItemHomeCurrentShopBinding.bind(view)
        /**
         * Read once when the holder is created, before any bind changes it. A reused holder can
         * then return to the layout's own height after a bind that collapsed it.
         */
        private val defaultShopHeight = binding.itemHomeCurrentShopConstraint.layoutParams.height
        override fun bind(item: CurrentShopHomeModule, pos: Int) = with(binding) {
            // Queried on every bind, so the Sunday text follows the current result of
            // WorkingSundays.
            val isWorkingThisWeek = WorkingSundays.isWorkingThisWeek()
            // With no shop, both text lines show the "not selected" strings.
            line1Text.text = item.shop?.let { "${it.city}, ${it.street}" }
                ?: root.context.getString(R.string.view_home_not_selected_shop_line_1)

            line2Text.text = if (item.shop == null) {
                root.context.getString(R.string.view_home_not_selected_shop_line_2)
            } else {
                if(isWorkingThisWeek)
                    root.context.getString(R.string.is_working_sunday_text)
                else
                    root.context.getString(R.string.is_not_working_sunday_text)
            }

            shopActionButton.text = root.context.getString(
                if (item.shop != null)
                    R.string.view_home_selected_shop_action
                else
                    R.string.view_home_not_selected_shop_action
            )

            // The shop may be null. The host receives ShopSelectClick(null) when no shop is
            // chosen.
            shopActionButton.setOnClickListener {
                onClickEvent(ShopSelectClick(item.shop))
            }

            // Looks up the price in shop.fuels, using the localized pb95 string as the key. The
            // result is " <price> zł" with a leading space. The empty string marks the fuel as
            // absent when the shop is null or has no such entry, and every visibility check below
            // relies on that.
            val pb95 = item.shop?.let {
                it.fuels[IMEx.context().getString(R.string.pb95)]?.let {
                    " $it zł"
                } ?: ""
            } ?: ""
            val pb98 = item.shop?.let {
                it.fuels[IMEx.context().getString(R.string.pb98)]?.let {
                    " $it zł"
                } ?: ""
            } ?: ""
            val on = item.shop?.let {
                it.fuels[IMEx.context().getString(R.string.on)]?.let {
                    " $it zł"
                } ?: ""
            } ?: ""
            val maxOn = item.shop?.let {
                it.fuels[IMEx.context().getString(R.string.onMAX)]?.let {
                    " $it zł"
                } ?: ""
            } ?: ""
            val lpg = item.shop?.let {
                it.fuels[IMEx.context().getString(R.string.lpg)]?.let {
                    " $it zł"
                } ?: ""
            } ?: ""

            val fuels = listOf(pb95, pb98, on, maxOn, lpg)

            // When no fuel price is known, the card height is set to 75 scaled by the display
            // density. Otherwise the height from the layout is restored.
            if(fuels.all { it.isEmpty() }){
                val extraHeightPx = (75 * IM.resources().displayMetrics.density).toInt()
                itemHomeCurrentShopConstraint.layoutParams.height = extraHeightPx
            } else {
                itemHomeCurrentShopConstraint.layoutParams.height = defaultShopHeight
            }

            (if(pb95.isEmpty()){
                // A missing price hides both the label and the value of that fuel row.
                pb95Info.visibility = View.GONE
                pb95Text.visibility = View.GONE
            } else {
                pb95Info.visibility = View.VISIBLE
                pb95Text.visibility = View.VISIBLE
                pb95Info.text = pb95
            })

            (if(pb98.isEmpty()){
                pb98Info.visibility = View.GONE
                pb98Text.visibility = View.GONE
                pb98Line.visibility = View.GONE
            } else {
                pb98Info.visibility = View.VISIBLE
                pb98Text.visibility = View.VISIBLE
                // A separator above a row is shown only if some earlier fuel row is visible, so
                // the first visible row never has a line above it. Example: pb95 missing while
                // pb98 and on are present gives pb98Line gone and onLine visible.
                pb98Line.visibility = if(pb95.isEmpty()) View.GONE else View.VISIBLE
                pb98Info.text = pb98
            })

            (if(on.isEmpty()){
                onInfo.visibility = View.GONE
                onText.visibility = View.GONE
                onLine.visibility = View.GONE
            } else {
                onInfo.visibility = View.VISIBLE
                onText.visibility = View.VISIBLE
                onLine.visibility = if(pb95.isEmpty() && pb98.isEmpty()) View.GONE else View.VISIBLE
                onInfo.text = on
            })

            (if(maxOn.isEmpty()){
                onMaxInfo.visibility = View.GONE
                onMaxText.visibility = View.GONE
                onMaxLine.visibility = View.GONE
            } else {
                onMaxInfo.visibility = View.VISIBLE
                onMaxText.visibility = View.VISIBLE
                onMaxLine.visibility = if(pb95.isEmpty() && pb98.isEmpty() && on.isEmpty()) View.GONE else View.VISIBLE
                onMaxInfo.text = maxOn
            })

            (if(lpg.isEmpty()){
                lpgInfo.visibility = View.GONE
                lpgText.visibility = View.GONE
                lpgLine.visibility = View.GONE
            } else {
                lpgInfo.visibility = View.VISIBLE
                lpgText.visibility = View.VISIBLE
                lpgLine.visibility = if(pb95.isEmpty() && pb98.isEmpty() && on.isEmpty() && maxOn.isEmpty()) View.GONE else View.VISIBLE
                lpgInfo.text = lpg
            })
        }
    }

    inner class BannersVh(view: View) : RecyclerView.ViewHolder(view), RecyclableViewHolder, Bindable<BannersHomeModule> {
        val binding = ItemHomeBannersBinding.bind(view)
        override var tag: Any? = null

        override fun bind(item: BannersHomeModule, pos: Int) = with(binding) {
            // The slider is resumed on every bind and paused in onViewRecycled.
            // recycleVisibleItems also reaches onViewRecycled, so it can pause the slider of a
            // holder that is still shown.
            binding.bannerSlider.onResume()

            // The banners are compared with != (equals), so the setter runs only when the list
            // content differs from what the slider already holds.
            if (bannerSlider.banners != item.banners) {
                bannerSlider.banners = item.banners
            }

            bannerSlider.onBannerClickCallback = {
                onClickEvent(BannerClick(it))
            }
        }

        override fun onViewRecycled() {
            binding.bannerSlider.onPause()
        }
    }

    inner class NoveltyVh(view: View) : RecyclerView.ViewHolder(view), Bindable<NoveltyHomeModule> {
        val binding = ItemHomeNoveltyBinding.bind(view)
        override fun bind(item: NoveltyHomeModule, pos: Int) = with(binding) {
            text.text = item.title
            // The same drawable serves as placeholder and error image, so a missing or failing URL
            // shows the novelty icon.
            Glide.with(image)
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_novelty)
                .error(R.drawable.ic_novelty)
                .into(image)

            actionButton.setOnClickListener {
                onClickEvent(NoveltyClick(item))
            }
        }
    }

    inner class ProgressBarVh(view: View) : RecyclerView.ViewHolder(view), Bindable<ProgressBarHomeModule> {
        val binding: ItemHomeProgressBarBinding = ItemHomeProgressBarBinding.bind(itemView)

        override fun bind(item: ProgressBarHomeModule, pos: Int): Unit = with(binding) {
            val layoutInflater = LayoutInflater.from(root.context)
            // Rows are inflated anew on every bind. Clearing first keeps a rebind from appending
            // duplicate bars.
            binding.progressContainer.removeAllViews()

            // Each progress bar of the shop gets a row only when some wallet's name equals the
            // bar's walletId. Bars without a wallet are skipped. A null shop or null progressBar
            // leaves the container empty.
            item.shop.let { shop ->
                shop?.progressBar?.forEach { bar ->
                    item.wallets.find{ wallet -> wallet.name == bar.walletId }?.let { wallet ->
                        val progressItem = ItemHomeProgressBarItemBinding.bind(
                            layoutInflater.inflate(R.layout.item_home_progress_bar_item, progressContainer, false)
                        )

                        progressItem.progressBarActionButton.setOnClickListener {
                            onClickEvent(ProgressBarShowMoreClick(bar.id.toString()))
                        }

                        // For each image set whose progressBarId matches the bar, up to five sill
                        // thresholds are added. Each one needs both barAmounts and that sill
                        // amount to be non-null. Example: sill 200 with max 1000 gives a marker at
                        // 20%.
                        for (images in item.images) {
                            if (images.progressBarId == bar.id) {
                                bar.barAmounts?.let { maxAmount ->
                                    bar.sillAmount1?.let { sillAmount1 ->
                                        progressItem.customProgressBar.addThresholdWithImages(
                                            calculatePercentage(BigDecimal(sillAmount1), maxAmount.toBigDecimal()),
                                            images.sillGraphics1,
                                            "$sillAmount1 zł")
                                    }
                                }
                                bar.barAmounts?.let { maxAmount ->
                                    bar.sillAmount2?.let { sillAmount2 ->
                                        progressItem.customProgressBar.addThresholdWithImages(
                                            calculatePercentage(BigDecimal(sillAmount2), maxAmount.toBigDecimal()),
                                            images.sillGraphics2,
                                            "$sillAmount2 zł")
                                    }
                                }
                                bar.barAmounts?.let { maxAmount ->
                                    bar.sillAmount3?.let { sillAmount3 ->
                                        progressItem.customProgressBar.addThresholdWithImages(
                                            calculatePercentage(BigDecimal(sillAmount3), maxAmount.toBigDecimal()),
                                            images.sillGraphics3,
                                            "$sillAmount3 zł")
                                    }
                                }
                                bar.barAmounts?.let { maxAmount ->
                                    bar.sillAmount4?.let { sillAmount4 ->
                                        progressItem.customProgressBar.addThresholdWithImages(
                                            calculatePercentage(BigDecimal(sillAmount4), maxAmount.toBigDecimal()),
                                            images.sillGraphics4,
                                            "$sillAmount4 zł")
                                    }
                                }
                                bar.barAmounts?.let { maxAmount ->
                                    bar.sillAmount5?.let { sillAmount5 ->
                                        progressItem.customProgressBar.addThresholdWithImages(
                                            calculatePercentage(BigDecimal(sillAmount5), maxAmount.toBigDecimal()),
                                            images.sillGraphics5,
                                            "$sillAmount5 zł")
                                    }
                                }

                                // The last marker uses the maximum against itself, which gives
                                // 100, or 0 when the maximum is zero.
                                bar.barAmounts?.let { maxAmount ->
                                    progressItem.customProgressBar.addThresholdWithImages(
                                        calculatePercentage(maxAmount.toBigDecimal(), maxAmount.toBigDecimal()),
                                        images.sillGraphics,
                                        "$maxAmount zł")
                                }
                            }
                        }

                        // Progress is the wallet's points as a float share of the maximum, times
                        // 100, truncated. Example: 350 points against 1000 gives 35.
                        bar.barAmounts?.let { maxAmount ->
                            if (bar.walletId == wallet.name) {
                                progressItem.customProgressBar.setProgress(
                                    (wallet.points.toFloat() / maxAmount * 100).toInt()
                                )
                            }
                        }

                        progressItem.timeToTheEndValueTextView.text = "${bar.daysToEnd}"
                        progressItem.progressBarTitle.text = bar.title

                        progressContainer.addView(progressItem.root)
                    }
                }
            }
        }
    }

    /**
     * Builds a fixed sample bar that does not depend on the item. The thresholds land at 13
     * (200/1500), 33 (500/1500) and 100, and the progress is 300/1500*100 = 20. The three marker
     * bitmaps are decoded again on every bind.
     */
    inner class EmptyProgressBarVh(view: View) : RecyclerView.ViewHolder(view), Bindable<EmptyProgressBarHomeModule> {
        val binding: ItemHomeEmptyProgressBarBinding = ItemHomeEmptyProgressBarBinding.bind(itemView)

        override fun bind(item: EmptyProgressBarHomeModule, pos: Int) = with(binding) {
            val layoutInflater = LayoutInflater.from(root.context)
            val progressItem = ItemHomeEmptyProgressBarItemBinding.bind(
                layoutInflater.inflate(R.layout.item_home_empty_progress_bar_item, progressContainer, false)
            )

            val point = 300.0f
            val maxPointAmount = 1500

            progressItem.customProgressBar.addThresholdWithImages(
                calculatePercentage(BigDecimal(200), BigDecimal(maxPointAmount)),
                BitmapFactory.decodeResource(IM.context().resources, R.drawable.progres_bar_first_logo),
                "200 zł")
            progressItem.customProgressBar.addThresholdWithImages(
                calculatePercentage(BigDecimal(500), BigDecimal(maxPointAmount)),
                BitmapFactory.decodeResource(IM.context().resources, R.drawable.progres_bar_second_logo),
                "500 zł")
            progressItem.customProgressBar.addThresholdWithImages(
                calculatePercentage(BigDecimal(maxPointAmount), BigDecimal(maxPointAmount)),
                BitmapFactory.decodeResource(IM.context().resources, R.drawable.progres_bar_third_logo),
                "$maxPointAmount zł")

            progressItem.customProgressBar.setProgress(((point / maxPointAmount) * 100).toInt())

            progressItem.toLoginPageButton.setOnClickListener {
                onClickEvent(EmptyProgressBarToLoginPage)
            }

            // The row is built first, then swapped in as the container's only child.
            progressContainer.removeAllViews()
            progressContainer.addView(progressItem.root)
        }
    }

    /**
     * super.bind restores the saved nested state before the new data is submitted.
     */
    inner class OffersVh(view: View) : SavedViewHolder<OffersHomeModule>(view) {
        val binding: ItemHomeOffersBinding = ItemHomeOffersBinding.bind(itemView)
        override fun getView(): RecyclableView = binding.moduleView

        override fun bind(item: OffersHomeModule, pos: Int) {
            super.bind(item, pos)

            binding.moduleView.submitData(item)
            // pos is the adapter position, which counts spacer rows. It is captured at bind time,
            // so it can be stale if items move without a rebind.
            binding.moduleView.onItemClick = { offer ->
                onClickEvent(OfferClick(offer, pos))
            }
            binding.moduleView.onShowMoreClick = {
                onClickEvent(OffersShowMoreClick)
            }
        }
    }

    inner class CouponsVh(view: View) : SavedViewHolder<CouponsHomeModule>(view) {
        val binding: ItemHomeCouponsBinding = ItemHomeCouponsBinding.bind(itemView)
        override fun getView(): RecyclableView = binding.moduleView

        override fun bind(item: CouponsHomeModule, pos: Int) {
            super.bind(item, pos)

            binding.moduleView.submitData(item)
            binding.moduleView.onItemClick = { coupon ->
                onClickEvent(CouponClick(coupon, pos))
            }
            binding.moduleView.onShowMoreClick = {
                onClickEvent(CouponsShowMoreClick)
            }
        }
    }

    /**
     * Resumes the module view on bind. On recycle, the nested state is saved first and then the
     * view is paused.
     */
    inner class ShopExclusiveVh(view: View) : SavedViewHolder<ShopExclusiveModule>(view) {
        val binding: ItemHomeShopExclusiveBinding = ItemHomeShopExclusiveBinding.bind(itemView)
        override fun getView(): RecyclableView = binding.moduleView

        override fun bind(item: ShopExclusiveModule, pos: Int) {
            super.bind(item, pos)

            binding.moduleView.onResume()
            binding.moduleView.submitData(item)
            binding.moduleView.onItemClick = {
                onClickEvent(ShopExclusiveClick(it))
            }
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            binding.moduleView.onPause()
        }
    }

    inner class NewspapersVh(view: View) : SavedViewHolder<NewspapersHomeModule>(view) {
        val binding = ItemHomeNewspapersBinding.bind(itemView)
        override fun getView(): RecyclableView = binding.moduleView

        override fun bind(item: NewspapersHomeModule, pos: Int) {
            super.bind(item, pos)

            binding.moduleView.submitData(item)
            binding.moduleView.onItemClick = { newspaper ->
                onClickEvent(NewspaperClick(newspaper))
            }
            binding.moduleView.onShowMoreClick = {
                onClickEvent(NewspapersShowMoreClick)
            }
        }
    }

    /**
     * Unlike the other list modules, this holder does not extend SavedViewHolder, so its nested
     * state is neither saved nor restored. Its tag is also discarded.
     */
    inner class GamesVh(view: View) : RecyclerView.ViewHolder(view), Bindable<GamesHomeModule> {
        val binding = ItemHomeGamesBinding.bind(itemView)
        override fun bind(item: GamesHomeModule, pos: Int) {
            binding.moduleView.submitData(item)
            binding.moduleView.onItemClick = { game ->
                onClickEvent(GameClick(game))
            }
        }
    }

    inner class RecipesVh(view: View) : SavedViewHolder<RecipesHomeModule>(view) {
        val binding: ItemHomeRecipesBinding = ItemHomeRecipesBinding.bind(itemView)
        override fun getView(): RecyclableView = binding.moduleView

        override fun bind(item: RecipesHomeModule, pos: Int) {
            super.bind(item, pos)

            binding.moduleView.submitData(item)
            binding.moduleView.onItemClick = {
                onClickEvent(RecipeMenuClick(it))
            }
            binding.moduleView.onShowMoreClick = {
                onClickEvent(RecipesShowMoreClick)
            }
        }
    }

    /**
     * bind restores state looked up by the item. onViewRecycled saves state under the tag that
     * onBindViewHolder set to that same item. If the view returns no state, the entry is removed,
     * and a holder that was never bound (null tag) changes nothing.
     */
    abstract inner class SavedViewHolder<T: Any>(view: View) : RecyclerView.ViewHolder(view), Bindable<T>, RecyclableViewHolder {
        abstract fun getView(): RecyclableView
        override var tag: Any? = null

        override fun bind(item: T, pos: Int) {
            getView().onRecyclerRestoreState(savedStates[item])
        }

        override fun onViewRecycled() {
            tag?.let { tag ->
                getView().onRecyclerSavedState()?.let {
                    savedStates[tag] = it
                } ?: savedStates.remove(tag)
            }
        }
    }

    /**
     * positionOnList is the adapter position, so it includes the spacer rows inserted by
     * submitData.
     */
    data class OfferClick(val item: OffersHomeModule.Item, val positionOnList: Int): Click()
    data class CouponClick(val item: CouponsHomeModule.Item, val positionOnList: Int): Click()
    data class ShopSelectClick(val shop: Shop?): Click()
    data class BannerClick(val banner: Banner): Click()
    data class NoveltyClick(val module: NoveltyHomeModule): Click()
    data class ShopExclusiveClick(val item: ShopExclusiveModule.Item): Click()
    data class RecipeMenuClick(val item: RecipesMenuItems): Click()
    data class ProgressBarShowMoreClick(val progressBarId: String) : Click()
    data class NewspaperClick(val newspaper: Newspaper) : Click()
    data class GameClick(val game: Game) : Click()
    object EmptyProgressBarToLoginPage : Click()
    object NewspapersShowMoreClick : Click()
    object RecipesShowMoreClick : Click()
    object OffersShowMoreClick: Click()
    object CouponsShowMoreClick: Click()

    /**
     * As a data class, two spacers of equal size compare equal. size goes through Ui.toPx to give
     * the row height.
     */
    data class Spacer(val size: Float)
    /**
     * Sealed, so a when over Click is exhaustive across the subclasses declared in this adapter.
     */
    sealed class Click

    /**
     * The default tag getter returns null and the setter drops the value. A holder must override
     * tag with a backing field for onBindViewHolder's assignment to stick.
     */
    interface Bindable<T: Any> {
        fun bind(item: T, pos: Int)
        var tag: Any?
            get() = null
            set(value) {}
    }
}
