/*
 * Each read or change is a Single of a sealed state. getCachedUser reads the local UserDb table,
 * fetchUser asks the server and hands any failure to FetchUserErrorHandler, and modifyUserData
 * sends the form with the ETag from an earlier fetch. Refusals of a change are sorted into states
 * by onModifyUserDataError.
 */
package com.cyvenix.app.repositories

import com.cyvenix.app.database.registrations.UserRegistration
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.loyalty.EditUserDataForm
import com.cyvenix.app.models.loyalty.ErrorProperty
import com.cyvenix.app.models.loyalty.UserDb
import com.cyvenix.app.utils.BufferedHttpException
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in customer's data: the stored copy, a fresh one from the loyalty server (with the
 * ETag that a change must send back), and changes to it.
 */
object UserDataRepository {

    sealed class FetchDataState {
        /**
         * Both fields are nullable, so a Success may carry no user or no ETag.
         */
        data class Success(val data: UserDb?, val etag: String?) : FetchDataState()
        object Failure : FetchDataState()
    }

    sealed class ModifyUserDataState {
        object Success : ModifyUserDataState()
        object RequireSmsCode : ModifyUserDataState()
        object NoAuthorization : ModifyUserDataState()
        object NotSupportedProperties : ModifyUserDataState()
        object DuplicateCustomerPhoneNumber : ModifyUserDataState()
        object CustomerModifiedByAnotherUserOrProcess : ModifyUserDataState()
        data class ValidationError(val errors: List<ErrorProperty>) : ModifyUserDataState()
        /**
         * Keeps the throwable so that RestApiError.obtainException can return it.
         */
        data class Error(val cause: Throwable?) : ModifyUserDataState(), RestApiError {
            override fun obtainException(): Throwable? = cause
        }
    }

    /**
     * The query is blocking and runs inside fromCallable, so it runs on whatever scheduler the
     * caller subscribes on.
     */
    fun getCachedUser(): Single<FetchDataState> =
        Single.fromCallable { SQLite.select().from(UserDb::class.java).queryList() }.map(CachedUserMapper::invoke)

    /**
     * Falls back to the stored user when the server cannot be reached.
     */
    fun fetchUser(): Single<FetchDataState> =
        Rest.loyaltyApi.getCustomerData().map(FetchUserMapper::invoke).onErrorResumeNext(FetchUserErrorHandler::invoke)

    /**
     * Refusals become states; only transport failures are Error.
     */
    @Suppress("UNCHECKED_CAST")
    fun modifyUserData(form: EditUserDataForm, etag: String): Single<ModifyUserDataState> =
        Rest.loyaltyApi.changeUserData(form as HashMap<String, Any?>, etag)
            .map(ModifyUserDataMapper(form)::invoke)
            .onErrorReturn(::onModifyUserDataError)

    /**
     * Remembers when this phone number registered, which decides how long new-user coupons are
     * offered.
     */
    fun saveUserRegistration(phoneNumber: String): Completable =
        Completable.fromAction { UserRegistration.forPhoneNumber(phoneNumber).save() }

    /**
     * The order matters. A throwable that is not an HTTP error is Error, a 401 is NoAuthorization
     * whatever its body says, and only then does the message code decide. For example, a 409 with
     * DuplicateCustomerPhoneNumber gives that state, and an unlisted code gives Error(e).
     */
    private fun onModifyUserDataError(e: Throwable): ModifyUserDataState {
        val httpException = BufferedHttpException.fromThrowable(e) ?: return ModifyUserDataState.Error(e)
        if (httpException.code == 401) return ModifyUserDataState.NoAuthorization
        // A missing body, or one that is not JSON, gives null and ends in Error(e).
        val response = parseAuthError(httpException.errorBodyString)
        // The HTTP status is not checked here, only the message code. For ValidationError, each
        // server entry becomes an ErrorProperty, with a missing property or error as an empty
        // string.
        return when (response?.messageCode) {
            "SmsCodeRequired" -> ModifyUserDataState.RequireSmsCode
            "NotSupportedProperties" -> ModifyUserDataState.NotSupportedProperties
            "DuplicateCustomerPhoneNumber" -> ModifyUserDataState.DuplicateCustomerPhoneNumber
            "CustomerModifiedByAnotherUserOrProcess" -> ModifyUserDataState.CustomerModifiedByAnotherUserOrProcess
            "ValidationError" -> ModifyUserDataState.ValidationError(
                response.errors.map { ErrorProperty(it.property.orEmpty(), it.error.orEmpty(), null) })
            else -> ModifyUserDataState.Error(e)
        }
    }
}
