/*
 * Wraps a JSON string as a read-only string map. The map view is built once by parse at
 * construction, while the raw string is kept for toString, toJsonObject and parceling.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.Ad
import org.json.JSONException
import org.json.JSONObject

/**
 * Container class for storing a JSON object as a read-only map.
 *
 * Keys of the map are case-sensitive.
 *
 * AdContextInfo can be passed between processes as a [Parcelable].
 */
@Keep
class AdContextInfo(val json: String) :
    Map<String, String> by parse(json), Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        return JSONObject(json)
    }

    override fun toString(): String {
        return json
    }

    override fun describeContents(): Int = 0

    /**
     * Only the raw JSON string crosses the parcel, and the receiving side rebuilds the map by
     * parsing it again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    companion object {
        private val LOG_TAG = "AdContextInfo"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdContextInfo> {
            override fun createFromParcel(source: Parcel): AdContextInfo {
                return AdContextInfo(source.readString()!!)
            }

            override fun newArray(size: Int): Array<AdContextInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Malformed JSON is logged and gives an empty map instead of throwing, so construction
         * does not fail, though toJsonObject still throws on the same input.
         */
        private fun parse(json: String): Map<String, String> {
            return runCatching { Ad.toStringMap(JSONObject(json)) }.getOrElse {
                NasLogger.logWarn(LOG_TAG, "Failed to parse json: $json.", it)
                mapOf()
            }
        }
    }
}
