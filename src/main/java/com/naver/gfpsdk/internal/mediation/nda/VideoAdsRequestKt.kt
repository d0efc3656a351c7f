package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VideoAdsRequest

/**
 * The 8000 fallback applies only when extra is null. A Bundle that lacks the key returns 0 from
 * getLong.
 */
val VideoAdsRequest.videoLoadTimeout: Long
    get() = extra?.getLong("video_load_timeout") ?: (8 * 1000L)
