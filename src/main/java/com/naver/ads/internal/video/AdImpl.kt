/*
 * Turns one Ad element from an XML pull parser into an immutable AdImpl. The attributes on the
 * current start tag are read first, with defaults for a missing conditionalAd or an unknown
 * adType. Then the child elements are walked, and each InLine or Wrapper child is handed to its
 * own creator. The results are collected in nullable local delegates before the data class is
 * built.
 */
package com.naver.ads.internal.video

import vast.AdType
import com.naver.ads.video.vast.raw.Ad
import ads.util.NullableDelegate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator
import java.io.IOException

internal data class AdImpl(
    override val id: String?,
    override val sequence: Int?,
    override val conditionalAd: Boolean,
    override val adType: AdType,
    override val inLine: InlineAd?,
    override val wrapper: WrapperImpl?
) : Ad {

    companion object : XmlCreator<AdImpl> {
        private const val ID_TAG = "id"
        private const val SEQUENCE_TAG = "sequence"
        private const val CONDITIONAL_AD_TAG = "conditionalAd"
        private const val AD_TYPE_TAG = "adType"
        private const val IN_LINE_TAG = "InLine"
        private const val WRAPPER_TAG = "Wrapper"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdImpl {
            val id = xpp.getStringAttributeValue(ID_TAG)
            val sequence = xpp.getIntegerAttributeValue(SEQUENCE_TAG)
            // A missing or unparsable conditionalAd attribute counts as false.
            val conditionalAd = (xpp.getBooleanAttributeValue(CONDITIONAL_AD_TAG) ?: false)
            // When the AdType lookup yields null, the ad is treated as VIDEO.
            val adType = AdType[xpp.getStringAttributeValue(AD_TYPE_TAG)] ?: AdType.VIDEO

            var inLine: InlineAd? by NullableDelegate<InlineAd>()
            var wrapper: WrapperImpl? by NullableDelegate<WrapperImpl>()

            // Attributes must be read before this call, because walking the children moves the
            // parser past the Ad start tag. Either child that is absent leaves its field null.
            xpp.parseElements(
                IN_LINE_TAG to { inLine = InlineAd.createFromXmlPullParser(xpp) },
                WRAPPER_TAG to { wrapper = WrapperImpl.createFromXmlPullParser(xpp) }
            )

            return AdImpl(id, sequence, conditionalAd, adType, inLine, wrapper)
        }
    }
}
