/*
 * Turns a refused registration into one of these constants. resolveError parses the exception's
 * buffered error body and takes the first constant whose message code and HTTP code both match the
 * reply, and UNKNOWN_ERROR otherwise.
 */
package com.cyvenix.app.presentation.pages.registrationPage

import com.cyvenix.app.repositories.parseAuthError
import com.cyvenix.app.repositories.resolveAuthError
import com.cyvenix.app.utils.BufferedHttpException

/**
 * The loyalty server's refusals of a registration, by HTTP code and message code.
 */
enum class RegisterError(val httpCode: Int?, val messageCode: String?) {
    MISSING_SMS_CODE(400, "MissingSmsCode"),
    WRONG_VERIFICATION_CODE_OR_EXPIRED(400, "WrongVerificationCodeOrExpired"),
    PHONE_NUMBER_ALREADY_REGISTERED(409, "PhoneNumberAlreadyRegistered"),
    CUSTOMER_CARD_DISABLED(403, "CustomerCardDisabled"),
    UNKNOWN_ERROR(null, null),
    LOYALTY_CARD_BLOCKED_OR_LOST(409, "LoyaltyCardBlockedOrLost"),
    USER_ALREADY_EXISTS(409, "UserAlreadyExists"),
    EMAIL_ADDRESS_ALREADY_IN_USE(409, "EmailAddressAlreadyInUse"),
    VALIDATION_ERROR(422, "ValidationError"),
    DUPLICATE_EMAIL(409, "DuplicateEmail");

    companion object {
        /**
         * For example, a 409 with DuplicateEmail gives DUPLICATE_EMAIL, while a 400 with
         * DuplicateEmail, or a body that is not JSON, gives UNKNOWN_ERROR.
         */
        fun resolveError(e: BufferedHttpException): RegisterError =
            values().resolveAuthError(e.code, parseAuthError(e.errorBodyString), UNKNOWN_ERROR, { it.httpCode }, { it.messageCode })
    }
}
