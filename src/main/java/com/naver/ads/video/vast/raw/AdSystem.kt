package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** The AdSystem element of a VAST ad: the ad server's name and its version. */
interface AdSystem : Parcelable {
    val version: String?
    val adServerName: String?
}
