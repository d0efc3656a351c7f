/*
 * Builds an IconClicks value from an XML pull parser that sits on its element. parseElements pairs
 * each child tag name with a handler, and the handlers fill two locals: one click-through string
 * and a list of click-tracking strings. These are then passed to the data class constructor.
 */
package com.naver.ads.internal.video

import ads.util.ValueDelegate
import java.io.IOException
import com.naver.ads.video.vast.raw.IconClicks
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

internal data class IconClicksImpl(
    override val iconClickThrough: String?,
    override val iconClickTrackings: List<String>
) : IconClicks {

    companion object IconClicksCreator : XmlCreator<IconClicksImpl> {
        const val ICON_CLICK_THROUGH = "IconClickThrough"
        const val ICON_CLICK_TRACKING = "IconClickTracking"

        /**
         * Reads the IconClickThrough and IconClickTracking children of the element the parser points at.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconClicksImpl {
            // Declared as a delegated local so the handler lambda below can assign it.
            var iconClickThrough: String? by ValueDelegate<String>()
            // Receives IconClicksTracking text through addTo, one call per IconClickTracking child
            // met.
            val iconClickTrackings = mutableListOf<String>()
            xpp.parseElements(
                    ICON_CLICK_THROUGH to { iconClickThrough = xpp.getContent() },
                    ICON_CLICK_TRACKING to { addTo(iconClickTrackings, xpp.getContent()) }
            )

            return IconClicksImpl(iconClickThrough, iconClickTrackings)
        }
    }
}
