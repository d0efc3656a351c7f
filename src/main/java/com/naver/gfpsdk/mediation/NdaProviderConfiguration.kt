package com.naver.gfpsdk.mediation

import android.content.Context

/**
 * Provides the NDA provider's ad adapters and initialization state.
 */
internal class NdaProviderConfiguration : ProviderConfiguration() {

    override fun getProviderType(): ProviderType {
        return ProviderType.NDA
    }

    override fun getBannerAdAdapter(): Class<out GfpBannerAdAdapter> {
        return NdaBannerAdapter::class.java
    }

    override fun getNativeAdAdapter(): Class<out GfpNativeAdAdapter> {
        return NdaNativeNormalAdapter::class.java
    }

    override fun getNativeSimpleAdAdapter(): Class<out GfpNativeSimpleAdAdapter> {
        return NdaNativeSimpleAdapter::class.java
    }

    override fun getRewardedAdAdapter(): Class<out GfpRewardedAdAdapter> {
        return NdaRewardedAdapter::class.java
    }

    override fun getInterstitialAdAdapter(): Class<out GfpInterstitialAdAdapter> {
        return NdaInterstitialAdapter::class.java
    }

    /**
     * Null means this provider offers no video adapter.
     */
    override fun getVideoAdAdapter(): Class<out GfpVideoAdAdapter>? {
        return null
    }

    /**
     * Null means this provider offers no combined adapter.
     */
    override fun getCombinedAdAdapter(): Class<out GfpCombinedAdAdapter>? {
        return null
    }

    override fun getSdkVersion(): String? {
        return null
    }

    /**
     * This status never changes, even after initialize() has been called.
     */
    override val currentInitializationStatus: InitializationStatus get() {
        // not support initialization
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION
    }

    /**
     * Reports success at once on the caller's thread, so anyone waiting on initialization goes
     * ahead; a null listener is simply skipped.
     */
    override fun initialize(context: Context, listener: InitializationListener?) {
        // not support initialization
        listener?.onInitializationSucceeded()
    }

    companion object {
        private val TAG: String = NdaProviderConfiguration::class.java.simpleName
    }

}
