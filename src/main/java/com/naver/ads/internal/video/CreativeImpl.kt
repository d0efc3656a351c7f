/*
 * Builds one VAST Creative element from XML and flattens it into a list of wrapped creatives. The
 * companion object first reads the element's attributes. It then walks the child elements with
 * parseElements, collecting universal ad ids and nested extensions into lists and holding the
 * linear, non-linear and companion sections in delegated variables, before building the data
 * class. getCreatives expands those sections into wrapper objects, and each wrapper keeps a back
 * reference to this creative.
 */
package com.naver.ads.internal.video

import ads.util.ValueDelegate
import com.naver.ads.video.vast.raw.Creative
import app.xml.XmlCreator
import com.naver.ads.video.vast.ResolvedCreative
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class CreativeImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdIdImpl>,
    override val creativeExtensions: List<ExtensionImpl>,
    override val linear: LinearImpl?,
    override val nonLinearAds: NonLinearAdsImpl?,
    override val companionAds: CompanionAds?,
) : Creative {

    /**
     * The result keeps a fixed order: the linear wrapper first if present, then one wrapper per
     * non-linear, then one per companion. For example, a linear plus two companions gives three
     * entries. The list is empty when all three sections are absent.
     */
    fun getCreatives(): List<CreativeWrapper<out ResolvedCreative>> {
        return mutableListOf<CreativeWrapper<out ResolvedCreative>>().apply {
            linear?.let { add(LinearCreativeBuilder(this@CreativeImpl, it)) }
            nonLinearAds?.nonLinears?.forEach { add(NonLinearCreative(this@CreativeImpl, it)) }
            companionAds?.companions?.forEach { add(CompanionCreative(this@CreativeImpl, it)) }
        }
    }

    companion object : XmlCreator<CreativeImpl> {
        internal const val ID_TAG = "id"
        internal const val AD_ID_TAG = "adId"
        internal const val SEQUENCE_TAG = "sequence"
        internal const val API_FRAMEWORK_TAG = "apiFramework"
        internal const val UNIVERSAL_AD_ID_TAG = "UniversalAdId"
        internal const val CREATIVE_EXTENSIONS_TAG = "CreativeExtensions"
        internal const val CREATIVE_EXTENSION_TAG = "CreativeExtension"
        internal const val LINEAR_TAG = "Linear"
        internal const val NON_LINEAR_ADS_TAG = "NonLinearAds"
        internal const val COMPANION_ADS_TAG = "CompanionAds"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CreativeImpl {
            val id = xpp.getStringAttributeValue(ID_TAG)
            val adId = xpp.getStringAttributeValue(AD_ID_TAG)
            val sequence = xpp.getIntegerAttributeValue(SEQUENCE_TAG)
            val apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK_TAG)
            val universalAdIds = mutableListOf<UniversalAdIdImpl>()
            val creativeExtensions = mutableListOf<ExtensionImpl>()
            var linear: LinearImpl? by ValueDelegate()
            var nonLinearAds: NonLinearAdsImpl? by ValueDelegate()
            var companionAds: CompanionAds? by ValueDelegate()
            // Each UniversalAdId element adds one entry, so repeated ids accumulate in document
            // order.
            xpp.parseElements(
                UNIVERSAL_AD_ID_TAG to {
                    universalAdIds.add(UniversalAdIdImpl.createFromXmlPullParser(xpp))
                },
                CREATIVE_EXTENSIONS_TAG to {
                    // CreativeExtensions is only a container, so a nested parseElements pulls each
                    // CreativeExtension child into the shared list.
                    xpp.parseElements(
                        CREATIVE_EXTENSION_TAG to {
                            creativeExtensions.add(ExtensionImpl.createFromXmlPullParser(xpp))
                        }
                    )
                },
                LINEAR_TAG to { linear = LinearImpl.createFromXmlPullParser(xpp) },
                NON_LINEAR_ADS_TAG to { nonLinearAds = NonLinearAdsImpl.createFromXmlPullParser(xpp) },
                COMPANION_ADS_TAG to { companionAds = CompanionAds.createFromXmlPullParser(xpp) }
            )
            return CreativeImpl(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds
            )
        }
    }
}
