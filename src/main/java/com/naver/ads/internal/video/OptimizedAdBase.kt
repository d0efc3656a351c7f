package com.naver.ads.internal.video

import ads.video.VideoProgressUpdate
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative

/**
 * Tracking of one ad: a [CreativeTracker] per creative, created on first use, and the ad-level
 * impression, error and verification URLs. Playback events are reported per creative.
 */
internal open class OptimizedAdBase(private val resolvedAd: ResolvedAd) {

    open val impressionUrlTemplates: List<String> = resolvedAd.impressionUrlTemplates

    private val trackers = LinkedHashMap<ResolvedCreative, CreativeTracker>()
    private var playbackListener: AdController.PlaybackListener? = null
    private var impressionSent = false

    fun createTracker(creative: ResolvedCreative): CreativeTracker =
        CreativeTracker(creative).also {
            it.setListener(playbackListener)
            trackers[creative] = it
        }

    fun findTracker(creative: ResolvedCreative): CreativeTracker =
        trackers[creative] ?: createTracker(creative)

    /** The listener gets the progress events (started, quartiles) of every creative's tracker. */
    fun setListener(listener: AdController.PlaybackListener?) {
        playbackListener = listener
        trackers.values.forEach { it.setListener(listener) }
    }

    /** The ad's impressions are sent with the first start of any of its creatives. */
    fun onStarted(creative: ResolvedCreative) {
        if (!impressionSent) {
            impressionSent = true
            VastCommon.sendTrackingUrls(impressionUrlTemplates, emptyMap())
        }
        findTracker(creative).trackCreativeView(emptyMap())
    }

    fun onLoaded(creative: ResolvedCreative) = findTracker(creative).trackLoaded(emptyMap())
    fun onAdClicked(creative: ResolvedCreative) = findTracker(creative).trackClicks(emptyMap())
    fun onCompleted(creative: ResolvedCreative) = findTracker(creative).trackComplete(emptyMap())
    fun onMuted(creative: ResolvedCreative) = findTracker(creative).trackMute(emptyMap())
    fun onUnmuted(creative: ResolvedCreative) = findTracker(creative).trackUnmute(emptyMap())
    fun onPaused(creative: ResolvedCreative) = findTracker(creative).trackPause(emptyMap())
    fun onResumed(creative: ResolvedCreative) = findTracker(creative).trackResume(emptyMap())
    fun onSkipped(creative: ResolvedCreative) = findTracker(creative).trackSkip(emptyMap())
    fun onRewound(creative: ResolvedCreative) = findTracker(creative).trackRewind(emptyMap())
    fun onMinimized(creative: ResolvedCreative) = findTracker(creative).trackMinimize(emptyMap())
    fun onFullscreen(creative: ResolvedCreative) = findTracker(creative).trackFullscreen(emptyMap())
    fun onInvitationAccepted(creative: ResolvedCreative) = findTracker(creative).trackAcceptInvitation(emptyMap())
    fun onCollapsed(creative: ResolvedCreative) = findTracker(creative).trackCollapse(emptyMap())
    fun onExpanded(creative: ResolvedCreative) = findTracker(creative).trackExpand(emptyMap())

    fun trackProgress(creative: ResolvedCreative, progress: VideoProgressUpdate, additionalParams: Map<String, String>) =
        findTracker(creative).trackProgress(progress, additionalParams)

    /** Error URLs are the ad's; the creative only names which part failed. */
    fun trackError(creative: ResolvedCreative?, additionalParams: Map<String, String>) {
        VastCommon.sendTrackingUrls(resolvedAd.errorUrlTemplates, additionalParams)
    }

    /** Sends the not-executed URL of each verification of [vendor]. */
    fun trackVerificationNotExecuted(creative: ResolvedCreative, vendor: String, additionalParams: Map<String, String>) {
        val urls = resolvedAd.adVerifications.filter { it.vendor == vendor }.mapNotNull { it.verificationNotExecutedUrl }
        VastCommon.sendTrackingUrls(urls, additionalParams)
    }
}
