package com.cyvenix.app.presentation.pages.home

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

/**
 * The home screen's state: one slot per module, each filled by its own fetch task. A null slot is
 * a module that is not shown.
 */
data class ModuleState(
    val currentShop: CurrentShopHomeModule? = null,
    val novelty: NoveltyHomeModule? = null,
    val banners: BannersHomeModule? = null,
    val offers: OffersHomeModule? = null,
    val progressBar: ProgressBarHomeModule? = null,
    val emptyProgressBar: EmptyProgressBarHomeModule? = null,
    val coupons: CouponsHomeModule? = null,
    val shopExclusive: ShopExclusiveModule? = null,
    val newspapers: NewspapersHomeModule? = null,
    val games: GamesHomeModule? = null,
    val recipes: RecipesHomeModule? = null,
) {
    /** The modules to show; the adapter orders them. */
    val list: List<HomeModule>
        get() = listOfNotNull(
            currentShop, novelty, banners, offers, progressBar, emptyProgressBar,
            coupons, shopExclusive, newspapers, games, recipes,
        )
}
