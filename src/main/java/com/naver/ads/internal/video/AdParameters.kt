package com.naver.ads.internal.video

/** The AdParameters element of a VAST creative: data passed to the creative as is. */
interface AdParameters {
    val xmlEncoded: Boolean?
    val metaData: String?
}
