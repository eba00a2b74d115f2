/*
 * Keeps one user registration row in Db, keyed by a phone number passed through Cipherer, plus the
 * registration time. The companion factory builds a row stamped with the current time.
 */
package com.cyvenix.app.database.registrations

import com.cyvenix.app.database.Db
import com.cyvenix.app.functional.cryptography.Cipherer
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = Db::class)
class UserRegistration : BaseModel() {

    // Stored encrypted, exposed decrypted
    @PrimaryKey
    var phoneNumber: String = ""
        get() = Cipherer().decrypt(field)
        set(value) { field = Cipherer().encrypt(value)}

    @Column(index = false)
    var registeredAt: Long = 0

    companion object
    {
        // Assigning phoneNumber goes through its setter, so the stored field holds the Cipherer
        // output rather than the raw number.
        fun forPhoneNumber(phoneNumber: String): UserRegistration
        {
            val registration = UserRegistration()
            registration.phoneNumber = phoneNumber
            registration.registeredAt = System.currentTimeMillis()

            return registration
        }
    }
}
