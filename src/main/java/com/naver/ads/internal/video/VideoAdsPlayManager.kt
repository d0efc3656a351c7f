/*
 * Plays a queue of VAST ads on a display container. The scheduler (AdRequest) hands loaded ads to
 * onAdLoaded, which adds them to pendingAds. pollPlayableAd takes the first queued ad whose pod
 * time offset matches the content position, and loadAd binds that ad to the views and, for linear
 * ads, prepares the AdPlayer. Player callbacks drive playerState, a media load timeout and a 100
 * ms poll timer whose updateProgress reports progress and skippable state and refreshes both
 * views. Events from the views pass through handleEvent to tracking calls on the ad and to
 * VideoAdEvent notifications for the PlaybackListener. initialize must run before any ad loads,
 * release undoes it, and errors go through handleAdError, which moves to the next ad, asks for
 * content resume or reports a fatal error.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.OptimizedAd.ParcelableOptimizedAd
import com.naver.ads.internal.video.OptimizedAd.TypedOptimizedAd
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.AdPlayer
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.SelectedAd
import ads.video.player.AdEvent2
import ads.video.player.CompanionAdSlot
import ads.video.player.EventProvider
import ads.video.player.NonLinearAdResult
import ads.video.player.ResolvedAdView
import ads.video.player.ResolvedCompanionAdViewGroup
import ads.video.player.ResolvedIconViewGroupBase
import ads.video.player.VideoAdDisplayContainer
import ads.video.player.VideoAdResult
import ads.video.player.VideoAdsContainerView
import errors.ErrorCategory
import androidx.annotation.VisibleForTesting
import vast.media.ResolvedAdMediaInfo
import nelo.NeloReporter
import ads.util.ClickHandler
import ads.util.MainThreadTimer
import util.PollTimer
import ads.video.AdEventType
import ads.video.AdOperation
import ads.video.ErrorCode
import ads.video.LoadException
import ads.video.PlayException
import ads.video.PlayerState2
import ads.video.VideoAdEvent
import ads.video.VideoAdException
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Length of the window after a positive pod time offset in which an ad may still start; for
 * example, offset 30000 ms allows content times from 30000 to 40000 ms.
 */
private const val OFFSET_WINDOW_MILLIS = 10_000L
/**
 * Poll period of mainThreadPlayerTimer, so updateProgress runs about ten times a second while an
 * ad plays.
 */
private const val PROGRESS_INTERVAL_MILLIS = 100L
private const val MILLIS_PER_SECOND = 1_000L
private const val LOG_TAG = "n1"

/**
 * Listens both to the AdPlayer for media callbacks and to the AdRequest scheduler for ad loading;
 * its timers post to a Handler on the main looper.
 */
