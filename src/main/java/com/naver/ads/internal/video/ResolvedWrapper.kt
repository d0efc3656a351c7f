/*
 * Flattens one wrapper ad into plain fields that a resolved or rejected ad can merge in. Scalar
 * and list values are read directly from the wrapper. The init block walks the wrapper's creatives
 * once and gathers linear, non-linear and companion tracking into separate collections.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Tracking

// Wrapper 광고의 트래킹 정보와 크리에이티브를 모읍니다.
internal class ResolvedWrapper(wrapper: WrapperImpl) {
    val followAdditionalWrappers: Boolean = wrapper.followAdditionalWrappers
    val allowMultipleAds: Boolean = wrapper.allowMultipleAds
    val fallbackOnNoAd: Boolean? = wrapper.fallbackOnNoAd
    val impressions: List<String> = wrapper.impressions
    val vastAdTagUri: String = wrapper.vastAdTagUri
    val adSystem: AdSystemImpl? = wrapper.adSystem
    val errors: List<String> = wrapper.errors
    val viewableImpression: ViewableImpressionImpl? = wrapper.viewableImpression
    val adVerifications: List<VerificationImpl> = wrapper.adVerifications
    val extensions: List<ExtensionImpl> = wrapper.extensions
    val blockedAdCategories: List<String> = wrapper.blockedAdCategories

    val linearTrackingEvents: MutableList<Tracking> = mutableListOf()
    val clickTrackings: MutableList<String> = mutableListOf()
    val customClicks: MutableList<String> = mutableListOf()
    val nonLinearTrackingEvents: MutableList<Tracking> = mutableListOf()
    /**
     * A set, so a click-tracking value repeated across companions is kept once.
     */
    val companionClickTrackings: MutableSet<String> = mutableSetOf()
    /**
     * Overwritten by each linear creative that has video clicks, so the value from the last such
     * creative wins.
     */
    var clickThrough: String? = null
    val videoCreatives: List<CompanionCreative>

    init {
        val creatives = mutableListOf<CreativeWrapper<out com.naver.ads.video.vast.ResolvedCreative>>()
        wrapper.creatives.forEach { creative ->
            creatives.addAll(creative.getCreatives())
            creative.linear?.let { linear ->
                linearTrackingEvents.addAll(linear.trackingEvents)
                linear.videoClicks?.let { videoClicks ->
                    clickTrackings.addAll(videoClicks.clickTrackings)
                    clickThrough = videoClicks.clickThrough
                    customClicks.addAll(videoClicks.customClicks)
                }
            }
            creative.nonLinearAds?.let { nonLinearAds ->
                nonLinearTrackingEvents.addAll(nonLinearAds.trackingEvents)
            }
            creative.companionAds?.let { companionAds ->
                companionAds.companions?.forEach { companion ->
                    companionClickTrackings.addAll(companion.companionClickTrackings)
                }
            }
        }
        // Only the CompanionCreative instances among all gathered creatives are kept; any other
        // kinds returned by getCreatives are dropped here.
        videoCreatives = creatives.filterIsInstance<CompanionCreative>().toList()
    }
}
