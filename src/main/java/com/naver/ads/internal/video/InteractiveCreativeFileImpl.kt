/*
 * Holds one interactive creative file entry read from VAST XML and lets it travel in Android
 * Parcels. The XML companion reads three attributes and takes the element's text content as the
 * uri. writeToParcel and ParcelCreator must write and read the fields in the same order: type,
 * apiFramework, the variableDuration block, then uri.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import annotations.PublicApi
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

@Keep
internal data class InteractiveCreativeFileImpl(
    override val type: String?,
    override val apiFramework: String?,
    override val variableDuration: Boolean?,
    override val uri: String?
): InteractiveCreativeFile {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(apiFramework)
        // The nullable Boolean is written as a presence int followed by a value int: null writes
        // 0, true writes 1 then 1, and false writes 1 then 0.
        val variableDuration = variableDuration
        if (variableDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (variableDuration) 1 else 0)
        }
        out.writeString(uri)
    }

    internal companion object XML_PARSER: XmlCreator<InteractiveCreativeFileImpl> {
        const val TYPE_ATTRIBUTE = "type"
        const val API_FRAMEWORK_ATTRIBUTE = "apiFramework"
        const val VARIABLE_DURATION_ATTRIBUTE = "variableDuration"

        @JvmStatic
        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InteractiveCreativeFileImpl {
            return InteractiveCreativeFileImpl(
                xpp.getStringAttributeValue(TYPE_ATTRIBUTE),
                xpp.getStringAttributeValue(API_FRAMEWORK_ATTRIBUTE),
                xpp.getBooleanAttributeValue(VARIABLE_DURATION_ATTRIBUTE),
                xpp.getContent()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> = ParcelCreator()

    }


    class ParcelCreator : Parcelable.Creator<InteractiveCreativeFileImpl> {
        override fun createFromParcel(parcel: Parcel): InteractiveCreativeFileImpl {
            // Arguments are evaluated in the order written, so the reads follow the writer's
            // order. The second variableDuration int is read only when the presence flag is
            // non-zero, so 1 followed by 0 restores false.
            return InteractiveCreativeFileImpl(
                type = parcel.readString(),
                apiFramework = parcel.readString(),
                variableDuration = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractiveCreativeFileImpl?> {
            return arrayOfNulls(size)
        }

    }
}
