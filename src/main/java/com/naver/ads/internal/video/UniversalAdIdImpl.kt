/*
 * Represents a VAST UniversalAdId, built either from XML or from a Parcel. The XML path reads the
 * idRegistry and idValue attributes and the element text. writeToParcel and UniversalAdIdCreator
 * must use the same field order: idRegistry, idValue, value.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.video.vast.raw.UniversalAdId
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator
import java.io.IOException

@Keep
internal data class UniversalAdIdImpl(
    override val idRegistry: String = UNKNOWN,
    override val idValue: String = UNKNOWN,
    override val value: String = UNKNOWN
) : UniversalAdId {

    companion object : XmlCreator<UniversalAdIdImpl> {
        const val KEY_ID_REGISTRY = "idRegistry"
        const val KEY_ID_VALUE = "idValue"
        const val UNKNOWN = "unknown"

        @JvmField
        val CREATOR: Parcelable.Creator<UniversalAdIdImpl> = UniversalAdIdCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdIdImpl {
            // Each missing piece falls back to "unknown" independently. For example, an element
            // with only idRegistry set yields idValue "unknown".
            val idRegistry = xpp.getStringAttributeValue(KEY_ID_REGISTRY) ?: UNKNOWN
            val idValue = xpp.getStringAttributeValue(KEY_ID_VALUE) ?: UNKNOWN
            val value = xpp.getContent() ?: UNKNOWN

            return UniversalAdIdImpl(idRegistry = idRegistry,
                idValue = idValue,
                value = value)
        }
    }

    internal class UniversalAdIdCreator : Parcelable.Creator<UniversalAdIdImpl> {
        override fun createFromParcel(parcel: Parcel): UniversalAdIdImpl {
            // Reads in the order writeToParcel writes. The !! holds because all three fields are
            // non-null Strings when written.
            return UniversalAdIdImpl(idRegistry = parcel.readString()!!,
                idValue = parcel.readString()!!,
                value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out UniversalAdIdImpl?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the fields hold only strings, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(idRegistry)
        writeString(idValue)
        writeString(value)
    }
}
