/*
 * Describes an ad style as a type and id plus an optional visual part and an optional slots part,
 * and converts it to and from JSON and a Parcel. toJson and fromJson handle the two optional parts
 * through their own toJson and fromJson. writeToParcel and AdStyleCreator put a 0 or 1 presence
 * flag before each optional part, so the reader knows whether to call the nested creator.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONObject

@Keep
data class AdStyle(
    val type: String,
    val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?,
) : Parcelable {

    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_TYPE, type)
        put(KEY_ID, id)
        // JSONObject.put with a null value removes the key, so a null visual or slots leaves no
        // entry rather than a JSON null.
        put(KEY_VISUAL, visual?.toJson())
        put(KEY_SLOTS, slots?.toJson())
    }

    companion object : JsonDeserializer<AdStyle> {
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_VISUAL = "visual"
        const val KEY_SLOTS = "slots"

        @JvmField
        val CREATOR: Parcelable.Creator<AdStyle> = AdStyleCreator()

        @JvmStatic
        override fun fromJson(obj: JSONObject?): AdStyle? {
            obj ?: return null

            return runCatching {
                // optString turns a missing type or id into an empty string, so only the nested
                // parts can come back null here. A slots object without a type gives null slots,
                // not a failed AdStyle.
                AdStyle(
                    type = obj.optString(KEY_TYPE),
                    id = obj.optString(KEY_ID),
                    visual = AdStyleVisual.fromJson(obj.optJSONObject(KEY_VISUAL)),
                    slots = AdStyleSlots.fromJson(obj.optJSONObject(KEY_SLOTS)),
                )
            }.getOrNull()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(id)
        if (visual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            visual.writeToParcel(out, flags)
        }

        if (slots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            slots.writeToParcel(out, flags)
        }
    }

    class AdStyleCreator : Parcelable.Creator<AdStyle> {
        override fun createFromParcel(parcel: Parcel): AdStyle {
            // Reads must follow the write order exactly: type, id, visual flag and body, then
            // slots flag and body. Reading slots before visual would shift every later field.
            return AdStyle(
                type = parcel.readString()!!,
                id = parcel.readString()!!,
                visual =
                if (parcel.readInt() == 0) null
                else AdStyleVisual.CREATOR.createFromParcel(parcel),
                slots = if (parcel.readInt() == 0) null
                else AdStyleSlots.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AdStyle?> {
            return arrayOfNulls(size)
        }
    }
}
