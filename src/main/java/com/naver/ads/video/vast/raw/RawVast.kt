package com.naver.ads.video.vast.raw

/** A parsed VAST document before its ads are resolved. */
interface RawVast {
    val version: String?
    val errors: List<String>
    val ads: List<*>
}
