package com.naver.ads.internal.video

import annotations.PublicApi
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.ads.internal.video.AdParameters
import app.xml.XmlCreator
import java.io.IOException

/**
 * Represents AdParameters in VAST XML responses.
 *
 * AdParameters contains metadata and configuration for video ad creatives.
 *
 * @property xmlEncoded Value of the xmlEncoded attribute
 * @property metaData Raw content of the AdParameters element
 */
internal data class AdParametersImpl(
    override val xmlEncoded: Boolean?,
    override val metaData: String?
) : AdParameters {

    /**
     * Parser for AdParameters elements within VAST XML responses.
     *
     * Processes the following attributes:
     * - xmlEncoded
     * - text content
     */
    companion object Companion : XmlCreator<AdParametersImpl> {
        /** Key for the xmlEncoded attribute */
        private const val XML_ENCODED_KEY = "xmlEncoded"

        /**
         * Creates a new AdParametersImpl instance from an XML pull parser.
         */
        @JvmStatic
        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseAdParameters(parser: XmlPullParser): AdParametersImpl = createFromXmlPullParser(parser)

        /**
         * xmlEncoded is only read here; metaData keeps the element content as returned by
         * getContent, without decoding even when xmlEncoded is true.
         */
        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdParametersImpl {
            // parseAdParameters delegates here, so both entry points build the same instance.
            return AdParametersImpl(
                xpp.getBooleanAttributeValue(XML_ENCODED_KEY),
                xpp.getContent()
            )
        }
    }
}
