/*
 * Maps the NDA provider to its adapter classes for banner, native, native simple, rewarded and
 * interstitial ads. It returns null for the video and combined formats and for the SDK version.
 * Initialization is not supported, so the status always reports NOT_SUPPORT_INITIALIZATION.
 * initialize does no work beyond reporting success to the listener when one is given.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

/**
 * Provides the NDA provider's ad adapters and initialization state.
 */
internal class NdaProviderConfiguration : ProviderConfiguration() {

    override val providerType: ProviderType get() {
        return ProviderType.NDA
    }

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> get() {
        return NdaBannerAdapter::class.java
    }

    override val nativeAdAdapter: Class<out GfpNativeAdAdapter> get() {
        return NdaNativeNormalAdapter::class.java
    }

    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter> get() {
        return NdaNativeSimpleAdapter::class.java
    }

    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter> get() {
        return NdaRewardedAdapter::class.java
    }

    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter> get() {
        return NdaInterstitialAdapter::class.java
    }

    /**
     * Null here means this provider offers no adapter for the format, just as for combined ads
     * below.
     */
    override val videoAdAdapter: Class<out GfpVideoAdAdapter>? get() {
        return null
    }

    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>? get() {
        return null
    }

    override val sdkVersion: String? get() {
        return null
    }

    override val currentInitializationStatus: InitializationStatus get() {
        // not support initialization
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION
    }

    /**
     * Success is reported synchronously on the caller's thread; the context is never used, and a
     * null listener makes this a no-op.
     */
    override fun initialize(context: Context, listener: InitializationListener?) {
        // not support initialization
        listener?.onInitializationSucceeded()
    }

    companion object {
        private val TAG: String = NdaProviderConfiguration::class.java.simpleName
    }

}
