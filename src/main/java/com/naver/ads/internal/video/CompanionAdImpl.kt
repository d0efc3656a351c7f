/*
 * Builds a VAST companion ad from an XmlPullParser positioned on its element. It reads every
 * attribute first, because XmlPullParser attribute lookups apply only to the current start tag. It
 * then walks the child elements with parseElements, where each known tag is paired with a handler
 * that fills a local list or variable. TrackingEvents gets a nested parseElements pass over its
 * Tracking children. Only after all children are consumed are width and height checked, and the
 * collected values passed to the constructor.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ads.util.NullableDelegate
import ads.util.requireValue
import com.naver.ads.video.vast.raw.CompanionAd
import app.xml.XmlCreator
import java.io.IOException

/**
 * Holds one parsed companion. Width and height are non-null. Attributes that may be absent stay
 * nullable, and each repeatable child element becomes a list, empty when none appeared.
 */
internal data class CompanionAdImpl(
    override val width: Int,
    override val height: Int,
    override val id: String?,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val adParameters: AdParameters?,
    override val altText: String?,
    override val companionClickTrackings: List<String>,
    override val companionClickThrough: String?,
    override val trackingEvents: List<TrackingEntry>,
) : CompanionAd {
    /**
     * Implementing XmlCreator on the companion object lets callers build instances through
     * CompanionAdImpl.createFromXmlPullParser, the same way StaticResourceImpl and TrackingEntry
     * are built below.
     */
    companion object : XmlCreator<CompanionAdImpl> {
        /**
         * Although it is named as a key, this is read as an attribute of the companion element.
         */
        const val RENDERING_MODE_KEY = "renderingMode"

        /**
         * Child element names, each paired with a handler in the parseElements call.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val IFRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val AD_PARAMETERS_TAG = "AdParameters"
        const val ALT_TEXT_TAG = "AltText"
        const val COMPANION_CLICK_TRACKING_TAG = "CompanionClickTracking"
        const val COMPANION_CLICK_THROUGH_TAG = "CompanionClickThrough"
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"

        const val WIDTH_ATTR = "width"
        const val HEIGHT_ATTR = "height"
        const val ID_ATTR = "id"
        const val ASSET_WIDTH_ATTR = "assetWidth"
        const val ASSET_HEIGHT_ATTR = "assetHeight"
        const val EXPANDED_WIDTH_ATTR = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"
        /**
         * The attribute is spelled with a capital ID, unlike the adSlotId property it fills.
         */
        const val AD_SLOT_ID_ATTR = "adSlotID"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdImpl {
            // Absent attributes come back as null here. Width and height are enforced only at
            // construction, after the children have been parsed.
            val width = xpp.getIntegerAttributeValue(WIDTH_ATTR)
            val height = xpp.getIntegerAttributeValue(HEIGHT_ATTR)
            val id = xpp.getStringAttributeValue(ID_ATTR)
            val assetWidth = xpp.getIntegerAttributeValue(ASSET_WIDTH_ATTR)
            val assetHeight = xpp.getIntegerAttributeValue(ASSET_HEIGHT_ATTR)
            val expandedWidth = xpp.getIntegerAttributeValue(EXPANDED_WIDTH_ATTR)
            val expandedHeight = xpp.getIntegerAttributeValue(EXPANDED_HEIGHT_ATTR)
            val adSlotId = xpp.getStringAttributeValue(AD_SLOT_ID_ATTR)
            // Whenever parse returns null, the mode falls back to DEFAULT, so renderingMode is
            // never null.
            val renderingMode = xpp.getStringAttributeValue(RENDERING_MODE_KEY)
                .let { ResolvedCompanion.RenderingMode.parse(it) }
                ?: ResolvedCompanion.RenderingMode.DEFAULT

            // Repeatable children accumulate here in document order. A list stays empty when its
            // element never appears.
            val staticResources: MutableList<StaticResourceImpl> = mutableListOf()
            val iFrameResources: MutableList<String> = mutableListOf()
            val htmlResources: MutableList<String> = mutableListOf()
            // Single-value children are kept in NullableDelegate-backed vars that the handlers
            // below assign.
            var adParameters: AdParameters? by NullableDelegate()
            var altText: String? by NullableDelegate()
            val companionClickTrackings: MutableList<String> = mutableListOf()
            var companionClickThrough: String? by NullableDelegate()
            val trackingEvents: MutableList<TrackingEntry> = mutableListOf()

            // IFrameResource, HTMLResource and CompanionClickTracking go through addIfNotNull, so
            // any element whose getContent returns null adds nothing. AltText and
            // CompanionClickThrough assign that result directly.
            xpp.parseElements(
                STATIC_RESOURCE_TAG to { staticResources.add(StaticResourceImpl.createFromXmlPullParser(xpp)) },
                IFRAME_RESOURCE_TAG to { iFrameResources.addIfNotNull(xpp.getContent()) },
                HTML_RESOURCE_TAG to { htmlResources.addIfNotNull(xpp.getContent()) },
                AD_PARAMETERS_TAG to { adParameters = AdParametersImpl.createFromXmlPullParser(xpp) },
                ALT_TEXT_TAG to { altText = xpp.getContent() },
                COMPANION_CLICK_TRACKING_TAG to { companionClickTrackings.addIfNotNull(xpp.getContent()) },
                COMPANION_CLICK_THROUGH_TAG to { companionClickThrough = xpp.getContent() },
                TRACKING_EVENTS_TAG to {
                    // Tracking elements are collected only through this inner pass, so
                    // trackingEvents holds entries found inside TrackingEvents.
                    xpp.parseElements(
                        TRACKING_TAG to { trackingEvents.add(TrackingEntry.createFromXmlPullParser(xpp)) }
                    )
                }
            )

            // requireValue is given a message naming the missing attribute for width and height.
            // The mutable lists are handed over as the List-typed properties.
            return CompanionAdImpl(
                width = width.requireValue("width is required attribute."),
                height = height.requireValue("height is required attribute."),
                id = id,
                assetWidth = assetWidth,
                assetHeight = assetHeight,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                adSlotId = adSlotId,
                renderingMode = renderingMode,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                adParameters = adParameters,
                altText = altText,
                companionClickTrackings = companionClickTrackings,
                companionClickThrough = companionClickThrough,
                trackingEvents = trackingEvents,
            )
        }
    }
}
