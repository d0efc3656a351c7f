/*
 * Parses a VAST NonLinearAds element into its NonLinear children and the Tracking entries nested
 * inside TrackingEvents. parseElements maps each child tag name to a handler. The TrackingEvents
 * handler runs its own nested parseElements over that element's children.
 */
package com.naver.ads.internal.video

import app.xml.XmlCreator
import com.naver.ads.video.vast.raw.Tracking
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.naver.ads.video.vast.raw.NonLinearAds

internal data class NonLinearAdsImpl(
    override val nonLinears: List<NonLinearAdImpl>,
    override val trackingEvents: List<Tracking>
) : NonLinearAds {

    companion object : XmlCreator<NonLinearAdsImpl> {
        const val NON_LINEAR_TAG = "NonLinear"
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdsImpl {
            // Children are appended in document order. If the element has no such children, the
            // result holds empty lists rather than null.
            val nonLinears: MutableList<NonLinearAdImpl> = ArrayList()
            val trackingEvents: MutableList<TrackingEntry> = ArrayList()
            xpp.parseElements(
                Pair(NON_LINEAR_TAG, { nonLinears.add(NonLinearAdImpl.createFromXmlPullParser(xpp)) }),
                Pair(TRACKING_EVENTS_TAG, {
                    xpp.parseElements(
                        Pair(TRACKING_TAG, {
                            trackingEvents.add(TrackingEntry.createFromXmlPullParser(xpp))
                        })
                    )
                })
            )
            // Each child tag's handler runs once per occurrence, so several TrackingEvents blocks
            // add to the same list.
            return NonLinearAdsImpl(nonLinears, trackingEvents)
        }
    }
}
