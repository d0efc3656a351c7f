/*
 * Carries one shop login's id, password, user name and phone number as a Parcelable, so it can
 * travel through Intents or Bundles. Every field starts as an empty string.
 */
package com.minovo.android.browser

import android.os.Parcel
import android.os.Parcelable

class ShopLoginUserInfo : Parcelable {

    var loginId: String = ""
    var password: String = ""
    var userName: String = ""
    var phoneNumber: String = ""

    constructor()

    /**
     * Reads the four strings in the same order that writeToParcel writes them, so changing only
     * one of the two orders would put values into the wrong fields. A null read becomes an empty
     * string, which keeps the fields non-null.
     */
    constructor(parcel: Parcel) : this() {
        loginId = parcel.readString() ?: ""
        password = parcel.readString() ?: ""
        userName = parcel.readString() ?: ""
        phoneNumber = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginId)
        parcel.writeString(password)
        parcel.writeString(userName)
        parcel.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<ShopLoginUserInfo> {
        override fun createFromParcel(parcel: Parcel): ShopLoginUserInfo {
            return ShopLoginUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShopLoginUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
