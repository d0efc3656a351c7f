/*
 * Holds one header name with a value that may pack several values joined by commas; appendValue
 * grows that string and getValues splits it.
 */
package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

import parcel.ParcelModel

@ParcelModel
data class HttpHeader(
    val name: String,
    var value: String?
) : Parcelable {

    fun getValues(): List<String>? {
        // Splits on every comma without trimming, so "a, b" yields "a" and " b".
        return value?.split(",")
    }

    fun appendValue(header: String?) {
        if (header != null) {
            // A null header is ignored; value "a" plus "b" becomes "a,b".
            value = if (value != null) "$value,$header" else header
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HttpHeader> {
        override fun createFromParcel(parcel: Parcel): HttpHeader {
            return HttpHeader(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HttpHeader?> {
            return arrayOfNulls(size)
        }
    }
}
