/*
 * Turns deeplinks from intents or banners into in-app navigation. Custom-scheme links are parsed
 * as a Uri: host cp leads to password reset, and other hosts are routed by their destination query
 * value to directions built by the goTo helpers and passed to NavInterface. https links open in an
 * outside activity.
 */
package com.cyvenix.app.functional.deeplink_navigation

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.services.NewspapersRepository
import com.cyvenix.app.functional.services.RecipesRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.sync.ActivationMode
import com.cyvenix.app.presentation.dialogs.NoSelectedShopDialog
import com.cyvenix.app.presentation.pages.games.GamesLoader
import com.cyvenix.app.presentation.pages.inbox.article.InboxArticlePageDirections
import com.cyvenix.app.presentation.pages.newspapersPage.NewspapersPageDirections
import com.cyvenix.app.presentation.pages.offerList.offerDeeplinkPage.OfferDeeplinkPageDirections
import com.cyvenix.app.presentation.pages.recipesPage.RecipesPageDirections
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.IMEx

object DeeplinkNavigation
{
    const val DEEPLINK_PARAM                = "deeplink"
    private val shopsRepository             = ShopsRepository()

    // Matched by prefix, so any query may follow; links starting with the first prefix have host
    // cp, the password-reset case in navigateFromDeeplink.
    private const val DEEPLINK_SCHEME_ALTERMATIVE = "leclerc://cp"
    private const val DEEPLINK_SCHEME       = "leclerc://leclerc"
    private const val DESTINATION_PARAM     = "destination"
    private const val DESTINATION_ID        = "destination_id"

    // Reads the data string, else the deepLink extra; true only if it starts with a custom scheme
    // or is an https URL, so missing or empty input gives false.
    fun isIntentWithDeeplink(intent: Intent) : Boolean {
        val intentData = intent.dataString ?: intent.getStringExtra("deepLink") ?: ""
        return if (!TextUtils.isEmpty(intentData)){
            if (intentData.startsWith(DEEPLINK_SCHEME) ||
                intentData.startsWith(DEEPLINK_SCHEME_ALTERMATIVE) || URLUtil.isHttpsUrl(intentData)) {
                return true
            }
            false
        }else{
            false
        }
    }

    fun extractDeeplinkFromIntent(intent: Intent) : String
    {
        // Same lookup order as isIntentWithDeeplink, yielding an empty string instead of null.
        val intentData = intent.dataString ?: intent.extras?.getString("deepLink") ?: ""
        return intentData
    }

    /** True if there was some deeplink to be handled **/
    fun navigateFromBannerDeeplink(data: String) : Boolean
    {
        var result: Boolean
        if (data.startsWith(DEEPLINK_SCHEME) || data.startsWith(DEEPLINK_SCHEME_ALTERMATIVE)) {
            result = navigateFromDeeplink(Uri.parse(data))
        } else if (URLUtil.isHttpsUrl(data)) {
            goToUrl(data)
            result = true
        } else {
            result = false
        }

        return result
    }

