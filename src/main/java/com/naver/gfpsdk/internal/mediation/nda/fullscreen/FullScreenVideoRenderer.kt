/*
 * Plays a full-screen video ad, either interstitial or rewarded, inside the caller's media view
 * group. render builds a player view, an end-card container and a loading spinner, then creates an
 * AdsManager for the resolved VAST and starts it. Events from that manager reach
 * VideoEventListener, which records progress, hides the spinner, forwards OMID measurement events
 * and, for reward videos, drives checkRewardCompletion and showEndCard. Reward progress is stored
 * as a ResponseStatus ordinal in rewardState and is changed both by playback progress and by the
 * server verification callbacks, and each change refreshes the reward UI through setVisibility2. A
 * render after pauseAd resumes from the saved position, and releaseResources tears down views,
 * manager, audio focus and tracking.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ads.util.ClickHandler
import ads.util.Preconditions2
import ads.video.AdErrorListener
import ads.video.AdEventType
import ads.video.AdsManager
import ads.video.AudioFocusController
import ads.video.VideoAdException
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.VideoAdEvent
import ads.video.player.CompanionAdSlot
import ad.view.OmidEventType
import ad.view.OmidVisibilityTracker
import ad.view.ResponseStatus
import ad.view.RewardVerificationCallback
import app.ads.AdError2
import app.ads.GfpSdk
import visibility.ViewVisibilityObserver
import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose
import com.naver.ads.NasLogger
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.AutoPlayMediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.PlayerView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.RewardVideoCompanionAdViewGroup
import com.naver.gfpsdk.internal.mediation.nda.VisibilityListener
import com.naver.gfpsdk.mediation.nda.R
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import java.util.concurrent.atomic.AtomicInteger

/**
 * The base class gets observation Disabled, and the viewable impression is fired by the
 * ViewVisibilityObserver that render creates.
 */
