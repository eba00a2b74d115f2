/*
 * Drives the app under Robolectric through one AppHost per test to check the content screens:
 * leaflets, recipes, the regulations and the registration form's consent texts. Each test first
 * sets up a returning user (returningUser then openMain, or afterFullSync when the legal texts are
 * needed). It then reaches a screen by a bottom tab, the side menu, a navigation action or a
 * deeplink, and polls with host.runUntil until the views hold the expected data. The small helpers
 * read a list's adapter data or a WebView's loaded HTML. DeviceDownloads takes the media store's
 * place, so the regulation PDF lands in a temp file the test can read back.
 */
package com.cyvenix.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.services.RecipesRepository
import com.cyvenix.app.models.loyalty.UserVerificationData
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.presentation.activities.splashActivity.SplashActivity
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.loginPage.LoginPageDirections
import com.cyvenix.app.presentation.pages.newspapersPage.ShopNotSelectedItem
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import com.cyvenix.app.presentation.pages.recipesPage.RecipesPageViewModel
import com.cyvenix.app.presentation.pages.selectNewspaper.FullscreenSelectedNewspaper
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Leaflets, recipes and the legal texts, from the screens where the user meets them. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host, and
     * closeApp closes it afterwards.
     */
    private val host = AppHost()
    /**
     * The cast fails unless the run's application is TestCyvenixApplication.
     */
    private val app = ApplicationProvider.getApplicationContext<TestCyvenixApplication>()

    @After
    fun closeApp() = host.close()

    /**
     * A user back on the main screen after five hours, which restarts the splash for a full sync: that sync brings
     * the legal texts, and the versions it compares were learnt by the session before.
     */
    private fun afterFullSync() {
        host.returningUser()
        host.openMain()
        // 6 * 3_600_000 ms is 21,600,000 ms, six hours before now, which is past the five-hour
        // limit.
        SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis() - 6 * 3_600_000L
        host.start(Intent(app, MainActivity::class.java))
        // The wait ends only on the third recorded MainActivity start with MainActivity current,
        // the last start coming after the restarted splash has synced.
        assertTrue(host.runUntil { host.started.count { it == "MainActivity" } == 3 && host.current is MainActivity })
    }

    /**
     * Null when nothing with that id is shown or it is not a RecyclerView; with several matches
     * the first is taken.
     */
    private fun rv(id: Int) = host.shown(id).firstOrNull() as? RecyclerView
    /**
     * An empty list when the view or a MultiRecyclerAdapter is missing, so runUntil predicates
     * stay false instead of throwing.
     */
    private fun items(id: Int) = (rv(id)?.adapter as? MultiRecyclerAdapter<*>)?.data.orEmpty()
    /**
     * The HTML last passed to loadDataWithBaseURL, as the WebView's shadow recorded it; null when
     * there is no such WebView or nothing was loaded that way.
     */
    private fun webText(id: Int) = (host.shown(id).firstOrNull() as? WebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /**
     * Opens the side menu (the "more" tab) and picks the entry titled [title]. The drawer slides in as it is drawn,
     * which Robolectric never does, so the entry is picked from the menu's list as it is laid out.
     */
    private fun menu(title: Int) {
        host.tab(BottomBarItems.WIECEJ)
        // Only laid-out children are searched, and single() throws unless exactly one entry has
        // the title, so an entry outside the laid-out rows is not found.
        val entries = host.current!!.findViewById<RecyclerView>(R.id.viewSideMenuRecycler)
        (0 until entries.childCount).map(entries::getChildAt)
            .single { it.findViewById<TextView>(R.id.itemSideMenuText).text.toString() == app.getString(title) }.performClick()
    }

    @Test
    fun `the chosen shop's leaflets page through, report each page and open full screen`() {
        host.returningUser()
        host.openMain()
        // The tags this device's subscriber has on the panel, read here and checked later for the
        // page report.
        val tags = StandIns.subscriber().tags
        host.tab(BottomBarItems.GAZETKI)
        assertTrue(host.runUntil { items(R.id.pageNewspapersRecyclerView).any { it is Newspaper } })
        // The south shop gets the global leaflet only, not the north's regional one.
        assertEquals(listOf("Gazetka tygodnia"), items(R.id.pageNewspapersRecyclerView).map { (it as Newspaper).title })

        // Opens the first leaflet of the list.
        rv(R.id.pageNewspapersRecyclerView)!!.getChildAt(0).performClick()
        // Waits for the opened leaflet's page list to hold its two pages.
        assertTrue(host.runUntil { rv(R.id.newspaper_recycler_list)?.adapter?.itemCount == 2 })
        rv(R.id.newspaper_recycler_list)!!.smoothScrollToPosition(1)
        // The report's tag is the title with the page number in parentheses: scrolling to index 1
        // shows page 2, hence "(2)".
        assertTrue(host.runUntil { tags.any { it.startsWith("Leaflets_Gazetka tygodnia(2)_") } })

        // The zoom button opens the leaflet full screen.
        host.shown(R.id.zoom_in_iv).first().performClick()
        assertTrue(host.runUntil {
            host.fragments().filterIsInstance<FullscreenSelectedNewspaper>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.fullScreenRV) }
                // Both pages, each as wide as the full-screen list.
                .any { it.adapter?.itemCount == 2 && it.width > 0 && it.getChildAt(0)?.width == it.width }
        })
    }

    @Test
    fun `without a shop the leaflets page asks for one`() {
        host.returningUser(shopId = null)
        host.openMain()
        host.tab(BottomBarItems.GAZETKI)
        // The list must hold exactly that one item, with no leaflets beside it.
        assertTrue(host.runUntil { items(R.id.pageNewspapersRecyclerView).singleOrNull() is ShopNotSelectedItem })
        assertTrue(host.shown(R.id.shopSelectView).isNotEmpty())
    }

    @Test
    fun `recipes filter by category and a recipe shows its ingredients and steps`() {
        host.returningUser()
        host.openMain()
        menu(R.string.recipes_page_title)
        // Re-reads the adapter on each call, so the polls below see the filtered data.
        fun recipes() = items(R.id.pageRecipesRecycler).filterIsInstance<Recipe>().map { it.title }
        // Three recipes before any category is picked.
        assertTrue(host.runUntil { recipes().size == 3 })
        // The category chip is found at the position equal to DESSERT's ordinal, so the chips must
        // be in the enum's order, and !! throws if that holder is not bound.
        host.current!!.findViewById<RecyclerView>(R.id.itemRecipeRecyclerHorizontal)
            .findViewHolderForAdapterPosition(RecipesMenuItems.DESSERT.ordinal)!!.itemView.performClick()
        assertTrue(host.runUntil { recipes() == listOf("Szarlotka") })

        val list = rv(R.id.pageRecipesRecycler)!!
        // Other item types come before the first Recipe in the adapter data, so its position is
        // looked up rather than assumed.
        val at = items(R.id.pageRecipesRecycler).indexOfFirst { it is Recipe }
        list.scrollToPosition(at)
        // scrollToPosition binds the holder only after a layout pass, so the test waits before
        // clicking it.
        assertTrue(host.runUntil { list.findViewHolderForAdapterPosition(at) != null })
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        assertTrue(host.shows("Szarlotka", "Obierz jabłka.", "Piecz 45 minut."))
        assertTrue(host.visibleTexts().any { "Jabłka" in it && "kg" in it })
    }

    @Test
    fun `recipes kept from an earlier visit show the loader, not the empty message, while the page syncs`() {
        host.returningUser()
        host.openMain()
        // Waits until the sync has stored recipes, which stands for the earlier visit.
        assertTrue(host.runUntil { RecipesRepository().getRecipes().blockingGet().isNotEmpty() })
        val shown = mutableListOf<Any?>()
        // A fresh view model is observed, and the item at index 1 of each emitted list is recorded
        // (null when the list is shorter).
        RecipesPageViewModel().data.observeForever { shown += it.getOrNull(1) }
        assertTrue(host.runUntil { shown.last() is Recipe })
        // EmptyData never appeared at index 1, so the empty message was never emitted during the
        // sync.
        assertTrue(shown.none { it is EmptyData })
    }

    @Test
    fun `a recipe deeplink opens that recipe`() {
        // An earlier session: the app has learnt the recipes' version, so the deeplink's sync fetches the recipes.
        host.returningUser()
        host.openMain()
        // Closing ends the earlier session; the deeplink then starts the splash anew.
        host.close()
        // The intent's query names the destination type and the recipe id 602.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("leclerc://leclerc?destination=recipe&destination_id=602"), app, SplashActivity::class.java))
        assertTrue(host.shows("Zupa pomidorowa", "Gotuj 30 minut."))
    }

    @Test
    fun `the regulations show their text and the PDF download saves the file`() {
        // Registers the provider under MediaStore.AUTHORITY, so the app's media store calls reach
        // it; the instance is kept to read what was saved.
        val downloads = Robolectric.setupContentProvider(DeviceDownloads::class.java, MediaStore.AUTHORITY)
        afterFullSync()
        menu(R.string.regulations_page_title)
        assertTrue(host.runUntil { webText(R.id.regulations_webView)?.contains("Regulamin korzystania z aplikacji.") == true })
        host.shown(R.id.fetchRegulationButton).first().performClick()
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.file_download_regulation_success) })
        // single() also checks that the download inserted exactly one row.
        val (row, bytes) = downloads.saved.single()
        // IS_PENDING 0 shows the row was updated after the file was written, on top of the name
        // given at insert.
        assertEquals("regulamin.pdf" to 0, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) to row.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        // The saved bytes must equal the file read from the working directory.
        assertTrue(bytes.readBytes().contentEquals(Files.readAllBytes(Path.of("stubs/server/data/files/regulamin.pdf"))))
    }

    @Test
    fun `the registration form's links show the privacy policy, information clause and SUDE texts`() {
        afterFullSync()
        SharedPrefLocalStorage.LOGIN_TUTORIAL_SHOWN.value = true
        host.tab(BottomBarItems.KONTO)
        assertTrue(host.runUntil { host.shown(R.id.loginButton).isNotEmpty() })
        // Navigates straight to registration with verification data, skipping the login form.
        NavInterface.post().navigate(LoginPageDirections.actionLoginPageToRegistrationPage(UserVerificationData("48600100300", "1234", null)))
        // Each consent link text maps to the WebView that should open and a phrase of its text;
        // mapOf keeps this order.
        mapOf(
            R.string.span_consent_regulations_privacy_policy to (R.id.privacyPolicy_webView to "Jak przetwarzamy dane."),
            R.string.span_consent_information_obligation to (R.id.informationObligationWebview to "Administratorem danych jest sklep."),
            R.string.span_consent_sude to (R.id.sudeWebview to "Informacja o systemie kaucyjnym."),
        ).forEach { (link, page) ->
            assertTrue(host.runUntil { tapLink(app.getString(link)) })
            // Going back after each page returns to the form for the next link.
            assertTrue(host.runUntil { webText(page.first)?.contains(page.second) == true })
            (host.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Taps the link [text] inside a shown text, as a finger on it does; false while no shown text has it. */
    private fun tapLink(text: String): Boolean {
        // False until a shown TextView holds the link text, so runUntil keeps polling.
        val view = host.shownViews().filterIsInstance<TextView>().firstOrNull { text in it.text.toString() } ?: return false
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        // The cast above and single() here throw unless the text is Spanned and exactly one
        // ClickableSpan covers the link's first occurrence.
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
        return true
    }
}

/** The device's media store, as far as a file saved to Downloads uses it: a row per insert, with a file for its bytes. */
class DeviceDownloads : ContentProvider() {
    /**
     * Row n of the store is saved[n - 1].
     */
    val saved = mutableListOf<Pair<ContentValues, File>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The values are copied, so later updates change this row's copy, and each row gets an
        // empty temp file in the cache directory.
        saved += ContentValues(values) to File.createTempFile("download", null, context!!.cacheDir)
        // The id is the list size after the append: the first insert gets id 1.
        return ContentUris.withAppendedId(uri, saved.size.toLong())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Merges the new values into the row, for example IS_PENDING set to 0 once the write is
        // done, and reports one row changed.
        saved[ContentUris.parseId(uri).toInt() - 1].first.putAll(values)
        return 1
    }

    /**
     * Opens the row's temp file with the caller's mode string, for example "w" for writing the
     * download.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(saved[ContentUris.parseId(uri).toInt() - 1].second, ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}
