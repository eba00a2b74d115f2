/*
 * Shows an error message selected by the ErrorSource navigation argument. The user can either
 * close the dialog or go on to the report error page, which receives the same source and extra
 * args. Arguments come from ReportErrorDialogArgs, so the dialog must be reached through
 * navigation with those arguments present.
 */
package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogReportErrorBinding

class ReportErrorDialog: BaseDialogFragment() {
  private var binding: DialogReportErrorBinding? = null

  private val navArgs by navArgs<ReportErrorDialogArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater and
    // container are not used.
    return DialogReportErrorBinding.inflate(layoutInflater).also { binding = it }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      // source.res is a string resource id. The string is parsed as HTML, so any markup in it is
      // shown as styled text.
      messageText.text = Html.fromHtml(getString(navArgs.source.res))
      closeButton.setOnClickListener {
        // Popping the back stack removes this dialog's destination, which closes it.
        findNavController().popBackStack()
      }
      reportButton.setOnClickListener {
        // Passes both the source and the nullable extra args unchanged to the report page.
        findNavController().navigate(ReportErrorDialogDirections.toReportErrorPage(navArgs.source, navArgs.args))
      }
    }
  }
}
