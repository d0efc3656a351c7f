/*
 * Runs a video ad schedule. Its settings survive the ad break manager being replaced. load fetches
 * the schedule through a VideoScheduleLoader, or loadWithAdSchedule takes a response directly.
 * Both first tear down the previous loader and manager through reset. createAdBreakManager then
 * builds a VideoAdBreakManager, applies every setting cached so far and starts playback. Each
 * setter caches its value and forwards it to the current manager if one exists, so settings given
 * before or after a load both take effect. The notify methods relay schedule and ad events to the
 * schedule and ad event listeners. restoreState rebuilds both parameter objects from a JSON
 * string.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.ads.AdEventAdapter
import app.ads.AdError2
import app.ads.GfpVideoProperties
import app.ads.NativeStyle
import app.ads.VideoAdEventListener
import app.ads.VideoAdOptions
import app.ads.VideoScheduleListener
import ad.view.EventCallback
import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.AdVideoPlayer
import org.json.JSONException
import org.json.JSONObject
import ads.util.checkNotNull

internal class GfpVideoAdScheduleManager(
    private val context: Context,
    @get:VisibleForTesting
    internal var adScheduleParam: AdSettings2,
    @get:VisibleForTesting
    internal var adParam: AdParam,
    private val adVideoPlayer: AdVideoPlayer,
    private var adContainer: FrameLayout,
) {
    @VisibleForTesting
    internal var loader: VideoScheduleLoader? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var adBreakManager: VideoAdBreakManager? = null

    @VisibleForTesting
    internal var adBreakCallback: EventCallback? = null

    @VisibleForTesting
    internal var adBreakListener: VideoAdEventListener? = null

    /**
     * Kept so that a manager created while the host is paused is paused before its playback
     * starts.
     */
    @VisibleForTesting
    internal var paused = false

    /**
     * This field and the ones below are cached so createAdBreakManager can apply them to each
     * newly built manager.
     */
    @VisibleForTesting
    internal var overlayContainer: FrameLayout? = null

    @VisibleForTesting
    internal var adAttributes: NativeStyle? = null

    @VisibleForTesting
    internal var scheduleListener: VideoScheduleListener? = null

    @VisibleForTesting
    internal var adEventListener: AdEventAdapter? = null

    @VisibleForTesting
    internal var videoAdOptions: VideoAdOptions? = null

    var adPlaybackListener: GfpVideoProperties? = null

    fun load() {
        NasLogger.logInfo(LOG_TAG, "load")

        // Cancels any earlier request and destroys the current manager before starting over.
        reset()

        val adScheduleId = adScheduleParam.id
        // A null or blank id is reported through the schedule listener and no request is sent.
        if (adScheduleId.isNullOrBlank()) {
            notifyScheduleError(
                GfpError.create(
                    AdError2.VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR,
                    "GFP_MISSING_PARAM",
                    "adScheduleId param is null."
                )
            )
            return
        }
        // reset has just set loader to null, so this builds a new loader with this manager, starts
        // its request and stores it.
        loader?.requestVideoSchedule() ?: VideoScheduleLoader(adScheduleParam, this@GfpVideoAdScheduleManager)
            .apply { requestVideoSchedule() }
            .also { loader = it }
    }

    fun loadWithAdSchedule(adScheduleResponse: VideoScheduleResponse) {
        NasLogger.logInfo(LOG_TAG, "loadWithAdSchedule")

        reset()

        // No network request is made here; the given response is used directly.
        createAdBreakManager(adScheduleResponse)
    }

    fun pause() {
        NasLogger.logInfo(LOG_TAG, "pause")
        // The flag is kept even when no manager exists yet, so the next manager starts paused.
        paused = true
        this.adBreakManager?.pause()
    }

    fun resume() {
        NasLogger.logInfo(LOG_TAG, "resume")
        paused = false
        this.adBreakManager?.resume()
    }


    fun setAdContainer(adContainer: FrameLayout) {
        this.adContainer = adContainer
        adBreakManager?.setBaseContainer(adContainer)
    }

    fun setAdAttributes(attributes: NativeStyle) {
        adAttributes = attributes
        adBreakManager?.setVisibilityTracker(attributes)
    }

    fun setScheduleListener(scheduleListener: VideoScheduleListener?) {
        this.scheduleListener = scheduleListener
    }

    fun setAdEventListener(adEventListener: AdEventAdapter?) {
        this.adEventListener = adEventListener
    }

    fun setVideoAdOptions(videoAdOptions: VideoAdOptions) {
        this.videoAdOptions = videoAdOptions
        adBreakManager?.setSessionListener(videoAdOptions)
    }

    fun clickVideoAd() {
        NasLogger.logInfo(LOG_TAG, "clickVideoAd")
        adBreakManager?.clickAd()
    }

    fun skipAd() {
        NasLogger.logInfo(LOG_TAG, "skip")
        adBreakManager?.skip()
    }

    fun setOverlayContainer(container: FrameLayout?) {
        overlayContainer = container
        // A null container is cached but not forwarded to the current manager.
        container?.let { adBreakManager?.setOverlayContainer(it) }
    }

    fun playAdBreak() {
        adBreakManager?.showOverlay()
    }

    fun suspendAdBreak() {
        adBreakManager?.hideOverlay()
    }

    fun completeAdBreak() {
        adBreakManager?.showAdView()
    }

    fun releaseAdBreak() {
        adBreakManager?.hideAdView()
    }

    fun setAdBreakListener(adBreakListener: VideoAdEventListener?) {
        this.adBreakListener = adBreakListener
        // Unlike createAdBreakManager, this forwards null too, clearing the current manager's
        // display listener.
        adBreakManager?.displayListener = adBreakListener
    }

    fun restoreState(encodedState: String?) {
        try {
            // Expects "scheduleParam" and "adRequestParam" objects. scheduleParam is applied
            // first, so if adRequestParam is missing the schedule param may already be replaced
            // while adParam stays unchanged.
            JSONObject(checkNotNull(value = encodedState)).run {
                // restore GfpAdSchedule Param
                getJSONObject("scheduleParam").let { param ->
                    parseAdScheduleParam(param)?.let { adScheduleParam = it }
                }

                // restore GfpAdParam
                adParam = parseAdRequestParam(getJSONObject("adRequestParam"), adParam)
            }
        } catch (e: JSONException) {
            NasLogger.logWarn(LOG_TAG, e.message)
        }
    }

    @VisibleForTesting
    fun parseAdRequestParam(adRequestParam: JSONObject, currentParam: AdParam?): AdParam {
        val customParam = HashMap<String, String>()
        try {
            // If a key fails to read, the keys copied before it are kept and the rest are skipped.
            adRequestParam.keys().forEach { key ->
                customParam[key] = adRequestParam.getString(key)
            }
        } catch (e: JSONException) {
            NasLogger.logWarn(LOG_TAG, e.message)
        }

        val currentAdParam: AdParam? = currentParam
        // Starts from the current param's builder when one is given, otherwise from a fresh
        // builder, then applies the custom params.
        return (currentAdParam?.toBuilder() ?: AdParam.Builder())
            .withCustomParam(customParam)
            .build()
    }

    @VisibleForTesting
    fun parseAdScheduleParam(scheduleParam: JSONObject): AdSettings2? {
        return try {
            // Any missing key or wrong type yields null, and restoreState then keeps the existing
            // schedule param.
            val adScheduleId = scheduleParam.getString("adScheduleId")
            val contentsDuration = scheduleParam.getLong("contentsDuration")
            val adSchedulePolicy = scheduleParam.getJSONObject("adSchedulePolicy")
            AdSettings2.Builder(adScheduleId)
                .apply {
                    // contentsDuration is stored in the builder's delay field.
                    data.delay = contentsDuration
                }
                .setPlaybackPolicies(
                    resolvePolicy(adScheduleParam.data?.preRoll, adSchedulePolicy.getBoolean("pre")),
                    resolvePolicy(adScheduleParam.data?.midRoll, adSchedulePolicy.getBoolean("mid")),
                    resolvePolicy(adScheduleParam.data?.postRoll, adSchedulePolicy.getBoolean("post")),
                )
                .build()
        } catch (e: JSONException) {
            NasLogger.logWarn(LOG_TAG, e.message)
            null
        }
    }

    // A missing or sticky policy is replaced by a new one; any other policy is kept.
    @VisibleForTesting
    fun resolvePolicy(
        current: AdSettings2.PlaybackPolicy?,
        newRequired: Boolean,
    ): AdSettings2.PlaybackPolicy {
        return if (current == null || current.sticky) {
            // For example, a sticky current policy with newRequired false is replaced by
            // fromFlags(false, true).
            AdSettings2.PlaybackPolicy.fromFlags(newRequired, true)
        } else {
            current
        }
    }

    /**
     * After this, setters only cache their values until the next manager is created.
     */
    fun reset() {
        loader?.cancel()
        loader = null

        adBreakManager?.destroy()
        adBreakManager = null
    }

    fun createAdBreakManager(videoScheduleResponse: VideoScheduleResponse) {
        NasLogger.logInfo(LOG_TAG, "Video schedule loaded")

        adBreakManager = VideoAdBreakManager(this@GfpVideoAdScheduleManager, adVideoPlayer)
            .apply {
                // The session listener is set before initialize, and the display listener, overlay
                // and visibility tracker after it.
                videoAdOptions?.let { setSessionListener(it) }
                initialize(
                    context,
                    videoScheduleResponse,
                    adParam,
                    adContainer,
                    adScheduleParam,
                    adBreakCallback
                )
                adBreakListener?.let { displayListener = it }
                overlayContainer?.let { setOverlayContainer(it) }
                adAttributes?.let { attr ->
                    setVisibilityTracker(attr)
                }
                // pause is applied before startPlayback so the host's paused state carries over.
                if (paused) {
                    NasLogger.logInfo(LOG_TAG, "adBreakManager.pause()")
                    pause()
                }
                startPlayback()
            }
        // The schedule listener is told only after the manager has been initialized and started.
        scheduleListener?.onSchedule(videoScheduleResponse)
    }

    fun notifyScheduleError(error: GfpError) {
        NasLogger.logWarn(
            LOG_TAG,
            "adScheduleError: code[${error.errorCode}] subCode[${error.errorSubCode}] message[${error.errorMessage}]"
        )
        // Only reports the error; the loader and manager are left as they are.
        scheduleListener?.onError(error)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdFailed(ad: VideoAdApi, error: GfpError) {
        adEventListener?.onError(ad, error)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyScheduleStarted() {
        scheduleListener?.onStart()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyScheduleDone() {
        scheduleListener?.onComplete()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyScheduleCompleted() {
        // The manager is torn down before the listener's onSkip runs.
        reset()
        scheduleListener?.onSkip()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdStarted(ad: VideoAdApi) {
        // Each notifyAd method relays to one adEventListener callback and does nothing when no
        // listener is set.
        adEventListener?.onLoad(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdCompleted(ad: VideoAdApi) {
        adEventListener?.onShow(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdClicked(ad: VideoAdApi) {
        adEventListener?.onDestroy(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdPaused(ad: VideoAdApi) {
        adEventListener?.onClose(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdResumed(ad: VideoAdApi) {
        adEventListener?.onReward(ad)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun notifyAdPrepared(ad: VideoAdApi) {
        adEventListener?.onCreate(ad)
    }

    companion object {
        private val LOG_TAG = GfpVideoAdScheduleManager::class.java.getSimpleName()
    }
}
