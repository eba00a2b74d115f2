/*
 * Home module carrying banners; its type gives it order 2.
 */
package com.cyvenix.app.models.home

import com.cyvenix.app.models.banners.Banner

data class BannersHomeModule(
    val banners: List<Banner>,
) : HomeModule {
    override val type get() = HomeModuleType.Banners
}
