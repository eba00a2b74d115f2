/*
 * Builds a key-value request body for editing a user's profile, filled by calling its setters.
 */
package com.cyvenix.app.models.loyalty

import com.cyvenix.app.models.userForm.AgreementsFormEditUserData

class EditUserDataForm:HashMap<String, Any>() {
    fun setDataUserForm(data: com.cyvenix.app.models.userForm.EditUserDataForm){
        put("PhoneNumber", data.phoneNumber)
        put("FirstName", data.name)
        put("Email", data.email)
    }
    fun setMarketingAgreements(form: AgreementsFormEditUserData) {
        // Each consent is put only when non-null, so an unset switch leaves its key out of the
        // map.
        form.emailConsent?.let { emailSwitch -> put("EmailCommunicationConsent", emailSwitch) }
        form.smsConsent?.let { smsSwitch -> put("SmsCommunicationConsent", smsSwitch) }
        form.alcoholConsent?.let { alcoholSwitch -> put("AlcoholMarketingConsent", alcoholSwitch) }
    }
}
