/*
 * Holds the SDK initialization settings: a last-update timestamp plus optional viewable-impression
 * and auto-play sub-configs. The data can travel two ways: as JSON, where toJson writes it and the
 * companion fromJson reads it back, or through an Android Parcel, where writeToParcel and CREATOR
 * must agree on field order. A missing sub-config is left out of the JSON and marked by a zero
 * flag in the Parcel.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import json.JsonDeserializer
import org.json.JSONObject

@Keep
data class Config(
    val lastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val autoPlayConfig: AutoPlayConfig?
) : Parcelable {
    override fun describeContents() = 0

    fun toJson() = JSONObject().apply {
        put(KEY_SDK_INIT_LAST_UPDATE_MILLIS, lastUpdateMillis)
        // With org.json, putting a null value removes the key, so an absent sub-config leaves no
        // "imp" or "autoPlay" entry; fromJson then reads it back as null through optJSONObject.
        put(KEY_IMP, viewableImpConfig?.toJson())
        put(KEY_AUTO_PLAY, autoPlayConfig?.toJson())
    }

    override fun toString(): String {
        return "Config(sdkInitLastUpdateMillis=$lastUpdateMillis, viewableImpConfig=$viewableImpConfig, autoPlayConfig=$autoPlayConfig)"
    }

    /**
     * Layout is long, flag, object, flag, object, where each flag is 0 for null and 1 for present;
     * createFromParcel reads in this exact order, so reordering either side misreads the stream.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(lastUpdateMillis)
            if (viewableImpConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                viewableImpConfig.writeToParcel(dest, flags)
            }
            if (autoPlayConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                autoPlayConfig.writeToParcel(dest, flags)
            }
        }
    }

    companion object ConfigParser : JsonDeserializer<Config?> {
        @VisibleForTesting
        const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        @VisibleForTesting
        const val KEY_IMP = "imp"
        @VisibleForTesting
        const val KEY_AUTO_PLAY = "autoPlay"

        /**
         * Null input gives null, and any exception from the nested parsers is swallowed into null
         * by runCatching. optLong falls back to 0, so {"imp":{...}} with no timestamp yields
         * lastUpdateMillis = 0.
         */
        override fun fromJson(jsonObject: JSONObject?): Config? {
            return jsonObject?.runCatching {
                Config(
                    optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS),
                    ViewableImpConfig.fromJson(optJSONObject(KEY_IMP)),
                    AutoPlayConfig.fromJson(optJSONObject(KEY_AUTO_PLAY))
                )
            }?.getOrNull()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            // Arguments are evaluated left to right, matching the write order; a nested object is
            // read only when its flag is non-zero.
            override fun createFromParcel(source: Parcel): Config = Config(
                source.readLong(),
                source.readInt().takeIf { it != 0 }?.let { ViewableImpConfig.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.let { AutoPlayConfig.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }
}
