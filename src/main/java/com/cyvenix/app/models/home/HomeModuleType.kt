/*
 * Each home module kind with its fixed order, from CurrentShop 1 to Recipes 11.
 */
package com.cyvenix.app.models.home

enum class HomeModuleType(
    val order: Int,
) {
    CurrentShop(1),
    Banners(2),
    Novelty(3),
    ProgressBar(4),
    EmptyProgressBar(5),
    Offers(6),
    Coupons(7),
    ShopExclusive(8),
    Newspapers(9),
    Games(10),
    Recipes(11),
}
