package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** VAST StaticResource: a creative file URL and its MIME type. */
interface StaticResource : Parcelable {
    val creativeType: String
    val content: String?
}
