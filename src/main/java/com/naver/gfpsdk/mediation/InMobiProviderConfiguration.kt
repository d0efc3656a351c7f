/*
 * Declares InMobi as a mediation provider, offering banner and native adapter classes and null for
 * every other format. Initialization status and last error are read from InMobiInitializer, the
 * same initializer the native adapter calls before loading. initialize passes initPlaceId as the
 * InMobi id, or calls onEmptyInitPlaceId when it is null.
 */
package com.naver.gfpsdk.mediation

import ad.view.ProviderInitListener
import android.content.Context

internal class InMobiProviderConfiguration : ProviderConfiguration() {
    override val sdkVersion: String = "10.8.7.1"
    override val providerType: ProviderType = ProviderType.INMOBI
    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> = InMobiBannerAdapter::class.java
    override val nativeAdAdapter: Class<out GfpNativeAdAdapter> = InMobiNativeAdapter::class.java
    /**
     * A null class means InMobi offers no adapter for that format.
     */
    override var nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>? = null
    override var combinedAdAdapter: Class<out GfpCombinedAdAdapter>? = null
    override var videoAdAdapter: Class<out GfpVideoAdAdapter>? = null
    override var rewardedAdAdapter: Class<out GfpRewardedAdAdapter>? = null
    override var interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>? = null
    override val currentInitializationStatus: InitializationStatus
        get() = InMobiInitializer.getState().status

    override val lastErrorMessage: String?
        get() = InMobiInitializer.getError()?.message ?: super.lastErrorMessage

    override fun initialize(context: Context, listener: InitializationListener?) {
        // initPlaceId goes into the same argument slot that InMobiNativeAdapter fills with its
        // account id.
        initPlaceId?.let { thirdPartyAdPlacementId ->
            InMobiInitializer.initialize(
                context,
                thirdPartyAdPlacementId,
                ProviderInitListener(listener, providerType)
            )
        } ?: run {
            onEmptyInitPlaceId(listener)
        }
    }
}
