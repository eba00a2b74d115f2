/*
 * Home module wrapping a shop, which may be null; order 1.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.models.shops.Shop

data class CurrentShopHomeModule(
    val shop: Shop?,
) : HomeModule {
    override val type get() = HomeModuleType.CurrentShop
}
