/*
 * Builds a registration request as a string-keyed map: construction sets the preferred language,
 * then each setter adds its own section's keys. Calling a setter again overwrites the same keys,
 * since every value goes through HashMap.put.
 */
package com.cyvenix.app.models.loyalty

import com.cyvenix.app.models.userForm.Consents
import com.cyvenix.app.models.userForm.PasswordForm
import com.cyvenix.app.models.userForm.UserDataForm
import com.cyvenix.app.models.userForm.UserType

class RegisterForm:HashMap<String, Any>() {

    fun setDataUserForm(data: UserDataForm){
        put("FirstName", data.name)
        put("Email", data.email)
    }
    fun setPasswordForm(data: PasswordForm){
        put("Password", data.password)
    }
    fun setConsents(form: Consents, userType: UserType) {
        // Only NEW users also send the information-duty and personal-data consents; other user
        // types send just the marketing and communication consents below.
        if (userType == UserType.NEW) {
            put("InformationDutyConsent", form.informationDuty)
            put("InformationDutyConsentVersion", USER_CONSENT_VERSION)
            put("InformationDutyConsentChannel", USER_CONSENT_CHANNEL)
            put("PersonalDataProcessingConsent", form.personalDataProcessing)
            put("PersonalDataProcessingConsentVersion", USER_CONSENT_VERSION)
        }
        put("AlcoholMarketingConsent", form.alcohol)
        put("AlcoholMarketingConsentVersion", USER_CONSENT_VERSION)
        put("EmailCommunicationConsent", form.email)
        put("EmailCommunicationConsentVersion", USER_CONSENT_VERSION)
        put("SmsCommunicationConsent", form.sms)
        put("SmsCommunicationConsentVersion", USER_CONSENT_VERSION)
    }
    fun setVerificationData(data: UserVerificationData){
        put("PhoneNumber", data.phoneNumber)
        put("VerificationCode", data.smsCode)
        // The card number key is added only when one is present.
        data.cardNumber?.let { cardNumber -> put("CardNumber", cardNumber) }
    }
    init {
        put("PreferredLanguage","pl-PL")
    }

    private companion object {
        /**
         * Every consent version key gets this same value, 1.
         */
        const val USER_CONSENT_VERSION = 1
        const val USER_CONSENT_CHANNEL = "MobileApp"
    }
}
