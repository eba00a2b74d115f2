/*
 * Asks the user to pick a shop before they can continue to coupons, offers or the game. The
 * requested destination is kept as an AnalyticsDictionary value in the fragment arguments. That
 * value chooses the description text and is passed on when the user goes to shop selection. Both
 * buttons close the dialog, and select-shop navigates first.
 */
package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogNoSelectedShopBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.navigation.NavInterface

class NoSelectedShopDialog() : BaseDialogFragment() {

    /**
     * This is the constructor callers should use. The empty constructor only lets the fragment be
     * recreated, relying on arguments that were already saved.
     */
    constructor(navigationDirection: AnalyticsDictionary) : this() {
        arguments = bundleOf(ARG_DIRECTION to navigationDirection)
    }

    // Kept in the arguments, so a dialog that the system rebuilds keeps its direction.
    private val navigationDirection get() = arguments?.getSerializable(ARG_DIRECTION) as AnalyticsDictionary

    private var binding: DialogNoSelectedShopBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogNoSelectedShopBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding ?: return

        // Any other direction keeps the description from the layout unchanged.
        when(navigationDirection) {
            AnalyticsDictionary.COUPONS -> binding.dialogDesc.text = getString(R.string.no_selected_dialog_description_coupons)
            AnalyticsDictionary.OFFERS -> binding.dialogDesc.text = getString(R.string.no_selected_dialog_description_offers)
            AnalyticsDictionary.GAME -> binding.dialogDesc.text = getString(R.string.game_choose_shop)
            else -> {}
        }

        binding.cancelDialogBtn.setOnClickListener {
            dialog?.dismiss()
        }

        binding.selectShopBtn.setOnClickListener {
            // The same direction goes to the shop selection destination, so that screen knows
            // where the user was heading.
            NavInterface.post().navigate(NavGraphDirections.toSelectShop(navigationDirection))
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view reference is released here, and the null check in onViewCreated depends on this
        // field.
        binding = null
    }

    companion object {
        private const val ARG_DIRECTION = "arg-direction"
    }
}
