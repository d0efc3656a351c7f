/*
 * Holds interstitial skip settings, writes them to JSON and reads them back, and can be passed in
 * a Parcel.
 */
package com.naver.gfpsdk.internal.services.adcall

import ads.util.BooleanConverter
import ads.util.NumberUtils
import json.JsonDeserializer
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max

@Parcelize
data class InterstitialInfo(
    val adSkippAble: Boolean,
    val skipMin: Int,
    val skipAfter: Int
) : Parcelable {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Skippability is written as an int via BooleanConverter, matching the int that
            // fromJson reads back.
            put(KEY_AD_SKIPPABLE, BooleanConverter.toInt(adSkippAble))
            put(KEY_SKIP_MIN, skipMin)
            put(KEY_SKIP_AFTER, skipAfter)
        }
    }

    companion object : JsonDeserializer<InterstitialInfo?> {
        const val KEY_AD_SKIPPABLE = "adSkippable"
        const val KEY_SKIP_MIN = "skipMin"
        const val KEY_SKIP_AFTER = "skipAfter"

        // Returns null when the object is missing or cannot be read.
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): InterstitialInfo? {
            if (jsonObject == null) return null

            return runCatching {
                // Missing keys default to 0 and negative values are raised to 0, e.g. a skipMin of
                // -5 becomes 0.
                val skipMin = max(0, jsonObject.optInt(KEY_SKIP_MIN, 0))
                val skipAfter = max(0, jsonObject.optInt(KEY_SKIP_AFTER, 0))

                InterstitialInfo(
                    adSkippAble = NumberUtils.isPositive(jsonObject.optInt(KEY_AD_SKIPPABLE, 0)),
                    skipMin = skipMin,
                    skipAfter = skipAfter
                )
            }.getOrNull()
        }
    }
}
