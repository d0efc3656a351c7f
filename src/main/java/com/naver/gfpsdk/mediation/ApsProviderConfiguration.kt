/*
 * Registers the APS provider with banner support only: every other ad type maps to no adapter, and
 * initialization needs no work.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

internal class ApsProviderConfiguration : ProviderConfiguration() {

    override val sdkVersion: String = "11.0.0.1"

    override val providerType: ProviderType = ProviderType.APS

    override var nativeAdAdapter: Class<out GfpNativeAdAdapter>? = null

    override var nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>? = null

    override var combinedAdAdapter: Class<out GfpCombinedAdAdapter>? = null

    override var rewardedAdAdapter: Class<out GfpRewardedAdAdapter>? = null

    override var interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>? = null

    override var videoAdAdapter: Class<out GfpVideoAdAdapter>? = null

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> = ApsBannerAdapter::class.java

    override fun initialize(context: Context, listener: InitializationListener?) {
        // Reports success at once without doing any setup, so a waiting caller continues
        // immediately.
        listener?.onInitializationSucceeded()
    }

    /**
     * Recomputed on each read and fixed at NOT_SUPPORT_INITIALIZATION, whether or not initialize
     * was called.
     */
    override val currentInitializationStatus: InitializationStatus get() {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION
    }
}
