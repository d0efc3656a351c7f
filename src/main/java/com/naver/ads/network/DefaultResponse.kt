/*
 * Carries a raw response body as a Parcelable; the body is written as one string and CREATOR reads
 * that same string back.
 */
package com.naver.ads.network

import android.os.Parcel
import android.os.Parcelable

import parcel.ParcelModel

@ParcelModel
data class DefaultResponse(
    val rawBody: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultResponse> {
        override fun createFromParcel(parcel: Parcel): DefaultResponse {
            // The !! throws if the parcel holds a null string here.
            return DefaultResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DefaultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
