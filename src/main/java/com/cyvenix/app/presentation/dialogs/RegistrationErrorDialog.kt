/*
 * Shows a registration error message in a centered dialog that cannot be closed by touching
 * outside it. The message text and the visibility of the login button come from
 * RegistrationErrorDialogArgs, which are read lazily from the navigation arguments. Its buttons
 * navigate either back to the registration number page or to the login page.
 */
package com.cyvenix.app.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.databinding.DialogRegistrationErrorBinding
import com.cyvenix.app.functional.navigation.NavInterface
import com.obridex.mod.v2.core.utils.Screen
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.utils.Ui

class RegistrationErrorDialog : DialogFragment() {

    /**
     * The arguments are parsed on first access, so a missing errorText throws here rather than
     * when the dialog is created.
     */
    private val navArsg by navArgs<RegistrationErrorDialogArgs>()
    private var binding: DialogRegistrationErrorBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NORMAL, R.style.AppTheme)

            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ContextCompat.getDrawable(IMEx.context(), R.drawable.background_form))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogRegistrationErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let {
            // The width is first set to full width and then narrowed to the screen's x size minus
            // the margin. For example, a 1080 px wide screen and a margin of 170 give a 910 px
            // wide window.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = Ui.dpToPx(65f)
            var width = Screen.screenSize!!.x - margin

            it.setGravity(Gravity.CENTER)
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Without the login button the back button is re-anchored to fill its place
        if (!navArsg.showLoginButton) {
            binding?.apply {
                registrationErrorDialogLogin.visibility = View.GONE
                val paramsLogin = registrationErrorDialogLogin.layoutParams as ConstraintLayout.LayoutParams
                // In ConstraintLayout params, -1 is the unset value, so this removes the
                // constraint rather than pointing it at a view.
                paramsLogin.startToEnd = -1
                registrationErrorDialogLogin.layoutParams = paramsLogin

                val paramsBackBtn = registrationErrorDialogBack.layoutParams as ConstraintLayout.LayoutParams
                paramsBackBtn.startToStart = -1
                // Layout params take pixels, so this is 50 px and not 50 dp.
                paramsBackBtn.marginEnd = 50
                registrationErrorDialogBack.layoutParams = paramsBackBtn
            }
        }

        binding?.registrationErrorDialogBack?.setOnClickListener {
            // The dialog does not call dismiss itself here; it relies on the navigation change to
            // leave it.
            NavInterface.post().navigate(NavGraphDirections.toRegistrationNumberPage())
        }

        binding?.registrationErrorDialogLogin?.setOnClickListener {
            NavInterface.post().navigate(NavGraphDirections.toLoginPage())
        }

        // The text comes straight from the arguments, so whatever errorText was passed is shown
        // unchanged.
        binding?.registrationErrorDialogErrorText?.text = navArsg.errorText
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
