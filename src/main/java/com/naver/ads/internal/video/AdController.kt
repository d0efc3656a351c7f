package com.naver.ads.internal.video

import ads.video.AdEventType

/**
 * Playback side of an ad's trackers: a creative's tracker reports the progress events it derives
 * (started, quartiles) to the listener set on it.
 */
internal interface AdController {

    fun interface PlaybackListener {
        fun onAdEvent(adEventType: AdEventType)
    }
}
