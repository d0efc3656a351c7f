/*
 * Gathers the fields of one non-linear ad inside a creative, lets wrapper data be merged in, then
 * builds a ResolvedNonLinear from them. The tracking list is the only state that changes after
 * construction. apply appends wrapper tracking events to it, so every apply call should come
 * before build, which passes the accumulated list on.
 */
package com.naver.ads.internal.video

import ads.util.Preconditions2
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Creative
import com.naver.ads.video.vast.raw.NonLinearAd

internal class NonLinearCreative(creative: Creative, nonLinearAd: NonLinearAd) :
    CreativeWrapper<ResolvedNonLinear>(creative) {
    /**
     * toMutableList makes a new list, so appending wrapper events never changes the creative's own
     * list; the creative must carry nonLinearAds.
     */
    val trackings = Preconditions2.checkNotNull(creative.nonLinearAds, "nonLinearAds is required.")
        .trackingEvents.toMutableList()
    /**
     * The creative-level id takes priority, and the non-linear ad's id is used only when it is
     * null; apiFramework below follows the same rule.
     */
    val resolvedId = id ?: nonLinearAd.id
    val resolvedApiFramework = apiFramework ?: nonLinearAd.apiFramework
    val width = nonLinearAd.width
    val height = nonLinearAd.height
    val expandedWidth = nonLinearAd.expandedWidth
    val expandedHeight = nonLinearAd.expandedHeight
    val scalable = nonLinearAd.scalable
    val maintainAspectRatio = nonLinearAd.maintainAspectRatio
    val minSuggestedDuration = nonLinearAd.minSuggestedDuration
    val staticResources: List<StaticResource> = nonLinearAd.staticResources
    val iFrameResources: List<String> = nonLinearAd.iFrameResources
    val htmlResources: List<String> = nonLinearAd.htmlResources
    val clickThrough: String? = nonLinearAd.nonLinearClickThrough
    val clickTrackings: List<String> = nonLinearAd.nonLinearClickTrackings

    override fun apply(resolvedWrapper: ResolvedWrapper) {
        trackings.addAll(resolvedWrapper.nonLinearTrackingEvents)
    }

    /**
     * Custom click templates are always passed empty, while click-through and click tracking come
     * from the non-linear ad.
     */
    override fun build(): ResolvedNonLinear {
        return ResolvedNonLinearImpl(
            id = resolvedId,
            adId = adId,
            sequence = sequence,
            apiFramework = resolvedApiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackings,
            clickThroughUrlTemplate = clickThrough,
            clickTrackingUrlTemplates = clickTrackings,
            customClickUrlTemplates = listOf(),
            width = width,
            height = height,
            expandedWidth = expandedWidth,
            expandedHeight = expandedHeight,
            scalable = scalable,
            maintainAspectRatio = maintainAspectRatio,
            minSuggestedDuration = minSuggestedDuration,
            staticResources = staticResources,
            iFrameResources = iFrameResources,
            htmlResources = htmlResources
        )
    }

}
