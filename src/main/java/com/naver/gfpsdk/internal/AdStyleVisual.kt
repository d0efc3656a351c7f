/*
 * Holds an id and key pair that converts to and from JSONObject and Parcel. toJson writes both
 * under "id" and "key", and fromJson reads them back. The Parcel form writes id then key, and
 * createFromParcel reads them in that same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONException
import org.json.JSONObject

@Keep
data class AdStyleVisual(val id: String, val key: String) : Parcelable {

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_ID, id)
        put(KEY_KEY, key)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(key)
    }

    internal class AdStyleVisualCreator : Parcelable.Creator<AdStyleVisual> {
        /**
         * The !! calls rely on writeToParcel having written both non-null fields first.
         */
        override fun createFromParcel(parcel: Parcel): AdStyleVisual = AdStyleVisual(
            id = parcel.readString()!!,
            key = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AdStyleVisual?> = arrayOfNulls(size)
    }

    companion object : JsonDeserializer<AdStyleVisual> {
        const val KEY_ID = "id"
        const val KEY_KEY = "key"

        @JvmStatic
        override fun fromJson(json: JSONObject?): AdStyleVisual? = json?.let {
            // A missing "key" makes getString throw, which runCatching turns into a null result. A
            // missing "id" does not throw, because optString is used.
            runCatching {
                AdStyleVisual(
                    id = it.optString(KEY_ID),
                    key = it.getString(KEY_KEY)
                )
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyleVisual> = AdStyleVisualCreator()
    }
}
