/*
 * Shows a non-cancellable-by-outside-tap dialog where the user enters a confirmation code. The
 * entered text goes to whatever RegistrationListener the host has set, but only after a
 * FormWatcher has checked that the field is not empty. The view binding exists only between
 * onCreateView and onDestroyView. passwordWatcher is created in onViewCreated, so it must not be
 * touched before the view exists.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogRegistrationConfirmationBinding
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher

class RegistrationConfirmationDialog : BaseDialogFragment() {
    /**
     * Holds the inflated views; it is non-null only while the view exists and is cleared in
     * onDestroyView so the fragment does not keep destroyed views alive.
     */
    private var _binding: DialogRegistrationConfirmationBinding? = null
    private lateinit var passwordWatcher: FormWatcher
    /**
     * Assigned by the host; while it is null, a valid confirm tap has no effect.
     */
    var registrationListener : RegistrationListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.background_form
                    )
                )
            }
            // Taps outside the dialog leave it open, so the user must confirm explicitly.
            setCanceledOnTouchOutside(false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRegistrationConfirmationBinding.inflate(inflater, container, false)
        return _binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            // Binds the container and code field to a check whose only rule is a non-empty text,
            // for example "" fails and "1234" passes.
            passwordWatcher = FormWatcher(
                registrationDialogCodeContainer,
                registrationDialogCode,
                predicate = { it.isNotEmpty() },

                )

            registrationDialogConfirm.setOnClickListener {
                // validate() runs the non-empty predicate, so the listener never receives an empty
                // code.
                if (passwordWatcher.validate()) {

                    registrationListener?.onCodeConfirmClick(registrationDialogCode.text.toString())
                }

            }

        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the views are gone; a later view creation inflates a
        // fresh one.
        _binding = null
    }
}
