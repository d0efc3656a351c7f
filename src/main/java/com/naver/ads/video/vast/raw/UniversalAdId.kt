package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** VAST UniversalAdId: the creative's id in an id registry. */
interface UniversalAdId : Parcelable {
    val idRegistry: String
    val idValue: String
    val value: String
}
