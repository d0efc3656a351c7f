/*
 * Exposes an AdsManager over a VideoAdsPlayManager: public calls are forwarded to the controller,
 * and the controller reports back through PlaybackListener, whose onAdEvent and onAdError pass
 * each event on to every registered listener. initialize must succeed before start. It first
 * rejects in-stream requests that lack a ContentProgressProvider, then initializes the controller
 * once. destroy clears the listeners, releases the controller and resets the init flag.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.NasLogger
import ads.video.AdErrorListener
import ads.video.AdsManager
import ads.video.LoadException
import ads.video.PlayException
import ads.video.VideoAdEvent
import ads.video.VideoAdEvent.VideoAdEventListener
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoAdException
import ads.video.ErrorCode
import ads.video.VideoProgressUpdate
import com.naver.ads.video.VideoAdsRequest
import ads.video.player.ResolvedAdView
import ads.video.player.ResolvedCompanionAdViewGroup
import ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.vast.ResolvedAd
import java.util.concurrent.atomic.AtomicBoolean

internal class VideoAdsManagerImpl(
    context: Context,
    adsScheduler: AdRequest,
    private val adsRequest: VideoAdsRequest,
    adDisplayContainer: VideoAdDisplayContainer
) : AdsManager, VideoAdsPlayManager.PlaybackListener {
    private val controller: VideoAdsPlayManager = VideoAdsPlayManager(
        context,
        adsScheduler,
        adsRequest,
        adDisplayContainer
    )

    /**
     * Guards controller.initialize so it runs at most once until destroy resets it; start checks
     * it before playing.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Set by destroy and cleared by an initialize that passes the content-progress check; while
     * set, getAdProgress returns UNSET instead of asking the released controller.
     */
    private var destroyed = false

    /**
     * Emptied by destroy; an error raised while no listener is registered is delivered nowhere.
     */
    private val adErrorListeners = mutableListOf<AdErrorListener>()
    private val adEventListeners = mutableListOf<VideoAdEventListener>()

    override fun onAdEvent(adEvent: VideoAdEvent) {
        for (adEventListener in adEventListeners) {
            adEventListener.onVideoAdEvent(adEvent)
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: VideoAdEventListener) {
        adEventListeners.add(adEventListener)
    }

    override fun destroy() {
        destroyed = true

        initialized.set(false)

        adErrorListeners.clear()
        adEventListeners.clear()
        controller.release()
    }

    override fun getAdProgress(): VideoProgressUpdate {
        if (destroyed) {
            return VideoProgressUpdate.UNSET
        }
        return controller.getAdProgress()
    }

    override fun getCurrentAd(): ResolvedAd? {
        return controller.getCurrentAd()
    }

    override fun getCurrentAdControllerView(): ResolvedAdView? {
        return controller.getCompanionView()
    }

    override fun getCurrentCompanionAdControllerView(): ResolvedCompanionAdViewGroup? {
        return controller.getVideoAdView()
    }

    override fun initialize(adsRenderingOptions: VideoAdsRenderingOptions) {
        // In-stream requests without a ContentProgressProvider are rejected with
        // PLAYLIST_NO_CONTENT_TRACKING, and initialized stays unchanged.
        if (adsRequest.inStreamAd && adsRequest.contentProgressProvider == null) {
            onAdError(
                LoadException(
                    ErrorCode.PLAYLIST_NO_CONTENT_TRACKING,
                    "ContentProgressProvider was not configured."
                )
            )
            return
        }

        // Cleared before the once-only check, so a repeated initialize also clears it.
        destroyed = false

        if (initialized.compareAndSet(false, true)) {
            // Passes this manager as the PlaybackListener, which routes controller events and
            // errors to the registered listeners.
            controller.initialize(adsRenderingOptions, this)
        } else {
            NasLogger.logInfo(TAG, "initialize() can only be called once.")
        }
    }

    override fun onAdError(adError: VideoAdException) {
        for (adErrorListener in adErrorListeners) {
            adErrorListener.onAdError(adError)
        }
    }

    override fun pause() {
        controller.pause()
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdEventListener(adEventListener: VideoAdEventListener) {
        adEventListeners.remove(adEventListener)
    }

    override fun resume() {
        controller.resumeAd()
    }

    override fun rewind() {
        controller.rewindAd()
    }

    override fun skip() {
        controller.skipAd()
    }

    override fun start() {
        // Calling start before a successful initialize does not touch the controller; it reports
        // VIDEO_PLAY_ERROR to the error listeners instead.
        if (initialized.get()) {
            controller.start()
        } else {
            onAdError(
                PlayException(
                    ErrorCode.VIDEO_PLAY_ERROR,
                    "Invalid usage of the API. Should call initialize before calling start."
                )
            )
        }
    }

    override fun trackVerificationNotExecuted(vendor: String, reason: Int) {
        // The reason code is sent as a decimal string under REASON, so reason 2 gives
        // {REASON="2"}.
        val params = mapOf("REASON" to reason.toString())
        val currentAd = controller.getCurrentAd()
        // With no current ad, nothing is tracked.
        if (currentAd != null) {
            currentAd.trackVerificationNotExecuted(currentAd.creative, vendor, params)
        }
    }

    companion object {
        private const val TAG = "m1"
    }
}