internal class FullScreenVideoRenderer(
    resolvedAd: ResolvedAd2,
    private val fullScreenType: FullScreenAd.FullScreenType,
    private val fullScreenAdOption: FullScreenAd.FullScreenAdOption
) : AutoPlayMediaRenderer(resolvedAd, AutoPlayMediaRenderer.ResolvedObservationCondition.Disabled), VisibilityListener,
    RewardVerificationCallback {
    /**
     * Clicks are blocked only for REWARD_VIDEO, so an interstitial built through this constructor
     * gets isClickBlocking = false.
     */
    constructor(
        resolvedAd: ResolvedAd2,
        fullScreenType: FullScreenAd.FullScreenType
    ) : this(
        resolvedAd,
        fullScreenType,
        FullScreenAd.FullScreenAdOption(
            isClickBlocking = fullScreenType == FullScreenAd.FullScreenType.REWARD_VIDEO,
            titleSize = VideoAdCommonParam.titleSize
        )
    )

    /**
     * Holds the duration, in milliseconds, from the latest positive progress update; render passes
     * it back to the player when resuming after a pause.
     */
    @VisibleForTesting
    var mediaDuration: Long = 0L
    /**
     * Holds the playback position, in milliseconds, from the latest positive progress update.
     * isRewardGranted compares against it, and closeAd reports it.
     */
    @VisibleForTesting
    var elapsedTime: Long = 0L
    /**
     * Set by pauseAd. render reads it to resume from elapsedTime and to skip both the START event
     * and creation of a new viewability observer.
     */
    @VisibleForTesting
    var paused = false
    /**
     * Becomes true once the end card is shown or an interstitial completes. After that, pauseAd
     * and resumeAd no longer touch the manager.
     */
    @VisibleForTesting
    var finished = false
    /**
     * updateLoadingIndicator ignores every call until this is true, and it becomes true only on a
     * successful render.
     */
    @VisibleForTesting
    var rendered = false
    @VisibleForTesting
    var playerView: PlayerView? = null
    @VisibleForTesting
    var companionAdSlot: CompanionAdSlot? = null
    @VisibleForTesting
    var adsManager: AdsManager? = null
    /**
     * Requires the "main_video" resource to carry a primary VAST; the value is checked with
     * Preconditions2.checkNotNull while the object is being constructed.
     */
    @VisibleForTesting
    val resolvedVast: ResolvedVast = Preconditions2.checkNotNull(
        resourceStore.getVideoResource("main_video")?.primaryVast, "resolved vast is null"
    )
    /**
     * Picks the first linear SelectedAd among the resolved ads; its aspect ratio sizes the
     * playback view.
     */
    private var selectedAd: SelectedAd? = Preconditions2.checkNotNull(
        resolvedVast.resolvedAds.filterIsInstance<SelectedAd>().firstOrNull { it.isLinear },
        "selectedAd was null"
    )
    @VisibleForTesting
    var playback: OutStreamVideoAdPlayback? = null
    @VisibleForTesting
    var loadingIcon: ImageView? = null
    @VisibleForTesting
    var loadingAnimation: Animation? = null

    /**
     * Delegates to the playback's audio focus manager, so it is null before render and after
     * releaseResources.
     */
    override val audioFocusManager: AudioFocusController?
        get() = playback?.audioFocusManager
    /**
     * Returns 0f when there is no selected ad, and render applies only positive ratios.
     */
    override val aspectRatio: Float
        get() = selectedAd?.let { SelectedAd.getAspectRatio(it) } ?: 0f

    @VisibleForTesting
    var endCardLayout: RelativeLayout? = null
    @VisibleForTesting
    val videoAdsRequest =
        Preconditions2.checkNotNull(resourceStore.getVideoAdsRequest("main_video"), "video ads request is null")
    private var omidTracker: OmidVisibilityTracker? = null
    /**
     * The VAST load timeout plus 2000 ms; for example, 5000 ms gives 7000 ms. It sets both the
     * spinner duration and its total rotation angle.
     */
    @VisibleForTesting
    val loadingTimeout by lazy {
        videoAdsRequest.vastLoadTimeout + 2000L
    }

    /**
     * 리워드 비디오에서만 사용
     */
    @VisibleForTesting
    val rewardState = AtomicInteger(ResponseStatus.IDLE.ordinal)

    /**
     * Read from the request extra "exist_reward_callback" in createAdsManager. It decides whether
     * a reached reward first waits for server verification.
     */
    @VisibleForTesting
    var hasRewardCallback = false

    @VisibleForTesting
    inner class VideoEventListener : VideoAdEvent.VideoAdEventListener {
        override fun onVideoAdEvent(event: VideoAdEvent) {
            when (event.type) {
                AdEventType.AD_PROGRESS -> {
                    // Progress is read from adsManager. Updates with a non-positive current time
                    // are ignored, so elapsedTime keeps its last value.
                    adsManager?.adProgress?.let { progressUpdate ->
                        if (progressUpdate.currentTimeMillis <= 0L) return

                        // A position moving forward while the spinner is visible means playback is
                        // running, so the spinner is hidden. If the renderer was paused after it
                        // had already finished, the playing ad is skipped.
                        if (elapsedTime < progressUpdate.currentTimeMillis) {
                            loadingIcon?.isVisible?.let { isVisible ->
                                if (isVisible) {
                                    updateLoadingIndicator(false)
                                    if (paused && finished) {
                                        adsManager?.skip()
                                    }
                                }
                            }
                        }

                        elapsedTime = progressUpdate.currentTimeMillis
                        mediaDuration = progressUpdate.durationTimeMillis

                        // Before the ad finishes, a filled companion slot shows the end card at
                        // once. showEndCard(false) then does the position-based reward check
                        // itself.
                        if (!finished && companionAdSlot?.isFilled == true) {
                            showEndCard(isCompleted = false)
                            return
                        }

                        // Otherwise the reward position is checked on every progress tick; for
                        // non-reward videos the check returns immediately.
                        checkRewardCompletion()
                    }
                }

                AdEventType.STARTED -> {
                    // The duration is divided by 1000 before toFloat, so 15500 ms becomes 15.0
                    // seconds. Volume is 0 when the playback reports it is muted, else 1.
                    omidTracker?.startMedia(
                        duration = ((playback?.adProgress?.durationTimeMillis
                            ?: 0L) / 1000L).toFloat(),
                        volume = if (playback?.syncMuted() == true) 0f else 1f
                    )
                }

                AdEventType.AD_CLICKED -> {
                    omidTracker?.dispatchVideoEvent(OmidEventType.CLICK)
                    // The qualified call reaches the renderer's onAdClicked rather than a member
                    // of the listener.
                    this@FullScreenVideoRenderer.onAdClicked()
                }

                AdEventType.AD_CLOSE_REQUESTED -> {
                    closeAd()
                }

                AdEventType.FIRST_QUARTILE -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_1Q)

                AdEventType.MID_POINT -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_MID)

                AdEventType.THIRD_QUARTILE -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_3Q)

                // A reward video shows the end card with isCompleted = true, which grants the
                // reward without checking the position. An interstitial only marks itself finished
                // and stops OMID tracking.
                AdEventType.COMPLETED -> {
                    omidTracker?.dispatchVideoEvent(OmidEventType.VD_COMPLETE)
                    if (fullScreenType == FullScreenAd.FullScreenType.REWARD_VIDEO) {
                        showEndCard(isCompleted = true)
                    } else {
                        finished = true
                        finishTracking()
                    }
                }

                // Volume changes go to OMID as either 0f or 1f.
                AdEventType.MUTED -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_VOLUME_CHANGE, 0f)

                AdEventType.UNMUTED -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_VOLUME_CHANGE, 1f)

                AdEventType.PAUSED -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_PAUSE)

                AdEventType.RESUMED -> omidTracker?.dispatchVideoEvent(OmidEventType.VD_RESUME)

                else -> {}
            }
        }
    }

    @VisibleForTesting
    var visibilityObserver: ViewVisibilityObserver? = null

    /**
     * Views and the manager left from an earlier render are detached and destroyed first; any
     * failure in that cleanup is swallowed by runCatching.
     */
    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.RenderListener) {
        super.render(context, renderingOptions, callback)

        runCatching {
            (playerView?.parent as? ViewGroup)?.removeAllViews()
            (endCardLayout?.parent as? ViewGroup)?.removeAllViews()
            (loadingIcon?.parent as? ViewGroup)?.removeAllViews()
            adsManager?.destroy()
        }

        // Any exception thrown while building or starting the player lands in onFailure below.
        kotlin.runCatching {
            playerView = PlayerView(context).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            playback = playerView?.playback?.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            endCardLayout = RelativeLayout(context)

            loadingIcon = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_loading_icon_size),
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_loading_icon_size)
                ).apply {
                    gravity = Gravity.CENTER
                }
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.gfp__ad__fullscreen_video_icon_loading,
                        null
                    )
                )
            }

            if (aspectRatio > 0f) {
                playback?.setAspectRatio(aspectRatio)
            }

            NdaUtils.applyVideoCacheSize()

            // On a render after pauseAd, the player starts from the saved elapsedTime and
            // mediaDuration, and no new viewability observer is created, so the impression is not
            // fired again.
            if (paused) {
                playback?.initializeWithBufferDefaults(
                    videoAdsRequest,
                    VideoProgressUpdate(
                        elapsedTime,
                        -1L,
                        mediaDuration
                    ),
                    GfpSdk.sdkProperties.bufferDurationsMs
                )
            } else {
                playback?.initializeWithBufferDefaults(
                    videoAdsRequest,
                    bufferDurations = GfpSdk.sdkProperties.bufferDurationsMs
                )

                visibilityObserver = playback?.let {
                    // When the observer's condition is met, its callback fires
                    // onViewableImpression with this render's listener.
                    ViewVisibilityObserver.observeVisibleWithCount(it, 50, 1000L) { _, _ ->
                        onViewableImpression(callback)
                    }
                }
            }

            playback?.saveLastFrame = true

            // This must run after endCardLayout and playback exist, because the companion slot and
            // the ad display container are built from them.
            adsManager = createAdsManager(renderingOptions.clickHandler)

            // Views are added in order, so the player sits at the bottom, the end card covers it,
            // and the spinner is on top.
            renderingOptions.mediaViewGroup.apply {
                removeAllViews()
                addView(playerView)
                addView(endCardLayout)
                addView(loadingIcon)
            }

            visibilityObserver?.onWindowVisibilityChanged()
            playerView?.let {
                // The OMID session is created only after the views are attached; friendly
                // obstructions are registered right after it.
                omidTracker = NdaUtils.createAdSession(it, selectedAd, adsManager)
                updateFriendlyObstructions(renderingOptions.clickableViews)
            }

            adsManager?.start()
        }.onFailure {
            finishTracking()
            onAdError(
                GfpError.create(
                    AdError2.LOAD_NO_FILL_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Fail to render. (${it.message})}"
                )
            )
        }.onSuccess {
            // rendered must be set before showing the spinner, since updateLoadingIndicator
            // ignores calls until then. The spinner stays up until progress advances.
            rendered = true
            updateLoadingIndicator(true)

            // FULL_SCREEN_AD_START is sent only on a render that is not a resume after pause.
            if (!paused) callback.onAdEvent(createAdEvent(AdEvent2.AdEventType.FULL_SCREEN_AD_START))
        }

        // Audio focus is enabled whether the render succeeded or failed.
        enableAudioFocus()
    }

    /**
     * Reports the viewable impression both to the render listener and to OMID.
     */
    private fun onViewableImpression(callback: AdRenderer.RenderListener) {
        NasLogger.logDebug(TAG, "viewable impression")
        callback.onAdEvent(createAdEvent(AdEvent2.AdEventType.FULL_SCREEN_AD_IMPRESSION))
        omidTracker?.trackImpression()
    }

    @VisibleForTesting
    fun createCompanionAdSlot(endCardContainer: ViewGroup): CompanionAdSlot {
        return CompanionAdSlot.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, endCardContainer,
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD
        ).also { slot ->
            slot.addClickListener {
                onAdClicked()
            }
        }
    }

    @VisibleForTesting
    fun createAdsManager(clickHandler: ClickHandler): AdsManager {
        endCardLayout?.let {
            companionAdSlot = createCompanionAdSlot(it)
        }

        // Requires FullScreenAd.getActivity() to be non-null; the manager uses that activity's
        // application context.
        val context =
            Preconditions2.checkNotNull(FullScreenAd.getActivity()?.applicationContext, "activity was null or invalid")
        val adsRenderingOptions =
            VideoAdsRenderingOptions.Builder()
                .setAdOverlayViewFactory(
                    FullScreenAd.FullScreenViewFactory(fullScreenType, fullScreenAdOption)
                )
                .setCompanionAdViewFactory(FullScreenAd.FullScreenCompanionViewFactory(fullScreenType))
                .setClickHandler(clickHandler)

        // Defaults to false when the extra is absent.
        hasRewardCallback = videoAdsRequest.extra?.getBoolean("exist_reward_callback") ?: false

        // If present, the extra's load timeout overrides the video load timeout in the rendering
        // options.
        videoAdsRequest.extra?.getLong(VideoAdCommonParam.VIDEO_LOAD_TIMEOUT_KEY)?.let {
            adsRenderingOptions.setLoadVideoTimeout(it)
        }

        // The display container comes from playback and the companion slot. Listeners are added
        // before initialize so that no early events or errors are missed.
        return AdsManager.create(
            context = context,
            request = videoAdsRequest,
            resolvedVast = resolvedVast,
            adDisplayContainer = Preconditions2.checkNotNull(
                playback?.createAdDisplayContainer(companionAdSlot),
                "video playback is null"
            )
        ).apply {
            addAdErrorListener(RenderErrorListener())
            addAdEventListener(VideoEventListener())
            initialize(adsRenderingOptions.build())
        }
    }

    /**
     * Does nothing when there is no tracker. Otherwise it marks the end card as a NOT_VISIBLE
     * obstruction, registers each clickable view with its index, and then refreshes the ad view.
     */
    fun updateFriendlyObstructions(clickableViews: Set<View>? = null) {
        omidTracker?.let { tracker ->
            endCardLayout?.let {
                tracker.registerFriendlyObstruction(it, FriendlyObstructionPurpose.NOT_VISIBLE, "endCard")
            }

            clickableViews?.forEachIndexed { index, view ->
                tracker.addServiceObstruction(view, index)
            }
            tracker.updateAdView()
        }
    }

    /**
     * Forwards configuration changes to both the player and the end card.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        playback?.dispatchConfigurationChanged(newConfig)
        endCardLayout?.dispatchConfigurationChanged(newConfig)
    }

    /**
     * Handles reward videos only. With no reward callback, only SUCCESS reaches the UI; for
     * example, a WAIT or FAIL status is logged and dropped. Otherwise the update is posted to the
     * activity's UI thread.
     */
    override fun setVisibility2(rewardStatus: ResponseStatus, isAttach: Boolean) {
        if (fullScreenType != FullScreenAd.FullScreenType.REWARD_VIDEO) return

        if (!hasRewardCallback && rewardStatus != ResponseStatus.SUCCESS) {
            NasLogger.logWarn(TAG, "onAdVerificationEvent($rewardStatus), but callback not exist")
            return
        }

        val activity = FullScreenAd.getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                updateRewardStatusUi(rewardStatus, isAttach)
            }
        } else {
            NasLogger.logWarn(TAG, "activity is null when onAdVerificationEvent")
        }
    }

    /**
     * Updates the overlay and companion views only when they are the reward view types; other
     * types are ignored, and exceptions are logged.
     */
    private fun updateRewardStatusUi(rewardStatus: ResponseStatus, isAttach: Boolean) {
        runCatching {
            adsManager?.let { videoAdManager ->
                when (val view = videoAdManager.currentAdControllerView) {
                    is RewardVideoAdViewGroup -> {
                        view.setVisibility2(rewardStatus, isAttach)
                    }

                    else -> null
                }

                when (val view = videoAdManager.currentCompanionAdControllerView) {
                    is RewardVideoCompanionAdViewGroup -> {
                        view.setVisibility2(rewardStatus, isAttach)
                    }

                    else -> null
                }
            } ?: NasLogger.logWarn(TAG, "videoAdManager is null when onAdVerificationEvent")
        }.onFailure {
            NasLogger.logWarn(TAG, "onAdVerificationEvent error: ${it.message}")
        }
    }

    /**
     * Ends OMID tracking, then sends the close event with elapsedTime in milliseconds, as a
     * string, under "elapsed_time".
     */
    fun closeAd() {
        finishTracking()
        adEventListener?.onAdEvent(
            createAdEvent(
                AdEvent2.AdEventType.FULL_SCREEN_AD_CLOSED, mapOf("elapsed_time" to elapsedTime.toString())
            )
        )
    }

    /**
     * Fields are nulled after their views and animations are detached or cancelled. playback is
     * reset before the manager is destroyed, and audio focus and OMID are released last.
     */
    fun releaseResources() {
        loadingIcon = null
        endCardLayout?.removeAllViews()
        endCardLayout = null
        playerView?.removeAllViews()
        playerView = null
        visibilityObserver?.onDetached()
        visibilityObserver = null
        loadingAnimation?.cancel()
        loadingAnimation = null
        playback?.reset()
        adsManager?.destroy()
        adsManager = null
        companionAdSlot = null
        playback = null
        disableAudioFocus()
        finishTracking()
    }

    /**
     * Nulling the tracker makes repeated calls no-ops, so close, release and end-card paths can
     * all call this.
     */
    private fun finishTracking() {
        omidTracker?.finishTracking()
        omidTracker = null
    }

    @VisibleForTesting
    fun updateLoadingIndicator(visible: Boolean) {
        if (rendered) {
            if (visible) {
                loadingIcon?.apply {
                    isVisible = true
                    if (loadingAnimation == null) loadingAnimation = createLoadingAnimation()
                    startAnimation(loadingAnimation)
                }
            } else {
                loadingIcon?.apply {
                    clearAnimation()
                    isVisible = false
                }
                loadingAnimation?.run {
                    cancel()
                    reset()
                }
            }
        }
    }

    @VisibleForTesting
    fun createLoadingAnimation(): Animation {
        return RotateAnimation(
            0f, 360f * loadingTimeout / 1000L,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = loadingTimeout
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    @VisibleForTesting
    inner class RenderErrorListener : AdErrorListener {
        override fun onAdError(error: VideoAdException) {
            this@FullScreenVideoRenderer.onAdError(
                GfpError.create(
                    if (fullScreenType == FullScreenAd.FullScreenType.REWARD_VIDEO) {
                        AdError2.REWARDED_RENDERING_ERROR
                    } else {
                        AdError2.INTERSTITIAL_RENDERING_ERROR
                    }, "GFP_INTERNAL_ERROR", error.message
                )
            )
        }
    }

    @VisibleForTesting
    fun isRewardGranted(rewardGrantPosition: Long?): Boolean {
        return rewardGrantPosition != null && rewardGrantPosition in 1..elapsedTime
    }

    /**
     * 리워드 비디오에서 경과 시간이 리워드 지급 위치 또는 미디어 길이에 도달하면 리워드 완료를 처리한다.
     * [skipped] 가 true 이면 위치 확인 없이 처리한다.
     */
    @VisibleForTesting
    fun checkRewardCompletion(skipped: Boolean = false) {
        // The check proceeds only for reward videos whose stored state ordinal is below WAIT's,
        // which stops repeated grants after a status has been stored.
        if (fullScreenType != FullScreenAd.FullScreenType.REWARD_VIDEO || rewardState.get() >= ResponseStatus.WAIT.ordinal) {
            return
        }

        if (!skipped) {
            val rewardGrantPosition = videoAdsRequest.extra?.getLong("reward_grant")

            // The media duration acts as a fallback grant position, so reaching the end also
            // grants the reward when the configured position has not been reached.
            if (!isRewardGranted(rewardGrantPosition) && !isRewardGranted(adsManager?.adProgress?.durationTimeMillis)) {
                return
            }
        }

        // With a server callback, the state stays at WAIT until a verification callback arrives;
        // without one, the reward succeeds immediately.
        val rewardStatus = if (hasRewardCallback) {
            ResponseStatus.WAIT
        } else {
            ResponseStatus.SUCCESS
        }
        // The state is stored before the UI update and the COMPLETE event.
        rewardState.set(rewardStatus.ordinal)
        setVisibility2(rewardStatus, hasRewardCallback)
        adEventListener?.onAdEvent(createAdEvent(AdEvent2.AdEventType.FULL_SCREEN_AD_COMPLETE))
    }

    @VisibleForTesting
    fun showEndCard(isCompleted: Boolean) {
        checkRewardCompletion(isCompleted)

        finished = true
        endCardLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        if (FullScreenAd.showFlag.get()) {
            adsManager?.let {
                playback?.pauseAndRelease(it)
            }
            playback?.visibility = View.GONE
        }
        finishTracking()
    }

    /**
     * Intentionally does nothing.
     */
    override fun onReceiveErrorServerRewardVerification() {
        //no-op
    }

    /**
     * Stores FAIL and shows it, but the UI receives it only when hasRewardCallback is true.
     */
    override fun onFailedServerRewardVerification(error: GfpError) {
        val rewardStatus = ResponseStatus.FAIL
        rewardState.set(rewardStatus.ordinal)
        setVisibility2(rewardStatus, hasRewardCallback)
    }

    /**
     * Stores SUCCESS and refreshes the reward UI.
     */
    override fun onSuccessServerRewardVerification() {
        val rewardStatus = ResponseStatus.SUCCESS
        rewardState.set(rewardStatus.ordinal)
        setVisibility2(rewardStatus, hasRewardCallback)
    }

    /**
     * Stops the manager and the viewability observer only before the ad finishes. paused is set in
     * every case, so the next render resumes rather than restarts.
     */
    fun pauseAd() {
        if (!finished) {
            visibilityObserver?.onDetached()
            adsManager?.pause()
        }

        paused = true
    }

    /**
     * Restarts the manager and viewability checks only before the ad finishes; it does not clear
     * paused.
     */
    fun resumeAd() {
        if (!finished) {
            adsManager?.resume()
            visibilityObserver?.onWindowVisibilityChanged()
        }
    }

    companion object {
        const val TAG = "FullScreenVideoRenderer"
    }
}
