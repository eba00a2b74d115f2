/*
 * Loads the data behind each home-screen module and publishes it into one MutableStateFlow, with a
 * separate flow holding a count of unplayed games. Each Task constant points at one suspend
 * loader. fetch launches those loaders in the given scope on the IO dispatcher and records one Job
 * per task in jobMap, so a Mode decides how a new request relates to one still running. Each
 * loader reads repositories, builds a module or null, and merges it into state through update and
 * copy, so concurrent loaders replace only their own fields. Exceptions inside the task loaders
 * are caught by runCatching and leave the earlier state in place.
 */
package com.cyvenix.app.presentation.pages.home

import android.content.Context
import android.graphics.Bitmap
import com.cyvenix.app.functional.repositories.BannerRepository
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.functional.repositories.HomeModuleRepository
import com.cyvenix.app.functional.repositories.OffersRepository
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.services.NewspapersRepository
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.models.BannersResponse
import com.cyvenix.app.models.banners.BannerPlacementType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.games.findAvailableGamesNumber
import com.cyvenix.app.models.home.BannersHomeModule
import com.cyvenix.app.models.home.CurrentShopHomeModule
import com.cyvenix.app.models.home.EmptyProgressBarHomeModule
import com.cyvenix.app.models.home.GamesHomeModule
import com.cyvenix.app.models.home.NewspapersHomeModule
import com.cyvenix.app.models.home.ProgressBarHomeModule
import com.cyvenix.app.models.home.RecipesHomeModule
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletItemMainPage
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import com.cyvenix.app.utils.onlineMedia.BannerImagesTask
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.Log
import com.obridex.mod.v2.core.verification.Conditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class HomeDataManager(
  private val scope: CoroutineScope,
) {
  /**
   * Holds the latest Job started for each task. ConcurrentHashMap makes compute atomic per key, so
   * two fetch calls cannot both start the same task unnoticed. Entries are never removed, and
   * finished jobs stay until they are replaced.
   */
  internal val jobMap: MutableMap<Task, Job> = ConcurrentHashMap()
  private val offersRepository = OffersRepository()
  private val shopsRepository = ShopsRepository()
  private val bannersRepository = BannerRepository()
  private val newspapersRepository = NewspapersRepository()

  /**
   * Every loader writes only its own fields, through update with copy, so parallel loaders do not
   * overwrite each other's results.
   */
  val state = MutableStateFlow(ModuleState())
  /**
   * Set by fetchGames to the number of unplayed, valid games across the allowed game types.
   */
  val gameCount = MutableStateFlow(0)

  /**
   * Cancel stops a running job for the task and starts a new one. Debounce reuses a running job
   * and starts one only if none is active. Await starts a job that first joins the previous one,
   * so repeated fetches of one task run one after another.
   */
  enum class Mode {
    Cancel, Debounce, Await
  }

  /**
   * fetch is a suspend extension on HomeDataManager, so a Task runs its loader against whichever
   * manager calls it. fetchAll runs every constant.
   */
  enum class Task(val fetch: suspend HomeDataManager.() -> Unit) {
    CurrentShop(HomeDataManager::fetchCurrentShop),
    CurrentOffer(HomeDataManager::fetchCurrentOffer),
    Banners(HomeDataManager::fetchBanners),
    Offers(HomeDataManager::fetchOffers),
    ProgressBar(HomeDataManager::fetchProgressBar),
    Coupons(HomeDataManager::fetchCoupons),
    ShopExclusive(HomeDataManager::fetchShopExclusive),
    Newspapers(HomeDataManager::fetchNewspapers),
    Games(HomeDataManager::fetchGames),
    Recipes(HomeDataManager::fetchRecipes),
    ;
  }

  /**
   * fetch all data to feed the home
   */
  fun fetchAll() = fetch(Task.values().toSet())

  /**
   * fetch tasks from [set]
   * @param set set of tasks to fetch
   */
  fun fetch(set: Set<Task>, mode: Mode = Mode.Debounce) {
    // Returns at once. The jobs launched inside compute are children of this outer coroutine and
    // inherit Dispatchers.IO.
    scope.launch(Dispatchers.IO) {
      set.forEach {
        // Whatever Job the lambda returns is stored for the key. Returning the existing job leaves
        // the map unchanged.
        jobMap.compute(it) { _, job ->
          when (mode) {
            Mode.Cancel -> {
              job?.cancel()
              launch {
                it.fetch(this@HomeDataManager)
              }
            }
            Mode.Debounce -> {
              // The condition is true when no job was ever stored (null) and when the stored job
              // has completed or was cancelled.
              if (job?.isActive != true) launch {
                it.fetch(this@HomeDataManager)
              }
              else job
            }
            Mode.Await -> {
              launch {
                // join on a null job is skipped. join also returns once the earlier job was
                // cancelled, so the new fetch still runs.
                job?.join()
                it.fetch(this@HomeDataManager)
              }
            }
          }
        }
      }
    }
  }

  /**
   * If the shop lookup throws, the current-shop module keeps its earlier value and the error is
   * not logged.
   */
  internal suspend fun fetchCurrentShop() {
    runCatching {
      val currentShop = shopsRepository.getSelectedShop()
      val currentShopHomeModule = CurrentShopHomeModule(currentShop)

      state.update {
        it.copy(
          currentShop = currentShopHomeModule,
        )
      }
    }
  }

  /**
   * Does nothing when no shop is selected, leaving the earlier progress-bar fields as they were. A
   * wallet is matched to each active bar whose walletId equals the wallet's name. The wallet is
   * added once per matching bar, so two matching bars add it twice.
   */
  suspend fun fetchProgressBar() {
    runCatching {
      val shop = shopsRepository.getSelectedShop()
      if (shop != null) {
        val wallets = getWallets()

        val walletLabels = mutableListOf<WalletItemMainPage>()
        val imageItems = mutableListOf<ProgressBarHomeModule.Images>()

        wallets.forEach { wallet ->
          shop.progressBar.forEach { progressBar ->
            if (progressBar.active == true && progressBar.walletId == wallet.name) {
              walletLabels.add(wallet)

              val context = IM.context()

              // The six downloads run one after another, and each takes a suspend call on IO.
              val graphics = downloadImage(context, progressBar.graphics)
              val graphicsSill1 = downloadImage(context, progressBar.graphicsSill1)
              val graphicsSill2 = downloadImage(context, progressBar.graphicsSill2)
              val graphicsSill3 = downloadImage(context, progressBar.graphicsSill3)
              val graphicsSill4 = downloadImage(context, progressBar.graphicsSill4)
              val graphicsSill5 = downloadImage(context, progressBar.graphicsSill5)

              imageItems.add(
                ProgressBarHomeModule.Images(
                  progressBarId = progressBar.id,
                  sillGraphics = graphics,
                  sillGraphics1 = graphicsSill1,
                  sillGraphics2 = graphicsSill2,
                  sillGraphics3 = graphicsSill3,
                  sillGraphics4 = graphicsSill4,
                  sillGraphics5 = graphicsSill5,
                )
              )
            }
          }
        }

        when {
          // The login check comes after the downloads. A logged-out user always gets the empty
          // placeholder, whatever matched.
          !User.isLoggedIn() -> {
            state.update {
              it.copy(
                progressBar = null,
                emptyProgressBar = EmptyProgressBarHomeModule,
              )
            }
          }
          // Logged in, with at least one matched wallet: the real module is shown and the
          // placeholder is cleared.
          Conditions.isNotNullOrEmpty(walletLabels) -> {
            val progressBarHomeModule = ProgressBarHomeModule(
              shop,
              walletLabels,
              imageItems,
            )

            state.update {
              it.copy(
                progressBar = progressBarHomeModule,
                emptyProgressBar = null,
              )
            }
          }
          else -> {
            // Logged in but nothing matched: both progress-bar fields are cleared, so neither
            // module appears.
            state.update {
              it.copy(
                progressBar = null,
                emptyProgressBar = null,
              )
            }
          }
        }
      }
    }.let { result ->
      result.onSuccess {
        Log.d("fetchProgressBar", "Success: $state")
      }
      // Among the task loaders, this one alone logs its failures.
      result.onFailure {
        Log.e("fetchProgressBar", "Error", it)
      }
    }
  }
  /**
   * A null url yields a null Bitmap without any download.
   */
  private suspend fun downloadImage(context: Context, url: String?): Bitmap? = withContext(Dispatchers.IO) {
    url?.let { downloadImageBlock(context, it) }
  }
  private suspend fun getWallets(): List<WalletItemMainPage> = withContext(Dispatchers.IO) {
    loadWallets()
  }

  internal suspend fun fetchCurrentOffer() {
    runCatching {
      val noveltyHomeModule = HomeModuleRepository.getNoveltyHomeModule()

      state.update {
        it.copy(
          novelty = noveltyHomeModule
        )
      }
    }
  }

  internal suspend fun fetchBanners() {
    runCatching {
      val bannersItems = bannersRepository
        .getBannersByPlacementRx(BannerPlacementType.BANNERS)
        .await()
      // An empty list gives a null module, which removes the banners entry from state.
      val bannerModule = BannersHomeModule(bannersItems).takeIf { bannersItems.isNotEmpty() }

      state.update {
        it.copy(banners = bannerModule)
      }
    }
  }

  /**
   * Force refresh banners from the server and update the UI module.
   */
  suspend fun refreshBannersFromApi(): Result<BannersResponse> = withContext(Dispatchers.IO) {
    // A network failure is printed and returned as a failed Result, and state is left untouched.
    runCatching { Rest.appsoupApi.getBanners(BannerPlacementType.BANNERS.placement).awaitFirst() }
      .onFailure { it.printStackTrace() }
      .onSuccess { response ->
        val success = DataParser.saveBannersByPlacement(
          response.data,
          BannerPlacementType.BANNERS
        )

        // Download banner images if the save was successful
        if (success) {
          // Images are fetched only when the save reported success. The module below is rebuilt
          // either way.
          BannerImagesTask().run(BannerPlacementType.BANNERS)
        }

        // Reads back from the repository instead of using the response directly, so the module
        // matches what is stored.
        val bannersItems = bannersRepository
          .getBannersByPlacementRx(BannerPlacementType.BANNERS)
          .await()

        val bannerModule = BannersHomeModule(bannersItems).takeIf { bannersItems.isNotEmpty() }

        state.update { it.copy(banners = bannerModule) }
      }
  }
  /**
   * Fetch the product offers and update the UI module accordingly.
   */
  internal suspend fun fetchOffers() {
    runCatching {
      val homeModule = HomeModuleRepository.getOffersHomeModule()

      val offers = homeModule?.items
      // takeIf on a null homeModule stays null. A module whose items are null or empty is dropped
      // as well.
      val module = homeModule.takeIf { Conditions.isNotNullOrEmpty(offers) }

      state.update {
        it.copy(offers = module)
      }
    }
  }

  /**
   * Follows the same pattern as fetchOffers, but for the coupons field.
   */
  internal suspend fun fetchCoupons() {
    runCatching {
      val homeModule = HomeModuleRepository.getCouponsHomeModule()

      val offers = homeModule?.items
      val module = homeModule.takeIf { Conditions.isNotNullOrEmpty(offers) }

      state.update {
        it.copy(coupons = module)
      }
    }
  }

  /**
   * Follows the same pattern as fetchOffers, but for the shopExclusive field.
   */
  internal suspend fun fetchShopExclusive() {
    runCatching {
      val homeModule = HomeModuleRepository.getShopExclusiveHomeModule()

      val offers = homeModule?.items
      val module = homeModule.takeIf { Conditions.isNotNullOrEmpty(offers) }

      state.update {
        it.copy(shopExclusive = module)
      }
    }
  }

  internal suspend fun fetchNewspapers() {
    runCatching {
      val newsPapersHomeModule = when {
        // Without a shop there is no newspaper request, and the module is cleared.
        shopsRepository.hasShop() -> {
          val newspapers = newspapersRepository.getNewspapers().await()
          newspapers.takeIf(List<*>::isNotEmpty)?.let(::NewspapersHomeModule)
        }

        else -> null
      }

      state.update {
        it.copy(newspapers = newsPapersHomeModule)
      }
    }
  }

  /**
   * Produces two results from one response. The home module lists only the tic-tac-toe and scratch
   * types that have available games, giving at most two items in that order. gameCount covers
   * every allowed type.
   */
  internal suspend fun fetchGames() {
    runCatching {
      val gamesTypesItems = GamesRepository.getGamesTypes().await()

      val allGames = gamesTypesItems.games.orEmpty()

      val itemsList = mutableListOf<GamesHomeModule.Item>()
      // firstOrNull keeps only the first game type with a matching label, so later duplicates are
      // ignored.
      val tictactoe = allGames.firstOrNull {
        it.label_mobile == GameTypes.TICTACTOE.label
      }
      val scratch = allGames.firstOrNull {
        it.label_mobile == GameTypes.SCRATCH.label
      }

      listOfNotNull(tictactoe, scratch)
        .forEach { item ->
          val count = item.findAvailableGamesNumber()
          // A type with zero available games is left out. If neither type has any, the module
          // becomes null.
          if (count > 0) {
            itemsList += GamesHomeModule.Item(
              gameType = item,
              count = count
            )
          }
        }

      val hasItems = itemsList.isNotEmpty()

      val module = GamesHomeModule(itemsList).takeIf { hasItems }

      state.update {
        it.copy(games = module)
      }

      // For example, two allowed types with 3 and 1 unplayed, valid games give gameCount 4. If
      // anything above throws, gameCount keeps its old value.
      val allowGameTypes = allGames.filter {
        GameTypes.allowedGames().contains(it.label_mobile)
      }

      val count = allowGameTypes.sumOf {
        it.games.count { game ->
          game.isUnPlayed() && game.isGameValid()
        }
      }

      gameCount.value = count
    }
  }

  /**
   * Built from the RecipesMenuItems enum, with no I/O. The module is null only when that enum has
   * no constants.
   */
  internal suspend fun fetchRecipes() {
    runCatching {
      val items = RecipesMenuItems.values().asList()
      val hasItems = items.isNotEmpty()
      val recipesHomeModule = items.takeIf { hasItems }?.let(::RecipesHomeModule)

      state.update {
        it.copy(recipes = recipesHomeModule)
      }
    }
  }
}
