/*
 * First help page with two create-account buttons and a login button. Both create-account buttons
 * go to the register-number page and log the same registration analytics event, and the login
 * button goes to the login page. The binding exists only between onCreateView and onDestroyView,
 * and the listeners are attached in onViewCreated within that span.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvenix.app.databinding.FragmentLoginHelp1Binding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsRegistration
import com.cyvenix.app.functional.navigation.NavInterface

class LoginHelpFragment1 : Fragment() {

    companion object {
        fun newInstance() = LoginHelpFragment1()
    }

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: FragmentLoginHelp1Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginHelp1Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    private fun setViews() {

        // Uses a safe call, so no listeners are attached if the binding is missing.
        this.binding?.apply {

            fragmentLoginHelp1CreateAccount1.setOnClickListener {
                navigateToRegistrationPage()
                // The analytics event is logged after the navigate call, with the same
                // registration source as the other create-account button.
                AnalyticsManager.logEventOnRegisterAccountFromLoginScreen(AnalyticsRegistration.REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN)
            }

            fragmentLoginHelp1CreateAccount2.setOnClickListener {
                navigateToRegistrationPage()
                AnalyticsManager.logEventOnRegisterAccountFromLoginScreen(AnalyticsRegistration.REGISTRATION_FROM_LOGIN_OR_HELP_SCREEN)
            }

            fragmentLoginHelp1Login.setOnClickListener {
                NavInterface.post().navigate(LoginHelpPageDirections.actionLoginHelpPageToLoginPage())
            }
        }
    }

    /**
     * Shared by both create-account buttons so they always lead to the same destination.
     */
    private fun navigateToRegistrationPage() {
        NavInterface.post().navigate(LoginHelpPageDirections.actionLoginHelpPageToRegisterNumberPage())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
