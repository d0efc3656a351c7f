/*
 * Builds an Icon from an XML pull parser that sits on its element. It reads the attributes first,
 * while the parser is still on the start tag, and then lets parseElements walk the child elements.
 * StaticResource and IconClicks children go to their own creators on the same parser. The other
 * children give plain text.
 */
package com.naver.ads.internal.video

import ads.util.ValueDelegate
import java.io.IOException
import com.naver.ads.video.vast.raw.Icon
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

internal data class IconImpl(
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val iconClicks: IconClicksImpl?,
    override val iconViewTracking: String?
) : Icon {

    /**
     * Holds the exact attribute and element names matched against the XML, so renaming one changes
     * which data is read.
     */
    companion object IconCreator : XmlCreator<IconImpl> {
        const val ICON_VIEW_TRACKING = "IconViewTracking"
        const val PROGRAM = "program"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val X_POSITION = "xPosition"
        const val Y_POSITION = "yPosition"
        const val DURATION = "duration"
        const val OFFSET = "offset"
        const val API_FRAMEWORK = "apiFramework"
        const val STATIC_RESOURCE = "StaticResource"
        const val IFRAME_RESOURCE = "IFrameResource"
        const val HTML_RESOURCE = "HTMLResource"
        const val ICON_CLICKS = "IconClicks"

        /**
         * Reads the attributes and child elements of the element the parser points at.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconImpl {
            val program = xpp.getStringAttributeValue(PROGRAM)
            val width = xpp.getIntegerAttributeValue(WIDTH)
            val height = xpp.getIntegerAttributeValue(HEIGHT)
            val xPosition = xpp.getStringAttributeValue(X_POSITION)
            val yPosition = xpp.getStringAttributeValue(Y_POSITION)
            // Duration and offset are both run through parseOffset and kept as Long, while width
            // and height stay nullable Int.
            val duration = DurationParser.parseOffset(xpp.getStringAttributeValue(DURATION))
            val offset = DurationParser.parseOffset(xpp.getStringAttributeValue(OFFSET))
            val apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK)

            // Filled by the child handlers below, so they remain empty when the element has no
            // such children.
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // Both values are delegated locals so the handler lambdas can assign them while
            // parseElements runs.
            var iconClicks: IconClicksImpl? by ValueDelegate<IconClicksImpl>()
            var iconViewTracking: String? by ValueDelegate<String>()
            // Each pair maps a child tag name to the lambda run for it. The nested
            // createFromXmlPullParser calls read from the shared parser at its current position.
            xpp.parseElements(
                    STATIC_RESOURCE to { staticResources.add(StaticResourceImpl.createFromXmlPullParser(xpp)) },
                    IFRAME_RESOURCE to { addTo(iFrameResources, xpp.getContent()) },
                    HTML_RESOURCE to { addTo(htmlResources, xpp.getContent()) },
                    ICON_CLICKS to { iconClicks = IconClicksImpl.createFromXmlPullParser(xpp) },
                    ICON_VIEW_TRACKING to { iconViewTracking = xpp.getContent() }
            )

            // The list arguments are the mutable lists built above, passed directly as the
            // read-only List properties.
            return IconImpl(
                program, width, height,
                xPosition, yPosition, duration, offset,
                apiFramework, staticResources, iFrameResources,
                htmlResources, iconClicks, iconViewTracking
            )
        }
    }
}
