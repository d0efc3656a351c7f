package com.naver.ads.video.vast.raw

/** The IconClicks element of a VAST icon. */
interface IconClicks {
    val iconClickThrough: String?
    val iconClickTrackings: List<String>
}
