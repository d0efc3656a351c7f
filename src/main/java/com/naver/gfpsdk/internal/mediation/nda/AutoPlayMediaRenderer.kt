/*
 * Plays and pauses a native ad's media automatically, based on how much of its media view is
 * visible. A condition provider decides which visibility test applies. It is either fixed when the
 * object is built or resolved again from a dynamic behavior every time it is read. render sets the
 * media background, starts a visibility observer and subscribes to the mute view's status, and
 * every observer update or status change flows through evaluateEntry into applyAutoPlay. Three
 * atomic flags, shared with the audio-focus callbacks, record a visibility pause, permission to
 * resume and audio focus loss. Subclasses supply the player hooks, and destroy undoes what render
 * set up.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.GfpNativeVideoOptions.AutoPlayBehaviorProvider
import ad.view.GfpNativeVideoOptions.DynamicAutoPlayBehavior
import ad.view.GfpNativeVideoOptions.DynamicAutoPlayBehavior.BehaviorChangeListener
import ad.view.GfpNativeVideoOptions.ResolvedAutoPlayBehavior
import ad.view.PlaybackController
import ads.util.Preconditions2
import ads.video.AudioFocusController
import app.ads.MediaType
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions.MediaBackgroundType
import visibility.ViewObserverEntry
import visibility.ViewVisibilityObserver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The default provider is Disabled, under which render and evaluateEntry skip all auto-play work.
 */
