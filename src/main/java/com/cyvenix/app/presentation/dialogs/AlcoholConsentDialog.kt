/*
 * Shows a consent dialog whose confirm button opens the personal data page and whose cancel button
 * just closes it. Every dismissal stores a shared-preference flag saying the dialog was shown. The
 * binding is created in onCreateView, gets its listeners in onViewCreated and is cleared in
 * onDestroyView.
 */
package com.cyvenix.app.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogAlcoholConsentBinding
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface

class AlcoholConsentDialog : BaseDialogFragment() {

    private var binding: DialogAlcoholConsentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAlcoholConsentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    private fun setListeners() {
        binding?.apply {
            cancelDialogBtn?.setOnClickListener {
                this@AlcoholConsentDialog.dialog?.dismiss()
            }
            selectConsentBtn?.setOnClickListener {
                // Navigation comes first, then dismissal, so the flag is written after the
                // destination has been requested.
                NavInterface.post().navigate(NavGraphDirections.toPersonalDataPage())
                this@AlcoholConsentDialog.dialog?.dismiss()
            }
        }
    }

    /**
     * Runs on any dismissal, including back press, so the flag is set whether or not consent was
     * chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        SharedPrefLocalStorage.ALCOHOL_CONSENT_DIALOG_SHOWNED.setValue(true)
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view otherwise, holding the destroyed view hierarchy.
        binding = null
    }
}
