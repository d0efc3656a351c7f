/*
 * Holds one tracking URL with its event and optional offset, built from XML or a Parcel. The XML
 * path maps the event attribute through TrackingEvent.fromValue, fills a default offset for start
 * and quartile events, and uses an empty URL when there is no content. The Parcel stores the event
 * by its enum name.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Tracking
import androidx.annotation.Keep
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.TrackingEvent
import app.xml.XmlCreator
import java.io.IOException

@Keep
internal data class TrackingEntry(
    override val event: TrackingEvent,
    override val offset: String?,
    override val url: String,
) : Tracking {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR restores the event with valueOf, so the string written here must be the name of
        // a TrackingEvent constant.
        dest.writeString(event.name)
        dest.writeString(offset)
        dest.writeString(url)
    }

    override fun toString(): String {
        return "TrackingImpl(event=$event, offset=$offset, url=$url)"
    }

    companion object : XmlCreator<TrackingEntry> {
        private const val EVENT_ATTRIBUTE = "event"
        private const val OFFSET_ATTRIBUTE = "offset"
        private const val EMPTY_URL = ""

        @JvmField
        val CREATOR: Parcelable.Creator<TrackingEntry> = object : Parcelable.Creator<TrackingEntry> {
            override fun createFromParcel(parcel: Parcel): TrackingEntry {
                return TrackingEntry(
                    TrackingEvent.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TrackingEntry?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): TrackingEntry {
            val event = TrackingEvent.fromValue(xpp.getStringAttributeValue(EVENT_ATTRIBUTE))
            // Quartile events fall back to their implied progress offset
            val offset = xpp.getStringAttributeValue(OFFSET_ATTRIBUTE).takeIf { !it.isNullOrBlank() } ?: when (event) {
                TrackingEvent.START -> "0%"
                TrackingEvent.FIRST_QUARTILE -> "25%"
                TrackingEvent.MID_POINT -> "50%"
                TrackingEvent.THIRD_QUARTILE -> "75%"
                else -> null
            }
            // Missing content becomes "" so url is never null. createFromParcel relies on this
            // when it applies !! to the third string.
            val url = xpp.getContent() ?: EMPTY_URL
            return TrackingEntry(event, offset, url)
        }
    }
}
