/*
 * Shows the second account-removal confirmation. Its contract matches the first: the yes button
 * calls onValue(true), the no button calls onValue(false), and both callbacks are no-ops until the
 * host replaces them. The view binding is held only from onCreateView until onDestroyView.
 */
package com.cyvenix.app.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogRemoveAccountSecondBinding
import com.obridex.mod.v2.core.utils.Ui

class RemoveAccountSecondDialog: BaseDialogFragment(), ChoiceDialog<Boolean> {
  companion object {
    fun newInstance() = RemoveAccountSecondDialog()
  }

  private var binding: DialogRemoveAccountSecondBinding? = null
  override var onValue: (Boolean) -> Unit = {}
  override var onDismiss: () -> Unit = {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    DialogRemoveAccountSecondBinding.inflate(inflater, container, false).let {
      binding = it
      return it.root
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      // Clicks only report the choice and leave the dialog open. The caller's onValue decides
      // whether to dismiss it or move on.
      yesButton.setOnClickListener {
        onValue(true)
      }
      noButton.setOnClickListener {
        onValue(false)
      }
    }
  }

  /**
   * The host's onDismiss runs after the framework's own dismissal, on every close, including a
   * close without any answer.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed view hierarchy. A later onCreateView inflates a
    // fresh one.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Sets a 316 dp width in pixels and a wrap-content height once the dialog window is available.
    dialog?.window?.setLayout(Ui.dpToPx(316f), ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
