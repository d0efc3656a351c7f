/*
 * Describes a raw NonLinear element. Its size, scaling, resource and minSuggestedDuration fields
 * match ResolvedNonLinearImpl, while its click-through and click trackings carry a nonLinear
 * prefix here.
 */
package com.naver.ads.video.vast.raw

/** The NonLinear element of a VAST NonLinearAds creative. */
interface NonLinearAd {
    val id: String?
    val width: Int?
    val height: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?
    val scalable: Boolean?
    val maintainAspectRatio: Boolean?
    val apiFramework: String?
    val minSuggestedDuration: Long
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val nonLinearClickThrough: String?
    val nonLinearClickTrackings: List<String>
}
