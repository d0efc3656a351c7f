package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** The InteractiveCreativeFile element of a VAST linear creative. */
interface InteractiveCreativeFile : Parcelable {
    val type: String?
    val apiFramework: String?
    val variableDuration: Boolean?
    val uri: String?
}
