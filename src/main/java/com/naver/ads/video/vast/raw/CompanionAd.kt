/*
 * Describes the raw Companion element before it is resolved. Width and height are non-null Int,
 * most other fields are nullable, and the list fields are non-null.
 */
package com.naver.ads.video.vast.raw

import com.naver.ads.internal.video.AdParameters
import com.naver.ads.video.vast.ResolvedCompanion

/** The Companion element of a VAST CompanionAds creative. */
interface CompanionAd {
    val width: Int
    val height: Int
    val id: String?
    val assetWidth: Int?
    val assetHeight: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?
    val adSlotId: String?
    val renderingMode: ResolvedCompanion.RenderingMode
    /**
     * There is one list for each resource kind, and an empty list means none of that kind.
     */
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
    val adParameters: AdParameters?
    val altText: String?
    val companionClickTrackings: List<String>
    val companionClickThrough: String?
    val trackingEvents: List<Tracking>
}
