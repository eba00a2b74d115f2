package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogReportMissingCardBinding

/**
 * Confirms that the card is to be blocked as lost; the host does the reporting.
 */
class ReportMissingCardDialog : BaseDialogFragment() {

    private var binding: DialogReportMissingCardBinding? = null
    private var listener: ReportMissingCardDialogInterface? = null

    fun setListener(listener: ReportMissingCardDialogInterface) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogReportMissingCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            dialogReportMissingCardAccept.setOnClickListener {
                listener?.reportMissingCard()
                dismiss()
            }
            dialogReportMissingCardCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
