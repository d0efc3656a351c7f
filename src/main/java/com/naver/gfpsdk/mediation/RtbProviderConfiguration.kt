/*
 * Abstract bidding-provider configuration: subclasses collect bid signals for a SignalData and
 * answer through a SignalListener. The shared helpers build a failure message that names
 * providerType, and test adapter classes against this provider's format adapters.
 */
package com.naver.gfpsdk.mediation

import annotations.AdapterCallback

internal abstract class RtbProviderConfiguration : ProviderConfiguration() {
    @AdapterCallback
    abstract fun collectSignals(data: SignalData, listener: SignalListener)

    /**
     * 에러의 메시지를 획득하는 함수
     * @param error 에러
     */
    fun getErrorMessage(error: Throwable?): String {
        return "Failed to get BiddingToken from " + providerType + ": " + error?.message
    }

    /**
     * Returns true as soon as one class equals any of the seven adapter fields; an empty set
     * yields false.
     */
    internal fun checkAdapters(adapterClasses: Set<Class<out GfpAdAdapter>>): Boolean {
        for (adapterClass in adapterClasses) {
            if (adapterClass == bannerAdAdapter
                || adapterClass == videoAdAdapter
                || adapterClass == nativeAdAdapter
                || adapterClass == nativeSimpleAdAdapter
                || adapterClass == combinedAdAdapter
                || adapterClass == rewardedAdAdapter
                || adapterClass == interstitialAdAdapter
            ) {
                return true
            }
        }
        return false
    }
}
