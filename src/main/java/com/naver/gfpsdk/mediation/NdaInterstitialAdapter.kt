/*
 * Loads a full-screen video interstitial asynchronously and shows it by launching a separate
 * full-screen activity. That activity reports its lifecycle back through a broadcast receiver
 * registered on the caller's activity. `doRequestAd` creates the ad, attaches this adapter as its
 * event and error listener, and builds the receiver under a fresh channel id. `showAd` registers
 * that receiver and passes the same id in the launch intent, so `showAd` depends on a successful
 * load. `releaseActivity` tears down the ad, the receiver and the activity after a close, an error
 * or `destroy`.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.OmidManager
import ad.view.ProductType
import ad.view.RenderType
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.AdLifecycleListener
import com.naver.gfpsdk.internal.mediation.nda.FullScreenAdReceiver
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd.FullScreenAdOption
import app.ads.AdError2
import ads.util.DeviceUtils
import ads.util.Preconditions2.checkResult
import java.lang.ref.WeakReference

/**
 * GfpInterstitialAdAdapter implementation for NDA Video Ad.
 */
@Provider(
    creativeType = [CreativeType.VIDEO],
    productType = ProductType.INTERSTITIAL,
    renderType = [RenderType.NDA_VIDEO]
)
internal class NdaInterstitialAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpInterstitialAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    AdEventListener,
    AdErrorListener {

    /**
     * Set only when a load succeeds; `isLoaded` checks it, and the lifecycle callbacks use safe
     * calls on it, so they do nothing while it is null.
     */
    @VisibleForTesting
    internal var fullScreenAd: FullScreenAd? = null
    /**
     * Created together with the channel id on load, registered on the showing activity in
     * `showAd`, and unregistered in `releaseActivity`.
     */
    @VisibleForTesting
    internal var receiver: FullScreenAdReceiver? = null
    /**
     * Stays empty until a load succeeds, then holds the current time in milliseconds and the ad's
     * hash code, e.g. "1000_42". The same string goes to the receiver and into the launch intent,
     * which links the two.
     */
    @VisibleForTesting
    internal var receiveChannelId: String = ""
    /**
     * Held weakly so the adapter does not keep the showing activity alive; it is used only to
     * unregister the receiver.
     */
    @VisibleForTesting
    internal var activityRef: WeakReference<Activity>? = null

    override fun getExpirationDelay(): Long {
        // A non-positive expire time, e.g. 0 or -1, becomes `INVALID_EXPIRE_TIME`, while 60000 is
        // returned unchanged.
        return adInfo.expireTimeMillis.takeIf { it > 0L } ?: INVALID_EXPIRE_TIME
    }

    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun doRequestAd() {
        val context = context
        // OMID is activated here with the context, while the ad option below passes
        // `shouldActiveOMID = false`.
        OmidManager.activate(context)

        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        val fullScreenAdOption = FullScreenAdOption(
            shouldActiveOMID = false,
            commonAdParameter = videoAdCommonParam,
            interstitialRenderingInfo = adInfo.interstitialInfo
        )
        // The listener runs when creation completes, but `adRequested` in the `run` block is
        // called as soon as the listener is attached, not when the load finishes.
        FullScreenAd.createFullScreenAdAsync(
            nativeVideoAdInfo = adInfo,
            fullScreenAdOption = fullScreenAdOption
        ).addOnCompleteListener { completed ->
            runCatching {
                // Any exception thrown here, including a failed cast, ends in `onFailure` and is
                // reported as `LOAD_PARAM_ERROR` with the throwable's message.
                checkResult(completed.result) as FullScreenAd
            }.onSuccess { ad ->
                fullScreenAd = ad
                // Both listeners are attached before `adLoaded`, so events and errors from the ad
                // reach `onAdEvent` and `onAdError` from the start.
                ad.setAdErrorListener(this)
                ad.setAdEventListener(this)
                ad.inspectorEventId = inspectorEventId
                receiveChannelId = "${System.currentTimeMillis()}_${ad.hashCode()}"
                // The receiver maps activity lifecycle onto the ad: hidden pauses it, shown
                // resumes it, destroyed stops it, and ready-to-start shows it.
                receiver = FullScreenAdReceiver(
                    object : AdLifecycleListener {
                        override fun onAdDestroyed() {
                            NasLogger.logInfo(TAG, "onAdDestroyed")
                            fullScreenAd?.stopAd()
                        }

                        override fun onAdHidden() {
                            NasLogger.logInfo(TAG, "onAdHidden")
                            fullScreenAd?.pauseAd()
                        }

                        override fun onAdReadyToStart() {
                            NasLogger.logInfo(TAG, "onAdReadyToStart")
                            fullScreenAd?.let {
                                // The ad is shown, with the click handler, only once the activity
                                // reports that it is ready to start.
                                it.showAd(clickHandler)
                            }
                        }

                        override fun onAdShown() {
                            NasLogger.logInfo(TAG, "onAdShown")
                            fullScreenAd?.resumeAd()
                        }

                        override fun onConfigurationChanged(newConfig: Configuration?) {
                            NasLogger.logInfo(TAG, "onConfigurationChanged")
                            // A null configuration is ignored rather than forwarded.
                            if (newConfig != null) fullScreenAd?.onConfigurationChanged(newConfig)
                        }
                    },
                    receiveChannelId
                )
                // Called only after `fullScreenAd` and `receiver` are both set, so `isLoaded` is
                // true and `showAd` has a receiver to register.
                adLoaded()
            }.onFailure { throwable ->
                adError(
                    GfpError.create(
                        AdError2.LOAD_PARAM_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        throwable.message
                    )
                )
            }
        }.run {
            adRequested()
        }
    }

    override fun isAdInvalidated(): Boolean {
        // Both conditions must hold: the expiration delay must be positive and the expiration flag
        // must be set.
        return getExpirationDelay() > 0 && isAdExpiration.get()
    }

    override fun isLoaded(): Boolean {
        return fullScreenAd != null
    }

    override fun onAdError(error: GfpError) {
        NasLogger.logWarn(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        // The error is forwarded first and then everything is released, so an error during display
        // also finishes the full-screen activity.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()
            AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Completion is ignored; only the close event ends the ad.
            AdEventType.FULL_SCREEN_AD_COMPLETE -> Unit
            AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // The elapsed time is read from the event data, e.g. "15000" becomes 15000; a
                // missing entry yields `INVALID_ELAPSED_TIME`.
                adClosed(adEvent.data["elapsed_time"]?.toLong() ?: INVALID_ELAPSED_TIME)
                releaseActivity()
            }
            else -> NasLogger.logDebug(TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    /**
     * Stops and destroys the loaded ad, unregisters the receiver and finishes the full screen activity.
     */
    @VisibleForTesting
    internal fun releaseActivity() {
        // Stop and destroy are wrapped so that a failure here does not skip the unregister and
        // finish steps below.
        runCatching {
            fullScreenAd?.stopAd()
            fullScreenAd?.destroy()
        }

        // Each step has its own `runCatching`, so a failed unregister does not prevent `finish`,
        // and the `finally` block always clears the stored activity and the weak reference.
        try {
            runCatching { activityRef?.get()?.unregisterReceiver(receiver) }
            runCatching { FullScreenAd.getActivity()?.finish() }
        } catch (e: Exception) {
            NasLogger.logWarn(TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            FullScreenAd.clearActivity()
            activityRef?.clear()
            activityRef = null
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity): Boolean {
        // When the base check fails, the method returns false without touching the activity.
        return when (super.showAd(activity)) {
            // A destroyed activity is handled like a null one: a "Null activity." error is
            // reported and false is returned.
            true -> activity.takeIf { !it.isDestroyed }?.let {
                activityRef = WeakReference(it)
                // Any exception while registering or launching is reported as
                // `INTERSTITIAL_RENDERING_ERROR`, and `isSuccess` turns it into the return value.
                runCatching {
                    val orientation = DeviceUtils.getDisplayOrientation(it)

                    // On API 33 and later the receiver is registered with `RECEIVER_NOT_EXPORTED`,
                    // so it accepts only broadcasts from within the app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.registerReceiver(receiver, receiver?.intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        it.registerReceiver(receiver, receiver?.intentFilter)
                    }

                    // The intent carries the channel id and, only when one was found, the display
                    // orientation.
                    val intent = FullScreenActivity.createIntent(activity)
                    intent.putExtra("gfp_receive_channel_id", receiveChannelId)
                    if (orientation != null) {
                        intent.putExtra("gfp_orientation", orientation)
                    }
                    FullScreenActivity.launch(activity, intent)
                }.onFailure { throwable ->
                    adError(
                        GfpError.create(
                            AdError2.INTERSTITIAL_RENDERING_ERROR,
                            "GFP_INTERNAL_ERROR",
                            throwable.message ?: "Failed to show"
                        )
                    )
                }.isSuccess
            } ?: false.also {
                adError(
                    GfpError.create(
                        AdError2.INTERSTITIAL_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        "Null activity."
                    )
                )
            }

            false -> false
        }
    }

    companion object {
        const val TAG = "NdaInterstitialAdapter"

        const val KEY_SKIP_AFTER = "skipAfter"
        const val KEY_SKIP_MIN = "skipMin"
    }
}
