package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** The Advertiser element of a VAST ad. */
interface Advertiser : Parcelable {
    val id: String?
    val name: String?
}
