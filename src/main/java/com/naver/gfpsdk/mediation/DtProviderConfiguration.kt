/*
 * Registers the Inneractive provider with the mediation framework. It reports the provider type
 * and SDK version, reads its initialization status and last error from DtInitializer's shared
 * state, and starts initialization with initPlaceId as the app id. It exposes adapter classes for
 * banner, rewarded and interstitial ads, while the native, native simple, combined and video slots
 * stay null.
 */
package com.naver.gfpsdk.mediation

import ad.view.ProviderInitListener
import android.content.Context

internal class DtProviderConfiguration : ProviderConfiguration() {

    override val sdkVersion = "8.3.8.1"
    override val providerType = ProviderType.DT

    override val currentInitializationStatus
        get() = DtInitializer.getState().status

    override fun initialize(
        context: Context,
        initializationListener: ProviderConfiguration.InitializationListener?
    ) {
        // A null initPlaceId skips initialization entirely and goes to onEmptyInitPlaceId.
        // ProviderInitListener tags results for the caller's listener with this provider type.
        initPlaceId?.let { placementId ->
            DtInitializer.initialize(
                context,
                placementId,
                ProviderInitListener(initializationListener, providerType)
            )
        } ?: onEmptyInitPlaceId(initializationListener)
    }

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter?>
        get() = bannerAdAdapterClass

    private val bannerAdAdapterClass: Class<out GfpBannerAdAdapter?> = DtBannerAdapter::class.java

    override val nativeAdAdapter: Class<out GfpNativeAdAdapter?>?
        get() = nativeAdAdapterClass

    /**
     * A null class means this provider offers no adapter for that ad format.
     */
    private var nativeAdAdapterClass: Class<out GfpNativeAdAdapter?>? = null

    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter?>?
        get() = nativeSimpleAdAdapterClass

    private var nativeSimpleAdAdapterClass: Class<out GfpNativeSimpleAdAdapter?>? = null

    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter?>?
        get() = combinedAdAdapterClass

    private var combinedAdAdapterClass: Class<out GfpCombinedAdAdapter?>? = null

    override val videoAdAdapter: Class<out GfpVideoAdAdapter?>?
        get() = videoAdAdapterClass

    private var videoAdAdapterClass: Class<out GfpVideoAdAdapter?>? = null

    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter?>
        get() = rewardedAdAdapterClass

    private val rewardedAdAdapterClass: Class<out GfpRewardedAdAdapter?> =
        DtRewardedAdapter::class.java

    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter?>
        get() = interstitialAdAdapterClass

    private val interstitialAdAdapterClass: Class<out GfpInterstitialAdAdapter?> =
        DtInterstitialAdapter::class.java

    override val lastErrorMessage: String?
        get() = DtInitializer.getError()?.run { message } ?: super.lastErrorMessage
}