internal class VideoAdsPlayManager(
    private val context: Context,
    private val adsScheduler: AdRequest,
    private val adsRequest: VideoAdsRequest,
    adDisplayContainer: VideoAdDisplayContainer
) : AdPlayer.AdPlayerListener, AdRequest.Listener {
    /**
     * Receives every event and fatal error this manager produces; it is set by initialize and
     * cleared by release, and events sent while it is null are dropped.
     */
    interface PlaybackListener {
        fun onAdEvent(adsEvent: VideoAdEvent)
        fun onAdError(adsError: VideoAdException)
    }

    /**
     * Fixed at construction. With a provider, linear ads request a content pause and non-linear
     * ads may render; without one, non-linear ads fail in loadAd and start() loads the first ad
     * itself.
     */
    private val hasContentProgress: Boolean = (adsRequest.contentProgressProvider != null)
    private val videoView: ViewGroup = adDisplayContainer.adContainer
    private val player: AdPlayer = adDisplayContainer.adPlayer

    /**
     * Overlay view created in initialize and added to videoView; it gets every progress update and
     * raises UI events for the current ad.
     */
    private var companionView: ResolvedAdView? = null
    /**
     * Companion view of the current ad. cancelAdTimers keeps it when it has an end card, so the
     * end card can still be shown.
     */
    private var videoAdView: ResolvedCompanionAdViewGroup? = null
    /**
     * Companion slot of the display container; when it is null, no companion view is built and
     * required companions fail.
     */
    private val contentProgressProvider: CompanionAdSlot? =
        adDisplayContainer.companionAdSlot

    /**
     * Ad being shown, or null between ads. While it is set, updateProgress does not poll
     * pendingAds, and load errors and content resume are handled differently.
     */
    private var currentAd: TypedOptimizedAd<*>? = null
    private var started = AtomicBoolean(false)
    /**
     * Set once progress passes the skip offset; skipAd dispatches SKIPPED only when it can flip
     * this back to false.
     */
    private val skippableShown = AtomicBoolean(false)
    /**
     * Set by onContentComplete; only then does isInPlaybackWindow accept ads with a negative time
     * offset.
     */
    private val contentCompleted = AtomicBoolean(false)

    private var renderingOptions: VideoAdsRenderingOptions = VideoAdsRenderingOptions()
    /**
     * Toggled by pause when no linear ad is current. While it is true, onAdLoaded queues ads
     * without dispatching LOADED, and the next pause or resumeAd releases one LOADED event.
     */
    private var adsLoadedPending = AtomicBoolean(false)

    /**
     * Last state pushed to the views; setPlaybackState writes it only on a real change.
     */
    private var playerState: PlayerState2 = PlayerState2.STATE_NONE
    /**
     * Loaded ads waiting for their playback window, in arrival order; pollPlayableAd removes the
     * first eligible one.
     */
    private val pendingAds = ArrayList<TypedOptimizedAd<*>>()

    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Armed in onBuffering with the configured load timeout; cancelled by onPrepared, pause,
     * cancelAdTimers and release.
     */
    private val adLoadTimeout: MainThreadTimer = MainThreadTimer(handler)
    /**
     * Runs updateProgress with no initial delay, then every PROGRESS_INTERVAL_MILLIS; onPlay and
     * onResume start it, and pause, onEnded and release stop it.
     */
    private val mainThreadPlayerTimer: PollTimer = PollTimer(handler, 0L, PROGRESS_INTERVAL_MILLIS) { updateProgress() }
    private var playbackListener: PlaybackListener? = null

    /**
     * Detaches the scheduler first so no new ads arrive during teardown, and calls cancelAdTimers
     * while currentAd and the player are still usable. The views, queue, options and all flags
     * then return to their constructed values.
     */
    fun release() {
        adsScheduler.setListener(null)
        cancelAdTimers()
        player.release()
        player.removeListener(this)
        started.set(false)
        // cancelAdTimers has already set STATE_NONE, so setPlaybackState's change check usually
        // makes this a no-op.
        setPlaybackState(PlayerState2.STATE_NONE)
        if (companionView != null) {
            videoView.removeView(companionView)
            companionView = null
        }
        videoAdView?.destroy()
        videoAdView = null
        currentAd?.setListener(null)
        currentAd = null
        pendingAds.clear()
        playbackListener = null
        renderingOptions = VideoAdsRenderingOptions()
        adLoadTimeout.cancel()
        mainThreadPlayerTimer.stop()
        skippableShown.set(false)
        contentCompleted.set(false)
        adsLoadedPending.set(false)
    }

    fun getAdProgress(): VideoProgressUpdate {
        return player.getAdProgress()
    }

    /**
     * Content position from the request's provider, or UNSET when there is none;
     * isInPlaybackWindow and non-linear progress both rely on it.
     */
    fun getProgress(): VideoProgressUpdate {
        return adsRequest.contentProgressProvider?.getProgress() ?: VideoProgressUpdate.UNSET
    }

    fun getClickHandler(): ClickHandler {
        return renderingOptions.clickHandler
    }

    /**
     * An offset of 0 always plays. A positive offset needs the content time within offset plus 10
     * s; for example, offset 60000 matches 60000 to 70000 ms. A negative offset waits until
     * content has completed.
     */
    fun isInPlaybackWindow(ad: TypedOptimizedAd<*>): Boolean {
        val currentTime = getProgress().currentTimeMillis
        return when {
            ad.adPodInfo.timeOffsetMillis == 0L -> true
            ad.adPodInfo.timeOffsetMillis > 0 -> currentTime in ad.adPodInfo.timeOffsetMillis..ad.adPodInfo.timeOffsetMillis + OFFSET_WINDOW_MILLIS
            else -> contentCompleted.get()
        }
    }

    /**
     * Makes the ad current, wires its views and event listener, and then starts it by type. A
     * linear ad asks content to pause when content exists and prepares its media, and onPrepared
     * later reports MEDIA_LOADED. A non-linear ad fails at once when there is no content progress.
     */
    fun loadAd(ad: TypedOptimizedAd<*>) {
        currentAd = ad
        initializeResolvedAdViewIfPossible(ad)
        initializeCompanionAdViewIfPossible(ad)
        // Events the ad raises itself go through dispatchAdEvent, so tracking and listener
        // notification stay in one place.
        ad.setListener { adEventType ->
            dispatchAdEvent(ad, adEventType)
        }
        when (ad) {
            is LinearOptimizedAd -> {
                if (hasContentProgress) {
                    dispatchAdEvent(ad, AdEventType.CONTENT_PAUSE_REQUESTED)
                }
                // Added here and removed in cancelAdTimers, so player callbacks reach this manager
                // only while a linear ad is loaded.
                player.addListener(this)
                player.prepare(ad.mediaFileData, ad.adPodInfo)
            }

            is ParcelableNonLinearCreative -> {
                if (!hasContentProgress) {
                    handleAdError(
                        ad,
                        PlayException(
                            ErrorCode.NON_LINEAR_AD_RENDERING_FAILED, "Unable to display NonLinearAd because content progress provider is null."
                        ),
                        ad.creative
                    )
                }
            }
        }
    }

    /**
     * Maps each non-linear view result to the matching tracking call on the ad. A failure enters
     * the normal error path with the non-linear as the creative.
     */
    fun handleNonLinearEvent(ad: TypedOptimizedAd<*>, event: NonLinearAdResult) {
        val nonLinear = event.resolvedNonLinear
        when (event) {
            is NonLinearAdResult.ResultVariantA -> {
                ad.onInvitationAccepted(nonLinear)
            }

            is NonLinearAdResult.ResultVariantB -> {
                ad.onCollapsed(nonLinear)
            }

            is NonLinearAdResult.ResultVariantC -> {
                // Without a click-through template the click is dropped with no event; with one,
                // AD_CLICKED is sent only if the click handler accepts it.
                nonLinear.clickThroughUrlTemplate?.let {
                    val handledClicked = getClickHandler().handleClick(context, it)
                    if (handledClicked) {
                        dispatchAdEvent(ad, AdEventType.AD_CLICKED)
                    }
                }
            }

            is NonLinearAdResult.ResultVariantD -> {
                ad.onExpanded(nonLinear)
            }

            is NonLinearAdResult.ResultVariantE -> {
                ad.onLoaded(nonLinear)
            }

            is NonLinearAdResult.ResultVariantF -> {
                ad.onStarted(nonLinear)
            }

            is NonLinearAdResult.ResultVariantH -> {
                ad.onMinimized(nonLinear)
            }

            is NonLinearAdResult.Failure -> {
                handleAdError(ad, PlayException(event.errorCode, "Failed to load Non linear ad."), nonLinear)
            }

            is NonLinearAdResult.ResultVariantI -> Unit
        }
    }

    /**
     * Acts only when no ad is current, so an ad in play finishes first. Content resume is
     * requested only when content has not completed and the state is not NONE.
     */
    override fun onAllAdsCompleted() {
        if (currentAd == null) {
            if (hasContentProgress) {
                if (!contentCompleted.get() && playerState != PlayerState2.STATE_NONE) {
                    notifyListener(null, AdEventType.CONTENT_RESUME_REQUESTED)
                }
            }
            notifyListener(null, AdEventType.ALL_ADS_COMPLETED)
        }
    }

    /**
     * Builds the companion view when the ad has companions and a slot exists, and turns factory
     * exceptions into ad errors. Without a slot, the first companion marked ALL or ANY raises one
     * required-companion error.
     */
    private fun initializeCompanionAdViewIfPossible(ad: TypedOptimizedAd<*>) {
        val companions = ad.companions
        if (companions.isEmpty()) {
            return
        }
        if (contentProgressProvider != null) {
            try {
                val companionAdView = renderingOptions.companionAdViewFactory.create(context, contentProgressProvider, companions)
                videoAdView = companionAdView
                companionAdView.eventListener = object : VideoAdsContainerView.EventListener {
                    override fun onEvent(eventProvider: EventProvider) = handleEvent(ad, eventProvider)
                }
            } catch (adException: VideoAdException) {
                handleAdError(ad, adException)
            }
            return
        }
        // Without a companion slot, a required companion cannot be displayed.
        for (companion in companions) {
            if (companion.required == ResolvedCompanion.Required.ALL || companion.required == ResolvedCompanion.Required.ANY) {
                handleAdError(
                    ad, PlayException(
                        ErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED, "Failed to display required companion."
                    )
                )
                break
            }
        }
    }

    /**
     * Binds the overlay to the new ad; nothing happens before initialize has created the overlay.
     */
    private fun initializeResolvedAdViewIfPossible(ad: TypedOptimizedAd<*>) {
        companionView?.run {
            eventListener = object : VideoAdsContainerView.EventListener {
                override fun onEvent(eventProvider: EventProvider) = handleEvent(ad, eventProvider)
            }
            initialize(ad, adsRequest, renderingOptions)
        }
    }

    /**
     * Central error path. Companion errors are only logged, so the main ad keeps playing. Other
     * errors move on to the next ad when the scheduler has one, request content resume when
     * content is resumable, and otherwise reach onAdError as fatal. Play errors of linear ads with
     * media data are also reported to NeloReporter with the media details.
     */
    fun handleAdError(ad: OptimizedAd?, adException: VideoAdException, companion: ResolvedCreative? = null) {
        val errorParameters = createErrorParams(adException)
        // Tracking uses the failing ad, while the LOG events below carry currentAd, which can be a
        // different ad or null.
        ad?.trackError(companion, mapOf("ERRORCODE" to adException.errorCode.code.toString()))
        when (adException.errorCode) {
            ErrorCode.COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED, ErrorCode.COMPANION_AD_RENDERING_FAILED, ErrorCode.COMPANION_AD_FETCHING_FAILED, ErrorCode.COMPANION_ASSET_MISMATCH -> {
                notifyListener(currentAd, AdEventType.LOG, errorParameters)
            }

            else -> {
                if (adsScheduler.hasNextAd()) {
                    notifyListener(currentAd, AdEventType.LOG, errorParameters)
                    // playNextAd clears currentAd, so only the LOG event above still names the ad
                    // that was current.
                    playNextAd()
                } else if (adsScheduler.isContentResumable()) {
                    notifyListener(currentAd, AdEventType.LOG, errorParameters)
                    notifyListener(currentAd, AdEventType.CONTENT_RESUME_REQUESTED)
                } else {
                    notifyError(adException)
                }
            }
        }
        if (adException.errorType == AdOperation.PLAY) {
            if (ad is LinearOptimizedAd) {
                ad.mediaFileData?.let {
                    val params = mutableMapOf<String, String>()
                    params["mediaUrl"] = it.mediaUrl
                    params["mediaType"] = it.mediaType
                    // A missing delivery type is reported as "Unknown" so the map always has all
                    // three keys.
                    params["mediaDelivery"] = it.mediaDelivery?.name ?: "Unknown"
                    NeloReporter.reportError(ErrorCategory.VIDEO_ERROR, adException, params)
                }
            }
        }
    }

    /**
     * Builds the parameters of LOG events; the message falls back to "Unknown error." when the
     * exception has none.
     */
    fun createErrorParams(adException: VideoAdException): Map<String, String> {
        return mapOf(
            "type" to adException.errorType.name,
            "errorCode" to adException.errorCode.code.toString(),
            "errorMessage" to (adException.message ?: "Unknown error.")
        )
    }

    /**
     * Refreshing progress on each change lets the views show the new state at once instead of at
     * the next poll tick.
     */
    private fun setPlaybackState(playerState: PlayerState2) {
        if (this.playerState != playerState) {
            this.playerState = playerState
            updateProgress()
        }
    }

    /**
     * Must run before ads load. It sets the options used by the views and click handling, adds a
     * new overlay to the container, and only then subscribes to the scheduler, so ads that arrive
     * later find the overlay ready.
     */
    fun initialize(
        adsRenderingOptions: VideoAdsRenderingOptions, callback: PlaybackListener
    ) {
        this.renderingOptions = adsRenderingOptions
        playbackListener = callback

        val adOverlayView = adsRenderingOptions.adOverlayViewFactory.create(context)
        videoView.addView(adOverlayView)
        companionView = adOverlayView

        adsScheduler.setListener(this)
        adsScheduler.setRenderingOptions(adsRenderingOptions)
    }

    /**
     * Every loaded ad is queued. Unless a pause holds it back, updateProgress may start it right
     * away when no ad is current and it is in its window, and LOADED is dispatched.
     */
    override fun onAdLoaded(ad: TypedOptimizedAd<*>) {
        pendingAds.add(ad)
        if (!adsLoadedPending.get()) {
            updateProgress()
            dispatchAdEvent(ad, AdEventType.LOADED)
        }
    }

    /**
     * Uses the same gating as onAllAdsCompleted but without the content-completed check.
     */
    override fun onContentResumeRequested() {
        if (currentAd == null) {
            if (hasContentProgress) {
                if (playerState != PlayerState2.STATE_NONE) {
                    notifyListener(null, AdEventType.CONTENT_RESUME_REQUESTED)
                }
            }
        }
    }

    /**
     * While an ad is current, a failed follow-up load is tracked and logged and the next ad is
     * requested, so playback continues. With no current ad, the error takes the full handleAdError
     * path.
     */
    override fun onLoadError(ad: ParcelableOptimizedAd?, error: LoadException) {
        val isPostponed = currentAd != null
        if (isPostponed) {
            ad?.trackError(ad.creative, mapOf("ERRORCODE" to error.errorCode.code.toString()))
            notifyListener(ad, AdEventType.LOG, createErrorParams(error))
            adsScheduler.requestNextAd()
        } else {
            handleAdError(ad, error)
        }
    }

    /**
     * Maps four event types to the ad's tracking callbacks before notifying; other types only
     * notify. A null ad still produces a listener event.
     */
    private fun dispatchAdEvent(
        ad: TypedOptimizedAd<*>?, eventType: AdEventType, parameters: Map<String, String> = mapOf()
    ) {
        ad?.run {
            when (eventType) {
                AdEventType.STARTED -> onStarted(creative)
                AdEventType.AD_CLICKED -> onAdClicked(creative)
                AdEventType.MEDIA_LOADED -> onLoaded(creative)
                AdEventType.COMPLETED -> onCompleted(creative)
                else -> Unit
            }
        }
        notifyListener(ad, eventType, parameters)
    }

    /**
     * Routes by event class; events of any other class are ignored.
     */
    private fun handleEvent(
        ad: TypedOptimizedAd<*>, event: EventProvider
    ) {
        if (event is AdEvent2) {
            handleUiEvent(ad, event)
        } else if (event is NonLinearAdResult) {
            handleNonLinearEvent(ad, event)
        } else if (event is VideoAdResult) {
            handleCompanionEvent(ad, event)
        } else if (event is ResolvedIconViewGroupBase) {
            handleIconEvent(ad, event)
        }
    }

    /**
     * Most UI events track first, then notify, then act on the player, so listeners get, for
     * example, PAUSE_CLICKED before the player's PAUSED.
     */
    private fun handleUiEvent(
        ad: TypedOptimizedAd<*>, event: AdEvent2
    ) {
        when (event) {
            is AdEvent2.MuteEvent -> {
                ad.onMuted(ad.creative)
                dispatchAdEvent(ad, AdEventType.MUTE_CLICKED)
                player.setMuted(true)
            }

            is AdEvent2.UnmuteEvent -> {
                ad.onUnmuted(ad.creative)
                dispatchAdEvent(ad, AdEventType.UNMUTE_CLICKED)
                player.setMuted(false)
            }

            is AdEvent2.PauseEvent -> {
                ad.onPaused(ad.creative)
                dispatchAdEvent(ad, AdEventType.PAUSE_CLICKED)
                pause()
            }

            is AdEvent2.ResumeEvent -> {
                ad.onResumed(ad.creative)
                dispatchAdEvent(ad, AdEventType.RESUME_CLICKED)
                resumeAd()
            }

            is AdEvent2.SkipEvent -> {
                // Skip tracking fires only once the skippable state has been reached, but skipAd
                // runs in either case.
                if (skippableShown.get()) {
                    ad.onSkipped(ad.creative)
                }
                skipAd()
            }

            is AdEvent2.MinimizeEvent -> {
                ad.onMinimized(ad.creative)
            }

            is AdEvent2.FullscreenEvent -> {
                ad.onFullscreen(ad.creative)
            }

            is AdEvent2.NoClickThroughEvent -> {
                // The click-through applies only when the request enables video click tags. When
                // it is absent or blank, AD_CLICKED_BUT_NOT_WORK is reported instead of handling a
                // click.
                val clickThrough =
                    if (adsRequest.useVideoClicksTag) ad.creative.clickThroughUrlTemplate else null
                if (clickThrough.isNullOrBlank()) {
                    dispatchAdEvent(ad, AdEventType.AD_CLICKED_BUT_NOT_WORK)
                } else {
                    val handledClicked = getClickHandler().handleClick(context, clickThrough)
                    if (handledClicked) {
                        dispatchAdEvent(ad, AdEventType.AD_CLICKED)
                    }
                }
            }

            is AdEvent2.EndCardShownEvent -> {
                dispatchAdEvent(currentAd, AdEventType.AD_CLOSE_REQUESTED)
            }

            is AdEvent2.RewindEvent -> {
                ad.onRewound(ad.creative)
                dispatchAdEvent(ad, AdEventType.REWIND_CLICKED)
                rewindAd()
            }
        }
    }

    /**
     * Handles the companion view's lifecycle results. Cached initializes the view, Error drops it
     * and reports a companion error that is only logged, Loaded with an end card ends the ad and
     * moves on, Ready tracks a start, and Resolved tracks a click.
     */
    private fun handleCompanionEvent(ad: TypedOptimizedAd<*>, event: VideoAdResult) {
        when (event) {
            is VideoAdResult.Cached -> {
                videoAdView?.initialize(event.resolvedCompanion, adsRequest, renderingOptions)
            }

            is VideoAdResult.Error -> {
                videoAdView?.destroy()
                videoAdView = null
                handleAdError(ad, PlayException(event.errorCode, "Failed to load companion ad."), event.companion)
            }

            is VideoAdResult.Loaded -> {
                if (hasEndCard()) {
                    setPlaybackState(PlayerState2.STATE_NONE)
                    videoAdView?.destroy()
                    videoAdView = null
                    ad.onLoaded(ad.creative)
                    playNextAd()
                }
            }

            is VideoAdResult.Ready -> {
                ad.onStarted(event.resolvedCompanion)
            }

            is VideoAdResult.Resolved -> {
                ad.onAdClicked(event.resolvedCompanion)
                // Only a CompanionAdSlotImpl carries click listeners; other slot types skip
                // notification.
                val clickableSlot = contentProgressProvider as? CompanionAdSlotImpl
                clickableSlot?.clickListeners?.forEach { listener ->
                    listener.onClick()
                }
            }
        }
    }

    /**
     * Primary icon clicks are tracked and reported to the listener, while secondary icons only get
     * impression tracking.
     */
    private fun handleIconEvent(
        ad: TypedOptimizedAd<*>, event: ResolvedIconViewGroupBase
    ) {
        val resolvedIcon = event.resolvedIcon
        val tracker = ad.tracker
        when (event) {
            is ResolvedIconViewGroupBase.PrimaryIcon -> {
                tracker.trackIconClick(resolvedIcon)
                dispatchAdEvent(ad, AdEventType.ICON_CLICKED)
            }

            is ResolvedIconViewGroupBase.SecondaryIcon -> {
                // only track impression event
                tracker.trackIconImpression(resolvedIcon)
            }
        }
    }

    /**
     * Wraps each event in VideoAdEventImpl; nothing is delivered when no listener is set.
     */
    private fun notifyListener(
        adInfo: SelectedAd?, type: AdEventType, parameters: Map<String, String> = mapOf()
    ) {
        val vast3AdsEvent = VideoAdEventImpl(adInfo, type, parameters)
        playbackListener?.onAdEvent(vast3AdsEvent)
    }

    private fun notifyError(adsError: VideoAdException) {
        playbackListener?.onAdError(adsError)
    }

    /**
     * Buffering clears the shown state and, when the configured timeout is positive, arms the load
     * timer that onPrepared cancels. A timeout of 0 disables it.
     */
    override fun onBuffering(adMediaInfo: ResolvedAdMediaInfo) {
        setPlaybackState(PlayerState2.STATE_NONE)
        if (getMediaLoadTimeout() > 0L) {
            adLoadTimeout.schedule(getMediaLoadTimeout()) { onMediaLoadTimeout() }
        }
        dispatchAdEvent(currentAd, AdEventType.AD_BUFFERING)
    }

    /**
     * Marks content as finished so ads with a negative offset become eligible, then tries to play
     * one.
     */
    override fun onContentComplete() {
        contentCompleted.set(true)
        playNextAd()
    }

    /**
     * With autoPrepareNextAd the ad is torn down at once, and an end card may follow before the
     * next ad. Otherwise the ENDED state stays visible and no next ad is loaded here.
     */
    override fun onEnded(adMediaInfo: ResolvedAdMediaInfo) {
        mainThreadPlayerTimer.stop()
        if (renderingOptions.autoPrepareNextAd) {
            cancelAdTimers()
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
            if (adsRequest.companionAdWillDisplayWithOutSkip) {
                showEndCard()
            }
        } else {
            setPlaybackState(PlayerState2.STATE_ENDED)
            dispatchAdEvent(currentAd, AdEventType.COMPLETED)
        }
    }

    override fun onError(adMediaInfo: ResolvedAdMediaInfo, error: PlayException) {
        // A local copy lets the same ad supply both the tracked ad and its creative.
        val currentAd = currentAd
        handleAdError(currentAd, error, currentAd?.creative)
    }

    override fun onMuteChanged(adMediaInfo: ResolvedAdMediaInfo, muted: Boolean) {
        dispatchAdEvent(currentAd, if (muted) AdEventType.MUTED else AdEventType.UNMUTED)
        updateProgress()
    }

    /**
     * Stopping the poll timer freezes progress updates while paused.
     */
    override fun onPause(adMediaInfo: ResolvedAdMediaInfo) {
        setPlaybackState(PlayerState2.STATE_PAUSED)
        mainThreadPlayerTimer.stop()
        dispatchAdEvent(currentAd, AdEventType.PAUSED)
    }

    override fun onPlay(adMediaInfo: ResolvedAdMediaInfo) {
        setPlaybackState(PlayerState2.STATE_PLAYING)
        mainThreadPlayerTimer.start()
    }

    /**
     * Media is ready, so the load timeout is disarmed. The state becomes PAUSED until onPlay, or
     * ENDED when the player already reports its end.
     */
    override fun onPrepared(adMediaInfo: ResolvedAdMediaInfo) {
        adLoadTimeout.cancel()
        setPlaybackState(if (player.isEnded()) PlayerState2.STATE_ENDED else PlayerState2.STATE_PAUSED)
        dispatchAdEvent(currentAd, AdEventType.MEDIA_LOADED)
    }

    override fun onResume(adMediaInfo: ResolvedAdMediaInfo) {
        setPlaybackState(PlayerState2.STATE_PLAYING)
        mainThreadPlayerTimer.start()
        dispatchAdEvent(currentAd, AdEventType.RESUMED)
    }

    /**
     * Drops the current ad and its listener, resets the skip flag and loads the first pending ad
     * in its window. If there is none, it asks the scheduler, whose next onAdLoaded queues the ad.
     */
    private fun playNextAd() {
        currentAd?.setListener(null)
        currentAd = null
        skippableShown.set(false)
        val pendingAd = pollPlayableAd()
        if (pendingAd != null) {
            loadAd(pendingAd)
        } else {
            adsScheduler.requestNextAd()
        }
    }

    /**
     * A linear ad resumes unless it has ended. With no linear ad, a LOADED event held back by
     * pause is released for the first ad in its window, without removing that ad from the queue.
     */
    fun resumeAd() {
        val currentAd = currentAd
        if (currentAd is LinearOptimizedAd) {
            if (!player.isEnded()) {
                player.play(currentAd.mediaFileData)
            }
        } else if (adsLoadedPending.compareAndSet(true, false)) {
            findPlayableAd()?.let {
                dispatchAdEvent(it, AdEventType.LOADED)
            }
        }
    }

    /**
     * Restarts the linear media from 0 ms; other ad types are unaffected.
     */
    fun rewindAd() {
        val currentAd = currentAd
        if (currentAd is LinearOptimizedAd) {
            player.seekTo(currentAd.mediaFileData, 0L)
            player.play(currentAd.mediaFileData)
        }
    }

    /**
     * With a companion view, the end card callback destroys the view, reports a companion error if
     * one came back, and then runs playNextAd. Without a companion view, it moves on at once.
     */
    @VisibleForTesting
    private fun showEndCard() {
        if (videoAdView != null) {
            videoAdView?.showEndCardIfHasEndCard { event ->
                videoAdView?.destroy()
                videoAdView = null
                if (event != null) {
                    handleAdError(currentAd, PlayException(event.errorCode, "Failed to load companion ad."), event.companion)
                }
                playNextAd()
            }
        } else {
            playNextAd()
        }
    }

    /**
     * Stops the ad first. SKIPPED is dispatched only if the skippable state had been reached, and
     * the end card or next ad follows either way.
     */
    fun skipAd() {
        cancelAdTimers()
        if (skippableShown.compareAndSet(true, false)) {
            currentAd?.run {
                dispatchAdEvent(this, AdEventType.SKIPPED)
            }
        }
        showEndCard()
    }

    fun start() {
        // Runs once until release clears started. With content progress it only plays an already
        // loaded linear ad; without, it loads the first pending ad in its window.
        if (started.compareAndSet(false, true)) {
            if (hasContentProgress) {
                (currentAd as? LinearOptimizedAd)?.also {
                    player.play(it.mediaFileData)
                } ?: NasLogger.logWarn(LOG_TAG, "No playable ad.")
            } else {
                if (currentAd != null) {
                    NasLogger.logVerbose(LOG_TAG, "There is already an ad in play.")
                    return
                }
                pollPlayableAd()?.let {
                    loadAd(it)
                }
            }
        }
    }

    /**
     * Stops the current ad. It clears the state, keeps a companion view that has an end card,
     * disarms the load timer, and for linear ads detaches from the player. currentAd stays set, so
     * callers clear it themselves.
     */
    private fun cancelAdTimers() {
        setPlaybackState(PlayerState2.STATE_NONE)
        if (!hasEndCard()) {
            videoAdView?.destroy()
            videoAdView = null
        }
        adLoadTimeout.cancel()
        (currentAd as? LinearOptimizedAd)?.run {
            // AdPlayer's resume(media) is the stop: the player resets its state and stops.
            player.resume(mediaFileData)
            player.removeListener(this@VideoAdsPlayManager)
        }
    }

    /**
     * Runs on each poll tick and state change, and first tries to start a queued ad in its window
     * when none is current. A linear ad takes progress from the player: with skipOffset 5000 and a
     * position of 5100, SKIPPABLE_STATE_CHANGED is sent once, then AD_PROGRESS on every tick. A
     * non-linear ad uses content progress.
     */
    private fun updateProgress() {
        var progress = VideoProgressUpdate.UNSET
        if (currentAd == null) {
            pollPlayableAd()?.let { loadAd(it) }
        }
        currentAd?.run {
            when (this) {
                // Report the skippable state once playback passes the skip offset.
                is LinearOptimizedAd -> {
                    progress = getAdProgress()
                    if (skipOffset > 0) {
                        val currentSec = progress.currentTimeMillis
                        val skippableTime = skipOffset.toLong()
                        // The flag makes the event fire once per ad; playNextAd and skipAd reset
                        // it.
                        if (currentSec > skippableTime && !skippableShown.get()) {
                            skippableShown.set(true)
                            dispatchAdEvent(this, AdEventType.SKIPPABLE_STATE_CHANGED)
                        }
                    }
                    dispatchAdEvent(this, AdEventType.AD_PROGRESS)
                }

                is ParcelableNonLinearCreative -> {
                    progress = getProgress()
                }
            }
            // Ad types that are neither linear nor non-linear are tracked with UNSET progress.
            trackProgress(creative, progress, emptyMap())
        }

        companionView?.update(playerState, progress, player.isPlaying())
        videoAdView?.update(playerState, progress, player.isPlaying())
    }

    /**
     * Returns false when there is no companion view.
     */
    private fun hasEndCard(): Boolean {
        return videoAdView?.hasEndCard() ?: false
    }

    fun getCurrentAd(): TypedOptimizedAd<*>? = currentAd
    private fun getMediaLoadTimeout(): Long = renderingOptions.loadVideoTimeout
    fun getCompanionView(): ResolvedAdView? = companionView
    fun getVideoAdView(): ResolvedCompanionAdViewGroup? = videoAdView
    /**
     * Fires when media did not prepare in time. It stops the ad and then handles a
     * VAST_MEDIA_LOAD_TIMEOUT error that names the timeout, which may move on to the next ad.
     */
    private fun onMediaLoadTimeout() {
        cancelAdTimers()
        (currentAd as? LinearOptimizedAd)?.also {
            val currentAd1 = currentAd
            handleAdError(
                it, LoadException(
                    ErrorCode.VAST_MEDIA_LOAD_TIMEOUT, "Media file loading reached a timeout of ${getMediaLoadTimeout()} ms."
                ), currentAd1?.creative
            )
        }
    }

    /**
     * Removing the ad when it is polled means each queued ad is loaded at most once.
     */
    private fun pollPlayableAd(): TypedOptimizedAd<*>? =
        pendingAds.firstOrNull(::isInPlaybackWindow)?.also {
            pendingAds.remove(it)
        }

    /**
     * Looks at the first ad in its window without removing it; used to release a held LOADED
     * event.
     */
    private fun findPlayableAd(): TypedOptimizedAd<*>? =
        pendingAds.firstOrNull(::isInPlaybackWindow)

    /**
     * For a linear ad only the media pauses; otherwise each call flips the LOADED hold. Timers
     * stop in every case, so a pending load timeout cannot fire while paused.
     */
    fun pause() {
        val currentAd = currentAd
        if (currentAd is LinearOptimizedAd) {
            player.pause(currentAd.mediaFileData)
        } else if (adsLoadedPending.compareAndSet(true, false)) {
            // Without a linear ad, a held-back LOADED event is released here.
            findPlayableAd()?.let {
                dispatchAdEvent(it, AdEventType.LOADED)
            }
        } else {
            adsLoadedPending.set(true)
        }
        adLoadTimeout.cancel()
        mainThreadPlayerTimer.stop()
    }
}
