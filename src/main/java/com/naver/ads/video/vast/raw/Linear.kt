package com.naver.ads.video.vast.raw

import com.naver.ads.internal.video.AdParameters

/** The Linear element of a VAST creative. */
interface Linear {
    val skipOffset: Long
    val duration: Long
    val mediaFiles: MediaFilesSource?
    val adParameters: AdParameters?
    val trackingEvents: List<Tracking>
    val videoClicks: VideoClicks?
    val icons: List<Icon>
}
