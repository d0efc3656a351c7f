/*
 * Renders a native out-stream video ad into a caller-supplied view group and keeps its playback,
 * auto-play policy, OMID viewability tracking and QoE reporting in step. The constructor pulls the
 * video request, VAST response and thumbnails from the resolved ad and picks a linear ad. render
 * then builds a player view and playback, creates an AdsManager over them, and routes every ad
 * event through handleAdEvent. Fields such as playWhenReady, adProgress, soundEnabled and muted
 * are taken from the live playback when it pauses or suspends, so a later render rebuilds the
 * player from that point. The base-class auto-play hooks and the PlaybackController returned by
 * getAutoPlayTarget act only between render and releasePlayer.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.GfpNativeVideoOptions
import ad.view.GfpNativeVideoOptions.LeftApplicationBehavior
import ad.view.GfpNativeVideoOptions.ResolvedAutoPlayBehavior
import ad.view.OmidEventType
import ad.view.OmidVisibilityTracker
import ad.view.PlaybackController
import ads.util.Preconditions2
import ads.video.AdEventType
import ads.video.AdsManager
import ads.video.AudioFocusController
import ads.video.VideoAdEvent
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.player.AdEvent2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.ads.AdError2
import app.ads.FillResult
import app.ads.GfpSdk
import app.ads.MediaType
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.NativeAsset
import network.NetworkUtils
import network.NetworkType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The video options supply the auto-play behavior provider that is also handed to the base class,
 * and the controller factory, buffer and QoE settings used when rendering.
 */
