/*
 * Reads a VideoClicks element into one click-through URL plus lists of click-tracking and
 * custom-click URLs. Each child element goes to a handler chosen by its tag name.
 */
package com.naver.ads.internal.video

import ads.util.NullableDelegate
import app.xml.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.ads.video.vast.raw.VideoClicks

data class VideoClicksImpl(
    override val clickThrough: String?,
    override val clickTrackings: List<String>,
    override val customClicks: List<String>
) : VideoClicks {

    companion object : XmlCreator<VideoClicksImpl> {
        const val clickThroughTag = "ClickThrough"
        const val clickTrackingTag = "ClickTracking"
        const val customClickTag = "CustomClick"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VideoClicksImpl {
            var clickThrough: String? by NullableDelegate<String?>()
            val clickTrackings = mutableListOf<String>()
            val customClicks = mutableListOf<String>()
            // Null content is not added to either list, so both lists hold only non-null strings
            // and stay empty when no matching element appears.
            xpp.parseElements(
                clickThroughTag to { clickThrough = xpp.getContent() },
                clickTrackingTag to { clickTrackings.addIfNotNull(xpp.getContent()) },
                customClickTag to { customClicks.addIfNotNull(xpp.getContent()) }
            )
            return VideoClicksImpl(
                clickThrough = clickThrough,
                clickTrackings = clickTrackings,
                customClicks = customClicks,
            )
        }
    }
}
