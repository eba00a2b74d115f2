/*
 * Holds an optional shop, its wallet entries and already decoded progress-bar bitmaps for the home
 * screen. It implements HomeModule rather than JsonHomeModule, so nothing here is parsed from
 * JSON.
 */
package com.cyvenix.app.models.home

import android.graphics.Bitmap
import com.cyvenix.app.models.shops.Shop
import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletItemMainPage

data class ProgressBarHomeModule(
  val shop: Shop?,
  val wallets: List<WalletItemMainPage>,
  val images: List<Images>
) : HomeModule {
  override val type: HomeModuleType
    get() = HomeModuleType.ProgressBar

  /**
   * The id and all six bitmaps are nullable.
   */
  data class Images(
    val progressBarId: Int?,
    val sillGraphics1: Bitmap?,
    val sillGraphics2: Bitmap?,
    val sillGraphics3: Bitmap?,
    val sillGraphics4: Bitmap?,
    val sillGraphics5: Bitmap?,
    val sillGraphics: Bitmap?
  )
}
