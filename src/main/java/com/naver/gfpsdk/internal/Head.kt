/*
 * Holds a version and a description and moves them between JSON and Android Parcels. fromJson
 * builds one from a JSONObject, and toJson writes one back under the same two keys. writeToParcel
 * and HeadCreator carry the two fields across a Parcel in a fixed order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONException
import org.json.JSONObject

@Keep
internal data class Head(
    val version: String,
    val description: String,
) : Parcelable {

    companion object : JsonDeserializer<Head> {
        const val KEY_VERSION = "version"
        const val KEY_DESCRIPTION = "description"

        @JvmField
        val CREATOR: Parcelable.Creator<Head> = HeadCreator()

        // Returns null when there is no JSON object or it cannot be read.
        @JvmStatic
        override fun fromJson(json: JSONObject?): Head? {
            if (json == null) return null

            return runCatching {
                // optString yields a string even when a key is missing, and runCatching turns any
                // exception thrown during construction into null.
                Head(
                    version = json.optString(KEY_VERSION),
                    description = json.optString(KEY_DESCRIPTION),
                )
            }.getOrNull()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // write data to Parcel
        dest.apply {
            // The field order here must match the reads in HeadCreator.createFromParcel.
            writeString(version)
            writeString(description)
        }
    }

    @Throws(JSONException::class)
    internal fun toJson() = JSONObject().apply {
        put(KEY_VERSION, version)
        put(KEY_DESCRIPTION, description)
    }

    class HeadCreator : Parcelable.Creator<Head> {
        override fun createFromParcel(source: Parcel): Head {
            // Reads version first and then description; the !! throws if either read returns null.
            return Head(
                version = source.readString()!!,
                description = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Head?> {
            return arrayOfNulls(size)
        }

    }
}
