package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** VAST JavaScriptResource of a verification: the script URL and its API framework. */
interface JavaScriptResource : Parcelable {
    val apiFramework: String
    val browserOptional: Boolean?
    val uri: String?
}
