/*
 * Holds a content description of three strings and turns it into one of three forms: an encoded
 * key:value string, a map under the same short keys, or a Parcel. ParcelCreator reads the three
 * strings back in the same order that writeToParcel writes them.
 */
package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Describes the content an ad is requested for by its source type, source sub type and source id.
 */

@Keep
data class GfpContentInfo(
    val sourceType: String,
    val sourceSubType: String,
    val sourceId: String
) : Parcelable {

    /**
     * Each value is percent-encoded with Uri.encode, so a comma or colon inside a value cannot
     * break the comma-separated key:value form; for example, a sourceType of "a b" comes out as
     * "st:a%20b".
     */
    fun toEncodedString(): String {
        return "$KEY_SOURCE_TYPE:${Uri.encode(sourceType)},$KEY_SOURCE_SUB_TYPE:${Uri.encode(sourceSubType)},$KEY_SOURCE_ID:${Uri.encode(sourceId)}"
    }

    /**
     * Unlike toEncodedString, the values go into the map raw, with no encoding.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map[KEY_SOURCE_TYPE] = sourceType
        map[KEY_SOURCE_SUB_TYPE] = sourceSubType
        map[KEY_SOURCE_ID] = sourceId

        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(sourceType)
            writeString(sourceSubType)
            writeString(sourceId)
        }
    }

   companion object {
        const val KEY_SOURCE_TYPE = "st"
        const val KEY_SOURCE_SUB_TYPE = "sst"
        const val KEY_SOURCE_ID = "si"

        @JvmField
        val CREATOR: Parcelable.Creator<GfpContentInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GfpContentInfo> {
        override fun createFromParcel(parcel: Parcel): GfpContentInfo {
            // The reads must keep the sourceType, sourceSubType, sourceId order of writeToParcel,
            // and a null string in the parcel fails here with a NullPointerException.
            return GfpContentInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GfpContentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
