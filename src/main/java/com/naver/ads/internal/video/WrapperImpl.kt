/*
 * Builds an immutable VAST Wrapper model from an XmlPullParser positioned on a Wrapper element.
 * Its three attributes are read first, then one parseElements pass sends each known child tag to a
 * handler. The handlers fill local lists and delegate-backed vars, and the AdVerifications,
 * Extensions and Creatives containers run their own nested parseElements pass. When parsing ends,
 * the collected values are passed to the constructor, and only VASTAdTagURI must be present.
 */
package com.naver.ads.internal.video

import java.io.IOException
import com.naver.ads.video.vast.raw.Wrapper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.NullableDelegate
import ads.util.Preconditions2
import app.xml.XmlCreator

/**
 * Wrapper of VAST (Video Ad Serving Template)
 */
internal data class WrapperImpl(
    override val followAdditionalWrappers: Boolean = true,
    override val allowMultipleAds: Boolean = false,
    override val fallbackOnNoAd: Boolean?,
    override val impressions: List<String>,
    override val vastAdTagUri: String,
    override val adSystem: AdSystemImpl?,
    override val errors: List<String>,
    override val viewableImpression: ViewableImpressionImpl?,
    override val adVerifications: List<VerificationImpl>,
    override val extensions: List<ExtensionImpl>,
    override val creatives: List<CreativeImpl>,
    override val blockedAdCategories: List<String>,
): Wrapper {

    /**
     * As the XmlCreator, the companion is how a WrapperImpl is made from XML, and the data class
     * constructor is only called with what this parser collected.
     */
    companion object : XmlCreator<WrapperImpl> {

        const val TAG_CREATIVE = "Creative"

        const val TAG_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"

        /*
         * Wrapper attrs
         */
        const val ATTR_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        const val ATTR_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        const val ATTR_FALLBACK_ON_NO_AD = "fallbackOnNoAd"

        /*
         * Wrapper elements
         */
        const val TAG_IMPRESSION = "Impression"
        const val TAG_VAST_AD_TAG_URI = "VASTAdTagURI"
        const val TAG_AD_SYSTEM = "AdSystem"
        const val TAG_ERROR = "Error"
        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_VERIFICATION = "Verification"
        const val TAG_EXTENSIONS = "Extensions"
        const val TAG_EXTENSION = "Extension"
        const val TAG_CREATIVES = "Creatives"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): WrapperImpl {
            // Attributes are read before parseElements moves the parser past the start tag. A
            // missing attribute gives null, which the elvis replaces with true, the same default
            // the constructor uses.
            val followAdditionalWrappers = xpp.getBooleanAttributeValue(ATTR_FOLLOW_ADDITIONAL_WRAPPERS) ?: true
            // If the attribute is absent, this becomes false and matches the constructor default.
            val allowMultipleAds = xpp.getBooleanAttributeValue(ATTR_ALLOW_MULTIPLE_ADS) ?: false
            // There is no default here, so an absent fallbackOnNoAd stays null and is kept
            // distinct from an explicit false.
            val fallbackOnNoAd = xpp.getBooleanAttributeValue(ATTR_FALLBACK_ON_NO_AD)
            val impressions = mutableListOf<String>()
            // Each VASTAdTagURI element assigns this value again, so when the element repeats, the
            // last one read is kept.
            var vastAdTagUri by NullableDelegate<String>()
            var adSystem by NullableDelegate<AdSystemImpl>()
            val errors = mutableListOf<String>()
            var viewableImpression by NullableDelegate<ViewableImpressionImpl>()
            val adVerifications = mutableListOf<VerificationImpl>()
            val extensions = mutableListOf<ExtensionImpl>()
            val creatives = mutableListOf<CreativeImpl>()
            val blockedAdCategories = mutableListOf<String>()
            // Repeated Impression, Error and BlockedAdCategories elements are appended in document
            // order. An element whose content is null is skipped by addIfNotNull, so two
            // Impression tags with one empty body give a list of one.
            xpp.parseElements(TAG_IMPRESSION to { impressions.addIfNotNull(xpp.getContent()) },
                TAG_VAST_AD_TAG_URI to { vastAdTagUri = xpp.getContent() },
                TAG_AD_SYSTEM to { adSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                TAG_ERROR to { errors.addIfNotNull(xpp.getContent()) },
                TAG_VIEWABLE_IMPRESSION to { viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp) },
                TAG_AD_VERIFICATIONS to {
                    // Only Verification children are handled inside AdVerifications, and each one
                    // is parsed by its own creator and appended in order.
                    xpp.parseElements(TAG_VERIFICATION to { adVerifications.add(VerificationImpl.createFromXmlPullParser(xpp)) }
                    )
                },
                TAG_EXTENSIONS to {
                    // Each Extension inside Extensions becomes one ExtensionImpl, appended in
                    // document order.
                    xpp.parseElements(TAG_EXTENSION to { extensions.add(ExtensionImpl.createFromXmlPullParser(xpp)) }
                    )
                },
                TAG_CREATIVES to {
                    // Each Creative inside Creatives is parsed into a CreativeImpl, and the list
                    // keeps the order the creatives appear in.
                    xpp.parseElements(TAG_CREATIVE to {
                            creatives.add(CreativeImpl.createFromXmlPullParser(xpp))
                        }
                    )
                },
                TAG_BLOCKED_AD_CATEGORIES to { blockedAdCategories.addIfNotNull(xpp.getContent()) }
            )
            // Only VASTAdTagURI is checked before construction. Every other child element may be
            // absent and stays null or an empty list.
            return WrapperImpl(
                followAdditionalWrappers,
                allowMultipleAds,
                fallbackOnNoAd,
                impressions,
                Preconditions2.checkNotNull(vastAdTagUri, "VastAdTagUri elem is required value."),
                adSystem,
                errors,
                viewableImpression,
                adVerifications,
                extensions,
                creatives,
                blockedAdCategories
            )
        }
    }
}
