/*
 * Represents a static resource with a required creative type and optional content, built from XML
 * or a Parcel. The XML path reads the creativeType attribute and the element content. It passes
 * creativeType through Preconditions2.checkNotNull with a "required attribute" message instead of
 * storing null. The Parcel order is creativeType, then content.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import androidx.annotation.Keep
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.Preconditions2
import app.xml.XmlCreator
import java.io.IOException

@Keep
internal data class StaticResourceImpl(
    override val creativeType: String,
    override val content: String?,
) : StaticResource {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creativeType)
        dest.writeString(content)
    }

    companion object : XmlCreator<StaticResourceImpl> {
        private const val CREATIVE_TYPE_ATTRIBUTE = "creativeType"

        @JvmField
        val CREATOR: Parcelable.Creator<StaticResourceImpl> = object : Parcelable.Creator<StaticResourceImpl> {
            override fun createFromParcel(parcel: Parcel): StaticResourceImpl {
                // Reads in writeToParcel's order. The !! holds because creativeType is a non-null
                // String when written.
                return StaticResourceImpl(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<StaticResourceImpl?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResourceImpl {
            // Attributes belong to the current start tag, so they are read before getContent works
            // on the element body.
            val creativeType = xpp.getStringAttributeValue(CREATIVE_TYPE_ATTRIBUTE)
            val content = xpp.getContent()
            return StaticResourceImpl(
                creativeType = Preconditions2.checkNotNull(creativeType, "$CREATIVE_TYPE_ATTRIBUTE is required attribute."),
                content = content,
            )
        }
    }
}
