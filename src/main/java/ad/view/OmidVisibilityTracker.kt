/*
 * Wraps one Open Measurement ad session so an ad's viewability, impression and video playback can
 * be reported through it. The companion factories return null when OmidManager reports OMID
 * inactive or when the library rejects the setup with IllegalArgumentException. Otherwise they
 * build a session context and configuration for a video, native display or HTML display creative,
 * and the init block turns them into the session and its AdEvents. Callers must call startTracking
 * before impressions and video events count, and startMedia before video events are forwarded.
 * finishTracking ends the session and resets the flags that these calls share.
 */
package ad.view

import android.view.View
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import com.iab.omid.library.fyber.adsession.AdEvents
import com.iab.omid.library.fyber.adsession.AdSession
import com.iab.omid.library.fyber.adsession.AdSessionConfiguration
import com.iab.omid.library.fyber.adsession.AdSessionContext
import com.iab.omid.library.fyber.adsession.CreativeType
import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.fyber.adsession.ImpressionType
import com.iab.omid.library.fyber.adsession.Owner
import com.iab.omid.library.fyber.adsession.VerificationScriptResource
import com.iab.omid.library.fyber.adsession.media.InteractionType
import com.iab.omid.library.fyber.adsession.media.MediaEvents
import com.iab.omid.library.fyber.adsession.media.PlayerState
import com.iab.omid.library.fyber.adsession.media.Position
import com.iab.omid.library.fyber.adsession.media.VastProperties
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.OmidVendor

/**
 * The constructor is private, so instances come only from the factories, which wrap construction
 * in a try that catches IllegalArgumentException.
 */
