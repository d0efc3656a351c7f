package com.naver.ads.video.vast.raw

/** The Creative element of a VAST ad. */
interface Creative {
    val id: String?
    val adId: String?
    val sequence: Int?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val creativeExtensions: List<Extension>
    val linear: Linear?
    val nonLinearAds: NonLinearAds?
    val companionAds: CompanionAdsInfo?
}
