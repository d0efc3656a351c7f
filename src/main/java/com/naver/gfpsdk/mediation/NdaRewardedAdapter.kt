/*
 * Adapts an asynchronously created full-screen video ad to the rewarded-ad adapter lifecycle.
 * doRequestAd starts creation, and loadFullScreenAd later stores the ad, makes the adapter its
 * event and error listener, and builds a broadcast receiver tied to a fresh channel id. showAd
 * then registers that receiver on the caller's activity and launches FullScreenActivity with the
 * same id. The broadcasts that activity sends start, pause, resume and stop playback. Ad events
 * become base-adapter callbacks, and releaseActivity tears down the ad, the receiver and the
 * activity on close, on error or on destroy.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.OmidManager
import ad.view.ProductType
import ad.view.RenderType
import ads.util.DeviceUtils
import ads.util.requireNotNull
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import app.ads.AdError2
import app.ads.RewardItem2
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2
import com.naver.gfpsdk.internal.mediation.nda.AdLifecycleListener
import com.naver.gfpsdk.internal.mediation.nda.FullScreenAdReceiver
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd
import tasks.Task2
import java.lang.ref.WeakReference

@Provider(
    productType = ProductType.REWARDED,
    renderType = [RenderType.NDA_VIDEO],
    creativeType = [CreativeType.VIDEO],
)
internal class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent2.AdEventListener, AdErrorListener {

    /**
     * Set only when async creation succeeds, and isLoaded reports true exactly while it is
     * non-null.
     */
    internal var fullScreenAd: FullScreenAd? = null
    /**
     * Built together with fullScreenAd in loadFullScreenAd, registered in showAd and unregistered
     * in releaseActivity.
     */
    internal var receiver: FullScreenAdReceiver? = null
    /**
     * A weak reference does not keep the showing activity from being collected; it is kept only so
     * the receiver can be unregistered from that same activity.
     */
    internal var activityRef: WeakReference<Activity>? = null
    /**
     * Empty until a load succeeds; afterwards the same value keys the receiver and travels as an
     * intent extra.
     */
    internal var receiveChannelId = ""

    /**
     * A non-positive expiry is replaced by INVALID_EXPIRE_TIME, e.g. 0 yields INVALID_EXPIRE_TIME
     * while 30000 is returned unchanged.
     */
    override fun getExpirationDelay(): Long {
        return adInfo.expireTimeMillis.let { if (it > 0) it else INVALID_EXPIRE_TIME }
    }

    /**
     * Base cleanup runs first, then the ad, the receiver and the activity are released.
     */
    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    /**
     * Creation is asynchronous, so adRequested fires right after scheduling and before the ad
     * resolves; loadFullScreenAd reports loaded or error later.
     */
    override fun doRequestAd() {
        OmidManager.activate(context)
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        val fullScreenAdOption = FullScreenAd.FullScreenAdOption(
            useRewardAsApsStatus = true,
            videoAdCommonParam = videoAdCommonParam,
        )

        FullScreenAd.createFullScreenAdAsync(
            ad = adInfo,
            fullScreenAdOption = fullScreenAdOption,
        ).addOnCompleteListener(::loadFullScreenAd)

        adRequested()
    }

    /**
     * The expired flag counts only while a positive expiration delay is in effect; otherwise the
     * ad is never treated as invalidated.
     */
    override fun isAdInvalidated(): Boolean {
        return when {
            expirationDelay > 0 -> isAdExpiration.get()
            else -> false
        }
    }

    override fun isLoaded(): Boolean {
        return fullScreenAd != null
    }

    override fun onAdError(error: GfpError) {
        NasLogger.logWarn(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage,
        )

        // The error is reported before teardown, so listeners see it while the ad and activity
        // still exist.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        when (adEvent.type) {
            AdEvent2.AdEventType.AD_CLICKED -> adClicked()
            AdEvent2.AdEventType.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            AdEvent2.AdEventType.FULL_SCREEN_AD_START -> adStarted()
            // Verification is requested before completion is reported, and every completion grants
            // the fixed DEF_REWARD.
            AdEvent2.AdEventType.FULL_SCREEN_AD_COMPLETE -> {
                requestAdVerification()
                adCompleted(DEF_REWARD)
            }
            AdEvent2.AdEventType.FULL_SCREEN_AD_CLOSED -> {
                // Falls back to INVALID_ELAPSED_TIME when the event data has no "elapsed_time"
                // entry, and releaseActivity runs after the close is reported.
                adClosed(
                    adEvent.data["elapsed_time"]?.toLong() ?: INVALID_ELAPSED_TIME,
                )
                releaseActivity()
            }
            else -> {
                NasLogger.logDebug(TAG, "Do not handle event: ${adEvent.type.name}")
            }
        }
    }

    /**
     * Verification results go to the renderer; if nothing is loaded or no renderer exists, the
     * call does nothing.
     */
    override fun onFailedServerRewardVerification(error: GfpError) {
        NasLogger.logDebug(TAG, "onFailedServerRewardVerification(error: $error)")
        fullScreenAd?.fullScreenRenderer?.onFailedServerRewardVerification(error)
    }

    override fun onReceiveErrorServerRewardVerification() {
        NasLogger.logDebug(TAG, "onReceiveErrorServerRewardVerification")
        fullScreenAd?.fullScreenRenderer?.onReceiveErrorServerRewardVerification()
    }

    override fun onSuccessServerRewardVerification() {
        NasLogger.logDebug(TAG, "onSuccessServerRewardVerification")
        fullScreenAd?.fullScreenRenderer?.onSuccessServerRewardVerification()
    }

    override fun requestToClose() {
        fullScreenAd?.fullScreenRenderer?.onClosedByUser()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity?): Boolean {
        // Proceeds only when the base showAd allows it. A null or destroyed activity reaches the
        // run branch and returns false. An exception while registering or launching is reported as
        // a rendering error, and isSuccess then returns false.
        return when (super.showAd(activity)) {
            true -> {
                activity
                    ?.takeIf { it.isDestroyed.not() }
                    ?.also { activityRef = WeakReference(it) }
                    ?.runCatching {
                        val displayOrientation = DeviceUtils.getDisplayOrientation(this)
                        // The receiver is registered before the activity is launched, so
                        // broadcasts sent once it starts can already be received.
                        receiver.also { fsReceiver ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                registerReceiver(
                                    fsReceiver,
                                    fsReceiver?.intentFilter,
                                    Context.RECEIVER_NOT_EXPORTED,
                                )
                            } else {
                                registerReceiver(fsReceiver, fsReceiver?.intentFilter)
                            }
                        }
                        val flag = FullScreenActivity.createIntent(this)
                        flag.putExtra("gfp_receive_channel_id", receiveChannelId)
                        // The orientation extra is added only when DeviceUtils reports an
                        // orientation.
                        if (displayOrientation != null) {
                            flag.putExtra("gfp_orientation", displayOrientation)
                        }
                        FullScreenActivity.launch(this, flag)
                    }?.onFailure {
                        adError(
                            GfpError.create(
                                AdError2.REWARDED_RENDERING_ERROR,
                                "GFP_INTERNAL_ERROR",
                                it.message ?: "Failed to show",
                            ),
                        )
                    }?.isSuccess ?: run {
                        // Reached when the activity is missing or already destroyed.
                        adError(
                            GfpError.create(
                                AdError2.REWARDED_RENDERING_ERROR,
                                "GFP_INTERNAL_ERROR",
                                "Null activity.",
                            ),
                        )
                        false
                    }
            }
            else -> false
        }
    }

    /**
     * Each teardown step sits in its own runCatching, so a failure in one does not skip the next.
     * The finally block always clears the static activity and the weak reference, which makes
     * repeated calls harmless.
     */
    internal fun releaseActivity() {
        runCatching {
            fullScreenAd?.stopAd()
            fullScreenAd?.destroy()
        }

        try {
            runCatching {
                activityRef?.get()?.unregisterReceiver(receiver)
            }
            runCatching {
                FullScreenAd.getActivity()?.finish()
            }
        } catch (e: Exception) {
            NasLogger.logWarn(TAG, "Failed to finish activity successfully. (errorMessage: ${e.message})")
        } finally {
            FullScreenAd.clearActivity()
            activityRef?.clear()
            activityRef = null
        }
    }

    private fun loadFullScreenAd(task: Task2) {
        // A null result or a result of another type lands in onFailure and is reported as
        // LOAD_PARAM_ERROR.
        val result = runCatching { task.result().requireNotNull() as FullScreenAd }

        result.onSuccess { ad ->
            fullScreenAd = ad.apply {
                setAdErrorListener(this@NdaRewardedAdapter)
                setAdEventListener(this@NdaRewardedAdapter)
                inspectorEventId = this@NdaRewardedAdapter.inspectorEventId
            }

            // The same id is handed to the full screen activity so its broadcasts reach this receiver.
            receiveChannelId = "${System.currentTimeMillis()}_${ad.hashCode()}"
            // Maps activity lifecycle broadcasts to playback control: ready shows the ad, shown
            // resumes, hidden pauses and destroyed stops.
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
                        // The ad is shown, with the click handler, only once the activity is
                        // ready to start playback.
                        fullScreenAd?.showAd(clickHandler)
                    }

                    override fun onAdShown() {
                        NasLogger.logInfo(TAG, "onAdShown")
                        fullScreenAd?.resumeAd()
                    }

                    // A null configuration is ignored.
                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        NasLogger.logInfo(TAG, "onConfigurationChanged")
                        if (newConfig != null) {
                            fullScreenAd?.onConfigurationChanged(newConfig)
                        }
                    }
                },
                receiveChannelId,
            )

            // Called only after the ad, listeners, channel id and receiver are all set, because
            // showAd relies on each of them.
            adLoaded()
        }

        result.onFailure {
            adError(GfpError.create(AdError2.LOAD_PARAM_ERROR, "GFP_FAILED_TO_RESOLVE", it.message))
        }
    }

    companion object {
        const val KEY_PREVENT_LEAVE = "prevent_leave"
        const val KEY_REWARD_CALLBACK_EXIST = "exist_reward_callback"
        const val KEY_REWARD_GRANT = "reward_grant"
        const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        private const val TAG = "NdaRewardedAdapter"
        /**
         * The same reward, with type "NDA" and amount 1, is reported on every completion.
         */
        internal val DEF_REWARD = RewardItem2("NDA", 1)
    }
}
