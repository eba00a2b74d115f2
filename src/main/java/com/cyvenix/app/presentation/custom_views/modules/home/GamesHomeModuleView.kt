/*
 * Shows one home-screen module of game types as a grid of cards and reports taps on a card as that
 * type's nearest Game. submitData sets the grid's span count to the item count and gives the
 * adapter wrapped items, flagged expanded only when there is exactly one. The adapter picks the
 * small or long item layout from that flag. Both holders expose the same views through BaseHolder,
 * so a single bind function fills either. A tap goes from the card root to the adapter's onClick
 * and then to onItemClick.
 */
package com.cyvenix.app.presentation.custom_views.modules.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewGamesHomeModuleBinding
import com.cyvenix.app.databinding.ViewGamesHomeModuleItemBinding
import com.cyvenix.app.databinding.ViewGamesHomeModuleItemLongBinding
import com.cyvenix.app.functional.extensions.asDateDot
import com.cyvenix.app.functional.extensions.toTimestamp
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GameType
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.models.games.findGameInTheFuture
import com.cyvenix.app.models.games.findNearestGame
import com.cyvenix.app.models.home.GamesHomeModule
import com.cyvenix.app.utils.Tools
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class GamesHomeModuleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewGamesHomeModuleBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = Adapter()
    private var module: GamesHomeModule? = null

    var onItemClick: (Game) -> Unit = {}

    init {
        // Placeholder span count of 2; submitData replaces this layout manager before real data is
        // shown.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The lambda reads onItemClick when a tap happens, so a callback assigned after
        // construction still receives taps.
        adapter.onClick = { onItemClick(it) }
    }

    fun submitData(module: GamesHomeModule) {
        this.module = module
        // One span per item puts every item in a single row: three items give three equal columns.
        // items must not be empty, since GridLayoutManager needs a span count of at least 1.
        binding.recyclerView.layoutManager = GridLayoutManager(context, module.items.count(), RecyclerView.VERTICAL, false)

        // A single item is shown with the long (expanded) layout
        adapter.setData(module.items.map { Adapter.Wrapper(module.items.size == 1, it) }, true)
    }

    private class Adapter : MultiRecyclerAdapter<Adapter.Wrapper>() {
        data class Wrapper(val isExpanded: Boolean, val item: GamesHomeModule.Item)

        var onClick: (Game) -> Unit = {}

        init {
            // The two predicates are complementary, so each Wrapper matches exactly one of the two
            // layouts.
            register(::bindGame, ::SmallHolder, R.layout.view_games_home_module_item) {
                !it.isExpanded
            }

            register(::bindGame, ::ExpandedHolder, R.layout.view_games_home_module_item_long) {
                it.isExpanded
            }
        }

        private fun bindGame(holder: BaseHolder, item: Wrapper, pos: Int) {
            val type = item.item.gameType
            val count = item.item.count
            // Nullable: when no nearest game exists, the card still binds but its taps do nothing.
            val game = type.findNearestGame()

            // Matches the type's mobile label against the enum labels. Unmatched types clear the
            // image so a recycled holder does not keep the previous card's drawable.
            when (type.label_mobile) {
                GameTypes.TICTACTOE.label -> holder.image.setImageResource(R.drawable.ic_tictactoe_long)
                GameTypes.SCRATCH.label -> holder.image.setImageResource(R.drawable.ic_scratch_card_long)
                else -> holder.image.setImageDrawable(null)
            }

            holder.titleText.text = type.name
            holder.subtitleText.text = holder.itemView.context.gameTypeText(type, game)

            holder.badgeText.text = "+$count"
            // With a count of 3 the badge reads "+3". A zero or negative count hides it.
            holder.badgeText.isVisible = count > 0

            holder.clickable.setOnClickListener {
                val game = game ?: return@setOnClickListener
                onClick(game)
            }

        }

        /**
         * Builds the subtitle in three ways. With a nearest game, it shows the valid-to prefix
         * plus its end date; if the date is missing or fails to parse, only the prefix appears.
         * Otherwise it shows a countdown to the next future game. If there is none, or parsing
         * fails, it shows the no-game text.
         */
        private fun Context.gameTypeText(type: GameType, nearest: Game?): String {
            if (nearest != null) return getString(R.string.game_valid_to) + runCatching {
                nearest.endDate?.toTimestamp("yyyy-MM-dd")?.asDateDot()
            }.getOrNull().orEmpty()

            return runCatching {
                val closest = type.findGameInTheFuture()?.startDate ?: return@runCatching null
                closest.toTimestamp("yyyy-MM-dd").let { timestamp ->
                    val days = Tools.daysBetweenTimestamp(System.currentTimeMillis(), timestamp)
                    // Shows days + 1. For example, days = 0 shows "1" with the singular string,
                    // and days = 2 shows "3" with the plural.
                    getString(R.string.comeback_in) + (days + 1) + (
                            if (days > 0) getString(R.string.days) else getString(R.string.day)
                            )
                }
            }.getOrNull() ?: getString(R.string.no_game_descritpion)
        }

        /**
         * Gives bindGame one view contract, so it never needs to know which layout it is filling.
         */
        private abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
            abstract val titleText: TextView
            abstract val subtitleText: TextView
            abstract val badgeText: TextView
            abstract val clickable: View
            abstract val image: ImageView
        }

        /**
         * Differs from SmallHolder only in the binding class; the whole card root acts as the
         * click target.
         */
        private class ExpandedHolder(view: View) : BaseHolder(view) {
            val binding = ViewGamesHomeModuleItemLongBinding.bind(itemView)
            override val titleText: TextView get() = binding.titleText
            override val subtitleText: TextView get() = binding.subtitleText
            override val badgeText: TextView get() = binding.badgeText
            override val clickable: View get() = binding.root
            override val image: ImageView get() = binding.image
        }

        private class SmallHolder(view: View) : BaseHolder(view) {
            val binding = ViewGamesHomeModuleItemBinding.bind(itemView)
            override val titleText: TextView get() = binding.titleText
            override val subtitleText: TextView get() = binding.subtitleText
            override val badgeText: TextView get() = binding.badgeText
            override val clickable: View get() = binding.root
            override val image: ImageView get() = binding.image
        }
    }
}