internal class OutStreamVideoRenderer(
    resolvedAd: ResolvedAd2,
    private val videoOptions: GfpNativeVideoOptions,
    private val autoPlayConfig: AutoPlayConfig
) : AutoPlayMediaRenderer(
    resolvedAd,
    videoOptions.autoPlayBehaviorProvider,
    autoPlayConfig
), Releasable {

    companion object {
        private const val LOG_TAG = "e2"
        private const val OVERLAY_COLOR = "#14000000"
    }

    /**
     * This is read from the provider on every access rather than cached, so a behavior change is
     * seen by the next threshold update, auto-play check or controller call.
     */
    private val autoPlayState: ResolvedAutoPlayBehavior
        get() = videoOptions.autoPlayBehaviorProvider.getAutoPlayBehavior()

    /**
     * Field initializers run before init, so a missing "main_video" request or link asset fails
     * construction before the media type is checked.
     */
    private val adsRequest: VideoAdsRequest = Preconditions2.checkNotNull(resolvedAd.getVideoRequest("main_video"))
    private val adResponse: VideoResource = Preconditions2.checkNotNull(resolvedAd.getLinkAsset("main_video"))
    /**
     * This may be null, in which case render passes a null thumbnail drawable; the blurred variant
     * backs blurBackground.
     */
    private val thumbnailImage = resolvedAd.getMediaAsset("main_video_thumbnail_image")
    private val blurThumbnailImage = resolvedAd.getMediaAsset("main_blur_video_thumbnail_image")

    private val adControllerOptions = videoOptions.adOverlayViewFactory ?: OutStreamVideoControlView.Factory()
    /**
     * This is an exact class comparison, so neither a subclass of the simple factory nor the
     * OutStreamVideoControlView fallback counts as default.
     */
    private val isDefaultController = adControllerOptions.javaClass == OutStreamVideoSimpleControlView.Factory::class.java

    var qoeTracker: QoeEventTracker? = null
    private var playerView: PlayerView? = null
    private var playback: OutStreamVideoAdPlayback? = null
    private var adsManager: AdsManager? = null
    private var omidSession: OmidVisibilityTracker? = null

    private var playbackCallbacks: PlaybackController.PlaybackListener? = null

    /**
     * This is the playback position in milliseconds after which the ad is paused once;
     * Int.MAX_VALUE means there is no such limit.
     */
    private var visibleThreshold: Int = Int.MAX_VALUE

    /**
     * This is set by a resume click or by the one-time threshold pause; once it is true,
     * updateVisibleThreshold keeps the threshold at Int.MAX_VALUE.
     */
    private var resumeClicked = AtomicBoolean(false)
    /**
     * This marks that the controller's stop released the player, so the next play or pause goes
     * through resumeAds instead of a plain resume or pause.
     */
    private val pauseClicked = AtomicBoolean(false)

    /**
     * init overwrites this from canAutoPlay; afterwards it records whether playback should run
     * when the player is rebuilt or resumed.
     */
    private var playWhenReady: Boolean = adsRequest.adWillAutoPlay
    /**
     * This position is carried across renders and reset to UNSET on completion, so a rebuilt
     * player then starts from zero.
     */
    private var adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET
    /**
     * This is passed as adWillPlayMuted on each render and refreshed from the playback's syncMuted
     * whenever state is saved.
     */
    private var soundEnabled = GfpSdk.sdkProperties.muteAudio
    private var muted: Boolean = false

    private var selectedAd: SelectedAd

    init {
        val mediaType = resolvedAd.mediaType
        // A resolved ad that is not a video fails here.
        Preconditions2.checkArgument(mediaType == NativeAsset.MediaType.VIDEO, "Invalid media type. $mediaType")

        // The threshold is computed first; playWhenReady then comes from the current behavior and
        // network, replacing the request's adWillAutoPlay value.
        updateVisibleThreshold()
        playWhenReady = canAutoPlay(autoPlayState)

        val resolvedAds = adResponse.primaryVast.resolvedAds
        Preconditions2.checkNotEmpty(resolvedAds, "resolvedAds")
        // Only linear SelectedAd entries qualify, and the first one sets the aspect ratio until a
        // LOADED event supplies its own ad; if none qualifies, construction fails.
        selectedAd = Preconditions2.checkNotNull(
            resolvedAds.filterIsInstance<SelectedAd>().find { it.isLinear }
        )
    }

    private fun updateVisibleThreshold() {
        // The threshold is reset first, so if any condition fails the limit is removed. For
        // example, with Always, no resume click, a cellular network and timeInMillis 3000,
        // progress at 3001 ms pauses once; on Wi-Fi the threshold stays Int.MAX_VALUE and this
        // pause never happens.
        visibleThreshold = Int.MAX_VALUE
        if (autoPlayState is ResolvedAutoPlayBehavior.Always &&
            !resumeClicked.get() &&
            NetworkUtils.getNetworkType() != NetworkType.NETWORK_TYPE_WIFI
        ) {
            visibleThreshold = autoPlayConfig.timeInMillis
        }
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        super.render(context, renderingOptions, callback)
        val parent: ViewGroup = renderingOptions.mediaViewGroup
        val newPlayerView = PlayerView(context, isDefaultController).apply {
            setAspectRatio(SelectedAd.getLinearAspectRatio(selectedAd))
        }

        val newPlayback = newPlayerView.adPlayback.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The previous view is removed and the previous player released, so repeated renders
        // neither stack players in the same parent nor keep the old playback, ads manager and OMID
        // session alive.
        playerView?.let { oldPlayerView ->
            parent.removeView(oldPlayerView)
        }
        releasePlayer()

        parent.addView(newPlayerView)

        NdaUtils.applyVideoCacheSize()

        // This per-render copy autoplays only when resumeAllowed is false and playWhenReady is
        // true, so after a suspend that set resumeAllowed the rebuilt player waits. The stored
        // adsRequest stays unchanged.
        val adsRequest = this.adsRequest.copy(
            adWillAutoPlay = !resumeAllowed.get() && playWhenReady,
            adWillPlayMuted = soundEnabled
        )

        // The view gets the threshold, the saved position and the auto-play flag before any
        // AD_PROGRESS event repeats this call.
        newPlayerView.updateProgress(visibleThreshold, adProgress.currentTimeMillis, adsRequest.adWillAutoPlay)
        // The saved adProgress and muted values carry a previous render's state into the new
        // playback, and the overlay colour is used only when the rendering options ask for media
        // overlay dimming.
        newPlayback.initializeWithAll(
            request = adsRequest,
            adProgress = adProgress,
            bufferDurationMs = GfpSdk.sdkProperties.bufferDurationsMs.copy(videoOptions.backBufferDurationMillis),
            bufferingOrThumbnailVisibleOption = OutStreamVideoAdPlayback.BufferingOrThumbnailVisibleOption.Visible(
                thumbnail = thumbnailImage?.image?.drawable
            ),
            blurBackground = if (renderingOptions.hasMediaOverlayDim()) Color.parseColor(OVERLAY_COLOR) else null,
            muted = muted
        )
        // releasePlayer left playback null until this point, so controller calls made during setup
        // did nothing.
        playerView = newPlayerView
        playback = newPlayback
        newPlayback.setAspectRatio(SelectedAd.getLinearAspectRatio(selectedAd))
        videoOptions.qoeTrackingInfo?.let {
            // The duration comes from the first ResolvedLinear creative; if there is none, first()
            // throws and runCatching yields 0. The old tracker is destroyed before it is replaced,
            // and without qoeTrackingInfo the existing tracker is kept.
            val duration = runCatching {
                selectedAd.getCreatives().filterIsInstance<ResolvedLinear>()
                    .first().getDuration()
            }.getOrDefault(0L)
            qoeTracker?.destroy()
            qoeTracker = QoeEventTracker(it, duration)
        }

        val manager = AdsManager.create(
            context,
            adsRequest,
            this.adResponse.primaryVast,
            newPlayback.createAdDisplayContainer()
        )
        // The manager is stored before its listeners are attached, so the LOADED branch can start
        // it through the field.
        adsManager = manager
        // On error the OMID session and player are torn down before the failure is reported, with
        // a generic message when the SDK error has none.
        manager.addAdErrorListener { adError ->
            NasLogger.logWarn(LOG_TAG, "adError. $adError")
            finishOmidSession()
            releasePlayer()
            onAdError(
                GfpError(
                    AdError2.NATIVE_RENDERING_ERROR,
                    adError.errorCode.name,
                    adError.message
                        ?: "Failed to render Out stream video ad.",
                    FillResult.ERROR
                )
            )
        }
        // Each event is handled with this render's manager, context and rendering options.
        manager.addAdEventListener { adEvent ->
            handleAdEvent(
                adsManager = manager,
                renderingOptions = renderingOptions,
                context = context,
                adEvent = adEvent
            )
        }
        // The load timeout comes from the stored request, which the per-render copy does not
        // change.
        manager.initialize(
            VideoAdsRenderingOptions(
                loadVideoTimeout = this.adsRequest.videoLoadTimeout,
                adOverlayViewFactory = adControllerOptions,
                clickHandler = clickHandler,
                autoPrepareNextAd = false
            )
        )
        enableAudioFocus()
    }

    private fun handleAdEvent(
        adsManager: AdsManager,
        renderingOptions: MediaRenderingOptions,
        context: Context,
        adEvent: VideoAdEvent
    ) {
        val (ad, adEventType) = adEvent.ad to adEvent.type

        // The listener sees every event, including types that have no branch below.
        playbackCallbacks?.onAdEvent(adEventType)
        when (adEventType) {
            AdEventType.LOADED -> {
                ad?.let {
                    // LOADED replaces selectedAd, so aspectRatio and later renders use the loaded
                    // ad's ratio.
                    selectedAd = it
                    playback?.setAspectRatio(SelectedAd.getLinearAspectRatio(it))
                }
                this.adsManager?.start()

                playerView?.let {
                    // An OMID session is created only when a player view exists; clickable views
                    // are then registered as obstructions, indexed in iteration order.
                    omidSession = NdaUtils.createAdSession(
                        it,
                        this.adsManager?.getCurrentAd(),
                        this.adsManager
                    )
                    registerFriendlyObstructions(renderingOptions.clickableViews)
                }
            }
            AdEventType.AD_PROGRESS -> {
                // The threshold is recomputed on each tick, so network or behavior changes apply
                // during playback.
                updateVisibleThreshold()
                val adProgress = adsManager.getAdProgress()
                withAdsAndPlayback { currentAdsManager, video ->
                    with(adProgress.currentTimeMillis) {
                        playerView!!.updateProgress(visibleThreshold, this, video.getPlayWhenReady())
                        // compareAndSet makes this pause fire at most once, and setting
                        // resumeClicked makes the next updateVisibleThreshold remove the limit.
                        if (this > visibleThreshold && resumeClicked.compareAndSet(false, true)) {
                            currentAdsManager.pause()
                        }
                    }
                }

                playbackCallbacks?.onProgress(adProgress)
                qoeTracker?.updateCurrentTime(adProgress)
            }
            AdEventType.RESUME_CLICKED -> {
                // A resume click removes the threshold limit and marks playback as wanted for
                // later renders.
                playWhenReady = true
                resumeClicked.set(true)
                updateVisibleThreshold()
            }
            AdEventType.PAUSE_CLICKED -> {
                // State is saved here so a later render starts at the same position and mute state
                // without autoplaying.
                withAdsAndPlayback { _, video ->
                    adProgress = video.getAdProgress()
                    soundEnabled = video.syncMuted()
                    playWhenReady = false
                    muted = video.isEnded2()
                }
            }
            AdEventType.REWIND_CLICKED -> {
                playWhenReady = true
            }
            AdEventType.STARTED -> {
                playbackCallbacks?.onPlay()
                qoeTracker?.startTracking()
                // The duration is converted to whole seconds by integer division, so 15500 ms
                // gives 15; it is 0 without a playback. The volume is 0 when muted and 1
                // otherwise.
                val durationTime = playback?.getAdProgress()?.durationTimeMillis ?: 0L
                val isSoundOn = if (playback?.syncMuted() == true) 0f else 1f
                omidSession?.startMedia(durationTime / 1000, isSoundOn)
            }
            AdEventType.MUTED -> {
                playbackCallbacks?.onMuteChanged(true)
                omidSession?.dispatchVideoEvent(
                    OmidEventType.VD_VOLUME_CHANGE,
                    0f
                )
            }
            AdEventType.UNMUTED -> {
                playbackCallbacks?.onMuteChanged(false)
                omidSession?.dispatchVideoEvent(
                    OmidEventType.VD_VOLUME_CHANGE,
                    1f
                )
            }
            AdEventType.COMPLETED -> {
                playWhenReady = false
                // Clearing the progress and playWhenReady makes a re-render start from zero
                // without autoplaying.
                adProgress = VideoProgressUpdate.UNSET
                playbackCallbacks?.onComplete()
                qoeTracker?.sendCompleteEvent()
                omidSession?.dispatchVideoEvent(OmidEventType.VD_COMPLETE)
                // The session is finished only after VD_COMPLETE is sent, so later events of this
                // render reach no session.
                finishOmidSession()
            }
            AdEventType.AD_CLICKED -> {
                onAdClicked()
            }
            AdEventType.AD_CLICKED_BUT_NOT_WORK -> {
                // When the normal click path fails, the link of the "main_video" option asset, if
                // any, is opened through the render listener.
                resolvedAd.getOptionAsset("main_video")?.link?.let { link ->
                    renderListener.onClickLink(context, link)
                }
            }
            AdEventType.PAUSED -> {
                playbackCallbacks?.onPause()
                qoeTracker?.pauseTracking()
                omidSession?.dispatchVideoEvent(OmidEventType.VD_PAUSE)
            }
            AdEventType.RESUMED -> {
                playbackCallbacks?.onPlay()
                qoeTracker?.startTracking()
                omidSession?.dispatchVideoEvent(OmidEventType.VD_RESUME)
            }
            AdEventType.FIRST_QUARTILE -> {
                omidSession?.dispatchVideoEvent(OmidEventType.VD_1Q)
            }
            AdEventType.MID_POINT -> {
                omidSession?.dispatchVideoEvent(OmidEventType.VD_MID)
            }
            AdEventType.THIRD_QUARTILE -> {
                omidSession?.dispatchVideoEvent(OmidEventType.VD_3Q)
            }
            else -> {}
        }
    }

    /**
     * The player is released before the callbacks and views are cleared, and the QoE tracker is
     * destroyed last.
     */
    override fun destroy() {
        super.destroy()
        releasePlayer()

        playbackCallbacks = null
        playerView = null
        playback = null
        qoeTracker?.destroy()
        qoeTracker = null
    }

    /**
     * This saves progress and mute state and then pauses; playWhenReady follows the player only
     * when autoPlay is true. It does nothing without a live manager and playback.
     */
    override fun onPlaybackChanged(autoPlay: Boolean) {
        withAdsAndPlayback { currentAdsManager, video ->
            if (autoPlay) {
                playWhenReady = video.getPlayWhenReady()
            }
            adProgress = video.getAdProgress()
            soundEnabled = video.syncMuted()
            muted = video.isEnded2()
            currentAdsManager.pause()
        }
    }

    /**
     * This runs only for LeftApplicationAware behaviors, and a null argument falls back to
     * playWhenReady. Under pause/resume, a play request clears resumeAllowed and resumes only if
     * playWhenReady is set. Under suspend/restore, a stop while playback is wanted sets
     * resumeAllowed before resumeAds gets the flag.
     */
    override fun onPlayStateChanged(nullablePlay: Boolean?) = withAutoPlayState { autoPlayBySdk ->
        val play = nullablePlay ?: playWhenReady
        when (autoPlayBySdk.leftApplicationBehavior) {
            LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                if (play) {
                    resumeAllowed.set(false)
                    resumePlayback()
                }
            }
            LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                withAdsAndPlayback { currentAdsManager, video ->
                    if (!play && playWhenReady) {
                        resumeAllowed.set(true)
                    }
                    video.resumeAds(currentAdsManager, play)
                }
            }
            else -> {}
        }
    }

    /**
     * When the new behavior allows auto-play, playback becomes wanted and resumeAllowed is set.
     * Otherwise resumeAllowed is cleared and the playback is paused, passing !playWhenReady so the
     * flag is re-read from the player only when it was false.
     */
    override fun notifyBehaviorChanged(old: ResolvedAutoPlayBehavior, new: ResolvedAutoPlayBehavior) {
        updateVisibleThreshold()
        if (canAutoPlay(autoPlayState)) {
            playWhenReady = true
            resumeAllowed.compareAndSet(false, true)
        } else {
            resumeAllowed.set(false)
            onPlaybackChanged(!playWhenReady)
        }
    }

    /**
     * This sends an OMID CLICK to the current session, if any; onAdClicked calls it after the base
     * handling.
     */
    override fun release3() {
        NasLogger.logDebug(LOG_TAG, "invokeOmidClick")
        omidSession?.dispatchVideoEvent(OmidEventType.CLICK)
    }

    /**
     * This records the OMID impression on the current session, if any.
     */
    override fun onPause() {
        NasLogger.logDebug(LOG_TAG, "onAdImpression")
        omidSession?.trackImpression()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        release3()
    }

    /**
     * This follows selectedAd, so the value can change after LOADED.
     */
    override val aspectRatio: Float
        get() = SelectedAd.getLinearAspectRatio(selectedAd)

    /**
     * This is null before render and after releasePlayer.
     */
    override val audioFocusManager: AudioFocusController?
        get() = playback?.getAudioFocusManager()

    override val blurBackground: Drawable?
        get() = blurThumbnailImage?.image?.drawable

    override val mediaType: MediaType
        get() = MediaType.VIDEO

    override fun getAutoPlayTarget(): PlaybackController {
        return playbackController
    }

    /**
     * Playback resumes only when it is wanted.
     */
    override fun resumePlayback() {
        withAdsAndPlayback { currentAdsManager, _ ->
            if (playWhenReady) {
                currentAdsManager.resume()
            }
        }
    }

    override fun pausePlayback() {
        // Under pause/resume, resumeAllowed is set and onPlaybackChanged(true) saves state and
        // pauses. Under suspend/restore, state is saved before suspendAds. Other behaviors are
        // ignored.
        withAutoPlayState { autoPlayBySdk ->
            when (autoPlayBySdk.leftApplicationBehavior) {
                LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    resumeAllowed.set(true)
                    onPlaybackChanged(true)
                }
                LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                    withAdsAndPlayback { currentAdsManager, video ->
                        adProgress = video.getAdProgress()
                        soundEnabled = video.syncMuted()
                        muted = video.isEnded2()
                        video.suspendAds(currentAdsManager)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * OnlyWifi checks the network at call time, so on cellular it returns false; Default never
     * autoplays.
     */
    private fun canAutoPlay(behavior: ResolvedAutoPlayBehavior): Boolean {
        return when (behavior) {
            is ResolvedAutoPlayBehavior.OnlyWifi -> {
                NetworkUtils.getNetworkType() == NetworkType.NETWORK_TYPE_WIFI
            }
            is ResolvedAutoPlayBehavior.Always -> {
                true
            }
            is ResolvedAutoPlayBehavior.Default -> {
                false
            }
        }
    }

    /**
     * Every playback action goes through this gate, which runs the callback only while both the
     * manager and the playback exist, that is, between render and releasePlayer.
     */
    private fun withAdsAndPlayback(callback: (AdsManager, OutStreamVideoAdPlayback) -> Unit) {
        val currentAdsManager = adsManager ?: return
        val currentPlayback = playback ?: return
        callback(currentAdsManager, currentPlayback)
    }

    private fun withAutoPlayState(callback: (ResolvedAutoPlayBehavior.LeftApplicationAware) -> Unit) {
        // Behaviors that are not LeftApplicationAware skip the callback.
        val behavior = autoPlayState as? ResolvedAutoPlayBehavior.LeftApplicationAware ?: return
        callback(behavior)
    }

    private fun registerFriendlyObstructions(clickableViews: Set<View>? = null) {
        omidSession?.run {
            clickableViews?.forEachIndexed { index, clickableView ->
                addServiceObstruction(clickableView, index)
            }
            updateAdView()
        }
    }

    private fun finishOmidSession() {
        omidSession?.finishTracking()
        omidSession = null
    }

    /**
     * The OMID session ends first, then the playback is reset and the manager destroyed. Both
     * fields are nulled, so withAdsAndPlayback skips until the next render.
     */
    private fun releasePlayer() {
        finishOmidSession()
        playback?.reset()
        playback = null
        adsManager?.destroy()
        adsManager = null
    }

    /**
     * play, pause, stop, seekTo and dispatchEvent act only under the Default behavior, while
     * setMuted, the queries and setPlaybackCallbacks always work.
     */
    private val playbackController = object : PlaybackController {
        override fun setMuted(muted: Boolean) {
            playback?.setMuted(muted)
        }

        override fun dispatchEvent(event: AdEvent2) = runIfAutoPlayNone("dispatchUserActivationPlayerEvent") {
            withAdsAndPlayback { adsManager, _ ->
                adsManager.getCurrentAdControllerView()?.dispatchEvent(event)
            }
        }

        override fun play() = runIfAutoPlayNone("play") {
            withAdsAndPlayback { currentAdsManager, video ->
                if (pauseClicked.compareAndSet(true, false)) {
                    video.resumeAds(currentAdsManager, !isPlaybackBlocked())
                } else if (video.isEnded2()) {
                    video.seekTo2(0)
                    currentAdsManager.resume()
                } else if (!isPlaybackBlocked()) {
                    currentAdsManager.resume()
                }
            }
        }

        override fun pause() = runIfAutoPlayNone("pause") {
            withAdsAndPlayback { currentAdsManager, video ->
                if (pauseClicked.compareAndSet(true, false)) {
                    video.resumeAds(currentAdsManager, false)
                } else {
                    muted = video.isEnded2()
                    currentAdsManager.pause()
                }
            }
        }

        override fun stop() = runIfAutoPlayNone("stop") {
            withAdsAndPlayback { currentAdsManager, video ->
                pauseClicked.set(true)
                muted = video.isEnded2()
                video.pauseAndRelease(currentAdsManager)
            }
        }

        override fun getAdProgress(): VideoProgressUpdate {
            return playback?.getAdProgress() ?: VideoProgressUpdate.UNSET
        }

        override fun isPaused(): Boolean {
            // Without a playback, this falls back to the stored playWhenReady.
            return playback?.getPlayWhenReady()?.not() ?: !playWhenReady
        }

        override fun isVideoPlaying(): Boolean {
            return playback?.player?.isPlaying ?: false
        }

        override fun seekTo(positionMs: Long) = runIfAutoPlayNone("seekTo") {
            playback?.seekTo2(positionMs)
        }

        override fun setPlaybackCallbacks(callbacks: PlaybackController.PlaybackListener) {
            playbackCallbacks = callbacks
        }

        private fun runIfAutoPlayNone(methodName: String, block: () -> Unit) {
            // Under any behavior other than Default, the call is dropped with a warning.
            if (autoPlayState == ResolvedAutoPlayBehavior.Default) {
                block()
            } else {
                NasLogger.logWarn(
                    "GfpNativeVideoController",
                    "GfpNativeVideoController.$methodName() can only be processed when GfpNativeVideoOptions.autoPlayBehavior is set to AutoPlayBehavior.None"
                )
            }
        }
    }
}
