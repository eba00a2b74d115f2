/*
 * Forwards each clicked Banner to the adapter's onClickEvent, wrapped in a
 * HomePageAdapter.BannerClick event.
 */
package com.cyvenix.app.presentation.pages.home

import com.cyvenix.app.models.banners.Banner

private class BannerClickListener(private val adapter: HomePageAdapter) :
    (Banner) -> Unit {
    override fun invoke(banner: Banner) =
        adapter.onClickEvent(HomePageAdapter.BannerClick(banner))
}
