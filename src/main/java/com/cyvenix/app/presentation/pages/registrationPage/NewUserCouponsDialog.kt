/*
 * Shows a dialog for new users that only its two buttons can close: one just dismisses it, the
 * other dismisses it and opens the coupons list. Every dismissal clears the SHOW_NEW_USER_COUPONS
 * flag in SharedPrefLocalStorage. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogNewUserCouponsBinding
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.presentation.pages.coupons.navigateToCouponsListPage

class NewUserCouponsDialog : BaseDialogFragment() {
    companion object {
        private const val TAG = "NewUSerCouponsDialogTag"

        fun show(fragmentManager: FragmentManager) {
            NewUserCouponsDialog().show(fragmentManager, TAG)
        }
    }

    private var binding: DialogNewUserCouponsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with isCancelable = false in onViewCreated, this stops outside taps and the
        // back button from closing the dialog.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNewUserCouponsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        setListeners()
    }

    private fun setListeners() {
        // The binding is set in onCreateView, which runs before onViewCreated, so the listeners
        // are attached.
        binding?.let { binding ->
            val dialog = this

            binding.close.setOnClickListener {
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved.
                dialog.dismissAllowingStateLoss()
            }

            binding.checkCoupons.setOnClickListener {
                // The dialog is dismissed before navigating, so it is not left over the coupons
                // page.
                dialog.dismissAllowingStateLoss()
                navigateToCouponsListPage()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        SharedPrefLocalStorage.SHOW_NEW_USER_COUPONS = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after its view is destroyed.
        binding = null
    }
}
