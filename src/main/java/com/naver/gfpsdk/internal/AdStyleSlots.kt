/*
 * Wraps a single slot type string and carries it through JSON and a Parcel; AdStyle calls fromJson
 * for its nested slots object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONObject

@Keep
data class AdStyleSlots(
    val type: String,
) : Parcelable {

    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_TYPE, type)
    }

    companion object : JsonDeserializer<AdStyleSlots> {
        const val KEY_TYPE = "type"

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyleSlots> = AdStyleSlotsCreator()

        override fun fromJson(obj: JSONObject?): AdStyleSlots? {
            obj ?: return null

            return runCatching {
                // getString throws when type is missing, and runCatching turns that into a null
                // result, so {} gives null instead of an empty type.
                AdStyleSlots(
                    type = obj.getString(KEY_TYPE)
                )
            }.getOrNull()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    class AdStyleSlotsCreator : Parcelable.Creator<AdStyleSlots> {
        override fun createFromParcel(parcel: Parcel): AdStyleSlots {
            return AdStyleSlots(
                type = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AdStyleSlots?> {
            return arrayOfNulls(size)
        }
    }
}
