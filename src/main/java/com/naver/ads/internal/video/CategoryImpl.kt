package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Category
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.requireValue
import app.xml.XmlCreator
import java.io.IOException

/**
 * authority is mandatory. categoryCode is the element text and may be null.
 */
data class CategoryImpl(
    private val authority: String,
    private val categoryCode: String?,
) : Category {
    companion object : XmlCreator<CategoryImpl> {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryImpl> = CategoryCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CategoryImpl {
            // The attribute is read before getContent, since XmlPullParser exposes attributes only
            // on the start tag.
            val authority = xpp.getStringAttributeValue(AUTHORITY_ATTR)
            val categoryCode = xpp.getContent()
            return CategoryImpl(
                authority = authority.requireValue("authority is required element."),
                categoryCode = categoryCode,
            )
        }

        private const val AUTHORITY_ATTR = "authority"
    }

    override fun getAuthority(): String {
        return authority
    }

    override fun getCategoryCode(): String? {
        return categoryCode
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match CategoryCreator: authority, then categoryCode.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authority)
        out.writeString(categoryCode)
    }

    private class CategoryCreator : Parcelable.Creator<CategoryImpl> {
        override fun createFromParcel(parcel: Parcel): CategoryImpl {
            return CategoryImpl(
                authority = parcel.readString()!!,
                categoryCode = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CategoryImpl?> {
            return arrayOfNulls(size)
        }
    }
}