internal open class AutoPlayMediaRenderer(
    resolvedAd: ResolvedAd2,
    private val observationConditionProvider: ObservationConditionProvider =
        ResolvedObservationCondition.Disabled,
) : AbstractNativeAdMediation<MediaRenderingOptions>(resolvedAd), BehaviorChangeListener {

    /**
     * A DynamicAutoPlayBehavior is kept live so its current behavior is read on each evaluation,
     * while any other provider is resolved once here.
     */
    constructor(
        resolvedAd: ResolvedAd2,
        autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
        autoPlayConfig: AutoPlayConfig,
    ) : this(
        resolvedAd,
        createCondition(autoPlayBehaviorProvider, autoPlayConfig),
    )

    private var mediaContainer: ViewGroup? = null
    private var viewObserver: ViewVisibilityObserver? = null

    /**
     * Held weakly so destroy can unregister the status listener without keeping the mute view
     * alive.
     */
    private var rendererRef: WeakReference<NdaAdMuteView>? = null

    /**
     * Last entry from the observer, stored even while media is active so it can be re-evaluated
     * when media ends, audio focus returns or the behavior changes.
     */
    var currentEntry: ViewObserverEntry = ViewObserverEntry()

    /**
     * True while the mute view's status is anything but IDLE, and visibility updates are then not
     * evaluated.
     */
    private var mediaActive = false

    /**
     * Permission to resume later, consumed once by compareAndSet in applyAutoPlay.
     */
    val resumeAllowed = AtomicBoolean(false)
    /**
     * Set when a visibility pause was issued, and the next visible or unfocused evaluation clears
     * it and calls restore.
     */
    val pauseRequested = AtomicBoolean(false)
    /**
     * Set on audio focus loss, it blocks the unfocused branch from granting a resume until it is
     * cleared.
     */
    val audioFocusLost = AtomicBoolean(false)

    open val autoPlayTarget: PlaybackController?
        get() = null

    open val mediaType: MediaType
        get() = MediaType.UNKNOWN

    /**
     * -1 marks an unknown ratio.
     */
    open val aspectRatio: Float
        get() = ASPECT_RATIO_UNKNOWN

    open val extraParams: Map<String, String>
        get() = mapOf()

    open val audioFocusManager: AudioFocusController?
        get() = null

    open val blurBackground: Drawable?
        get() = null

    // ------------------------------------------------------------------------
    // VIEW VISIBILITY CONDITION
    // ------------------------------------------------------------------------

    interface ObservationConditionProvider {
        fun resolve(): ResolvedObservationCondition
    }

    class DynamicAutoPlayCondition(
        val behavior: DynamicAutoPlayBehavior,
        private val autoPlayConfig: AutoPlayConfig,
    ) : ObservationConditionProvider {

        /**
         * Resolved on every call, so a behavior switch takes effect at the next evaluation.
         */
        override fun resolve(): ResolvedObservationCondition {
            return resolveCondition(behavior.currentBehavior, autoPlayConfig)
        }
    }

    /**
     * Lets subclasses react first, then re-evaluates the stored entry unless media is active.
     */
    final override fun onBehaviorChanged(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ) {

        notifyBehaviorChanged(old, new)
        if (!mediaActive) {
            evaluateEntry(currentEntry)
        }
    }

    /**
     * Read fresh on each access, so with a dynamic condition two reads in one method may differ.
     */
    val observationCondition: ResolvedObservationCondition
        get() = observationConditionProvider.resolve()

    /**
     * Each resolved condition returns itself, so it can also serve as a fixed provider.
     */
    sealed interface ResolvedObservationCondition : ObservationConditionProvider {
        override fun resolve(): ResolvedObservationCondition = this

        class Percentage(val percentage: Int) : ResolvedObservationCondition
        object Paused : ResolvedObservationCondition
        object Passthrough : ResolvedObservationCondition
        /** 완전히 보여야 함 */
        object VisibleOnly : ResolvedObservationCondition
        object Always : ResolvedObservationCondition
        object Disabled: ResolvedObservationCondition
    }

    /**
     * Turns an entry into a display flag: ratio 0.4 gives area 40, which fails Percentage(50),
     * while 0.5 gives 50 and passes. Paused and Disabled always yield false, and Always needs the
     * view to be both partly and fully visible.
     */
    fun evaluateEntry(viewObserverEntry: ViewObserverEntry) {
        val area = viewObserverEntry.ratio * 100
        val partial = viewObserverEntry.visible
        val full = viewObserverEntry.fullyVisible
        val display = when (val state = observationCondition) {
            is ResolvedObservationCondition.Percentage ->
                area >= state.percentage

            is ResolvedObservationCondition.Passthrough -> partial

            is ResolvedObservationCondition.VisibleOnly -> full

            is ResolvedObservationCondition.Always -> partial && full

            else -> false
        }
        val focused = viewObserverEntry.active
        val screen = viewObserverEntry.isOnScreen()

        // Disabled skips applyAutoPlay, whose state check would otherwise fail.
        if (observationCondition != ResolvedObservationCondition.Disabled) {
            applyAutoPlay(
                display,
                focused,
                screen
            )
        }
    }

    // ------------------------------------------------------------------------
    // RENDERING
    // ------------------------------------------------------------------------

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: RenderListener,
    ) {
        super.render(
            context,
            renderingOptions,
            callback
        )
        (observationConditionProvider as? DynamicAutoPlayCondition)?.behavior?.addCallback(this)
        val mediaView = renderingOptions.mediaViewGroup
        this.mediaContainer = mediaView
        (mediaView as? DrawableHolder)?.clear()
        when (renderingOptions.mediaBackgroundType) {
            MediaBackgroundType.BLACK -> {
                mediaView.setBackgroundColor(Color.BLACK)
            }

            MediaBackgroundType.NONE -> {
                mediaView.setBackgroundColor(Color.TRANSPARENT)
            }

            // Blur needs a drawable from the subclass and a DrawableHolder view. With no drawable
            // it falls back to black, and on a view that is not a DrawableHolder nothing is
            // applied.
            MediaBackgroundType.BLUR -> {
                val drawable = this.blurBackground
                if (drawable != null) {
                    (mediaView as? DrawableHolder)?.setDrawable(drawable)
                } else {
                    mediaView.setBackgroundColor(Color.BLACK)
                }
            }

            else -> Unit
        }

        if (observationCondition != ResolvedObservationCondition.Disabled) {
            observeView(mediaView)

            // The current status is applied before the listener is added, so media already active
            // suppresses auto-play from the start.
            renderingOptions.adMuteView?.let { adMuteView ->
                // 즉시 현재 상태 반영
                onStatusChanged(adMuteView.state)
                adMuteView.addStatusListener(entryListener)
                rendererRef = WeakReference(adMuteView)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        detachViewObserver()

        // 등록 해제 및 초기화
        currentEntry = ViewObserverEntry()
        mediaActive = false
        rendererRef?.get()?.removeStatusListener(entryListener)
        rendererRef = null
        mediaContainer?.removeAllViews()
        mediaContainer = null
        // Evaluates a blank entry after mediaActive is cleared. A pending visibility pause then
        // becomes permission to resume.
        evaluateEntry(currentEntry)
        if (pauseRequested.compareAndSet(true, false)) {
            resumeAllowed.set(true)
        }
        disableAudioFocus()

        (observationConditionProvider as? DynamicAutoPlayCondition)?.behavior?.removeCallback(this)
    }

    /**
     * Each callback evaluates the new entry only while media is inactive, but always stores it.
     */
    private fun observeView(target: View) {
        viewObserver = ViewVisibilityObserver.observe(target) { prev, current ->
            // 미디어가 재생 중이 아닐 때만 가시성 변화에 따른 액션 수행
            if (!mediaActive) {
                evaluateEntry(current)
            }
            // 현재 상태 저장
            currentEntry = current
        }
        viewObserver?.start()
    }

    /**
     * Kept as one instance so that the listener added in render is the same one removed in
     * destroy.
     */
    private val entryListener = NdaAdMuteView.StatusListener { status ->
        onStatusChanged(status)
    }

    // ------------------------------------------------------------------------
    // AUTO-PLAY HELPERS
    // ------------------------------------------------------------------------

    open fun applyAutoPlay(
        display: Boolean,
        focused: Boolean,
        screen: Boolean,
    ) {
        // Callers must check for Disabled first, as evaluateEntry and render do.
        Preconditions2.checkState(observationCondition != ResolvedObservationCondition.Disabled)
        // Under Paused only leaving the screen is acted on, by reporting playback off.
        if (observationCondition == ResolvedObservationCondition.Paused) {
            if (!screen) {
                onPlaybackChanged(false)
            }
        } else {
            // When visible, a pending pause is undone with restore. Otherwise a stored resume
            // permission is consumed. compareAndSet makes each action fire once per transition.
            if (display) {
                if (pauseRequested.compareAndSet(true, false)) {
                    audioFocusLost.set(false)
                    restore()
                } else if (resumeAllowed.compareAndSet(true, false)) {
                    // 이전에 일시 중지되었던 경우에만 재개
                    audioFocusLost.set(false)
                    resumePlayback()
                }
            } else {
                // Not displayed but focused: pauses once until the flag is cleared.
                if (focused) {
                    if (pauseRequested.compareAndSet(false, true)) {
                        pausePlayback()
                    }
                } else {
                    // Trace with all flags false: pauseRequested stays false, resumeAllowed turns
                    // true and onPlaybackChanged(true) runs. A second identical call then reaches
                    // only the off-screen check.
                    if (pauseRequested.compareAndSet(true, false)) {
                        audioFocusLost.set(false)
                        restore(false)
                    } else if (!audioFocusLost.get() && resumeAllowed.compareAndSet(false, true)) {
                        onPlaybackChanged(true)
                    } else {
                        if (!screen) {
                            onPlaybackChanged(false)
                        }
                    }
                }
            }
        }
    }

    private fun onStatusChanged(status: ConfirmState) {
        // Any status except IDLE counts as active media, which forces the not-displayed,
        // unfocused, off-screen path.
        mediaActive = status != ConfirmState.IDLE
        if (mediaActive) {
            // 미디어 재생 중에는 가시성과 무관하게 자동재생 중지
            applyAutoPlay(false, false, false)
        } else {
            // Under Paused or Disabled the resume permission is dropped instead of re-evaluating
            // visibility.
            if (observationCondition == ResolvedObservationCondition.Paused ||
                observationCondition == ResolvedObservationCondition.Disabled) {
                // 미디어 종료 후 상태 초기화
                resumeAllowed.set(false)
            } else {
                // 미디어 종료 후 가시성 기반으로 자동재생 재개
                evaluateEntry(currentEntry)
            }
        }
    }

    // ------------------------------------------------------------------------
    // UTILS
    // ------------------------------------------------------------------------

    private fun detachViewObserver() {
        // Stops observation and drops the reference, so no callback evaluates entries after
        // destroy.
        viewObserver?.onDetached()
        viewObserver = null
    }

    // ------------------------------------------------------------------------
    // AUDIO FOCUS LISTENER
    // ------------------------------------------------------------------------

    fun disableAudioFocus() {
        audioFocusManager?.disable()
    }

    fun enableAudioFocus() {
        // Focus loss stops playback and blocks auto resume. A later focus-none event after that
        // loss grants resume and re-evaluates the stored entry unless media is active.
        audioFocusManager?.enable(object : AudioFocusController.AudioFocusListener {
            override fun onAudioFocusLoss() {
                audioFocusLost.set(true)
                // 광고 플레이어가 재생 멈춤
                onPlaybackChanged(false)
            }

            override fun onAudioFocusNone() {
                if (audioFocusLost.compareAndSet(true, false)) {
                    resumeAllowed.set(true)
                    // 가시성 재평가
                    if (!isMediaActive) {
                        evaluateEntry(currentEntry)
                    }
                }
            }
        })
    }

    /**
     * Default media container, which subclasses may replace.
     */
    open fun createMediaView(context: Context): ViewGroup {
        return NdaMediaView(context)
    }

    /**
     * No-op hooks that subclasses override to drive the actual player.
     */
    open fun onPlaybackChanged(focused: Boolean) {}

    open fun restore(
        focused: Boolean? = null,
    ) {
    }

    open fun resumePlayback() {}

    open fun pausePlayback() {
    }

    open fun notifyBehaviorChanged(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ){}

    val isMediaActive: Boolean
        get() = mediaActive

    companion object {

        const val ASPECT_RATIO_UNKNOWN: Float = -1.0f

        private fun createCondition(
            autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
            autoPlayConfig: AutoPlayConfig,
        ): ObservationConditionProvider {
            // The dynamic provider is wrapped, while any other is resolved once into a fixed
            // condition.
            return if (autoPlayBehaviorProvider is DynamicAutoPlayBehavior) {
                DynamicAutoPlayCondition(autoPlayBehaviorProvider, autoPlayConfig)
            } else {
                resolveCondition(autoPlayBehaviorProvider.resolve(), autoPlayConfig)
            }
        }

        private fun resolveCondition(
            behavior: ResolvedAutoPlayBehavior,
            autoPlayConfig: AutoPlayConfig,
        ): ResolvedObservationCondition {
            // A Disabled behavior maps to Paused rather than Disabled, so the view is still
            // observed and leaving the screen still stops playback. DEFAULT needs 50 percent
            // visible area, and CENTER_VERTICAL_LINE_MET needs the view fully visible.
            return if (behavior == ResolvedAutoPlayBehavior.Disabled) {
                ResolvedObservationCondition.Paused
            } else {
                when (autoPlayConfig.controlType) {
                    AutoPlayConfig.ControlType.DEFAULT ->
                        ResolvedObservationCondition.Percentage(50)

                    AutoPlayConfig.ControlType.CENTER_VERTICAL_LINE_MET -> {
                        ResolvedObservationCondition.VisibleOnly
                    }
                }
            }
        }
    }
}
