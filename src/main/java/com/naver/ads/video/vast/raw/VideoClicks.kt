package com.naver.ads.video.vast.raw

/** The VideoClicks element of a VAST linear creative. */
interface VideoClicks {
    val clickThrough: String?
    val clickTrackings: List<String>
    val customClicks: List<String>
}