internal class OmidVisibilityTracker private constructor(
    config: AdSessionConfiguration,
    context: AdSessionContext,
    adView: View?
) {
    /**
     * Set to null by finishTracking, and every use is a safe call, so session calls made after
     * finishing do nothing.
     */
    @VisibleForTesting
    var adSession: AdSession?

    @VisibleForTesting
    var adEvents: AdEvents?

    @VisibleForTesting
    var mediaEvents: MediaEvents? = null

    /**
     * Set only by startTracking when a session exists, and cleared by finishTracking; impressions,
     * video events and startMedia are dropped while it is false.
     */
    var started = false

    /**
     * Allows at most one impressionOccurred per session until finishTracking resets it.
     */
    @VisibleForTesting
    var impressionTracked = false

    /**
     * Holds the last reported volume so that dispatchVideoEvent can skip volume changes that
     * repeat the current value.
     */
    @VisibleForTesting
    var volume = 0f

    /**
     * Set by startMedia once started; until then dispatchVideoEvent drops events with a warning.
     */
    @VisibleForTesting
    var videoPrepared = false

    companion object {
        const val TAG = "OmidVisibilityTracker"
        const val EMPTY = ""
        const val NOT_ACTIVATED_MESSAGE = "[OMID] OMID is not activated"

        /**
         * initMediaEvents runs right after construction, before any startTracking call, so a video
         * tracker always has mediaEvents when it starts and sends loaded with VAST properties.
         */
        @JvmStatic
        fun createVideoTracker(
            videoView: View,
            verificationScripts: List<VerificationScriptResource>
        ): OmidVisibilityTracker? {
            if (!OmidManager.isOmidActivated()) {
                NasLogger.logWarn(TAG, NOT_ACTIVATED_MESSAGE)
                return null
            }
            try {
                val context = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJsString,
                    verificationScripts,
                    EMPTY,
                    EMPTY
                )
                val config = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false
                )
                return OmidVisibilityTracker(config, context, videoView).apply {
                    initMediaEvents()
                }.also {
                    NasLogger.logInfo(TAG, "[OMID] createNativeVideoTracker")
                }
            } catch (e: IllegalArgumentException) {
                NasLogger.logWarn(TAG, "[OMID] Fail to create NativeVideoTracker - ${e.message}")
                return null
            }
        }

        /**
         * The single vendor goes through createVerificationResources, and media events are owned
         * by no one because there is no video. No view is registered here, so the caller passes
         * one to startTracking or updateAdView.
         */
        @JvmStatic
        fun createNativeDisplayTracker(omidVendor: OmidVendor): OmidVisibilityTracker? {
            if (!OmidManager.isOmidActivated()) {
                NasLogger.logWarn(TAG, NOT_ACTIVATED_MESSAGE)
                return null
            }
            try {
                val context = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJsString,
                    createVerificationResources(setOf(omidVendor)),
                    EMPTY,
                    EMPTY
                )
                val config = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )
                NasLogger.logInfo(TAG, "[OMID] createNativeDisplayTracker")
                return OmidVisibilityTracker(config, context, null)
            } catch (e: IllegalArgumentException) {
                NasLogger.logWarn(TAG, "[OMID] Fail to create NativeDisplayTracker - ${e.message}")
                return null
            }
        }

        /**
         * The context is built from the WebView instead of a script string and resource list, and
         * the init block registers the same WebView as the ad view.
         */
        @JvmStatic
        fun createHtmlDisplayTracker(webView: WebView): OmidVisibilityTracker? {
            if (!OmidManager.isOmidActivated()) {
                NasLogger.logWarn(TAG, NOT_ACTIVATED_MESSAGE)
                return null
            }
            try {
                val context = AdSessionContext.createHtmlAdSessionContext(
                    OmidManager.partner,
                    webView,
                    EMPTY,
                    EMPTY
                )
                val config = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )
                NasLogger.logInfo(TAG, "[OMID] getHtmlDisplayTracker")
                return OmidVisibilityTracker(config, context, webView)
            } catch (e: IllegalArgumentException) {
                NasLogger.logWarn(TAG, "[OMID] Fail to create HtmlDisplayTracker - ${e.message}")
                return null
            }
        }

        /**
         * Makes one resource per vendor and returns an empty list for an empty set. A vendor with
         * a key but null or empty parameters, or with an empty key, gets a resource without
         * parameters.
         */
        @JvmStatic
        fun createVerificationResources(omidVendors: Set<OmidVendor>): List<VerificationScriptResource> {
            val verificationScriptResources = mutableListOf<VerificationScriptResource>()
            for (omidVendor in omidVendors) {
                val parameters = omidVendor.verificationParameters
                // Parameters are only passed when both the vendor key and the parameters are present.
                val verificationScriptResource = if (omidVendor.vendorKey.isEmpty() ||
                    parameters.isNullOrEmpty()
                ) {
                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                        omidVendor.javaScriptResource
                    )
                } else {
                    VerificationScriptResource.createVerificationScriptResourceWithParameters(
                        omidVendor.vendorKey,
                        omidVendor.javaScriptResource,
                        parameters
                    )
                }
                // A null result is skipped, so the list can hold fewer entries than there are
                // vendors.
                verificationScriptResource?.let(verificationScriptResources::add)
            }
            return verificationScriptResources
        }
    }

    /**
     * AdEvents is created from the session, so the session must exist first; a null view leaves
     * registration to startTracking or updateAdView.
     */
    init {
        this.adSession = AdSession.createAdSession(config, context)
        this.adEvents = AdEvents.createAdEvents(adSession)
        adView?.let { adSession?.registerAdView(it) }
    }

    /**
     * The optional view is registered before start so the session measures it from the beginning.
     * loaded is sent even when no session exists, as a safe call on adEvents.
     */
    fun startTracking(adView: View? = null) {
        adView?.let { adSession?.registerAdView(adView) }
        adSession?.let {
            it.start()
            started = true
            NasLogger.logInfo(TAG, "[OMID] Start to track - session hash: " + adSession?.hashCode())
        }
        if (mediaEvents != null) {
            // Video trackers report non-skippable, autoplaying, standalone media in the loaded
            // event.
            val vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(
                true,
                Position.STANDALONE
            )
            adEvents?.loaded(vastProperties) ?: adEvents?.loaded()
        } else {
            adEvents?.loaded()
        }
        NasLogger.logInfo(TAG, "[OMID] Load - session hash: " + adSession?.hashCode())
    }

    @VisibleForTesting
    fun initMediaEvents() {
        mediaEvents = MediaEvents.createMediaEvents(adSession)
    }

    /**
     * The duplicate check runs first. A call made before start is dropped without setting the
     * flag, so a later call after startTracking can still record the impression.
     */
    fun trackImpression() {
        if (impressionTracked) {
            NasLogger.logInfo(TAG, "[OMID] Duplication Impression")
            return
        }
        if (!started) {
            NasLogger.logWarn(TAG, "[OMID] Not Started, But Impression Occurred")
            return
        }
        adEvents?.impressionOccurred()
        impressionTracked = true
        NasLogger.logInfo(TAG, "[OMID] Impression - session hash: " + adSession?.hashCode())
    }

    /**
     * Events are ignored silently before startTracking and with a warning before startMedia.
     * IMPRESSION goes through trackImpression and its duplicate guard.
     */
    fun dispatchVideoEvent(
        eventType: OmidEventType,
        volume: Float? = null
    ) {
        if (!started) {
            return
        }
        if (!videoPrepared) {
            NasLogger.logWarn(
                TAG,
                "[OMID] Video session is not prepared session hash: " + adSession?.hashCode()
            )
            return
        }
        NasLogger.logInfo(
            TAG,
            "[OMID] Video Event - type: " + eventType.name + " | session hash: " +
                adSession?.hashCode()
        )
        when (eventType) {
            OmidEventType.IMPRESSION -> trackImpression()
            OmidEventType.VD_PAUSE -> mediaEvents?.pause()
            OmidEventType.VD_RESUME -> mediaEvents?.resume()
            // Skip and error are both reported to the library as skipped.
            OmidEventType.VD_SKIP,
            OmidEventType.ERROR -> mediaEvents?.skipped()

            OmidEventType.CLICK -> mediaEvents?.adUserInteraction(InteractionType.CLICK)

            OmidEventType.VD_BUFFER_START -> mediaEvents?.bufferStart()
            OmidEventType.VD_BUFFER_END -> mediaEvents?.bufferFinish()

            OmidEventType.VD_1Q -> mediaEvents?.firstQuartile()
            OmidEventType.VD_MID -> mediaEvents?.midpoint()
            OmidEventType.VD_3Q -> mediaEvents?.thirdQuartile()
            OmidEventType.VD_COMPLETE -> mediaEvents?.complete()

            OmidEventType.VD_FULLSCREEN -> mediaEvents?.playerStateChange(PlayerState.FULLSCREEN)
            OmidEventType.VD_NORMAL -> mediaEvents?.playerStateChange(PlayerState.NORMAL)
            // A volume change is reported only when a new value is given and it differs from the
            // stored one. With 0.5 stored, 0.5 sends nothing, while 1.0 sends volumeChange(1.0)
            // and stores 1.0.
            OmidEventType.VD_VOLUME_CHANGE -> {
                if (volume != null && this.volume != volume) {
                    mediaEvents?.volumeChange(volume)
                    this.volume = volume
                }
            }

            else -> NasLogger.logWarn(TAG, "Empty VideoEvent - ${eventType.name}")
        }
    }

    /**
     * finish is sent only to a started session. The session, events and flags are then cleared, so
     * every later call does nothing until a new tracker is made.
     */
    fun finishTracking() {
        NasLogger.logInfo(TAG, "[OMID] Finish tracking - session hash: " + adSession?.hashCode())
        if (started) {
            adSession?.finish()
        }
        adEvents = null
        adSession = null
        started = false
        impressionTracked = false
        videoPrepared = false
    }

    /**
     * videoPrepared is set only once tracking has started, but the volume is stored either way and
     * becomes the baseline for later volume-change checks.
     */
    fun startMedia(
        duration: Float,
        volume: Float
    ) {
        if (started) {
            videoPrepared = true
            mediaEvents?.start(duration, volume)
        }
        this.volume = volume
    }

    /**
     * A null view keeps the registered one. Obstructions get indexes in the set's iteration order,
     * so two views get the reasons AddedFromService0 and AddedFromService1.
     */
    fun updateAdView(
        adView: View?,
        obstructions: Set<View>
    ) {
        NasLogger.logInfo(
            TAG,
            "[OMID] Update the AdView to track - session hash: " + adSession?.hashCode()
        )
        adView?.let { this.adSession?.registerAdView(it) }
        var index = 0
        for (obstruction in obstructions) {
            addServiceObstruction(obstruction, index++)
        }
    }

    /**
     * Uses the purpose OTHER with a reason built from the index, which defaults to 0.
     */
    fun addServiceObstruction(
        view: View,
        index: Int = 0
    ) {
        registerFriendlyObstruction(
            view,
            FriendlyObstructionPurpose.OTHER,
            "AddedFromService$index"
        )
    }

    /**
     * Only logs when the session is null, for example after finishTracking.
     */
    fun registerFriendlyObstruction(
        view: View,
        purpose: FriendlyObstructionPurpose,
        reason: String? = null
    ) {
        NasLogger.logDebug(
            TAG,
            "[OMID] Register Friendly Obstruction - " + "session hash: ${adSession?.hashCode()}" +
                ", view: " + view + ", reason: " + reason
        )
        adSession?.addFriendlyObstruction(view, purpose, reason)
    }
}
