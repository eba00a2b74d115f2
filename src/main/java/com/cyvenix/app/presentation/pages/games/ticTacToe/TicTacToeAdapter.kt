/*
 * Shows a tic-tac-toe board in a RecyclerView and animates changes to its cells. Assigning items
 * keeps the previous board in itemsOld and notifies only the cells that changed. onBindViewHolder
 * then compares the old and new mark at each position and flips changed cells with two animators,
 * blocking clicks while the flip runs. playGameWon stores the result and rebinds every cell, so
 * winning cells zoom and the rest fade. viewModel must be assigned before any cell is bound or
 * clicked, because binding and clicks read it.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

import android.animation.AnimatorInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvenix.app.R
import com.cyvenix.app.databinding.PageTicTacToeItemBinding
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.verification.Conditions

class TicTacToeAdapter : RecyclerView.Adapter<TicTacToeAdapter.MyViewHolder>() {
    private lateinit var view: View
    /**
     * Clicks are ignored while the current time is below this value, and each flip moves it 900 ms
     * ahead.
     */
    var animationLockUntil: Long = System.currentTimeMillis()
    lateinit var viewModel: TicTacToeViewModel
    /**
     * Board as it was before the latest items assignment, which onBindViewHolder reads to decide
     * whether a cell flips.
     */
    var itemsOld = listOf<TicTacToePosition>()
    private var gameWon: GameResult? = null
    var items = listOf<TicTacToePosition>()
        set(value) {
            // The old board is copied before the field is replaced, so later reads still see the
            // previous marks.
            itemsOld = ArrayList(field)
            field = value
            // A board of a different size is redrawn completely from empty cells
            if (itemsOld.size != field.size) {
                // For example, the first assignment replaces the empty initial list, so every
                // non-empty cell of the new board flips when it is first bound.
                itemsOld = List(9) { TicTacToePosition.NOTHING }
                notifyDataSetChanged()
                return
            }
            // Only changed indices are rebound; for example, if CROSS appears at index 4 and
            // nothing else changes, only item 4 is notified.
            itemsOld.zip(field).forEachIndexed { i, (a, b) ->
                if (a != b) notifyItemChanged(i)
            }
        }
    /**
     * Forwards the tapped cell index to the view model by default and can be replaced.
     */
    var onItemClicked: (Int) -> Unit = {
        viewModel.onUserClick(it)
    }


    /**
     * One flag per cell, so the result animation starts only on the first bind after the game is
     * won.
     */
    private val resultAnimationPlayed = MutableList(9) { false }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicTacToeAdapter.MyViewHolder {
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.page_tic_tac_toe_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Back image shows the current mark, front image shows the incoming mark during a flip, and
     * the fade-out image is an overlay used for non-winning cells.
     */
    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = PageTicTacToeItemBinding.bind(view)
        fun getBackImage() = binding.backImage
        fun getFrontImage() = binding.reversImage
        fun getFadeOutImage() = binding.fadeOutBackImage
    }

    /**
     * A cross or circle uses the game's image URL when it is not empty, loaded with the mark's
     * icon as a placeholder. Empty cells and missing URLs fall back to the icon resource.
     */
    private fun setImageOnBoard(imageView: ImageView, item: TicTacToePosition) {
        val url = when (item) {
            TicTacToePosition.CROSS  ->
                viewModel.game.imageUrlForCross().takeIf { Conditions.isNotNullOrEmpty(it) }
            TicTacToePosition.CIRCLE ->
                viewModel.game.imageUrlForCircle().takeIf { Conditions.isNotNullOrEmpty(it) }
            else -> null
        }

        if (url != null) {
            Glide.with(imageView)
                .load(url)
                .placeholder(item.icon)
                .transform(RoundedCorners(10))
                .into(imageView)
        } else {
            imageView.setImageResource(item.icon)
        }
    }

    /**
     * A full rebind sends every visible cell through the result branch of onBindViewHolder.
     */
    fun playGameWon(it: GameResult) {
        gameWon = it
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TicTacToeAdapter.MyViewHolder, position: Int) {
        Log.e("OnBindViewHolder", "logujemy onBindViewHolder")
        val oldValue = itemsOld[position]
        val newValue = items[position]

        holder.itemView.setOnClickListener {
            // The position captured at bind time is the one passed to onItemClicked.
            if (System.currentTimeMillis() < animationLockUntil) return@setOnClickListener
            onItemClicked.invoke(position)
        }

        val gameResult = gameWon
        if (gameResult != null) {
            val isWinnerPosition = gameResult.winPath.contains(position)
            holder.getBackImage().alpha = 1f
            holder.getBackImage().rotationY = 0f
            setImageOnBoard(holder.getBackImage(), newValue)
            holder.getFrontImage().visibility = View.GONE
            holder.getFadeOutImage().visibility = if (isWinnerPosition) View.GONE else View.VISIBLE
            setImageOnBoard(holder.getFadeOutImage(), newValue)
            holder.getFadeOutImage().setColorFilter(ContextCompat.getColor(IM.context(), R.color.blueShadowThree))

            // On the first bind, fillAfter keeps each animation's last frame on screen.
            if (!resultAnimationPlayed[position]) {
                resultAnimationPlayed[position] = true
                if (isWinnerPosition) {
                    val zoom = AnimationUtils.loadAnimation(IM.context(), R.anim.zoom_in_out)
                    holder.getBackImage().startAnimation(zoom)
                    zoom.fillAfter = true
                } else {
                    val fadeOut = AnimationUtils.loadAnimation(IM.context(), R.anim.fade_out)
                    holder.getBackImage().startAnimation(fadeOut)
                    fadeOut.fillAfter = true
                }
            } else {
                // On later binds the animation is not replayed; the view gets fixed values
                // instead.
                if (isWinnerPosition) {
                    holder.getBackImage().scaleX = 0.8f
                    holder.getBackImage().scaleY = 0.8f
                } else {
                    holder.getBackImage().alpha = 0f
                }
            }
        } else {
            // An unchanged cell shows its mark on the back image and hides the front image.
            if (oldValue == newValue) {
                holder.getBackImage().alpha = 1f
                holder.getBackImage().rotationY = 0f
                setImageOnBoard(holder.getBackImage(), oldValue)
                holder.getFrontImage().visibility = View.GONE
            }

            // A changed cell shows the old mark on the back image and the new mark on the front
            // image, then starts both animators together to flip between them.
            if (oldValue != newValue) {
                setImageOnBoard(holder.getBackImage(), oldValue)
                holder.getBackImage().rotationY = 0f
                holder.getBackImage().alpha = 1f

                setImageOnBoard(holder.getFrontImage(), newValue)
                holder.getFrontImage().rotationY = 0f
                holder.getFrontImage().visibility = if (oldValue != newValue) View.VISIBLE else View.GONE

                // For example, a flip bound at time T rejects clicks until T plus 900 ms.
                animationLockUntil = System.currentTimeMillis() + 900

                val animatorBack = AnimatorInflater.loadAnimator(holder.view.context, R.animator.back_revers)
                animatorBack.setTarget(holder.getBackImage())
                animatorBack.start()

                val animatorFront = AnimatorInflater.loadAnimator(holder.view.context, R.animator.front_revers)
                animatorFront.setTarget(holder.getFrontImage())
                animatorFront.start()
            }
        }
    }
}
