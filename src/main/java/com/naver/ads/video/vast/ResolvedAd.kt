/*
 * A VAST ad after resolution. AdRequest reports it as loaded once it is optimized for the
 * rendering options, or as it is if it already is a TypedOptimizedAd. OptimizedAdBase reads its
 * impression, error and verification URLs for tracking.
 */
package com.naver.ads.video.vast

import vastbase.VastElement

import vast.AdType

import android.os.Parcelable

import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression

/**
 * Represents VAST Ad
 */
interface ResolvedAd : VastElement, Parcelable {

    val id: String?

    val adType: AdType

    /**
     * A non-null sequence puts the ad into the pod, ordered by this value. Null makes it a
     * stand-alone play unit.
     */
    val sequence: Int?

    val pricing: Pricing?

    val survey: String?

    val adSystem: AdSystem?

    val adTitle: String?

    val description: String?

    val advertiser: Advertiser?

    val expires: Int?

    val adServingId: String?

    val allowMultipleAds: Boolean

    val followAdditionalWrappers: Boolean

    val fallbackOnNoAd: Boolean?

    val adPodInfo: ResolvedAdPodInfo

    val adChoices: ResolvedAdChoices?

    val creatives: List<ResolvedCreative>

    val categories: List<Category>

    val adVerifications: List<Verification>

    val viewableImpression: ViewableImpression?

    val errorUrlTemplates: List<String>

    /**
     * Sent only once, at the first start of any creative of this ad.
     */
    val impressionUrlTemplates: List<String>

    val blockedAdCategories: List<String>

    val extensions: List<Extension>
}
