/*
 * Plays the home screen's games through AppHost for a signed-in returning user. The tile helper
 * scrolls the home RecyclerView to the games module and taps a game type, and page finds a game's
 * dialog fragment once its view exists. The scratch card is cleared with synthetic touch strokes,
 * and tic-tac-toe is played by tapping board cells with pauses between moves. After a win,
 * assertWon checks that the game is marked as played, that a matching tag reached the subscriber
 * and that the rewards button leads to the coupon showing gratis.
 */
package com.cyvenix.app.presentation.pages.games

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.AppHost
import com.cyvenix.app.R
import com.cyvenix.app.StandIns
import com.cyvenix.app.functional.repositories.GamesRepository
import com.cyvenix.app.models.home.GamesHomeModule
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.games.scratchcard.ScratchCardGamePage
import com.cyvenix.app.presentation.pages.games.ticTacToe.TicTacToeGamePage
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The games of the home screen, for Anna with the Południe shop; both win coupon 105 ("gratis"). */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    private val host = AppHost()

    @After
    fun closeApp() = host.close()

    private fun openHome() {
        host.returningUser()
        host.signInAnna()
        host.openMain()
    }

    /** Scrolls home down to the games and taps the tile of the game type named [name]. */
    private fun tile(name: String) = host.runUntil {
        val home = host.current!!.findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 while no GamesHomeModule is in the data yet, which the check
        // skips.
        val games = (home.adapter as MultiRecyclerAdapter<*>).data.indexOfFirst { it is GamesHomeModule }
        if (games >= 0) home.scrollToPosition(games)
        host.textView(name) != null
    } && host.row(name).performClick()

    private inline fun <reified T : DialogFragment> page(): T? =
        (host.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** A win is stored as played and reported as the game's tag; the rewards button leads to the won coupon. */
    private fun assertWon(game: String, gameId: Long, rewards: View) {
        assertTrue(GamesRepository.hasBeenPlayed(gameId))
        val tags = StandIns.subscriber().tags
        // Polled because the tag reaches the subscriber asynchronously. For the scratch card, the
        // prefix checked is Game_ScratchCard_31.
        assertTrue(host.runUntil { tags.any { it.startsWith("Game_${game}_$gameId") } })
        rewards.performClick()
        assertTrue(host.shows("gratis"))
    }

    @Test
    fun `a scratch card is revealed by scratching, its win leads to the coupon, and it is not offered again`() {
        openHome()
        assertTrue(tile("Zdrapka"))
        assertTrue(host.runUntil { page<ScratchCardGamePage>() != null })
        val root = page<ScratchCardGamePage>()!!.requireView()
        val card = root.findViewById<View>(R.id.scratch_view)
        val t = SystemClock.uptimeMillis()
        // Strokes across the card every 40 px from top to bottom. For a height of 400 that is 11
        // strokes, at y = 0, 40, …, 400, each a press at the left edge and a release at the right
        // edge.
        for (y in 0..card.height step 40) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y.toFloat(), 0))
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, card.width.toFloat(), y.toFloat(), 0))
        }
        assertTrue(host.runUntil { text(root, R.id.award_box_textview) == root.context.getString(R.string.scratch_card_congratulations) })
        assertWon("ScratchCard", 31, root.findViewById(R.id.award_box_button))
        // Returning to the start tab and tapping the same tile again must not open a page, since
        // the game was already played; this is watched for 3 seconds.
        host.tab(BottomBarItems.START)
        assertTrue(tile("Zdrapka"))
        assertFalse(host.runUntil(3_000) { page<ScratchCardGamePage>() != null })
    }

    @Test
    fun `the new-game popup opens its game, also once the screen is rebuilt`() {
        openHome()
        // Looks up the scratch card's game among all game types; single throws unless exactly one
        // game has id 31.
        val scratchCard = GamesRepository.getGamesTypes().blockingGet().games!!.flatMap { it.games }.single { it.id == 31 }
        NewGameDialog.show(host.current as AppCompatActivity, scratchCard)
        assertTrue(host.runUntil { page<NewGameDialog>() != null })
        // The popup has to be restored after the activity is rebuilt, and its button must still
        // open the game.
        host.recreate()
        assertTrue(host.runUntil { page<NewGameDialog>() != null })
        page<NewGameDialog>()!!.requireView().findViewById<View>(R.id.go_to_game_button).performClick()
        assertTrue(host.runUntil { page<ScratchCardGamePage>() != null })
    }

    @Test
    fun `a tic-tac-toe game is played to its end, and its win leads to the coupon`() {
        openHome()
        assertTrue(tile("Kółko i krzyżyk"))
        assertTrue(host.runUntil { page<TicTacToeGamePage>() != null })
        val root = page<TicTacToeGamePage>()!!.requireView()
        val board = root.findViewById<RecyclerView>(R.id.game_RV)
        // The computer answers a corner with the top middle, then the middle right: the diagonal wins.
        for (cell in listOf(0, 4, 8)) {
            // Waits until the cell's holder is bound before it can be tapped.
            assertTrue(host.runUntil { board.findViewHolderForAdapterPosition(cell) != null })
            // A condition that is never true makes runUntil just idle for 1.5 seconds, which gives
            // the computer's answer time to land before the next tap.
            host.runUntil(1_500) { false }
            board.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        }
        assertTrue(host.runUntil { text(root, R.id.win_text) == "gratis" })
        assertWon("TicTacToe", 32, root.findViewById(R.id.go_to_rewards_button))
    }
}
