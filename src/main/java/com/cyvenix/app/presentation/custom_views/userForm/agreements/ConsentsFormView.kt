/*
 * Assembles seven consent rows into one form and turns parts of their texts into colored,
 * clickable links that forward to listener. It reports the whole set of checkbox states whenever
 * the user toggles any row. Construction builds every spannable text and wires one shared row
 * listener. Callers then set listener, call setUserType to show or hide the rows reserved for
 * non-registered users, and read or restore states through getConsents and setConsents. Restoring
 * states does not fire onConsentsChanged, because rows report only user clicks.
 */
package com.cyvenix.app.presentation.custom_views.userForm.agreements

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewConsentsFormBinding
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.userForm.Consents
import com.cyvenix.app.models.userForm.UserType

class ConsentsFormView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewConsentsFormBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Runs before the userType and listener initializers below. This works because the spans and
     * the row listener read listener only when tapped.
     */
    init {
        setSpannableParts()
        setListeners()
    }

    private var userType: UserType = UserType.REGISTERED

    private fun setSpannableParts() {
        setSpannableRegulations()
        setSpannableRegulationsTwo()
        setSpannableInformationDuty()
        setSpannablePersonalDataProcessing()
        setSpannableEmailConsent()
        setSpannableSmsConsent()
    }

    /**
     * Marks two substrings of the regulations consent, each with the form color and a click that
     * calls a different listener method.
     */
    private fun setSpannableRegulations() {

        val spannable = SpannableString(
            context.getString(R.string.consent_regulations)
        )

        val spanRegulations = context.getString(R.string.span_consent_regulations_regulations)
        val regulationsStart = spannable.indexOf(spanRegulations)
        val regulations = Pair(regulationsStart, regulationsStart + spanRegulations.length)

        val spanPrivacyPolicy = context.getString(R.string.span_consent_regulations_privacy_policy)
        val privacyPolicyStart = spannable.indexOf(spanPrivacyPolicy)
        val privacyPolicy = Pair(privacyPolicyStart, privacyPolicyStart + spanPrivacyPolicy.length)

        // Color and click are separate spans over the same range. EXCLUSIVE_EXCLUSIVE keeps them
        // from spreading to text inserted at either edge.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.formNormalColor)),
            regulations.first,
            regulations.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.showRegulations()
                }
            },
            regulations.first,
            regulations.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.formNormalColor)),
            privacyPolicy.first,
            privacyPolicy.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second, separate link in the same text calls showPrivacyPolicy.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.showPrivacyPolicy()
                }
            },
            privacyPolicy.first,
            privacyPolicy.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick; without it the
        // spans are only colored.
        binding.viewConsentsFormRegulations.content.movementMethod = LinkMovementMethod()
        binding.viewConsentsFormRegulations.setTextSpannable(spannable)
    }

    /**
     * Same pattern for the alcohol consent, with one link that calls showRegulations, like the
     * first link of the regulations row.
     */
    private fun setSpannableRegulationsTwo() {

        val spannable = SpannableString(
            context.getString(R.string.consent_alcohol)
        )

        val spanRegulations = context.getString(R.string.span_consent_regulations_regulations_two)
        val regulationsStart = spannable.indexOf(spanRegulations)
        val regulations = Pair(regulationsStart, regulationsStart + spanRegulations.length)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.formNormalColor)),
            regulations.first,
            regulations.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.showRegulations()
                }
            },
            regulations.first,
            regulations.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.viewConsentsFormAlcohol.content.movementMethod = LinkMovementMethod()
        binding.viewConsentsFormAlcohol.setTextSpannable(spannable)
    }


    /**
     * One link to the information obligation; start and end follow the same indexOf rule as the
     * regulations row.
     */
    private fun setSpannableInformationDuty() {

        val spannable = SpannableString(
            context.getString(R.string.consent_information_duty)
        )

        val spanInformationObligation = context.getString(R.string.span_consent_information_obligation)
        val start = spannable.indexOf(spanInformationObligation)
        val end = start + spanInformationObligation.length

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.formNormalColor)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.showInformationObligation()
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.viewConsentsFormInformationDuty.content.movementMethod = LinkMovementMethod()
        binding.viewConsentsFormInformationDuty.setTextSpannable(spannable)
    }

    /**
     * One link that calls showSude. The local name is reused from the information-duty method but
     * holds a different string.
     */
    private fun setSpannablePersonalDataProcessing() {

        val spannable = SpannableString(
            context.getString(R.string.consent_personal_data_processing)
        )

        val spanInformationObligation = context.getString(R.string.span_consent_sude)
        val start = spannable.indexOf(spanInformationObligation)
        val end = start + spanInformationObligation.length

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.formNormalColor)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.showSude()
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.viewConsentsFormPersonalDataProcessing.content.movementMethod = LinkMovementMethod()
        binding.viewConsentsFormPersonalDataProcessing.setTextSpannable(spannable)
    }

    /**
     * Parses the email consent resource as HTML so its markup becomes styled spans. The mode flag
     * exists only from API 24 (N), so older versions use the one-argument overload.
     */
    private fun setSpannableEmailConsent(){
        val spannable = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            SpannableString(Html.fromHtml(context.getString(R.string.consent_email_communication), Html.FROM_HTML_MODE_LEGACY))
        } else {
            SpannableString(Html.fromHtml(context.getString(R.string.consent_email_communication)))
        }
        binding.viewConsentsFormEmail.setTextSpannable(spannable)
    }

    /**
     * Same HTML parsing, applied to the SMS consent text.
     */
    private fun setSpannableSmsConsent() {
        val spannable = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString(Html.fromHtml(context.getString(R.string.consent_sms_communication), Html.FROM_HTML_MODE_LEGACY))
        } else {
            SpannableString(Html.fromHtml(context.getString(R.string.consent_sms_communication)))
        }
        binding.viewConsentsFormSms.setTextSpannable(spannable)
    }


    /**
     * All seven rows share one listener that ignores the single row's flag and sends a fresh
     * snapshot of every row. The receiver therefore always gets the complete current state.
     */
    private fun setListeners() {
        val consentViewListener = object : ConsentView.Listener {
            override fun onChanged(isSelected: Boolean) {
                listener?.onConsentsChanged(getConsents())
            }
        }
        binding.run {

            viewConsentsFormRegulations.listener = consentViewListener
            viewConsentsFormInformationDuty.listener = consentViewListener
            viewConsentsFormPersonalDataProcessing.listener = consentViewListener
            viewConsentsFormEmail.listener = consentViewListener
            viewConsentsFormSms.listener = consentViewListener
            // The of-age row gets no custom text here, only the listener.
            viewConsentsFormOfAge.listener = consentViewListener
            viewConsentsFormAlcohol.listener = consentViewListener
        }
    }

    var listener: Listener? = null

    /**
     * Shows consentHiddenInRegisteredUser for every type except REGISTERED. Within this class,
     * only this method changes that visibility.
     */
    fun setUserType(type: UserType) {
        userType = type

        binding.apply {

            consentHiddenInRegisteredUser.isVisible = userType != UserType.REGISTERED

        }
    }

    /**
     * Each field is the checkbox state of its row, read through ConsentView.isSelected.
     */
    fun getConsents(): Consents {
        return Consents(
            regulationsAndPrivacyPolicy = binding.viewConsentsFormRegulations.isSelected,
            informationDuty = binding.viewConsentsFormInformationDuty.isSelected,
            personalDataProcessing = binding.viewConsentsFormPersonalDataProcessing.isSelected,
            email = binding.viewConsentsFormEmail.isSelected,
            sms = binding.viewConsentsFormSms.isSelected,
            ofAge = binding.viewConsentsFormOfAge.isSelected,
            alcohol = binding.viewConsentsFormAlcohol.isSelected
        )
    }

    /**
     * Goes through ConsentView.setSelected, which never calls row listeners, so no
     * onConsentsChanged follows.
     */
    fun setConsents(consents: Consents) {
        binding.apply {
            viewConsentsFormRegulations.isSelected = consents.regulationsAndPrivacyPolicy
            viewConsentsFormInformationDuty.isSelected = consents.informationDuty
            viewConsentsFormPersonalDataProcessing.isSelected = consents.personalDataProcessing
            viewConsentsFormEmail.isSelected = consents.email
            viewConsentsFormSms.isSelected = consents.sms
            viewConsentsFormOfAge.isSelected = consents.ofAge
            viewConsentsFormAlcohol.isSelected = consents.alcohol
        }
    }

    fun showErrorsFromServer(errors: List<ErrorProperty>) {

    }

    /**
     * The first four methods are called from link taps; onConsentsChanged receives the full
     * snapshot built by getConsents.
     */
    interface Listener {

        fun showRegulations()

        fun showInformationObligation()

        fun showSude()

        fun showPrivacyPolicy()

        fun onConsentsChanged(userForm: Consents)
    }
}
