/*
 * Shows the first account-removal confirmation and reports the answer through onValue: true for
 * the yes button and false for the no button. The host sets onValue and onDismiss after
 * newInstance. Both default to no-ops, so an answer given before they are set is dropped. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.cyvenix.app.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogRemoveAccountFirstBinding
import com.obridex.mod.v2.core.utils.Ui

class RemoveAccountFirstDialog: BaseDialogFragment(), ChoiceDialog<Boolean> {
  companion object {
    fun newInstance() = RemoveAccountFirstDialog()
  }

  private var binding: DialogRemoveAccountFirstBinding? = null
  override var onValue: (Boolean) -> Unit = {}
  override var onDismiss: () -> Unit = {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    DialogRemoveAccountFirstBinding.inflate(inflater, container, false).let {
      binding = it
      return it.root
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      // Neither button closes the dialog. Dismissing it after an answer is left to whatever
      // onValue does.
      yesButton.setOnClickListener {
        onValue(true)
      }
      noButton.setOnClickListener {
        onValue(false)
      }
    }
  }

  /**
   * The base handling runs first, then onDismiss fires for every way the dialog closes, not only
   * after an answer.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding here keeps no views alive after destruction. The safe call in
    // onViewCreated relies on it being set in onCreateView.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Fixes the window width at 316 dp converted to pixels and wraps the height. This is done in
    // onStart because the dialog window exists by then.
    dialog?.window?.setLayout(Ui.dpToPx(316f), ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
