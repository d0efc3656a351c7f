package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** The ViewableImpression element of a VAST ad: tracking URLs per viewability outcome. */
interface ViewableImpression : Parcelable {
    val viewable: List<String>
    val notViewable: List<String>
    val viewUndetermined: List<String>
}
