/*
 * Binds each game type into a row of a recycler list. The row shows an icon picked by the type's
 * mobile label, the type's name, and a badge counting unplayed, valid games. Its text line shows
 * either when the nearest game ends or how many days remain until a future game starts. Both the
 * text line and the click depend on the nearest game found for the type, and a click hands that
 * game, possibly null, to the listener.
 */
package com.cyvenix.app.presentation.pages.myAccount.account.games

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemGameTypeBinding
import com.cyvenix.app.functional.extensions.asDateDot
import com.cyvenix.app.functional.extensions.toTimestamp
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.games.findGameInTheFuture
import com.cyvenix.app.models.games.findNearestGame
import com.cyvenix.app.utils.Tools
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class GamesListAdapter(
    private val listener: GamesListAdapterListener?
) : MultiRecyclerAdapter<Any>() {

    init {
        // Rows are created with VH from item_game_type and filled by bindGameTypes, but only for
        // list items that are a GameType, since the adapter holds items as Any.
        register(::bindGameTypes, ::VH, R.layout.item_game_type) { it is GameType }
    }

    fun bindGameTypes(vh: VH, item: GameType, position: Int) {
        val binding = vh.binding
        val context = binding.root.context
        with(item) {
            // Any label other than these two leaves the icon view unchanged.
            when (item.label_mobile) {
                GameTypes.SCRATCH.label -> binding.gameTypeIcon.setImageResource(R.drawable.scratch_icon)
                GameTypes.TICTACTOE.label -> binding.gameTypeIcon.setImageResource(R.drawable.tictac_icon)
            }
        }
        binding.gameTypeName.text = item.name

        val nearestGame = item.findNearestGame()

        with(item) {
            when (item.label_mobile) {
                GameTypes.SCRATCH.label -> binding.gameTypeIcon.setImageResource(R.drawable.scratch_icon)
                GameTypes.TICTACTOE.label -> binding.gameTypeIcon.setImageResource(R.drawable.tictac_icon)
            }
        }


        val gamesCount = item.games.count { it.isUnPlayed() && it.isGameValid() }
        binding.numberOfGames.text = "+${gamesCount}"
        // Three counted games show as "+3". With none, the badge is hidden.
        binding.numberOfGames.isVisible =  gamesCount > 0

        // A current game wins over a future one. With neither, the no-game text is shown.
        val descriptionText = if (nearestGame != null) {
            context.getString(R.string.game_valid_to) + changeDateFormat(nearestGame.endDate).orEmpty()
        } else {
            val gameInTheFuture = item.findGameInTheFuture()
            if (gameInTheFuture != null) {
                // startDate is read as yyyy-MM-dd, and a missing date falls through to the no-game
                // text. One is added to the day count, so a daysBetween of 0 reads as 1 with the
                // singular word, and 2 reads as 3 with the plural.
                val daysBetween = gameInTheFuture.startDate?.toTimestamp("yyyy-MM-dd")?.let { Tools.daysBetweenTimestamp(System.currentTimeMillis(), it) }
                if (daysBetween != null) {
                    context.getString(R.string.comeback_in) + (daysBetween + 1) + dayOrDays(context, daysBetween + 1)
                } else {
                    context.getString(R.string.no_game_descritpion)
                }
            } else {
                context.getString(R.string.no_game_descritpion)
            }
        }
        binding.gameTypeDescription.text = descriptionText

        binding.root.setOnClickListener {
            // The game is null when the type has no nearest game, and the listener must accept
            // that.
            listener?.onGameItemClick(nearestGame)
        }

    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemGameTypeBinding = ItemGameTypeBinding.bind(itemView)
    }

    /**
     * Any exception while parsing or formatting is printed and turned into null. The caller then
     * appends an empty string after the valid-to prefix.
     */
    private fun changeDateFormat(date: String?): String? {
        return try {
            date?.toTimestamp("yyyy-MM-dd")?.asDateDot()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only counts above one take the plural string. One, zero and negative counts take the
     * singular.
     */
    fun dayOrDays(context: Context, numberOfDays: Long): String {
        return if (numberOfDays > 1) {
            context.getString(R.string.days)
        } else {
            context.getString(R.string.day)
        }
    }
}
