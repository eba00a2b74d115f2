/*
 * Wraps three loyalty-server calls, each mapped by a handler into a sealed state. The public
 * on…Error functions turn a refused reply into a Failure by matching its parsed AuthBaseResponse
 * against the matching error enum through resolveAuthError. Each Failure carries an enum whose
 * string resource is shown, and an enum without one (UNKNOWN_ERROR) falls back to the default
 * message RestApiError.resolveErrorType gives. The remind path reads a raw ResponseBody itself,
 * while change and reset take a BufferedHttpException whose body was read when it was built.
 */
package com.cyvenix.app.repositories

import android.content.Context
import androidx.annotation.StringRes
import com.cyvenix.app.R
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.changePassForm.ResetPasswordBody
import com.cyvenix.app.utils.BufferedHttpException
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Changing, reminding and resetting the password. Every known server refusal is emitted as a
 * Failure state, so the Singles fail only on transport errors.
 */
object PasswordRepository {

    sealed class ChangePasswordState {
        object Success : ChangePasswordState()
        /**
         * Keeps the same exception twice: as cause, for the fallback message, and as the buffered
         * exception, whose body text stays available.
         */
        data class Failure(
            val errorChange: ChangePasswordError,
            val cause: Throwable?,
            val bufferedHttpException: BufferedHttpException?
        ) : ChangePasswordState() {
            /**
             * An entry with its own string resource uses it; otherwise the text is the default
             * message of the error type resolved from cause.
             */
            fun getMessage(c: Context): String = c.getString(errorChange.message ?: RestApiError.resolveErrorType(cause).defaultMessage)
        }
    }

    /**
     * message is null for UNKNOWN_ERROR, whose text depends on whether the device is online.
     */
    enum class ChangePasswordError(val httpCode: Int?, val messageCode: String?, @StringRes val message: Int?) {
        /**
         * Entries are tried in declaration order: a 400 with InvalidOldPassword gives
         * WRONG_OLD_PASSWORD, and a 422 with ValidationError gives PASSWORD_NOT_MEET_CRITERIA.
         */
        WRONG_OLD_PASSWORD(400, "InvalidOldPassword", R.string.message_wrong_old_password),
        PASSWORD_NOT_MEET_CRITERIA(422, "ValidationError", R.string.message_password_not_meet_criteria),
        /**
         * Without a message code it can never match in resolveAuthError, so it is only ever the
         * fallback.
         */
        UNKNOWN_ERROR(null, null, null)
    }

    sealed class RemindPasswordState {
        object SmsSent : RemindPasswordState()
        object EmailSent : RemindPasswordState()
        object RequirePhoneNumber : RemindPasswordState()
        object RequireEmail : RemindPasswordState()
        data class Failure(val error: RemindPasswordError) : RemindPasswordState() {
            /**
             * No cause is kept for reminders, so the fallback text is what resolveErrorType gives
             * for null.
             */
            fun getMessage(c: Context): String = c.getString(error.message ?: RestApiError.resolveErrorType(null).defaultMessage)
        }
    }

    enum class RemindPasswordError(val httpCode: Int?, val messageCode: String?, @StringRes val message: Int?) {
        CUSTOMER_NOT_FOUND(404, "CustomerNotFound", R.string.message_customer_not_found),
        USER_DISABLED(403, "UserDisabled", R.string.message_account_locked),
        /**
         * A null HTTP code matches any status, so only the message code decides:
         * PasswordNotSentYet with 400 or with 429 both give this entry.
         */
        PASSWORD_NOT_SEND_YET(null, "PasswordNotSentYet", R.string.message_password_not_sent_yet),
        MAX_ATTEMPTS_COUNT_REACHED(null, "MaxAttemptsCountReached", R.string.message_max_attempts_count_reached),
        /**
         * PhoneNumberMismatch and EmailMismatch share one message, and both match only on status
         * 400.
         */
        PHONE_NUMBER_MISMATCH(400, "PhoneNumberMismatch", R.string.message_account_data_mismatch),
        EMAIL_MISMATCH(400, "EmailMismatch", R.string.message_account_data_mismatch),
        UNKNOWN_ERROR(null, null, null)
    }

