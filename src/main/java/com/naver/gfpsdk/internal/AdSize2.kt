/*
 * Holds a width and height in dp and moves them between three forms: pixel values for a given
 * Context, a JSONObject keyed by width and height, and a Parcel. fromJson reads what toJson
 * writes, and AdSizeCreator reads the two ints in the same order that writeToParcel writes them.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONObject
import ads.util.DeviceUtils

@Keep
data class AdSize2(
    val width: Int,
    val height: Int
) : Parcelable {

    // Sizes are in dp; a negative size yields -1.
    fun getHeightInPixels(context: Context): Int = if (height < 0) -1 else DeviceUtils.dpToPx(context, height)
    fun getWidthInPixels(context: Context): Int = if (width < 0) -1 else DeviceUtils.dpToPx(context, width)
    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_WIDTH, width)
        put(KEY_HEIGHT, height)
    }

    override fun toString(): String = "AdSize(width=$width, height=$height)"

    companion object : JsonDeserializer<AdSize2> {
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        @JvmField
        val CREATOR: Parcelable.Creator<AdSize2> = AdSizeCreator()

        @JvmStatic
        override fun fromJson(obj: JSONObject?): AdSize2? {
            // A null object gives null, not a default size.
            obj ?: return null

            return runCatching {
                // optInt gives 0 for a missing or non-numeric key, so {"width":320} yields
                // AdSize2(320, 0).
                AdSize2(
                    width = obj.optInt(KEY_WIDTH),
                    height = obj.optInt(KEY_HEIGHT)
                )
            }.getOrNull()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    class AdSizeCreator : Parcelable.Creator<AdSize2> {
        override fun createFromParcel(parcel: Parcel): AdSize2 {
            // Kotlin evaluates arguments left to right, so the first int read becomes width,
            // matching the order in writeToParcel.
            return AdSize2(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdSize2?> {
            return arrayOfNulls(size)
        }
    }
}
