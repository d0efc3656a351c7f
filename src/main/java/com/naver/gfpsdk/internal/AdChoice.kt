/*
 * Holds two ad choice strings and converts them to and from JSON under the keys priv and mute. It
 * also converts them to and from an Android Parcel that stores privacy, then mute.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONObject

@Keep
data class AdChoice(
    val privacy: String,
    val mute: String,
) : Parcelable {
    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_PRIVACY, privacy)
        put(KEY_MUTE, mute)
    }

    internal companion object : JsonDeserializer<AdChoice> {
        const val KEY_PRIVACY = "priv"
        const val KEY_MUTE = "mute"

        @JvmField
        val CREATOR: Parcelable.Creator<AdChoice>  = AdChoiceCreator()

        @JvmStatic
        override fun fromJson(json: JSONObject?): AdChoice? =
            json?.run {
                // Missing keys become empty strings through optString, and any exception makes
                // fromJson return null rather than an AdChoice.
                runCatching {
                    AdChoice(
                        privacy = optString(KEY_PRIVACY),
                        mute = optString(KEY_MUTE),
                    )
                }.getOrNull()
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(privacy)
        writeString(mute)
    }

    override fun describeContents(): Int = 0
}

private class AdChoiceCreator : Parcelable.Creator<AdChoice> {
    /**
     * Reads privacy, then mute, in the order writeToParcel writes them; a null string in the
     * parcel makes the non-null assertion throw.
     */
    override fun createFromParcel(parcel: Parcel): AdChoice = with(parcel) {
        AdChoice(
            privacy = readString()!!,
            mute = readString()!!,
        )
    }
    override fun newArray(size: Int): Array<AdChoice?> = arrayOfNulls(size)
}