    sealed class ResetPasswordState {
        object Success : ResetPasswordState()
        data class Failure(
            val error: ResetPasswordError,
            val cause: Throwable?,
            val bufferedHttpException: BufferedHttpException?
        ) : ResetPasswordState() {
            fun getMessage(c: Context): String = c.getString(error.message ?: RestApiError.resolveErrorType(cause).defaultMessage)
        }
    }

    enum class ResetPasswordError(val httpCode: Int?, val messageCode: String?, @StringRes val message: Int?) {
        /**
         * Only a 404 with InvalidPasswordHash gives INVALID_LINK; the same message code with any
         * other status gives UNKNOWN_ERROR.
         */
        INVALID_LINK(404, "InvalidPasswordHash", R.string.message_reset_link_invalid),
        PASSWORD_NOT_MEET_CRITERIA(422, "ValidationError", R.string.message_password_not_meet_criteria),
        UNKNOWN_ERROR(null, null, null)
    }

    /**
     * The server takes the new password first; this signature takes the old one first.
     */
    fun changePassword(oldPassword: String, newPassword: String): Single<ChangePasswordState> =
        Rest.loyaltyApi.changePassword(newPassword, oldPassword).map(PasswordChangeHandler(newPassword)::invoke)

    /**
     * The phone number is always in the body, and email may be null.
     */
    fun remindPasswordUsingPhone(phoneNumber: String, email: String?): Single<RemindPasswordState> =
        remindPassword(hashMapOf("PhoneNumber" to phoneNumber, "Email" to email))

    /**
     * Without a phone number the server asks for one (RequirePhoneNumber) before it sends
     * anything.
     */
    fun remindPasswordUsingCardNumber(cardNumber: String, phoneNumber: String?, email: String?): Single<RemindPasswordState> =
        remindPassword(hashMapOf("CardNumber" to cardNumber, "PhoneNumber" to phoneNumber, "Email" to email))

    /** Absent fields are left out of the body (the converter's Gson writes no nulls). */
    private fun remindPassword(body: HashMap<String, String?>): Single<RemindPasswordState> =
        Rest.loyaltyApi.remindPassword(body).map(PasswordRemindHandler()::invoke)

    fun resetPassword(body: ResetPasswordBody): Single<ResetPasswordState> =
        Rest.loyaltyApi.resetPassword(body).map(PasswordResetHandler()::invoke)

    /**
     * e.code is the reply status and e.errorBodyString its already-read body; the Failure keeps e
     * as both cause and buffered exception.
     */
    fun onChangePasswordError(e: BufferedHttpException): ChangePasswordState {
        val error = ChangePasswordError.values().resolveAuthError(e.code, parseAuthError(e.errorBodyString),
            ChangePasswordError.UNKNOWN_ERROR, { it.httpCode }, { it.messageCode })
        return ChangePasswordState.Failure(error, e, e)
    }

    /**
     * The body is read here, once.
     */
    fun onRemindPasswordError(code: Int, errorBody: ResponseBody?): RemindPasswordState {
        // A body that is null or cannot be read gives null here, which resolves to UNKNOWN_ERROR
        // instead of throwing.
        val response = parseAuthError(runCatching { errorBody?.string() }.getOrNull())
        return RemindPasswordState.Failure(RemindPasswordError.values().resolveAuthError(code, response,
            RemindPasswordError.UNKNOWN_ERROR, { it.httpCode }, { it.messageCode }))
    }

    /**
     * Same matching as onChangePasswordError, against ResetPasswordError instead.
     */
    fun onResetPasswordError(e: BufferedHttpException): ResetPasswordState {
        val error = ResetPasswordError.values().resolveAuthError(e.code, parseAuthError(e.errorBodyString),
            ResetPasswordError.UNKNOWN_ERROR, { it.httpCode }, { it.messageCode })
        return ResetPasswordState.Failure(error, e, e)
    }
}
