/*
 * Collects a new password and, when none was passed in, the current one, then validates three
 * fields through FormWatcher and passes the results to an EditPasswordListener. newInstance stores
 * the optional old password in arguments. onViewCreated builds the watchers, which validate needs,
 * and hides the old-password field when a value was supplied. Save only reports the passwords and
 * does not close the dialog. Cancel and back dismiss it, while taps outside do not.
 */
package com.cyvenix.app.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogEditPasswordBinding
import com.cyvenix.app.functional.extensions.switchPasswordMode
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormWatcher
import com.obridex.mod.v2.core.IMEx

class EditPasswordDialog : BaseDialogFragment() {
    companion object {
        const val ARG_OLD_PASSWORD = "arg_old_password"

        /**
         * With a null oldPassword the old-password field stays visible, so the user must type it.
         */
        fun newInstance(oldPassword: String? = null) = EditPasswordDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_OLD_PASSWORD, oldPassword)
            }
        }
    }

    /**
     * It is not kept in arguments, so a recreated dialog has no listener until a caller assigns
     * one, and Save then reports nothing.
     */
    var editPasswordListener: EditPasswordListener? = null

    private var binding: DialogEditPasswordBinding? = null
    /**
     * These are assigned in onViewCreated, and validate relies on them being set.
     */
    private lateinit var oldPasswordForm: FormWatcher
    private lateinit var newPasswordForm: FormWatcher
    private lateinit var repeatPasswordForm: FormWatcher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    IMEx.context(),
                    R.drawable.background_form
                )
            )
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditPasswordBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            oldPasswordForm = FormWatcher(
                editPasswordOldPasswordContainer,
                editPasswordOldPassword,
                predicate = { str -> FormValidator.isPasswordValid(str) }
            )

            newPasswordForm = FormWatcher(
                editPasswordNewPasswordContainer,
                editPasswordNewPassword,
                predicate = { str -> FormValidator.isPasswordValid2(str) }
            )

            // The predicate reads the new-password field when it runs, so the comparison uses its
            // current text.
            repeatPasswordForm = FormWatcher(
                editPasswordRepeatPasswordContainer,
                editPasswordRepeatPassword,
                predicate = { str ->
                    FormValidator.arePasswordsSame(str, editPasswordNewPassword.text.toString())
                }
            )
        }

        bindOldPassword()
        setListeners()
    }

    private fun bindOldPassword() {
        val oldPassword = arguments?.getString(ARG_OLD_PASSWORD)
        binding?.apply {
            // When an old password arrived in arguments, its field and eye toggle are hidden
            // because the value is already known.
            editPasswordOldPasswordContainer.isVisible = oldPassword == null
            editPasswordOldPasswordEye.isVisible = oldPassword == null
        }
    }

    private fun setListeners() {
        binding?.apply {
            editPasswordOldPasswordEye.setOnClickListener {
                editPasswordOldPassword.switchPasswordMode()
            }
            editPasswordNewPasswordEye.setOnClickListener {
                editPasswordNewPassword.switchPasswordMode()
            }
            editPasswordRepeatPasswordEye.setOnClickListener {
                editPasswordRepeatPassword.switchPasswordMode()
            }
            editPasswordSave.setOnClickListener {
                if (validate()) {
                    // The new password comes first; the old one comes from arguments, or else from
                    // the typed field.
                    editPasswordListener?.sendPassword(
                        editPasswordNewPassword.text.toString(),
                        arguments?.getString(ARG_OLD_PASSWORD) ?: editPasswordOldPassword.text.toString()
                    )
                }
            }
            editPasswordCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun validate(): Boolean {
        // If an old password was supplied, its hidden field is skipped and counts as valid.
        val isOldPasswordCorrect = if (arguments?.getString(ARG_OLD_PASSWORD) == null) oldPasswordForm.validate() else true
        // Every form is validated so that all errors are shown at once
        val isNewPasswordCorrect = newPasswordForm.validate() && isOldPasswordCorrect
        // Each validate() sits left of &&, so it runs even after an earlier failure; for example,
        // an empty old field with valid new fields runs all three and returns false.
        return repeatPasswordForm.validate() && isNewPasswordCorrect
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed views.
        binding = null
    }
}
