/*
 * Shows a dialog asking the user to update the app, with a button that opens the app market page
 * and, below it, the user's loyalty card barcode when one is available. The view model publishes
 * account states through LiveData, which is observed with the view lifecycle. Each state runs
 * bindBarcode, which hides the card container first and shows it again only for a user with a card
 * number and a status other than LOST. Listeners are attached in onViewCreated, after onCreateView
 * has inflated the binding, so the binding is already set when they attach.
 */
package com.cyvenix.app.presentation.dialogs.appUpdate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogAppUpdateBinding
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPageState
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPageUserData
import com.cyvenix.app.presentation.pages.myAccount.account.MyAccountPageUserLogout
import com.cyvenix.app.utils.Android
import com.obridex.mod.v2.core.utils.Screen
import com.obridex.mod.v2.core.utils.Ui

class AppUpdateDialog : BaseDialogFragment() {

    companion object {
        /**
         * Returns the stored UPDATE_APP flag from shared preferences, so callers can check it
         * before showing this dialog.
         */
        fun showAppUpdateDialog(): Boolean = SharedPrefLocalStorage.UPDATE_APP.value
    }

    /**
     * Created lazily on first access in setListeners and scoped to this fragment, so its fetch in
     * init starts only once the view exists.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(AppUpdateDialogViewModel::class.java) }
    /**
     * Null before onCreateView inflates the layout, which is why every access uses a safe call.
     */
    private var binding: DialogAppUpdateBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.background_form))
        // Touching outside does not close the dialog, but setCancelable(true) in onCreateView
        // still lets the back button dismiss it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable(true)
        binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding?.appUpdateDialogButton?.setOnClickListener { Android.navigateToAppMarketPage() }
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        viewModel.userState.observe(viewLifecycleOwner) {
            bindBarcode(it)
        }
    }

    private fun bindBarcode(data: MyAccountPageState?) {
        binding?.apply {
            // Reset on every emission so a card from an earlier state never stays visible; the
            // null branch depends on this reset.
            appUpdateDialogLoyaltyCardContainer.visibility = View.GONE

            when (data) {
                is MyAccountPageUserData -> {
                    appUpdateDialogLoyaltyCardContainer.visibility = View.VISIBLE
                    binding?.let {
                        val cardNo = data.cardNumber
                        val status = data.status

                        // A barcode is drawn only for a non-empty card number with a known status
                        // other than LOST; for example, a Success with a null cardStatus takes the
                        // else branch and hides the card.
                        if (!cardNo.isNullOrEmpty() && status != null && status != UserOrCardStatus.LOST) {
                            // The width is the activity width passed through Ui.dpToPx, minus 94
                            // passed through the same conversion.
                            appUpdateDialogBarcode.loadBarcode(
                                cardNo,
                                Ui.dpToPx(Screen.activitySize.x * 1.0f) - Ui.dpToPx(94f)
                            )
                            myAccountCardNumber.text = getString(R.string.cardNumber, cardNo)
                            appUpdateDialogLoyaltyCardContainer.visibility = View.VISIBLE
                        } else {
                            appUpdateDialogLoyaltyCardContainer.visibility = View.GONE
                        }
                    }
                }
                is MyAccountPageUserLogout -> {
                    appUpdateDialogLoyaltyCardContainer.visibility = View.GONE
                }
                // The container stays hidden because of the reset at the top of this method.
                null -> {}
            }
        }
    }
}
