/*
 * Dialog fragment base styled with the form background and shown by way of the event bus.
 */
package com.cyvenix.app.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.cyvenix.app.R
import com.obridex.mod.v2.core.IMEx

open class BaseDialogFragment : DialogFragment() {

    /**
     * A missing window is skipped, which leaves the default background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(IMEx.context(), R.drawable.background_form))
        }

    /**
     * Shows the dialog on the supportFragmentManager of the BaseActivity reached through
     * runWithActivity, under this fragment's tag.
     */
    fun show(activity: AppCompatActivity) {
        runWithActivity {
            show(it.supportFragmentManager, tag)
        }
    }
}
