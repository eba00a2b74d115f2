/*
 * Gson model of the current customer's profile that maps PascalCase JSON keys to camelCase
 * properties and extends AuthBaseResponse.
 */
package com.cyvenix.app.models.customer

import com.cyvenix.app.functional.rest.adapters.UserOrCardStatusTypeAdapter
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Status is read through UserOrCardStatusTypeAdapter instead of Gson's default handling, and the
 * Guid key fills userId. The four consent flags and userId default to null. firstName and
 * phoneNumber are the only non-null types.
 */
data class CurrentCustomerResponse(
    @SerializedName("FirstName")
    var firstName: String,
    @SerializedName("LastName")
    var lastName: String?,
    @SerializedName("PhoneNumber")
    var phoneNumber: String,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("PersonalDataProcessingConsent")
    var personalDataProcessingConsent: Boolean? = null,
    @SerializedName("EmailCommunicationConsent")
    var emailCommunicationConsent: Boolean? = null,
    @SerializedName("SmsCommunicationConsent")
    var smsCommunicationConsent: Boolean? = null,
    @SerializedName("AlcoholMarketingConsent")
    var alcoholMarketingConsent: Boolean? = null,
    @SerializedName("Guid")
    var userId: String? = null,
    @SerializedName("LoyaltyCard")
    var loyaltyCard: LoyaltyCard?,
    @SerializedName("Status")
    @JsonAdapter(UserOrCardStatusTypeAdapter::class)
    var status: UserOrCardStatus?
) : AuthBaseResponse()
