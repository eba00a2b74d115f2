/*
 * Shows a full-screen dialog with a scratch card over a coupon prize. The game and the coupon
 * display data arrive as Serializable arguments, which onCreate reads back. onCreateView wires the
 * scratch, reveal and button listeners, and onViewCreated fills in the prize views. Once
 * scratching passes the threshold, showCoupon reports a tag, saves a played-game record, refreshes
 * the host's badge and uncovers the award. The couponShown flag lets that happen at most once per
 * fragment instance.
 */
package com.cyvenix.app.presentation.pages.games.scratchcard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.anupkumarpanwar.scratchview.ScratchView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvenix.app.R
import com.cyvenix.app.databinding.PageScratchcardBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsGamesEvent
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GamesPlayed
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.pages.coupons.navigateToCouponsListPage
import com.cyvenix.app.utils.getTwoLastChars
import com.cyvenix.app.utils.removeThreeLastChars
import com.obridex.mod.v2.core.utils.Ui
import java.io.Serializable
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class ScratchCardGamePage : DialogFragment() {

    companion object {
        /**
         * Stores both values under the "game" and "couponData" keys that onCreate reads back. A
         * null game is allowed and leaves the page's game null.
         */
        @JvmStatic
        fun newInstance(game: Game?, scratchGamePageArgs: ScratchGamePageArgs) =
            ScratchCardGamePage().apply {
                arguments = Bundle().apply {
                    putSerializable("game", game)
                    putSerializable("couponData", scratchGamePageArgs)
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through safe calls, so
     * a callback that arrives without a view does nothing.
     */
    private var binding: PageScratchcardBinding? = null
    private var game: Game? = null
    var pageArgs: ScratchGamePageArgs? = null
    /**
     * Not written to savedInstanceState, so a recreated fragment starts again at false.
     */
    private var couponShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageScratchcardBinding.inflate(inflater, container, false)
        // Keep the scroll view from stealing the scratch gesture
        binding?.scratchView?.setOnTouchListener { v, event ->
            binding?.scrollView?.requestDisallowInterceptTouchEvent(true)
            // The event is handed straight to the scratch view, and the listener reports it
            // consumed only when the scratch view handled it.
            binding?.scratchView?.onTouchEvent(event) == true
        }


        binding?.scratchView?.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
                // Reaching half the card scratched counts as a finished game. The first time it
                // does, the event is logged and the coupon is shown.
                if (percent >= 0.5 && !couponShown) {
                    // The flag is set before any other work, so further percent updates make no
                    // second log entry, save or reveal. For example, updates at 0.52 and then 0.8
                    // trigger the reward only at 0.52.
                    couponShown = true
                    Log.d("Reveal Percentage", "onRevealPercentChangedListener: $percent")
                    AnalyticsManager.logEventOnGameFinished(
                        AnalyticsGamesEvent.GAME_FINISHED,
                        AnalyticsParameterValues.GAME_LABEL_SCRATCHCARD.paramName
                    )

                    showCoupon()
                }
            }

            // Left empty because the reward is already handled by the percent threshold above.
            override fun onRevealed(scratchView: ScratchView) {
            }
        })


        binding?.scratchBackButton?.setOnClickListener {
            dismiss()
        }

        binding?.awardBoxButton?.setOnClickListener {
            // Navigation happens first, then the rewards event is logged, and the dialog closes
            // last.
            navigateToCouponsListPage()

            AnalyticsManager.logEventOnNavigationToRewards(
                AnalyticsGamesEvent.GAME_REWARDS,
                AnalyticsParameterValues.GAME_LABEL_SCRATCHCARD.paramName
            )

            dismiss()
        }

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
        // The safe casts give null when a key is missing or holds another type.
        game = arguments?.getSerializable("game") as? Game
        pageArgs = arguments?.getSerializable("couponData") as? ScratchGamePageArgs

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // With null pageArgs these texts are simply cleared.
            awardCouponTitle.text = pageArgs?.couponBudgetValue
            awardCouponDescription.text = pageArgs?.couponName
            Glide.with(awardCouponImageview.context)
                .load(pageArgs?.couponImageUrl)
                .placeholder(R.drawable.placeholder_coupon_3)
                .error(R.drawable.placeholder_coupon_3)
                .transform(CenterInside(), RoundedCorners(Ui.toPx(25f)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(awardCouponImageview)

            // The price string is split across two views.
            awardScratchPriceZl.text = pageArgs?.price?.removeThreeLastChars()
            awardScratchPriceGr.text = pageArgs?.price?.getTwoLastChars()
            awardCouponLimitInfo.apply {
                text = pageArgs?.couponLimitInfo
                // The limit line is hidden when there is no limit info to show.
                isVisible = pageArgs?.couponLimitInfo != null
            }
        }
    }


    /**
     * Called from the reveal listener once the threshold is first reached.
     */
    fun showCoupon() {
        // A null game makes the id string "null".
        MessageExpertTagReporter.report(
            Tag.Factory.create(
                "Game",
                "ScratchCard",
                game?.id.toString(),
                System.currentTimeMillis()
            )
        ).justExecute()

        // The game id, the winning coupon id and the current user's card number are each nullable
        // and are stored as they come.
        GamesPlayed(
            game?.id?.toLong(),
            game?.winningCouponId?.toLong(),
            User.getCurrentUser()?.cardNumber
        )
            .save()

        (activity as? MainActivity)?.refreshGameBadge()
        // Clears whatever part of the scratch layer is still covering the prize.
        binding?.scratchView?.reveal()
        binding?.awardGroup?.visibility = View.VISIBLE
        binding?.awardBoxTextview?.text = context?.getText(R.string.scratch_card_congratulations)
        // The size is in sp.
        binding?.awardBoxTextview?.textSize = 24f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, since the dialog's window only exists once the dialog has been
        // created.
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.ceruleanTwo)
    }

    /**
     * Serializable so it can travel in the arguments Bundle.
     */
    data class ScratchGamePageArgs(
        val couponId: Int?,
        val couponName: String?,
        val couponBudgetValue: String?,
        val couponImageUrl: String?,
        val price: String?,
        val couponLimitInfo: String?
    ): Serializable
}
