/*
 * Describes the Meta provider to the mediation layer: the adapter class for each ad format (none
 * for native simple, combined or video), plus initialization status and last error read from
 * FanInitializer. collectSignals produces a bidding signal. When the provider is already
 * initialized it fetches the bidder token at once; otherwise it initializes first and fetches on
 * success. The token is reported as the encoded prefix and token joined by a colon.
 */
package com.naver.gfpsdk.mediation

import ad.view.ProviderInitListener
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.annotation.AnyThread
import com.facebook.ads.BidderTokenProvider
import tasks.Tasks

internal class FanProviderConfiguration : RtbProviderConfiguration() {

    override val sdkVersion: String = "6.20.0.1"
    override val providerType: ProviderType = ProviderType.FAN

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> =
        FanBannerAdapter::class.java
    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter> =
        FanInterstitialAdapter::class.java
    override val nativeAdAdapter: Class<out GfpNativeAdAdapter> =
        FanNativeAdapter::class.java
    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>? =
        null
    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter> =
        FanRewardedAdapter::class.java
    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>? =
        null

    override val videoAdAdapter: Class<out GfpVideoAdAdapter>? = null

    /**
     * Falls back to the superclass message when FanInitializer has no recorded error.
     */
    override val lastErrorMessage: String?
        get() = FanInitializer.getError()?.message ?: super.lastErrorMessage

    override val currentInitializationStatus: InitializationStatus
        get() = FanInitializer.getState().status

    override fun initialize(context: Context, listener: InitializationListener?) {
        FanInitializer.initialize(context, ProviderInitListener(listener, providerType))
    }

    @AnyThread
    override fun collectSignals(
        signalData: SignalData,
        signalListener: SignalListener
    ) {
        val context = signalData.context

        // The status is read at call time, and any state other than INITIALIZED calls initialize
        // again before the token can be fetched.
        when (currentInitializationStatus) {
            InitializationStatus.INITIALIZED -> getBidderToken(
                context,
                signalListener
            )

            else -> initialize(context, object : InitializationListener {
                override fun onInitializationSucceeded() {
                    // When success is reported on the main thread, the token fetch is moved to a
                    // background task; on any other thread it runs inline.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Tasks.submitOnBackground { getBidderToken(context, signalListener) }
                    } else {
                        getBidderToken(context, signalListener)
                    }
                }

                override fun onInitializationFailed(error: String) {
                    signalListener.onFailure(
                        "Failed to get Meta's signal due to initialization failed: $error"
                    )
                }
            })
        }
    }

    @VisibleForTesting
    internal fun getBidderToken(context: Context, signalListener: SignalListener){
        // The privacy policy is applied before each fetch. runCatching captures an exception from
        // either call, so both failures reach the listener as onFailure.
        val bidderToken = runCatching {
            FanUtils.setGlobalPrivacyPolicy()
            BidderTokenProvider.getBidderToken(context)
        }
        if (bidderToken.isSuccess) {
            // For example, a token "a:b" yields "tokenid:a%3Ab", because Uri.encode escapes ':'
            // and the joining colon stays the only separator.
            signalListener.onSuccess(
                "${Uri.encode(FAN_TOKEN_ID_PREFIX)}:${Uri.encode(bidderToken.getOrThrow())}"
            )
        }
        // A Result is either success or failure, so each call delivers exactly one listener
        // callback.
        bidderToken.exceptionOrNull()?.let {
            signalListener.onFailure("Failed to get BidderToken for Meta: ${it.message}")
        }
    }

    companion object {

        @VisibleForTesting
        internal const val FAN_TOKEN_ID_PREFIX = "tokenid"
    }
}
