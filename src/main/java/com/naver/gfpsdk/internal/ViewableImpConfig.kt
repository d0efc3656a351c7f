/*
 * Holds a viewable-impression setting, made of a ratio and a duration in milliseconds, and
 * converts it to and from JSON and Parcel form. toJson writes both values under the companion's
 * keys, and fromJson reads them back with defaults for missing keys. writeToParcel and CREATOR
 * must keep the same field order, double first and then long. If only one side changed, the fields
 * would be misread.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import json.JsonDeserializer
import org.json.JSONException
import org.json.JSONObject

@Keep
data class ViewableImpConfig(
    val ratio: Double,
    val ms: Long
) : Parcelable {

    /**
     * JSONObject.put throws for a NaN or infinite ratio, which is why the method declares
     * JSONException.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_RATIO, ratio)
            put(KEY_MS, ms)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(ratio)
            writeLong(ms)
        }
    }

    override fun describeContents(): Int = 0

    companion object : JsonDeserializer<ViewableImpConfig> {
        @VisibleForTesting
        const val KEY_RATIO = "ratio"
        @VisibleForTesting
        const val KEY_MS = "ms"
        @VisibleForTesting
        const val DEFAULT_RATIO = 0.0

        /**
         * Returns null for a null json or if construction throws. A missing or non-numeric ratio
         * becomes DEFAULT_RATIO, and a missing ms becomes 0, so {"ms":1000} yields ratio 0.0 and
         * ms 1000.
         */
        override fun fromJson(json: JSONObject?): ViewableImpConfig? = runCatching {
            json?.run {
                ViewableImpConfig(optDouble(KEY_RATIO, DEFAULT_RATIO), optLong(KEY_MS))
            }
        }.getOrNull()

        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpConfig> =
            object : Parcelable.Creator<ViewableImpConfig> {
                override fun createFromParcel(parcel: Parcel): ViewableImpConfig {
                    return ViewableImpConfig(parcel.readDouble(), parcel.readLong())
                }

                override fun newArray(size: Int): Array<ViewableImpConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
