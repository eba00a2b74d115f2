/*
 * Carries a phone number, SMS code and optional card number between Android components as a
 * Parcelable. Fields are written and read back in the same order: phone, code, card. Whether a
 * card number is present decides the user type.
 */
package com.cyvenix.app.models.loyalty

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.cyvenix.app.models.userForm.UserType

data class UserVerificationData(
        val phoneNumber: String,
        val smsCode: String,
        val cardNumber: String?
): Parcelable {
    /**
     * A null or empty cardNumber gives NEW, for example "" gives NEW, and "123" gives REGISTERED.
     */
    fun getUserType() = if (TextUtils.isEmpty(cardNumber)) UserType.NEW else UserType.REGISTERED

    /**
     * This write order must match the read order in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(smsCode)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int { return 0 }

    class Creator : Parcelable.Creator<UserVerificationData> {
        override fun createFromParcel(parcel: Parcel) = UserVerificationData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UserVerificationData>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserVerificationData> = Creator()
    }

    /**
     * The first two reads throw if the parcel holds null, while cardNumber may be null.
     */
    private constructor(parcel: Parcel) : this(
        phoneNumber = parcel.readString()!!,
        smsCode = parcel.readString()!!,
        cardNumber = parcel.readString()
    )
}
