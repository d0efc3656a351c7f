/*
 * Builds an immutable closed-caption file record from a parsed XML element and moves it across
 * Android Parcels. The companion parser takes the type and language attributes, and the element
 * content becomes the URI. writeToParcel and CREATOR must handle the three strings in the same
 * order: type, language, uri.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

data class ClosedCaptionFileImpl(
    override val type: String?,
    override val language: String?,
    override val uri: String?
) : ClosedCaptionFile, Parcelable {

    companion object : XmlCreator<ClosedCaptionFileImpl> {
        const val TYPE_TAG = "type"
        const val LANGUAGE_TAG = "language"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ClosedCaptionFileImpl {
            // Kotlin evaluates these arguments left to right, so both attributes are read before
            // getContent is called.
            return ClosedCaptionFileImpl(
                xpp.getStringAttributeValue(TYPE_TAG),
                xpp.getStringAttributeValue(LANGUAGE_TAG),
                xpp.getContent()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClosedCaptionFileImpl> = object : Parcelable.Creator<ClosedCaptionFileImpl> {
            override fun createFromParcel(parcel: Parcel): ClosedCaptionFileImpl {
                // Reads happen in the exact order writeToParcel writes them, and swapping any two
                // reads would silently mix up the fields.
                return ClosedCaptionFileImpl(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClosedCaptionFileImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(language)
        out.writeString(uri)
    }
}
