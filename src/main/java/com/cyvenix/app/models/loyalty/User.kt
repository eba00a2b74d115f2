/*
 * Keeps the signed-in user as one DBFlow row of UserDb and updates it from login, profile and edit
 * responses. saveUser creates the row. Each other save method first loads that row with
 * getCurrentUser, changes some fields and saves it, and returns false if no row exists. So
 * saveUser must run before any of them. logoutUser deletes the row and every Counter row, which
 * makes isLoggedIn false again.
 */
package com.cyvenix.app.models.loyalty

import com.cyvenix.app.database.adapters.CipherTypeConverter
import com.cyvenix.app.database.registrations.UserRegistration
import com.cyvenix.app.database.registrations.UserRegistration_Table
import com.cyvenix.app.functional.cryptography.CryptedSharedStringValue
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.models.LoginResponse
import com.cyvenix.app.models.customer.CurrentCustomerResponse
import com.raizlabs.android.dbflow.kotlinextensions.or
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property

object User {
    val USER_ACTIVATION_TOKEN = CryptedSharedStringValue("", "com.cyvenix.app.user_token")

    /**
     * The new UserDb keeps its default id of 1, so a later login replaces the same row. Its
     * profile fields stay blank until saveUserData runs.
     */
    fun saveUser(response: LoginResponse, loginRequest: LoginRequest) {
        val userDb = UserDb()

        userDb.apply {
            login = loginRequest.login
            password = loginRequest.password
            sessionId = response.sesionId
        }
        userDb.save()
    }

    /**
     * querySingle gives the first row or null, and null means nobody is logged in.
     */
    fun getCurrentUser(): UserDb? {
        return SQLite.select().from(UserDb::class.java).querySingle()
    }

    /**
     * Only the firstName column is selected, so every other field of the returned object holds its
     * default. The result is null when no row exists.
     */
    fun getCurrentUserName(): String? {
        return SQLite.select(Property<String>(String::class.java, "firstName"))
                .from(UserDb::class.java)
                .querySingle()?.firstName
    }

    /**
     * Looks up the registration whose phoneNumber equals the user's phoneNumber or login, in
     * either plain or encrypted form. It returns 0 when no user or no matching registration
     * exists.
     */
    fun getCurrentUserRegistrationTime(): Long {
        val user = getCurrentUser() ?: return 0

        // The converter is used here only to build the encrypted forms of both values for
        // comparison.
        val stored = CipherTypeConverter()
        // Rows saved before the number was stored encrypted still hold it in plain text.
        val registration = SQLite.select().from(UserRegistration::class.java)
                .where(UserRegistration_Table.phoneNumber.eq(user.phoneNumber) or UserRegistration_Table.phoneNumber.eq(user.login) or
                        UserRegistration_Table.phoneNumber.`in`(listOf(stored.getDBValue(user.phoneNumber), stored.getDBValue(user.login))))
                .querySingle()
        // A matching row with a null registeredAt also gives 0.
        val time = registration?.registeredAt ?: 0L
        return time
    }

    /**
     * Returns false without saving anything when no user row exists.
     */
    fun saveUserPassword(password: String): Boolean {
        val user = getCurrentUser()

        if (user != null) {
            user.password = password
            user.save()
            return true
        }
        return false
    }

    fun saveSessionID(sessionID: String): Boolean {
        val user = getCurrentUser()

        if (user != null) {
            user.sessionId = sessionID

            user.save()
            return true
        }
        return false
    }

    fun saveCardNumber(cardNumber: String?): Boolean {
        val user = getCurrentUser()

        if (user != null) {
            // The column is non-null, so a null card number is stored as an empty string.
            user.cardNumber = cardNumber ?: ""
            user.save()
            return true
        }
        return false
    }

    /**
     * Missing email, card or userId become empty strings. cardStatus becomes null when the
     * response has no loyalty card.
     */
    fun saveUserData(user: CurrentCustomerResponse): Boolean {
        val userDb = User.getCurrentUser()

        if (userDb != null) {
            userDb.firstName = user.firstName
            userDb.phoneNumber = user.phoneNumber
            userDb.email = user.email ?: ""
            userDb.cardNumber = user.loyaltyCard?.cardNumber ?: ""
            userDb.personalDataProcessingConsent = user.personalDataProcessingConsent
            userDb.emailCommunicationConsent = user.emailCommunicationConsent
            userDb.smsCommunicationConsent = user.smsCommunicationConsent
            userDb.alcoholMarketingConsent = user.alcoholMarketingConsent
            userDb.status = user.status
            userDb.cardStatus = user.loyaltyCard?.status
            userDb.guid = user.userId ?: ""
            userDb.save()
            return true
        }
        return false
    }

    /**
     * Text fields that are absent or not a String are overwritten with "", so a form without
     * "Email" clears the stored email. Consent flags that are absent or not a Boolean keep their
     * stored value.
     */
    fun saveEditUserData(user: EditUserDataForm): Boolean {
        val userDb = User.getCurrentUser()

        if (userDb != null) {
            userDb.firstName = user.get("FirstName") as? String ?: ""
            userDb.phoneNumber = user.get("PhoneNumber") as? String ?: ""
            userDb.email = user.get("Email") as? String ?: ""
            userDb.emailCommunicationConsent = user.get("EmailCommunicationConsent") as? Boolean ?: userDb.emailCommunicationConsent
            userDb.smsCommunicationConsent = user.get("SmsCommunicationConsent") as? Boolean ?: userDb.smsCommunicationConsent
            userDb.save()
            return true
        }
        return false
    }

    fun isLoggedIn(): Boolean {
        return getCurrentUser() != null
    }

    /**
     * When no user row exists and rememberLogin is true, the previously remembered login is left
     * unchanged.
     */
    fun logoutUser(rememberLogin: Boolean = true) {
        getCurrentUser()?.let {
            if (rememberLogin) {
                SharedPrefLocalStorage.rememberLogin(it.login)
            }
        }
        // Overwrites any remembered login with an empty string.
        if (!rememberLogin) {
            SharedPrefLocalStorage.rememberLogin("")
        }
        // Deleting the user row is what makes isLoggedIn return false.
        SQLite.delete().from(UserDb::class.java).execute()
        SQLite.delete().from(Counter::class.java).execute()
    }
}
