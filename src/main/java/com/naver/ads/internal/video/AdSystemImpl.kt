/*
 * Holds the version attribute and text content of a VAST ad-system element. Instances are built
 * either from an XML pull parser or from a Parcel. The parcel creator reads the two strings back
 * in the same order that writeToParcel writes them.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.xml.XmlCreator
import com.naver.ads.video.vast.raw.AdSystem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class AdSystemImpl(
    override val version: String?,
    override val adServerName: String?
) : AdSystem, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes version before adServerName, and createFromParcel reads them in that same order, so
     * the two must change together or the fields end up swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(version)
            writeString(adServerName)
        }
    }

    companion object : XmlCreator<AdSystemImpl> {
        @JvmField
        val CREATOR: Parcelable.Creator<AdSystemImpl> = AdSystemParcelCreator()

        const val VERSION_ATTRIBUTE = "version"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystemImpl {
            // Reads the attribute first, then takes the element's text as the server name; either
            // may be null, and the constructor accepts that.
            val version: String? = xpp.getStringAttributeValue(VERSION_ATTRIBUTE)
            val adServerName: String? = xpp.getContent()
            return AdSystemImpl(version, adServerName)
        }
    }

    class AdSystemParcelCreator : Parcelable.Creator<AdSystemImpl> {
        override fun createFromParcel(parcel: Parcel): AdSystemImpl {
            // Argument order matches the write order: the first string read is version and the
            // second is adServerName.
            return AdSystemImpl(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdSystemImpl?> {
            return arrayOfNulls(size)
        }
    }
}
