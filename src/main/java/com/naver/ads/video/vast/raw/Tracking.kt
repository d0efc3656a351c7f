package com.naver.ads.video.vast.raw

import vast.TrackingEvent

import android.os.Parcelable

/**
 * Tracking event specifies a tracking event and the URL to be requested when the event occurs.
 */
interface Tracking : Parcelable {
    val event: TrackingEvent

    /**
     * The offset is kept as a string and may be null. Event and URL are always present.
     */
    val offset: String?

    val url: String
}
