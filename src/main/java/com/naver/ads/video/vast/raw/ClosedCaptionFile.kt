package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A ClosedCaptionFile element of a VAST linear creative. */
interface ClosedCaptionFile : Parcelable {
    val type: String?
    val language: String?
    val uri: String?
}
