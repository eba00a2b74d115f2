/*
 * Runs a tic-tac-toe game in a full-screen dialog and, once the game ends, replaces the board with
 * a reward view for a coupon. newInstance puts a Game and the coupon arguments into the fragment's
 * Bundle, and onCreate reads them back. onViewCreated closes the dialog if no Game arrived;
 * otherwise it initializes the view model, connects the three-column grid adapter, and routes the
 * view model's board, game-end and first-move LiveData into the adapter and views. When the game
 * ends, showGoToReward reports a tag, saves a GamesPlayed record and fills the reward view from
 * the coupon arguments.
 */
package com.cyvenix.app.presentation.pages.games.ticTacToe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvenix.app.R
import com.cyvenix.app.databinding.PageTicTacToeBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsGamesEvent
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.pages.coupons.navigateToCouponsListPage
import com.cyvenix.app.utils.getTwoLastChars
import com.cyvenix.app.utils.removeThreeLastChars
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.utils.Ui
import java.io.Serializable
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class TicTacToeGamePage : DialogFragment() {

    /**
     * Coupon details for the reward view. The class is Serializable so it can be stored in the
     * argument Bundle, and every field may be null.
     */
    data class TicTacToeGamePageArgs(
        val couponId: Int?,
        val couponName: String?,
        val couponBudgetValue: String?,
        val couponImageUrl: String?,
        val price: String?,
        val couponLimitInfo: String?
    ) : Serializable

    private val viewModel: TicTacToeViewModel by viewModels()
    internal val adapter = TicTacToeAdapter()
    /**
     * Set in onCreate. It is null when the "couponData" key is missing or holds another type,
     * because the read uses a safe cast.
     */
    private var pageArgs: TicTacToeGamePageArgs? = null
    private var binding: PageTicTacToeBinding? = null
    private var game: Game? = null

    companion object {
        @JvmStatic
        fun newInstance(game: Game?, ticTacToeGamePageArgs: TicTacToeGamePageArgs): TicTacToeGamePage {
            return TicTacToeGamePage().apply {
                arguments = Bundle().apply {
                    putSerializable("game", game)
                    putSerializable("couponData", ticTacToeGamePageArgs)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
        game = arguments?.getSerializable("game") as? Game
        pageArgs = arguments?.getSerializable("couponData") as? TicTacToeGamePageArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageTicTacToeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page cannot run without a Game. dismissAllowingStateLoss still works after state has
        // been saved, and the return stops any observers from being attached.
        val game = this.game ?: run {
            dismissAllowingStateLoss()
            return
        }
        viewModel.init(game)

        (binding?.gameRV?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding?.gameRV?.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Three columns form the 3x3 board. Change animations are turned off so updated cells
            // redraw without a cross-fade.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@TicTacToeGamePage.adapter
        }
        adapter.viewModel = viewModel

        // A null list becomes an empty list, so the adapter never receives null.
        viewModel.ticTacToeList.observe(viewLifecycleOwner) { items ->
            adapter.items = items ?: emptyList()
        }
        viewModel.onGameEnded.observe(viewLifecycleOwner) { winnerSide ->
            winnerSide.consume { winnerSideValue ->
                adapter.playGameWon(winnerSideValue)
                IM.onUi(1200L) { showGoToReward() }
                // A typeGameLabel of exactly "tictactoe" logs the tic-tac-toe label. Any other
                // value, including a different spelling, logs the scratchcard label.
                AnalyticsManager.logEventOnGameFinished(
                    AnalyticsGamesEvent.GAME_FINISHED,
                    if (viewModel.game.typeGameLabel == "tictactoe") AnalyticsParameterValues.GAME_LABEL_TIC_TAC_TOE.paramName
                    else AnalyticsParameterValues.GAME_LABEL_SCRATCHCARD.paramName
                )
            }
        }
        // A null value counts as true, so the start hint stays hidden until the view model reports
        // false.
        viewModel.userMadeMove.observe(viewLifecycleOwner) { userMadeMove ->
            binding?.startFirstTextview?.visibility = if (userMadeMove ?: true) View.GONE else View.VISIBLE
        }

        binding?.ticTacToeBackButton?.setOnClickListener {
            dismiss()
        }
        // The page navigates to the coupons list, logs the event and then closes itself.
        binding?.goToRewardsButton?.setOnClickListener {
            navigateToCouponsListPage()
            AnalyticsManager.logEventOnNavigationToRewards(
                AnalyticsGamesEvent.GAME_REWARDS,
                AnalyticsParameterValues.GAME_LABEL_TIC_TAC_TOE.paramName
            )
            dismiss()
        }
        binding?.ticTacToePriceLayout?.isVisible!!

    }

    /**
     * The tag report and the GamesPlayed save run even if the fragment is no longer added. Only
     * the view changes are guarded by a non-null binding and isAdded. If game is null, the tag id
     * is the string "null", because toString is called on a nullable value.
     */
    internal fun showGoToReward() {
        MessageExpertTagReporter
            .report(
                Tag.Factory.create(
                    "Game",
                    "TicTacToe",
                    game?.id.toString(),
                    System.currentTimeMillis()
                )
            )
            .justExecute()

        GamesPlayed(game?.id?.toLong(), game?.winningCouponId?.toLong(), User.getCurrentUser()?.cardNumber).save()
        binding?.takeIf { isAdded }?.let {
            // INVISIBLE keeps the board's layout space, and disabling it blocks further input. An
            // alpha of 0 plus clickable=false hides showRewardsButton without removing it from the
            // layout.
            it.gameRV.visibility = View.INVISIBLE
            it.gameRV.isEnabled = false
            it.showRewardsButton.isClickable = false
            it.showRewardsButton.alpha = 0f
            it.rewardsLabel.visibility = View.VISIBLE
            it.goToRewardsButton.visibility = View.VISIBLE
            it.flag.visibility = View.VISIBLE

            it.couponImage.run {
                // The same placeholder is shown while loading and on error. The disk cache stores
                // the transformed resource.
                Glide.with(this@TicTacToeGamePage).load(pageArgs?.couponImageUrl)
                    .placeholder(R.drawable.placeholder_coupon_3)
                    .error(R.drawable.placeholder_coupon_3)
                    .transform(CenterInside(), RoundedCorners(Ui.toPx(25f)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(this)
            }


            it.ticTacToePriceLayout.visibility == View.VISIBLE
            it.winText.text = pageArgs?.couponBudgetValue
            it.winDescription.text = pageArgs?.couponName
            // The price string is split across the two price views by the two helper functions. A
            // null price leaves both views empty.
            it.winTicTacToePriceZl.text = pageArgs?.price?.let { price -> price.removeThreeLastChars() }
            it.winTicTacToePriceGr.text = pageArgs?.price?.let { price -> price.getTwoLastChars() }
            it.winTicTacToeLimitInfo.text =pageArgs?.couponLimitInfo
            // The limit info is hidden only when it is null, so an empty string still shows as a
            // visible empty view.
            it.winTicTacToeLimitInfo.visibility = if (pageArgs?.couponLimitInfo == null) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The colour is set in onResume because the dialog and its window exist by then.
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.ceruleanTwo)
    }

}
