package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** An Extension element of a VAST document: a name, its text, attributes and child elements. */
interface Extension : Parcelable {
    val name: String
    val value: String?
    val attributes: Map<String, String>
    val child: List<Extension>

    /** The Verification elements of an AdVerifications child, empty when there is none. */
    fun toVerifications(): List<Verification>
}
