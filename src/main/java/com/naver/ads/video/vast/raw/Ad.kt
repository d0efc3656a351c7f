package com.naver.ads.video.vast.raw

import vast.AdType

/** The Ad element of a VAST document: an InLine ad or a Wrapper. */
interface Ad {
    val id: String?
    val sequence: Int?
    val conditionalAd: Boolean
    val adType: AdType
    val inLine: InLine?
    val wrapper: Wrapper?
}
