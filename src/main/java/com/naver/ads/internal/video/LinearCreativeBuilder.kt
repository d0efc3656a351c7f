/*
 * Flattens a raw Linear and its Creative into one ResolvedLinear. The constructor copies the
 * linear's trackings, click trackings and custom clicks into mutable lists, apply appends each
 * wrapper's lists to them, and build reads them into an OptimizedLinearCreative, so every apply
 * call must come before build to be included.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.Creative
import com.naver.ads.video.vast.raw.Linear

/**
 * Builds the resolved Linear of a creative. Tracking events and click trackings of every wrapper
 * applied are added to the linear's own.
 */
internal class LinearCreativeBuilder(creative: Creative, private val linear: Linear) :
    CreativeWrapper<ResolvedLinear>(creative) {
    /**
     * toMutableList makes a new list, so appending wrapper events leaves the raw Linear's list
     * unchanged.
     */
    val trackings = linear.trackingEvents.toMutableList()
    /**
     * A Linear without VideoClicks starts from an empty list, not null.
     */
    val clickTrackings = linear.videoClicks?.clickTrackings.orEmpty().toMutableList()
    val customClicks = linear.videoClicks?.customClicks.orEmpty().toMutableList()

    override fun apply(wrapper: ResolvedWrapper) {
        // Wrapper entries go after the linear's own, in apply-call order, and duplicates are kept.
        trackings.addAll(wrapper.linearTrackingEvents)
        clickTrackings.addAll(wrapper.clickTrackings)
        customClicks.addAll(wrapper.customClicks)
    }

    override fun build(): ResolvedLinear {
        val mediaFiles = linear.mediaFiles
        // The click-through comes only from the linear, never from a wrapper. A null MediaFiles
        // gives empty file and caption lists and a null mezzanine and interactive file.
        return OptimizedLinearCreative(
            id = id,
            adId = adId,
            sequence = sequence,
            apiFramework = apiFramework,
            universalAdIds = universalAdIds,
            creativeExtensions = creativeExtensions,
            trackingEvents = trackings,
            clickThroughUrlTemplate = linear.videoClicks?.clickThrough,
            clickTrackingUrlTemplates = clickTrackings,
            customClickUrlTemplates = customClicks,
            duration = linear.duration,
            skipOffset = linear.skipOffset,
            mediaFiles = mediaFiles?.mediaFile.orEmpty(),
            mezzanine = mediaFiles?.mezzanine,
            interactiveCreativeFile = mediaFiles?.interactiveCreativeFile,
            closedCaptionFiles = mediaFiles?.closedCaptionFiles.orEmpty(),
            icons = linear.icons.map { ResolvedIconImpl(it) }
        )
    }
}
