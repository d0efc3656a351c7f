/*
 * Holds the companion ads of a VAST creative and builds them from XML. The companion object reads
 * the required attribute of the current element, collects one CompanionAdImpl per Companion child,
 * and wraps both in a data class exposed through CompanionAdsInfo.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion.Required
import com.naver.ads.video.vast.raw.CompanionAdsInfo
import app.xml.XmlCreator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

internal data class CompanionAds(
    val requiredCompanion: Required?,
    val companionList: List<CompanionAdImpl>
) : CompanionAdsInfo {

    override fun getRequired(): Required? = requiredCompanion

    override fun getCompanions(): List<CompanionAdImpl> = companionList

    override fun toString(): String =
        "CompanionAdsImpl(required=$requiredCompanion, companions=$companionList)"

    companion object : XmlCreator<CompanionAds> {
        const val ELEMENT_REQUIRED = "required"
        const val ELEMENT_COMPANION = "Companion"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parse(parser: XmlPullParser): CompanionAds {
            return createFromXmlPullParser(parser)
        }

        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAds {
            // Read first, while the parser is still on the container's start tag, before child
            // parsing moves it on.
            val required = Required.parse(xpp.getStringAttributeValue(ELEMENT_REQUIRED))

            val companions = mutableListOf<CompanionAdImpl>()
            // Companions are kept in document order, and only Companion children get a handler
            // here.
            xpp.parseElements(ELEMENT_COMPANION to {
                companions.add(CompanionAdImpl.createFromXmlPullParser(xpp))
            })

            return CompanionAds(required, companions)
        }
    }
}
