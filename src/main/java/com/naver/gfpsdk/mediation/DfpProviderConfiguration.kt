/*
 * Registers the DFP provider with the mediation layer by mapping each ad format to its adapter
 * class. Native-simple and video have no adapter and stay null, so only banner, native, rewarded,
 * interstitial and combined formats resolve to DFP classes.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

internal class DfpProviderConfiguration : ProviderConfiguration() {

    override val providerType: ProviderType
        get() = ProviderType.DFP

    override val sdkVersion: String
        get() = "24.5.0.1"

    override val bannerAdAdapter: Class<out GfpBannerAdAdapter>
        get() = DfpBannerAdapter::class.java

    override val nativeAdAdapter: Class<out GfpNativeAdAdapter>
        get() = DfpNativeAdapter::class.java

    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>? = null

    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>
        get() = DfpRewardedAdapter::class.java

    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>
        get() = DfpInterstitialAdapter::class.java

    override val videoAdAdapter: Class<out GfpVideoAdAdapter>? = null

    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>
        get() = DfpCombinedAdapter::class.java

    /**
     * Initialization is reported as not supported, yet initialize below still tells any listener
     * that it succeeded, right away; a null listener makes that call a no-op.
     */
    override val currentInitializationStatus: InitializationStatus get() {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION
    }

    override fun initialize(context: Context, listener: InitializationListener?) {
        listener?.onInitializationSucceeded()
    }
}
