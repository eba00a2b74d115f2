/*
 * Shows a loading dialog that resolves a game and its winning coupon, then opens the matching game
 * page or an error state. onCreate reads the arguments, onViewCreated registers observers on the
 * view model's games and coupon data, and onResume starts the fetch, so the observers exist before
 * any request. A passed Game goes straight to the coupon lookup; an id alone first finds the game
 * in the fetched list, and a missing or already played game ends in the error state.
 */
package com.cyvenix.app.presentation.pages.games

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.databinding.PageGameLoadingBinding
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GameTypes
import com.cyvenix.app.presentation.pages.games.scratchcard.ScratchCardGamePage
import com.cyvenix.app.presentation.pages.games.ticTacToe.TicTacToeGamePage

class GamesLoader : DialogFragment() {

    private var binding: PageGameLoadingBinding? = null

    private var game: Game? = null
    /**
     * Holds -1 when the caller gave no id, because newInstance stores a null id that way.
     */
    private var gameId: Long? = null
    private val viewModel = GameLoaderViewModel()

    companion object {
        @JvmStatic
        fun newInstance(gameId: Long?, game: Game?) =
            GamesLoader().apply {
                arguments = Bundle().apply {
                    // The bundle stores a primitive long here, so -1 marks a missing id; onResume
                    // treats -1 like null and falls back to the passed Game or to the error page.
                    putLong("gameId", gameId ?: -1L)
                    putSerializable("game", game)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PageGameLoadingBinding.inflate(inflater, container, false)
        Glide.with(binding!!.animationImageview.context).asGif()
            .load(R.raw.game_loading_gif_hf).into(binding!!.animationImageview)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null coupon means the game cannot be started, so the error page is shown with its
        // default texts.
        viewModel.coupon.observe(viewLifecycleOwner) { coupon ->
            if (coupon != null) startGame(game, coupon) else showErrorPage(gamePLayed = false)
        }

        viewModel.games.observe(viewLifecycleOwner) { games ->
            game = games?.find { it?.id?.toLong() == gameId }
            if (game == null) {
                showErrorPage(gamePLayed = false)
            } else if (game?.isUnPlayed() == true) {
                viewModel.fetchCouponFromRepository(game?.winningCouponId?.toLong())
            } else if (game?.isUnPlayed() == false) {
                showErrorPage(gamePLayed = true)
            }
        }
    }

    /**
     * A label that matches neither game type opens no page, yet the loader still closes after the
     * delay.
     */
    private fun startGame(game: Game?, winingCoupon: Coupon?) {
        val type = game?.typeGameLabel
        when (type) {
            GameTypes.SCRATCH.label -> ScratchCardGamePage.newInstance(
                game, ScratchCardGamePage.ScratchGamePageArgs(
                    winingCoupon?.id, winingCoupon?.name, winingCoupon?.budgetValue,
                    winingCoupon?.imageUrl, winingCoupon?.price, winingCoupon?.couponLimitInfo
                )
            )
                .show((context as AppCompatActivity).supportFragmentManager, null)

            GameTypes.TICTACTOE.label -> TicTacToeGamePage.newInstance(
                game, TicTacToeGamePage.TicTacToeGamePageArgs(
                    winingCoupon?.id, winingCoupon?.name, winingCoupon?.budgetValue,
                    winingCoupon?.imageUrl, winingCoupon?.price, winingCoupon?.couponLimitInfo
                )
            )
                .show((context as AppCompatActivity).supportFragmentManager, null)
        }
        // Close the loader shortly after the game page has been shown
        Handler().postDelayed({
            // This dismissal still goes through if the state was already saved by the time the
            // second has passed.
            dismissAllowingStateLoss()
        }, 1000L)
    }

    private fun showErrorPage(gamePLayed: Boolean) {
        binding?.loadingGroup?.visibility = View.GONE
        binding?.errorGroup?.visibility = View.VISIBLE
        // Only the played case replaces the texts; otherwise the error views keep the texts they
        // already hold.
        if (gamePLayed) {
            binding?.errorDescription1?.text = getString(R.string.error_gmae_played_part1)
            binding?.errorDescription2?.text = getString(R.string.played)
            binding?.errorHint?.text = getString(R.string.try_again_sometime)
        }
        binding?.gameLoadingCloseButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
        game = arguments?.getSerializable("game") as? Game
        gameId = arguments?.getLong("gameId")
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.ceruleanTwo)
        // This runs on every resume, so each return to this dialog starts the lookup again.
        if (game != null) {
            viewModel.fetchCouponFromRepository(game?.winningCouponId?.toLong())
        } else if (gameId != null && gameId != -1L) {
            viewModel.fetchGamesFromRepository()
        } else showErrorPage(gamePLayed = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; the safe calls in showErrorPage then
        // do nothing.
        binding = null
    }
}
