/*
 * Shows a modal password-changed popup whose message has a bold middle part, with a close button
 * that navigates to the login destination. onCreateDialog styles the window, onCreateView inflates
 * the binding and sizes the window, and onViewCreated fills in the text and sets the listener. The
 * binding is held only between onCreateView and onDestroyView.
 */
package com.cyvenix.app.presentation.pages.myAccount.changePassword

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogPasswordChangedSuccessfullyPopupBinding
import com.obridex.mod.v2.core.IMEx

class DialogPasswordChanged : BaseDialogFragment() {

  private var binding: DialogPasswordChangedSuccessfullyPopupBinding? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    // Replaces the transparent color set just above, so the window shows background_form.
    dialog.window?.setBackgroundDrawable(
        ContextCompat.getDrawable(
            IMEx.context(), R.drawable.background_form
        )
    )
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =
      DialogPasswordChangedSuccessfullyPopupBinding.inflate(inflater, container, false)
    // The dialog already exists at this point, so this sets the window to full width with its
    // height fitted to the content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Together with the outside-touch setting in onCreateDialog, this stops the back button and
    // outside taps from dismissing the dialog, leaving closePopup as the way out.
    isCancelable = false
    setSpanString(binding?.popupText)
    setListeners()
  }

  private fun setSpanString(textView: TextView?) {
    val builder = SpannableStringBuilder()

    // The bold span covers all of message_2 and keeps its offsets when appended. For example, if
    // message_1 has 12 characters, the bold text starts at index 12 of the builder.
    val magic = SpannableString(getString(R.string.change_password_popup_message_2))
    magic.setSpan(
      StyleSpan(Typeface.BOLD),
      0,
      getString(R.string.change_password_popup_message_2).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    builder.append(getString(R.string.change_password_popup_message_1))
    builder.append(magic)
    builder.append(getString(R.string.change_password_popup_message_3))
    textView?.setText(builder, TextView.BufferType.SPANNABLE)

  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
  private fun setListeners() {
    binding?.closePopup?.setOnClickListener {
      navigateToMyAccountPage()
    }
  }
  private fun navigateToMyAccountPage() {
    // Builds the login destination with no argument and navigates there from this dialog.
    val navDirections = NavGraphDirections.toLoginPage()
    findNavController().navigate(navDirections)
  }
}
