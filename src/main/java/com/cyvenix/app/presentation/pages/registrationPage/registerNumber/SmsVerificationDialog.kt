package com.cyvenix.app.presentation.pages.registrationPage.registerNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogSmsVerificationBinding

/**
 * Asks for the SMS code sent to the phone number. It stays open after sending, because the page
 * dismisses it only once the code is accepted.
 */
class SmsVerificationDialog : BaseDialogFragment() {

    private var binding: DialogSmsVerificationBinding? = null
    private var listener: SmsVerificationDialogListener? = null

    fun setListener(listener: SmsVerificationDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogSmsVerificationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            dialogSmsErrorMessage.visibility = View.GONE
            verifySmsButton.setOnClickListener {
                val code = verifySmsCodeInput.text.toString().trim()
                // An empty code is not sent; the message says what is missing.
                if (code.isEmpty()) {
                    dialogSmsErrorMessage.setText(R.string.message_missing_sms_code)
                    dialogSmsErrorMessage.visibility = View.VISIBLE
                } else {
                    dialogSmsErrorMessage.visibility = View.GONE
                    listener?.onSmsVerifyRequest(code)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
