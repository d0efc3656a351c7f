/*
 * Reads a VAST InLine element from an XmlPullParser into an InlineAd value. The companion's
 * createFromXmlPullParser keeps one local per field. It passes parseElements a set of pairs, each
 * mapping a child tag name to a handler that fills those locals, and then builds the data class
 * from them. Container tags such as Creatives start a nested parseElements pass for their item
 * tags. Child types such as CreativeImpl read their own subtrees through their own
 * createFromXmlPullParser.
 */
package com.naver.ads.internal.video

import app.xml.XmlCreator
import ads.util.NullableDelegate
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.ads.video.vast.raw.InLine

/**
 * As built by the parser below, each list property is empty rather than null when no matching tag
 * appears, and each single-value property stays null when its tag is absent or unreadable.
 */
internal data class InlineAd(
    override val adSystem: AdSystemImpl?,
    override val adTitle: String?,
    override val impressions: List<String>,
    override val adServingId: String?,
    override val categories: List<CategoryImpl>,
    override val description: String?,
    override val advertiser: AdvertiserImpl?,
    override val pricing: PricingImpl?,
    override val survey: String?,
    override val errors: List<String>,
    override val adVerifications: List<VerificationImpl>,
    override val creatives: List<CreativeImpl>,
    override val extensions: List<ExtensionImpl>,
    override val viewableImpression: ViewableImpressionImpl?,
    override val expires: Int?,
) : InLine {

    /**
     * Prints every property in declaration order under the label InLineImpl, replacing the
     * generated data-class text.
     */
    override fun toString(): String {
        return "InLineImpl(adSystem=$adSystem, adTitle=$adTitle, impressions=$impressions, " +
            "adServingId=$adServingId, categories=$categories, description=$description, " +
            "advertiser=$advertiser, pricing=$pricing, survey=$survey, errors=$errors, " +
            "adVerifications=$adVerifications, creatives=$creatives, extensions=$extensions, " +
            "viewableImpression=$viewableImpression, expires=$expires)"
    }

    /**
     * The constants below are the keys the parser matches child tag names against, so editing one
     * changes which XML element fills which field.
     */
    companion object InlineAdParser : XmlCreator<InlineAd> {
        const val AD_VERIFICATIONS = "AdVerifications"
        const val VERIFICATION = "Verification"
        const val CREATIVES = "Creatives"
        const val CREATIVE = "Creative"
        const val EXTENSIONS = "Extensions"
        const val EXTENSION = "Extension"
        const val VIEWABLE_IMPRESSION = "ViewableImpression"
        const val EXPIRES = "Expires"
        const val AD_SYSTEM = "AdSystem"
        const val AD_TITLE = "AdTitle"
        const val IMPRESSION = "Impression"
        const val AD_SERVING_ID = "AdServingId"
        const val CATEGORY = "Category"
        const val DESCRIPTION = "Description"
        const val ADVERTISER = "Advertiser"
        const val PRICING = "Pricing"
        const val SURVEY = "Survey"
        const val ERROR = "Error"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InlineAd {
            // Single-value locals are assigned by their handler each time the tag is matched, so
            // if such a tag repeats, the last occurrence wins.
            var mAdSystem: AdSystemImpl? = null
            var adTitle: String? by NullableDelegate<String>()
            // List locals gain one entry per matching tag, in document order.
            val mImpressions = mutableListOf<String>()
            var adServingId: String? by NullableDelegate<String>()
            val mCategories = mutableListOf<CategoryImpl>()
            var description: String? by NullableDelegate<String>()
            var advertiser: AdvertiserImpl? by NullableDelegate<AdvertiserImpl>()
            var pricing: PricingImpl? by NullableDelegate<PricingImpl>()
            var survey: String? by NullableDelegate<String>()
            val mErrors = mutableListOf<String>()
            val adVerifications = mutableListOf<VerificationImpl>()
            val creatives = mutableListOf<CreativeImpl>()
            val extensions = mutableListOf<ExtensionImpl>()
            var viewableImpression: ViewableImpressionImpl? by NullableDelegate<ViewableImpressionImpl>()
            // Expires text goes through toIntOrNull, so "3600" gives 3600 and text such as "1h"
            // gives null instead of throwing.
            var expires: Int? by NullableDelegate<Int>()
            // Impression and Error go through addIfNotNull, so a null result from getContent adds
            // no entry, while child objects such as CategoryImpl are added unconditionally.
            xpp.parseElements(AD_SYSTEM to { mAdSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                AD_TITLE to { adTitle = xpp.getContent() },
                IMPRESSION to { mImpressions.addIfNotNull(xpp.getContent()) },
                AD_SERVING_ID to { adServingId = xpp.getContent() },
                CATEGORY to { mCategories.add(CategoryImpl.createFromXmlPullParser(xpp)) },
                DESCRIPTION to { description = xpp.getContent() },
                ADVERTISER to { advertiser = AdvertiserImpl.createFromXmlPullParser(xpp) },
                PRICING to { pricing = PricingImpl.createFromXmlPullParser(xpp) },
                SURVEY to { survey = xpp.getContent() },
                ERROR to { mErrors.addIfNotNull(xpp.getContent()) },
                AD_VERIFICATIONS to {
                    // Verification is listed only in this inner pass, so it is collected only when
                    // nested inside AdVerifications; Creative and Extension follow the same rule
                    // under their wrappers.
                    xpp.parseElements(VERIFICATION to { adVerifications.add(VerificationImpl.createFromXmlPullParser(xpp)) },
                    )
                },
                CREATIVES to {
                    xpp.parseElements(CREATIVE to { creatives.add(CreativeImpl.createFromXmlPullParser(xpp)) },
                    )
                },
                EXTENSIONS to {
                    xpp.parseElements(EXTENSION to { extensions.add(ExtensionImpl.createFromXmlPullParser(xpp)) }
                    )
                },
                VIEWABLE_IMPRESSION to { viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp) },
                EXPIRES to { expires = xpp.getContent()?.toIntOrNull() },
            )

            // The accumulated lists are passed straight to the constructor, and any field whose
            // tag never appeared keeps its initial null or empty value.
            return InlineAd(
                adSystem = mAdSystem,
                adTitle = adTitle,
                impressions = mImpressions,
                adServingId = adServingId,
                categories = mCategories,
                description = description,
                advertiser = advertiser,
                pricing = pricing,
                survey = survey,
                errors = mErrors,
                adVerifications = adVerifications,
                creatives = creatives,
                extensions = extensions,
                viewableImpression = viewableImpression,
                expires = expires,
            )
        }
    }
}
