/*
 * Runs out-stream video ad playback through a VideoAdsLoader and the AdsManager it produces.
 * requestAndPlayAds prepares the playback and asks the loader for ads. When the loader delivers a
 * manager, the manager is stored, given listeners and initialized, and its LOADED event starts
 * playback. Pause, resume, suspend and restore act only while a manager exists, and completion or
 * destroy tears down both the manager and the loader.
 */
package com.naver.ads.internal.video

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import ads.video.AdErrorListener
import ads.video.AdEventType
import ads.video.AdsManager
import ads.video.VideoAdEvent
import ads.video.VideoAdsLoader
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.player.CompanionAdSlot
import ads.video.player.OutStreamAdPlayer
import ads.video.player.VideoAdDisplayContainer

internal class OutStreamAdManager(
    context: Context,
    private val adPlayback: OutStreamVideoAdPlayback,
    companionAdSlot: CompanionAdSlot?,
    private val errorListener: AdErrorListener?,
    private val eventListener: VideoAdEvent.VideoAdEventListener?,
) : OutStreamAdPlayer {

    /**
     * The container made from the playback and the optional companion slot is handed to the loader
     * when the loader is created.
     */
    private val container: VideoAdDisplayContainer =
        adPlayback.createAdDisplayContainer(companionAdSlot)

    private val adsLoader: VideoAdsLoader =
        VideoAdsLoader.create(context, container)

    private val adsLoadedListener: VideoAdsLoader.AdsLoadedListener =
        VideoAdsLoader.AdsLoadedListener { onAdsManagerLoaded(it) }

    @VisibleForTesting
    var adsManager: AdsManager? = null
        private set
    private var renderingOptions: VideoAdsRenderingOptions? = null

    init {
        // The caller's error listener is added before a logging one, so loader errors reach both.
        errorListener?.let(adsLoader::addAdErrorListener)
        adsLoader.addAdErrorListener { videoAdError ->
            NasLogger.logWarn(LOG_TAG, "Ad Error: ${videoAdError.message}")
        }
        adsLoader.addAdsLoadedListener(adsLoadedListener)
    }

    override fun requestAndPlayAds(adsRequest: VideoAdsRequest) {
        requestAndPlayAds(adsRequest, null)
    }

    override fun requestAndPlayAds(
        adsRequest: VideoAdsRequest,
        renderingOptions: VideoAdsRenderingOptions?,
    ) {
        // Before each request, playback is initialized with unset progress and default buffer
        // durations.
        adPlayback.initialize(
            adsRequest,
            VideoProgressUpdate.UNSET,
            BufferDurationsMs(),
        )

        // Stored for onAdsManagerLoaded, which runs later from the loader callback. The old
        // manager is destroyed and cleared here; the field is set again when the new one loads.
        this.renderingOptions = renderingOptions
        this.adsManager?.destroy()
        this.adsManager = null

        adsLoader.requestAds(adsRequest)
    }

    private fun onAdsManagerLoaded(adsManager: AdsManager) {
        this.adsManager = adsManager

        // Each newly loaded manager gets the same error listeners as the loader, plus onAdEvent,
        // which drives its lifecycle.
        errorListener?.let(adsManager::addAdErrorListener)
        adsManager.addAdErrorListener { videoAdError ->
            NasLogger.logWarn(LOG_TAG, "Ad Error: ${videoAdError.message}")
        }
        eventListener?.let(adsManager::addAdEventListener)
        adsManager.addAdEventListener(::onAdEvent)

        // Uses the options stored by the latest request, or defaults when none were given.
        adsManager.initialize(renderingOptions ?: VideoAdsRenderingOptions())
    }

    private fun onAdEvent(videoAdEvent: VideoAdEvent) {
        when (videoAdEvent.type) {
            // Playback starts only when the manager reports LOADED, not at initialize; a close
            // request is handled as a skip.
            AdEventType.LOADED -> adsManager?.start()
            AdEventType.AD_CLOSE_REQUESTED -> adsManager?.skip()
            // After all ads finish, the manager is destroyed and the loader released; unlike
            // destroy, this path does not reset the playback.
            AdEventType.ALL_ADS_COMPLETED -> {
                adsManager?.destroy()
                adsManager = null
                adsLoader.release()
            }
            else -> Unit
        }
    }

    override fun destroy() {
        adPlayback.reset()
        adsManager?.destroy()
        adsManager = null
        adsLoader.release()
    }

    override fun pause() {
        adsManager?.pause()
    }

    /**
     * The manager is passed to the playback so that it can resume ads; with no manager this does
     * nothing.
     */
    override fun restore() {
        adsManager?.let(adPlayback::resumeAds)
    }

    override fun resume() {
        adsManager?.resume()
    }

    /**
     * The manager is passed to the playback so that it can save its state and release; with no
     * manager this does nothing.
     */
    override fun suspend() {
        adsManager?.let(adPlayback::saveStateAndRelease)
    }

    companion object {
        private val LOG_TAG = "g0"
    }
}
