/*
 * Builds an Advertiser value from an XML pull parser. The companion object is the XmlCreator that
 * callers use to do this, and @Parcelize makes the resulting data class Parcelable.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Advertiser
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

@Parcelize
@Suppress("ParcelCreator")
internal data class AdvertiserImpl(
    override val id: String?,
    override val name: String?,
) : Advertiser {

    companion object VastAdvertiserParser : XmlCreator<AdvertiserImpl> {

        const val ID_TAG = "id"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdvertiserImpl {
            // The id is taken from the "id" attribute lookup and the name from the element's
            // content, and both fields are nullable.
            return AdvertiserImpl(
                id = xpp.getStringAttributeValue(ID_TAG),
                name = xpp.getContent()
            )
        }
    }
}
