/*
 * Manages one in-stream video ad slot. It keeps a full-size layout in an optional host
 * FrameLayout, loads the ad through a VideoAdMediator, and forwards playback and overlay commands
 * to an InStreamVideoPlayerController once one is set. loadAd releases any earlier loader and
 * controller before it creates a new mediator. Lifecycle notifications go to an AdEventAdapter and
 * a VideoAdEventListener, and info strings go to an EventCallback. destroy drops every listener,
 * detaches and releases the layout, then releases the loader and controller.
 */
package com.naver.gfpsdk

import app.ads.AdEventAdapter
import app.ads.GfpResponseInfo
import app.ads.GfpVideoProperties
import app.ads.LegacyVideoInfo
import app.ads.NonLinearAdInfo
import app.ads.VideoAdEventListener
import app.ads.VideoAdInfo
import app.ads.VideoAdOptions
import app.ads.VideoPosition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.ProviderRegistry
import com.naver.gfpsdk.mediation.AdVideoPlayer
import com.naver.gfpsdk.mediation.InStreamVideoPlayerController
import java.lang.ref.WeakReference
import ads.util.ViewUtils
import ad.view.AdLoadable
import ad.view.EventCallback
import ad.view.InspectorOpenTouchDetector
import ad.view.SimpleEventReporter
import ad.view.VideoAdMutableParam

/**
 * The container may be null, leaving the ad view unattached until attachToContainer; linearAdType
 * defaults to PRE_ROLL and timeOffset to 0, which getTimeOffsetMillis returns unchanged.
 */