    /** True if there was some deeplink to be handled **/
    private fun navigateFromDeeplink(destination: Uri) : Boolean
    {
        if (destination.host == "cp") {
            val token = destination.getQueryParameter("id")
            if (!token.isNullOrEmpty() && !User.isLoggedIn()) {
                NavInterface.post().navigate(NavGraphDirections.toResetPassword(token))
            } else {
                return false
            }
            return true
        }
        val destinationParam = destination.getQueryParameter(DESTINATION_PARAM)
        // Unknown or missing destinations give null and so false; offers and coupons may show a
        // dialog and return true early; game shows its loader and yields null, so it reports
        // false.
        val navigationDestination: NavDirections? = when (destinationParam) {
            "bulletin" -> goToBulletin(destinationId = destination.getQueryParameter(DESTINATION_ID))
            "offers" -> {
                val selectedShop = shopsRepository.getSelectedShop()
                // Without an existing selected shop the dialog is shown instead and the link
                // counts as handled; IMEx.activity() must be an AppCompatActivity for the cast.
                if (selectedShop != null && selectedShop.exists()){
                    NavGraphDirections.toOfferList()
                } else{
                    NoSelectedShopDialog(AnalyticsDictionary.OFFERS).show(IMEx.activity() as AppCompatActivity)
                    return true
                }

            }
            "recipe" -> goToRecipe(destinationId = destination.getQueryParameter(DESTINATION_ID))
            "article" -> goToArticle(message = destination.getQueryParameter(DESTINATION_ID))
            "card" -> goToLoyaltyCard()
            "game" -> goToGame(destinationId = destination.getQueryParameter(DESTINATION_ID))
            "offer" -> goToOffer(destinationId = destination.getQueryParameter(DESTINATION_ID))
            "coupons" -> {
                val selectedShop = shopsRepository.getSelectedShop()
                if (selectedShop != null && selectedShop.exists()){
                    // The stored mode must equal a constant name exactly, since valueOf throws
                    // otherwise; each mode picks its own coupon list.
                    when (ActivationMode.valueOf(SharedPrefLocalStorage.COUPON_ACTIVATION_MODE.value)){
                        ActivationMode.disabled -> NavGraphDirections.toCouponList()
                        ActivationMode.forcom -> NavGraphDirections.toCouponListForcom()
                        ActivationMode.local -> NavGraphDirections.toCouponListBackup()
                    }
                } else{
                    NoSelectedShopDialog(AnalyticsDictionary.COUPONS).show(IMEx.activity() as AppCompatActivity)
                    return true
                }
            }
            "recipes" -> NavGraphDirections.toRecipesPage()
            "bulletins" -> NavGraphDirections.toNewspaper()
            else -> null
        }
        navigationDestination?.let {
            NavInterface.post().navigate(it)
        }
        return navigationDestination != null
    }

    private fun goToLoyaltyCard() = NavGraphDirections.toLoyaltyCard()

    // destination_id=7 looks up bulletin 7 and opens its page; a missing or non-numeric id like
    // 7a, or a null result, opens the bulletins list.
    private fun goToBulletin(destinationId: String?) : NavDirections
    {
        val bulletin = destinationId?.toLongOrNull()?.let { NewspapersRepository().getNewspaperById(it) }
        return bulletin?.let { NewspapersPageDirections.toNewspaperPage(bulletin.id) } ?: NavGraphDirections.toNewspaper()
    }

    // Same fallback scheme as goToBulletin, for recipes.
    private fun goToRecipe(destinationId: String?) : NavDirections
    {
        val recipe = destinationId?.toLongOrNull()?.let { RecipesRepository().getRecipeById(it) }
        return recipe?.let { RecipesPageDirections.toRecipePage(recipe.id) } ?: NavGraphDirections.toRecipesPage()
    }

    private fun goToUrl(url: String)
    {
        if (URLUtil.isHttpsUrl(url)) {
            val webpage = Uri.parse(url)
            Intent(Intent.ACTION_VIEW, webpage).apply {
                // Needed because the activity is started from the application context, not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                intent -> IM.application().applicationContext?.startActivity(intent)
            }
        }
    }

    // The id is passed on as text, unparsed; a missing id opens the offer list.
    private fun goToOffer(destinationId: String?) : NavDirections
    {
        return destinationId?.let {
            OfferDeeplinkPageDirections.toOfferDeeplinkPage(it)
        } ?: NavGraphDirections.toOfferList()
    }

    // message carries the destination_id value; a numeric id opens that inbox article, anything
    // else the inbox.
    private fun goToArticle(message: String?) : NavDirections
    {
        val articleId = message?.toLongOrNull()
        return articleId?.let {
           InboxArticlePageDirections.actionGlobalInboxArticlePage(it)
        } ?: NavGraphDirections.actionGlobalInboxPage()
    }

    private fun goToGame(destinationId: String?) : NavDirections?
    {
        // A missing or non-numeric id passes null to the loader; IMEx.context() must be an
        // AppCompatActivity.
        val localGameId = destinationId?.toLongOrNull()
        val loader = GamesLoader.newInstance(localGameId, null)
        loader.show((IMEx.context() as AppCompatActivity).supportFragmentManager, null)

        // The game is shown as a dialog, so there is no destination to navigate to
        return null
    }
}
