package com.naver.ads.video.vast

import android.os.Parcelable

/** Where a resolved ad sits in its pod: position, pod size and start offset. */
interface ResolvedAdPodInfo : Parcelable {
    val adPosition: Int
    val totalAds: Int
    val timeOffsetMillis: Long
}