internal abstract class BaseInStreamAdManager(
    val context: Context,
    private val adParam: AdParam,
    internal val adVideoPlayer: AdVideoPlayer,
    container: FrameLayout?,
    @get:VisibleForTesting
    internal val linearAdType: VideoPosition = VideoPosition.PRE_ROLL,
    @get:VisibleForTesting
    val timeOffset: Long = 0L,
) : VideoAdApi {

    /**
     * Always a ManagerLayout; it is built while this manager is still being constructed and
     * receives `this`, and the init block then adds it to the initial container.
     */
    internal val adView: FrameLayout = ManagerLayout(context, this)

    /**
     * Only attachToContainer and setContainer change this field.
     */
    @get:VisibleForTesting
    internal var container: FrameLayout? = container
        private set

    /**
     * Null until notifyControllerReady or setController, and again after releaseResources; every
     * command below uses a null-safe call, so each does nothing while it is null.
     */
    internal var controller: InStreamVideoPlayerController? = null
        private set

    internal var eventListener: VideoAdEventListener? = null
        private set
    internal var infoListener: EventCallback? = null
        private set
    internal var startListener: StartListener? = null
        private set
    internal var tracker: VideoAdOptions? = null
        private set

    // Creates the tracker on first use and keeps its position in sync with this manager
    internal val positionedTracker: VideoAdOptions
        get() {
            // Creates and stores a tracker on first access, then overwrites adPosition on every
            // read, so a tracker passed to setTracker or assignTracker also gets linearAdType as
            // its position.
            val current = tracker ?: VideoAdOptions().also { tracker = it }
            current.adPosition = linearAdType
            return current
        }
    var elapsedTime: Long = 0L
        private set
    internal var listener: AdEventAdapter? = null
        private set
    /**
     * Holds the value last given to setPlaybackPosition; getDuration returns it, 0 before any
     * call.
     */
    private var playbackPosition: Long = 0L
    internal var loader: VideoAdMediator? = null
        private set

    init {
        this.container?.addView(adView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
    }

    /**
     * The identity check skips removing and re-adding the view when it is already in this
     * container; passing null only detaches it.
     */
    fun attachToContainer(container: FrameLayout?) {
        if (this.container === container) return
        this.container?.removeView(adView)
        this.container = container
        this.container?.addView(adView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
    }

    internal fun setEventListener(callback: VideoAdEventListener?) {
        this.eventListener = callback
    }

    class ManagerLayout(
        context: Context,
        manager: BaseInStreamAdManager,
        attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs), AdLoadable {
        /**
         * Held weakly so a view that the host hierarchy still holds does not keep the manager
         * alive; release also clears it.
         */
        private val manager: WeakReference<BaseInStreamAdManager> = WeakReference(manager)
        /**
         * Receives every touch routed through dispatchTouchEvent and pauses the ad through the
         * manager before the inspector opens, if the manager is still reachable.
         */
        private var touchListener: InspectorOpenTouchDetector? = object : InspectorOpenTouchDetector(this@ManagerLayout) {
            override fun openInspector() {
                this@ManagerLayout.manager.get()?.pause() // Inspector open시 광고 제어권 회수
                super.openInspector()
            }
        }

        /**
         * Drops the touch detector so later touches reach no inspector logic, clears the manager
         * reference, and removes all child views.
         */
        internal fun release() {
            this.touchListener = null
            this.manager.clear()
            removeAllViews()
        }

        /**
         * The detector sees each event first, but its result is ignored, so normal touch dispatch
         * always proceeds.
         */
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            touchListener?.onTouch(this, ev)
            return super.dispatchTouchEvent(ev)
        }

        /**
         * Becomes null once the manager is cleared by release or garbage-collected.
         */
        override val inspectorEventId: String? get() {
            return manager.get()?.inspectorEventId
        }
    }

    internal fun setController(controller: InStreamVideoPlayerController?) {
        this.controller = controller
    }

    /**
     * Unlike attachToContainer, this only replaces the field: adView stays in the old container
     * and is not added to the new one.
     */
    internal fun setContainer(container: FrameLayout?) {
        this.container = container
    }


    companion object {
        private const val LOG_TAG = "d"
    }

    override fun getLoudnessInfo(): String? = controller?.loudnessInfo

    fun setPlaybackPosition(playbackPosition: Long) {
        this.playbackPosition = playbackPosition
    }

    fun setStartListener(startListener: StartListener) {
        this.startListener = startListener
    }

    internal fun setElapsedTime(elapsedTime: Long) {
        this.elapsedTime = elapsedTime
    }

    internal fun setTracker(tracker: VideoAdOptions?) {
        this.tracker = tracker
    }

    fun setLoader(loader: VideoAdMediator?) {
        this.loader = loader
    }

    fun notifyAdPrepared() {
        listener?.onCreate(this)
        eventListener?.onVideoPaused(getVideoAdInfo())
    }

    fun notifyAdShown() {
        listener?.onLoad(this)
        eventListener?.onVideoSkipped(getVideoAdInfo())
    }

    /**
     * The controller is stored before listeners run, so getVideoAdInfo and later commands already
     * use it.
     */
    fun notifyControllerReady(controller: InStreamVideoPlayerController) {
        this.controller = controller
        listener?.onShow(this)
        eventListener?.onVideoReady(getVideoAdInfo())
    }

    fun notifyAdPaused() {
        eventListener?.onVideoResumed(getVideoAdInfo())
    }

    fun notifyAdCompleted() {
        eventListener?.onVideoClicked(getVideoAdInfo())
    }

    fun notifyAdSkipped() {
        eventListener?.onVideoCompleted(getVideoAdInfo())
    }

    fun notifyAdClosed() {
        listener?.onDestroy(this)
        eventListener?.onVideoStarted(getVideoAdInfo())
    }

    /**
     * Logs the code, sub-code and message at warn level, then passes the same error to both
     * listeners.
     */
    fun reportAdError(error: GfpError) {
        NasLogger.logWarn(LOG_TAG, "adError: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
        listener?.onError(this, error)
        eventListener?.onError(error)
    }

    fun reportLoadError(error: GfpError) {
        NasLogger.logWarn(LOG_TAG, "failedToLoad: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]")
        listener?.onError(this, error)
        eventListener?.onError(error)
    }

    internal fun setInfoListener(infoListener: EventCallback?) {
        this.infoListener = infoListener
    }

    /**
     * Null and blank messages both reach the info listener as null.
     */
    fun notifyInfo(msg: String?) {
        if (msg.isNullOrBlank()) {
            infoListener?.onEvent(null)
        } else {
            infoListener?.onEvent(msg)
        }
    }

    /**
     * This overload neither logs nor notifies the error listeners; it only forwards code and
     * message to the info listener.
     */
    fun reportAdError(errorCode: String?, errorMessage: String?) {
        infoListener?.onEventWithParam(errorCode, errorMessage)
    }

    override fun hideOverlayUi() {
        controller?.hideOverlayUi()
    }

    override fun showOverlayUi() {
        controller?.showOverlayUi()
    }

    /**
     * When non-linear info exists, its creative-view URL is requested before the position is
     * applied, even if no view is present to take the position.
     */
    override fun setOverlayPosition(position: VideoAdView.OverlayPosition?) {
        val nonLinearAdInfo = getNonLinearAdInfo()
        if (nonLinearAdInfo != null) {
            val creativeViewUrl = nonLinearAdInfo.creativeViewUrl
            if (creativeViewUrl != null) {
                SimpleEventReporter.sendRequest(creativeViewUrl)
            }

            val nonLinearAdView = nonLinearAdInfo.listener
            if (nonLinearAdView != null) {
                nonLinearAdView.setPosition(position)
            } else {
                NasLogger.logWarn(LOG_TAG, "GfpNonLinearAdView is null. (${linearAdType.name} - NonLinearAd ID: ${getNonLinearAdInfo()?.id})")
            }
        } else {
            NasLogger.logWarn(LOG_TAG, "NonLinearAdInfo is null. (${linearAdType.name} - NonLinearAd ID: ${getNonLinearAdInfo()?.id})")
        }
    }

    /**
     * The start listener is told first, even when no controller exists yet to start playback.
     */
    override fun start(autoPlay: Boolean) {
        startListener?.onStart(autoPlay)
        controller?.start(autoPlay)
    }

    override fun pause() {
        controller?.pause()
    }

    override fun resume() {
        controller?.resume()
    }

    override fun skip() {
        controller?.skip()
    }

    override fun clickVideoAd() {
        controller?.clickVideoAd()
    }

    /**
     * Clears the loader, then destroys the controller, nulling both so loadAd and destroy can each
     * start from an empty state.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun releaseResources() {
        if (loader != null) {
            loader?.clear()
        }
        loader = null
        controller?.destroy()
        controller = null
    }

    fun setAdListener(listener: AdEventAdapter?) {
        this.listener = listener
    }

    fun setListener(listener: AdEventAdapter?) {
        this.listener = listener
    }

    /**
     * Listeners are nulled first, so callbacks raised while the view and controller are torn down
     * reach nobody.
     */
    fun destroy() {
        infoListener = null
        eventListener = null
        startListener = null
        listener = null

        ViewUtils.removeFromParent(adView)
        (adView as? ManagerLayout)?.release()

        releaseResources()
    }

    /**
     * These getters read from the loader, so they return null before loadAd and after
     * releaseResources.
     */
    override fun getAdContextInfo(): AdContextInfo? = loader?.eventLogger?.adContextInfo

    override fun getAdProviderName(): String? = loader?.eventLogger?.providerName

    override val inspectorEventId: String?
        get() = loader?.config?.uuid

    override fun getResponseInfo(): GfpResponseInfo? = loader?.let {
        GfpResponseInfo.parseEvent(it.config)
    }

    override fun getVideoAdInfo(): VideoAdInfo? = controller?.getGfpVideoAdQoeInfo()

    override fun getNonLinearAdInfo(): NonLinearAdInfo? = controller?.nonLinearAdInfo

    fun setInfoCallback(infoListener: EventCallback?) {
        this.infoListener = infoListener
    }

    fun assignTracker(tracker: VideoAdOptions?) {
        this.tracker = tracker
    }

    abstract fun setVideoProperties(properties: GfpVideoProperties?)

    /**
     * Called once per loadAd to get the renderer handed to the mediator.
     */
    abstract fun createAdRenderer(): VideoAdMutableParam

    /**
     * Overrides must call this. The loader field is set only after loadAdLegacy returns, so
     * anything that reads it during that call, such as inspectorEventId, sees null.
     */
    @CallSuper
    open fun loadAd() {
        releaseResources()

        val gfpVideoAdLoader = VideoAdMediator(context, adParam, this)
        gfpVideoAdLoader.loadAdLegacy(ProviderRegistry.videoAdapterClasses, createAdRenderer())
        loader = gfpVideoAdLoader
    }

    fun setCallback(callback: VideoAdEventListener?) {
        this.eventListener = callback
    }

    fun assignStartListener(callback: StartListener?) {
        this.startListener = callback
    }

    override fun getDuration(): Long = playbackPosition

    override fun getAdParam(): AdParam {
        return adParam
    }

    override fun getTimeOffsetMillis(): Long {
        return timeOffset
    }

    @Deprecated("May be removed next version")
    override fun getVideoInfo(): LegacyVideoInfo? {
        return null
    }

    /**
     * Invoked by start with the same autoPlay flag, before the controller is started.
     */
    interface StartListener {
        fun onStart(autoPlay: Boolean)
    }

}
