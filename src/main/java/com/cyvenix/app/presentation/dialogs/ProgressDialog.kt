package com.cyvenix.app.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvenix.app.base.BaseDialogFragment
import com.cyvenix.app.databinding.DialogProgressBinding

/**
 * A loader over the current screen while a request runs; it cannot be cancelled by the user,
 * only by the page that showed it.
 */
class ProgressDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return DialogProgressBinding.inflate(inflater, container, false).root
    }
}
