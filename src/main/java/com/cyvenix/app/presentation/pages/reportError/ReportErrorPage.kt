/*
 * Shows an error-report form, requires the name and email fields to be non-blank, and passes name,
 * email and description to ReportErrorViewModel, whose factory gets the source and extra args from
 * the navigation arguments. Listeners and observers are attached in onViewCreated, after the
 * binding exists. When dismissEvent fires, a true value also shows a success toast, and the page
 * pops itself off the back stack either way.
 */
package com.cyvenix.app.presentation.pages.reportError

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageReportErrorBinding

class ReportErrorPage : BasePage() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that may run outside that window
     * must use safe calls.
     */
    private var binding: PageReportErrorBinding? = null

    private val navArgs: ReportErrorPageArgs by navArgs()
    /**
     * Both delegates are lazy, so navArgs is read only when the view model is first used.
     */
    private val viewModel: ReportErrorViewModel by viewModels {
        ReportErrorViewModel.Factory(navArgs.source, navArgs.args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PageReportErrorBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon() = true

    private fun setupListeners() {
        binding?.run {
            reportButton.setOnClickListener { validateInputs() }
            // Keep the scroll container from stealing touches while the description is being scrolled
            descriptionInput.setOnTouchListener { _, event ->
                if (descriptionInput.hasFocus()) {
                    scrollContainer.requestDisallowInterceptTouchEvent(true)
                    // Masking strips the pointer index bits, so ACTION_UP matches whichever
                    // pointer sent it.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> scrollContainer.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false lets the EditText still handle the touch itself.
                return@setOnTouchListener false
            }
        }
    }

    private fun setupObservers() {
        viewModel.dismissEvent.observe(viewLifecycleOwner) { success ->
            if (success) showToastMessage(R.string.error_report_success)
            findNavController().popBackStack()
        }
    }

    private fun validateInputs() {
        val binding = binding ?: return

        // Every field is checked, not just up to the first failure, so each one shows or clears
        // its own error; whitespace-only text counts as blank.
        val validInputs = listOf(binding.nameInputLayout, binding.emailInputLayout).map { input ->
            val isValid = !input.editText?.text?.toString().orEmpty().isBlank()
            input.run {
                error = if (isValid) null else getString(R.string.error_form_invalid_message_basic)
                isErrorEnabled = !isValid
            }
            isValid
        }

        if (validInputs.any { !it }) return

        // The description is not validated and may be sent empty.
        viewModel.reportError(
            name = binding.nameInputLayout.editText?.text?.toString().orEmpty(),
            email = binding.emailInputLayout.editText?.text?.toString().orEmpty(),
            message = binding.descriptionInputLayout.editText?.text?.toString().orEmpty(),
        )
    }
}
