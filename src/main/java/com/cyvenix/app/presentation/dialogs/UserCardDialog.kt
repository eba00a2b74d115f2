package com.cyvenix.app.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogUserCardBinding
import com.cyvenix.app.functional.extensions.loadBarcode
import com.cyvenix.app.models.loyalty.User

/**
 * The stored user's loyalty card as a barcode, so it can be scanned at the till while the app is
 * still syncing.
 */
class UserCardDialog : BaseDialogFragment() {

    private var listener: UserCardDialogListener? = null
    private var binding: DialogUserCardBinding? = null

    companion object {
        fun show(activity: AppCompatActivity, listener: UserCardDialogListener): UserCardDialog =
            UserCardDialog().also {
                it.listener = listener
                it.show(activity)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogUserCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardNumber = User.getCurrentUser()?.cardNumber.orEmpty()
        binding?.apply {
            dialogUserCardBarcodeNumber.text = getString(R.string.cardNumber, cardNumber)
            dialogUserCardBarcodeImage.loadBarcode(cardNumber) {}
            dialogUserCardCloseBtn.setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
