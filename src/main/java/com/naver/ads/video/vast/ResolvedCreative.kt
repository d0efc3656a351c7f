/*
 * Fields shared by resolved creatives, which ResolvedLinear and ResolvedNonLinear extend.
 * OptimizedAdBase keys a LinkedHashMap by creative, so equal creatives share one CreativeTracker,
 * created on first use.
 */
package com.naver.ads.video.vast

import ads.video.player.VastIcon

import android.os.Parcelable

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

interface ResolvedCreative : VastIcon, vastbase.VastElement, Parcelable {

    val id: String?

    val sequence: Int?

    val adId: String?

    val apiFramework: String?

    val trackingEvents: List<Tracking>

    val creativeExtensions: List<Extension>

    val universalAdIds: List<UniversalAdId>

    /** The click-through URL template and the click tracking URL templates of the creative. */
    val clickThroughUrlTemplate: String?

    val clickTrackingUrlTemplates: List<String>

    val customClickUrlTemplates: List<String>
}
