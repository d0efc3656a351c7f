/*
 * Builds a linear ad from the current XML element: the skip offset comes from an attribute, while
 * child elements supply duration, media files, ad parameters, tracking entries, click targets and
 * icons. The TrackingEvents and Icons wrappers are walked one level deeper, and each Tracking or
 * Icon child is parsed by its own type and appended in document order.
 */
package com.naver.ads.internal.video

import ads.util.ValueDelegate
import org.xmlpull.v1.XmlPullParser
import com.naver.ads.video.vast.raw.Linear
import app.xml.XmlCreator

internal data class LinearImpl(
    override val skipOffset: Long,
    override val duration: Long,
    override val mediaFiles: MediaFilesImpl?,
    override val adParameters: AdParameters?,
    override val trackingEvents: List<TrackingEntry>,
    override val videoClicks: VideoClicksImpl?,
    override val icons: List<IconImpl>
) : Linear {

    /**
     * The companion object is the parser, so callers write LinearImpl.createFromXmlPullParser the
     * same way as for the other parsed types.
     */
    internal companion object LinearParser : XmlCreator<LinearImpl> {
        internal const val SKIP_OFFSET_TAG = "skipOffset"
        internal const val DURATION_TAG = "Duration"
        internal const val MEDIA_FILES_TAG = "MediaFiles"
        internal const val AD_PARAMETERS_TAG = "AdParameters"
        internal const val TRACKING_EVENTS_TAG = "TrackingEvents"
        internal const val TRACKING_TAG = "Tracking"
        internal const val VIDEO_CLICKS_TAG = "VideoClicks"
        internal const val ICONS_TAG = "Icons"
        internal const val ICON_TAG = "Icon"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): LinearImpl {
            // Read before parseElements because attributes are only available while the parser
            // sits on the start tag, and child parsing moves it past that tag.
            val skipOffsetText = xpp.getStringAttributeValue(SKIP_OFFSET_TAG)
            var duration: String? by ValueDelegate<String>()
            var mediaFiles: MediaFilesImpl? by ValueDelegate<MediaFilesImpl?>()
            var adParameters: AdParameters? by ValueDelegate<AdParameters?>()
            val trackingEvents = mutableListOf<TrackingEntry>()
            var videoClicks: VideoClicksImpl? by ValueDelegate<VideoClicksImpl?>()
            val icons = mutableListOf<IconImpl>()

            // Each tag name is paired with a handler that runs for matching children; the Tracking
            // and Icon handlers add to their lists instead of replacing a value.
            xpp.parseElements(
                DURATION_TAG to { duration = xpp.getContent() },
                MEDIA_FILES_TAG to { mediaFiles = MediaFilesImpl.createFromXmlPullParser(xpp) },
                AD_PARAMETERS_TAG to { adParameters = AdParametersImpl.createFromXmlPullParser(xpp) },
                TRACKING_EVENTS_TAG to {
                    xpp.parseElements(
                        TRACKING_TAG to { trackingEvents.add(TrackingEntry.createFromXmlPullParser(xpp)) }
                    )
                },
                VIDEO_CLICKS_TAG to {
                    videoClicks = VideoClicksImpl.createFromXmlPullParser(xpp)
                },
                ICONS_TAG to {
                    xpp.parseElements(
                        ICON_TAG to { icons.add(IconImpl.createFromXmlPullParser(xpp)) }
                    )
                }
            )

            // Duration is parsed before the skip offset so that a percentage skip offset can be
            // resolved against it.
            val parsedDuration = DurationParser.parseOffset(duration)

            // The tracking and icon lists are passed as built, so they are empty when their
            // wrapper elements are missing.
            return LinearImpl(
                skipOffset = DurationParser.parseOffsetOrPercent(skipOffsetText, parsedDuration),
                duration = parsedDuration,
                mediaFiles = mediaFiles,
                adParameters = adParameters,
                trackingEvents = trackingEvents,
                videoClicks = videoClicks,
                icons = icons
            )
        }
    }
}
