/*
 * Holds reward settings and an optional S2SCallback, and converts them to and from JSONObject and
 * Parcel. fromJson reads each field with a default and returns null for null input or any thrown
 * exception; toJson writes the same keys back. writeToParcel writes the three numbers in order,
 * then a 1 or 0 marker and, after a 1, the nested S2SCallback. CREATOR reads them back in exactly
 * that order, so the two must change together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONException
import org.json.JSONObject

@Keep
data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
    val s2sCallback: S2SCallback?
) : Parcelable {

    override fun describeContents(): Int = 0

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val adInfoJson = JSONObject()
        adInfoJson.put(KEY_REWARD_GRANT, rewardGrantSec)
        adInfoJson.put(KEY_SHOW_CLOSE_BUTTON, showCloseButton)
        adInfoJson.put(KEY_PREVENT_LEAVE, preventLeave)
        // A null s2sCallback is passed as null, which JSONObject.put treats as removing the key,
        // so the output then has no s2sCallback entry.
        adInfoJson.put(KEY_S2S_CALLBACK, s2sCallback?.toJson())
        return adInfoJson
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(rewardGrantSec)
            writeInt(showCloseButton)
            writeInt(preventLeave)
            // The marker tells createFromParcel whether nested fields follow: 1 for present, 0 for
            // absent.
            s2sCallback?.let {
                writeInt(1)
                s2sCallback.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object : JsonDeserializer<RewardedInfo> {
        const val KEY_REWARD_GRANT = "rewardGrant"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        const val KEY_PREVENT_LEAVE = "preventLeave"
        const val KEY_S2S_CALLBACK = "s2sCallback"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardedInfo> {
            override fun createFromParcel(parcel: Parcel): RewardedInfo {
                // Reads mirror writeToParcel: long, int, int, then the marker, and the nested
                // S2SCallback is read only when the marker is non-zero.
                return RewardedInfo(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt().let { hasS2SCallback ->
                        if (hasS2SCallback == 0) null else S2SCallback.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<RewardedInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Suppress("MagicNumber")
        override fun fromJson(json: JSONObject?): RewardedInfo? = json?.runCatching {
            // A missing rewardGrant becomes 0 through optLong, and both flags default to 0; a
            // missing s2sCallback object gives a null callback. runCatching turns any exception
            // into a null result.
            RewardedInfo(optLong(KEY_REWARD_GRANT),
                optInt(KEY_SHOW_CLOSE_BUTTON, 0),
                optInt(KEY_PREVENT_LEAVE, 0),
                S2SCallback.fromJson(optJSONObject(KEY_S2S_CALLBACK)))
        }?.getOrNull()
    }

    // Callback url with its call timeout.
    @Keep
    data class S2SCallback(
        val url: String,
        val callTimeoutMillis: Long,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        @Throws(JSONException::class)
        fun toJson(): JSONObject {
            val adInfoJson = JSONObject()
            adInfoJson.put(KEY_URL, url)
            adInfoJson.put(KEY_CALL_TIMEOUT_MILLIS, callTimeoutMillis)
            return adInfoJson
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(url)
                writeLong(callTimeoutMillis)
            }
        }

        companion object : JsonDeserializer<S2SCallback> {
            const val KEY_URL = "url"
            const val KEY_CALL_TIMEOUT_MILLIS = "callTimeoutMillis"
            /**
             * One second, which is 1000 ms, used when callTimeoutMillis is absent from the JSON.
             */
            const val DEFAULT_CALL_TIMEOUT_MILLIS = DateUtils.SECOND_IN_MILLIS

            @JvmField
            val CREATOR = object : Parcelable.Creator<S2SCallback> {
                override fun createFromParcel(parcel: Parcel): S2SCallback {
                    return S2SCallback(
                        parcel.readString()!!,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<S2SCallback?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            @Suppress("MagicNumber")
            override fun fromJson(json: JSONObject?): S2SCallback? = json?.runCatching {
                // optString yields an empty url when the key is missing, so {} still produces an
                // S2SCallback with an empty url and a 1000 ms timeout.
                S2SCallback(optString(KEY_URL),
                    optLong(KEY_CALL_TIMEOUT_MILLIS, DEFAULT_CALL_TIMEOUT_MILLIS))
            }?.getOrNull()
        }
    }
}
