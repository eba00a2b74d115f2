/*
 * One persisted row holding the user's credentials, session, profile, consents and statuses, saved
 * through DBFlow's BaseModel.
 */
package com.cyvenix.app.models.loyalty

import com.cyvenix.app.models.customer.UserOrCardStatus
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.structure.BaseModel

class UserDb : BaseModel() {


    /**
     * Every instance defaults to key 1, so saves always target the same row.
     */
    @PrimaryKey
    var id = 1
    var sessionId = ""
    var password = ""
    var login = ""
    var cardNumber = ""
    var firstName = ""
    var phoneNumber = ""
    var email = ""
    /**
     * The consent flags stay null until a profile response or the edit form sets them.
     */
    var personalDataProcessingConsent: Boolean? = null
    var emailCommunicationConsent: Boolean? = null
    var smsCommunicationConsent: Boolean? = null
    var alcoholMarketingConsent: Boolean? = null
    var guid = ""
    var status: UserOrCardStatus? = null
    var cardStatus: UserOrCardStatus? = null
}
