/*
 * Builds the root VAST document model from an XML pull parser. createFromXmlPullParser reads the
 * version attribute, then passes the child elements to parseElements. Error elements go into a
 * list of error strings, and Ad elements are handed to AdImpl's own parser. The collected lists
 * then become the fields of the returned VastImpl.
 */
package com.naver.ads.internal.video

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.ads.video.vast.raw.RawVast
import app.xml.XmlCreator

internal data class VastImpl(
    override val version: String?,
    override val errors: List<String>,
    override val ads: List<AdImpl>,
) : RawVast {

    companion object VastDocumentParser : XmlCreator<VastImpl> {

        const val VERSION_TAG = "version"
        const val ERROR_TAG = "Error"
        const val AD_TAG = "Ad"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VastImpl {
            val errors = ArrayList<String>()
            val ads = ArrayList<AdImpl>()
            val version = xpp.getStringAttributeValue(VERSION_TAG)
            xpp.parseElements(
                ERROR_TAG to { errors.addIfNotNull(xpp.getContent()) },
                AD_TAG to { ads.add(AdImpl.createFromXmlPullParser(xpp)) },
            )
            return VastImpl(version, errors, ads)
        }
    }
}
