/*
 * Builds a non-linear ad record from an XmlPullParser sitting on the ad's start tag. It reads the
 * attributes first, then parseElements walks the child elements and runs the lambda mapped to each
 * tag name, filling local lists or the click-through value. These locals then go into the
 * constructor.
 */
package com.naver.ads.internal.video

import ads.util.NullableDelegate
import com.naver.ads.video.vast.raw.NonLinearAd
import app.xml.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * As a data class, equality and hashing cover all fourteen properties, including the list
 * contents. The parser passes in its mutable lists, which callers see only as read-only List
 * types.
 */
internal data class NonLinearAdImpl(
    override val id: String?,
    override val width: Int?,
    override val height: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val minSuggestedDuration: Long,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val nonLinearClickThrough: String?,
    override val nonLinearClickTrackings: List<String>,
) : NonLinearAd {

    internal companion object Parser : XmlCreator<NonLinearAdImpl> {
        
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val CLICK_THROUGH_TAG = "NonLinearClickThrough"
        const val CLICK_TRACKING_TAG = "NonLinearClickTracking"

        const val ID_ATTRIBUTE = "id"
        const val WIDTH_ATTRIBUTE = "width"
        const val HEIGHT_ATTRIBUTE = "height"
        const val EXPANDED_WIDTH_ATTRIBUTE = "expandedWidth"
        const val EXPANDED_HEIGHT_ATTRIBUTE = "expandedHeight"
        const val SCALABLE_ATTRIBUTE = "scalable"
        const val MAINTAIN_ASPECT_RATIO_ATTRIBUTE = "maintainAspectRatio"
        const val API_FRAMEWORK_ATTRIBUTE = "apiFramework"
        const val MIN_SUGGESTED_DURATION_ATTRIBUTE = "minSuggestedDuration"

        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val IFRAME_RESOURCE_TAG = "IFrameResource"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdImpl {
            // Every attribute is read here, before parseElements moves the parser. XmlPullParser
            // only gives attributes while it sits on the START_TAG.
            val id = xpp.getStringAttributeValue(ID_ATTRIBUTE)
            val width = xpp.getIntegerAttributeValue(WIDTH_ATTRIBUTE)
            val height = xpp.getIntegerAttributeValue(HEIGHT_ATTRIBUTE)
            val expandedWidth = xpp.getIntegerAttributeValue(EXPANDED_WIDTH_ATTRIBUTE)
            val expandedHeight = xpp.getIntegerAttributeValue(EXPANDED_HEIGHT_ATTRIBUTE)
            val scalable = xpp.getBooleanAttributeValue(SCALABLE_ATTRIBUTE)
            val maintainAspectRatio = xpp.getBooleanAttributeValue(MAINTAIN_ASPECT_RATIO_ATTRIBUTE)
            val apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK_ATTRIBUTE)
            // The attribute string may be null, and DurationParser.parseOffset turns it into the
            // non-null Long that the constructor needs.
            val minSuggestedDuration = xpp.getStringAttributeValue(MIN_SUGGESTED_DURATION_ATTRIBUTE)
                .let { DurationParser.parseOffset(it) }
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            var nonLinearClickThrough: String? by NullableDelegate<String>()
            val nonLinearClickTrackings = mutableListOf<String>()
            // Each child tag in this map runs its lambda. The lists keep the same order as the
            // elements in the document.
            xpp.parseElements(
                STATIC_RESOURCE_TAG to {
                    // Parsing a static resource is handed to StaticResourceImpl's own XmlCreator,
                    // which reads from the same parser.
                    staticResources += StaticResourceImpl.createFromXmlPullParser(xpp)
                },
                IFRAME_RESOURCE_TAG to {
                    // addIfNotNull skips an element with no text content, so the resource and
                    // tracking lists hold only non-null strings.
                    iFrameResources.addIfNotNull(xpp.getContent())
                },
                HTML_RESOURCE_TAG to {
                    htmlResources.addIfNotNull(xpp.getContent())
                },
                CLICK_THROUGH_TAG to {
                    // The click-through is written through the NullableDelegate declared above,
                    // rather than added to a list.
                    nonLinearClickThrough = xpp.getContent()
                },
                CLICK_TRACKING_TAG to {
                    nonLinearClickTrackings.addIfNotNull(xpp.getContent())
                }
            )
            return NonLinearAdImpl(
                id,
                width,
                height,
                expandedWidth,
                expandedHeight,
                scalable,
                maintainAspectRatio,
                apiFramework,
                minSuggestedDuration,
                staticResources,
                iFrameResources,
                htmlResources,
                nonLinearClickThrough,
                nonLinearClickTrackings
            )
        }
    }
}
