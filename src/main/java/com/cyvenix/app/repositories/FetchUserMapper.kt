/*
 * Turns the current-customer HTTP response into a fetch state and stores its side effects first.
 * When the body is present, the customer is saved through User, the name and card number are saved
 * as push placeholders, and a successful-login analytics event is logged. The result is then read
 * back from User.getCurrentUser rather than taken from the body. A response with no body can
 * therefore still succeed from data saved earlier.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalyticsLoginEvent
import com.cyvenix.app.models.customer.CurrentCustomerResponse
import com.cyvenix.app.models.loyalty.User

import pl.mivolix.messageexpertcore.data.model.push.placeholder.AvailablePushPlaceholders
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

import retrofit2.Response

internal object FetchUserMapper : (Response<CurrentCustomerResponse>) -> UserDataRepository.FetchDataState {
    override fun invoke(response: Response<CurrentCustomerResponse>): UserDataRepository.FetchDataState {
        val userData = response.body()
        // The ETag is read even when the body is null, and it is attached only to a Success
        // result.
        val eTagHeader = response.headers()["ETag"]

        if(userData != null) {
            User.saveUserData(userData)

            User.saveCardNumber(userData.loyaltyCard?.cardNumber)

            val name = userData.firstName
            // The fallback string only feeds the push placeholder; saveCardNumber above receives
            // the possibly null value.
            val cardNumber = userData.loyaltyCard?.cardNumber ?: "no_card_number_available"

            val placeholders =  listOf(
                PushPlaceholder.Factory.create(AvailablePushPlaceholders.NAME, name),
                PushPlaceholder.Factory.create(AvailablePushPlaceholders.CARD_NUMBER, cardNumber)
            )

            MessageExpertPushPlaceholder.save(placeholders).justExecute()

            // A missing userId is logged as an empty string.
            AnalyticsManager.logEventOnAccountLogin(AnalyticsLoginEvent.LOGIN_CLICK,
                    userData.userId ?: "",
                    AnalyticsDictionary.LOGIN_SUCCESSFUL.pageName
            )
        }

        val cachedUser = User.getCurrentUser()

        // Failure comes only when User holds no current user at all, whatever the response
        // contained.
        return if (cachedUser == null) {
            UserDataRepository.FetchDataState.Failure
        } else {
            UserDataRepository.FetchDataState.Success(cachedUser, eTagHeader)
        }
    }
}
