/*
 * Shows a popup announcing a game that can't be cancelled, and hands the game to GamesLoader when
 * its button is pressed. show stores the game in the arguments, records a GamePopupShown for the
 * game id and the current user's card number, and then displays the dialog. The go button opens
 * the loader on the activity's fragment manager and dismisses this popup.
 */
package com.cyvenix.app.presentation.pages.games

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogNewGameBinding
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.games.GamePopupShown
import com.cyvenix.app.models.loyalty.User
import com.obridex.mod.v2.core.IMEx

class NewGameDialog : BaseDialogFragment() {

    private var binding: DialogNewGameBinding? = null

    /**
     * Only show sets this. It is read when the game button is pressed. It is kept in the
     * arguments, so a dialog that the system rebuilds still has it.
     */
    var game: Game?
        get() = arguments?.getSerializable(ARG_GAME) as? Game
        set(value) { arguments = bundleOf(ARG_GAME to value) }

    companion object {
        private const val ARG_GAME = "arg-game"

        fun show(activity: AppCompatActivity, game: Game): NewGameDialog {
            val dialog = NewGameDialog()
            // The game is set before show so it is already in the arguments when the dialog is
            // added; the setter replaces the whole arguments bundle.
            dialog.game = game
            // The record is saved before the dialog appears; a null game id or no current user
            // passes null for that field.
            GamePopupShown(game.id?.toLong(), User.getCurrentUser()?.cardNumber).save()
            dialog.show(activity)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with setCancelable(false) in onViewCreated, neither back nor an outside tap
        // closes the dialog, so only its two buttons do.
        dialog.setCanceledOnTouchOutside(false)
        // The window background is made transparent so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogNewGameBinding.inflate(inflater, container, false)
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(false)
        setListeners()
    }

    private fun setListeners() {
        binding?.closeNewGameDialog?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.goToGameButton?.setOnClickListener {
            // Passing -1 as the id makes GamesLoader rely on the game object, which sends it
            // straight to the coupon lookup.
            val gamesFragment = GamesLoader.newInstance(-1, game = game)
            gamesFragment.show(
                (IMEx.context() as AppCompatActivity).supportFragmentManager, null
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
