/*
 * Wraps one companion ad of a creative and gathers its click-tracking URLs across a wrapper chain.
 * apply appends each wrapper's companion click trackings. build combines the companion's own
 * fields with the gathered list into a resolved companion.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.CompanionAd
import com.naver.ads.video.vast.raw.Creative

/**
 * Builds the resolved Companion of a creative. Companion click trackings of every wrapper applied
 * are added to the companion's own.
 */
internal class CompanionCreative(creative: Creative, private val companion: CompanionAd) :
    CreativeWrapper<ResolvedCompanion>(creative) {
    /**
     * Read from the creative's CompanionAds element, so every companion of that creative gets the
     * same value. It is null when the creative has no CompanionAds.
     */
    private val required = creative.companionAds?.required
    /**
     * A new mutable list, so apply never changes the companion's own list. The companion's entries
     * come first, then each wrapper's in apply order, with duplicates kept.
     */
    val clickTrackings = companion.companionClickTrackings.toMutableList()

    override fun apply(wrapper: ResolvedWrapper) {
        clickTrackings.addAll(wrapper.companionClickTrackings)
    }

    /**
     * Custom click URLs are always empty. xmlEncoded is null when the companion has no
     * AdParameters.
     */
    override fun build(): ResolvedCompanion {
        return ResolvedCompanionData(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = companion.trackingEvents,
            clickThroughUrlTemplate = companion.companionClickThrough,
            clickTrackingUrlTemplates = clickTrackings,
            customClickUrlTemplates = emptyList(),
            required = required,
            width = companion.width,
            height = companion.height,
            assetWidth = companion.assetWidth,
            assetHeight = companion.assetHeight,
            expandedWidth = companion.expandedWidth,
            expandedHeight = companion.expandedHeight,
            adSlotId = companion.adSlotId,
            renderingMode = companion.renderingMode,
            staticResources = companion.staticResources,
            iFrameResources = companion.iFrameResources,
            htmlResources = companion.htmlResources,
            xmlEncoded = companion.adParameters?.xmlEncoded,
            altText = companion.altText
        )
    }
}
