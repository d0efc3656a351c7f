/*
 * Builds an immutable, parcelable mezzanine media description from the element the XmlPullParser
 * is positioned on, reading each attribute by name and the element's text as the uri. The four
 * required values (delivery, type, width and height) go through Preconditions2.checkNotNull with a
 * message naming the attribute, while the optional ones stay null when absent.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Mezzanine
import kotlinx.parcelize.Parcelize
import vast.DeliveryType
import vast.MediaType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.Preconditions2
import app.xml.XmlCreator
import java.io.IOException

@Parcelize
internal data class MezzanineImpl(
    override val delivery: DeliveryType,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String?
) : Mezzanine {

    /**
     * The companion is the XmlCreator factory, so callers build instances from a parser rather
     * than calling the constructor.
     */
    companion object : XmlCreator<MezzanineImpl> {

        internal const val ATTR_DELIVERY = "delivery"
        internal const val ATTR_TYPE = "type"
        internal const val ATTR_WIDTH = "width"
        internal const val ATTR_HEIGHT = "height"
        internal const val ATTR_CODEC = "codec"
        internal const val ATTR_ID = "id"
        internal const val ATTR_FILE_SIZE = "fileSize"
        internal const val ATTR_MEDIA_TYPE = "mediaType"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MezzanineImpl {
            val delivery = DeliveryType.parse(xpp.getStringAttributeValue(ATTR_DELIVERY))
            val type = xpp.getStringAttributeValue(ATTR_TYPE)
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val codec = xpp.getStringAttributeValue(ATTR_CODEC)
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val fileSize = xpp.getIntegerAttributeValue(ATTR_FILE_SIZE)
            // Defaults to 2D when the media type is missing or unknown
            val mediaType = MediaType.parse(xpp.getStringAttributeValue(ATTR_MEDIA_TYPE))
                ?: MediaType.MEDIA_TYPE_2D
            // Read after every attribute, since XmlPullParser exposes attributes only while it is
            // positioned on the start tag.
            val uri = xpp.getContent()

            // Only these four values are checked; codec, id, fileSize and uri may stay null.
            return MezzanineImpl(
                delivery = Preconditions2.checkNotNull(delivery, "delivery is required attribute."),
                type = Preconditions2.checkNotNull(type, "type is required attribute."),
                width = Preconditions2.checkNotNull(width, "width is required attribute."),
                height = Preconditions2.checkNotNull(height, "height is required attribute."),
                codec = codec,
                id = id,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = uri
            )
        }
    }
}
