package com.naver.ads.video.vast.raw

/** The NonLinearAds element of a VAST creative. */
interface NonLinearAds {
    val nonLinears: List<*>
    val trackingEvents: List<Tracking>
}
