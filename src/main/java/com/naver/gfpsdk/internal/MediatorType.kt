/*
 * Maps each ad format to the adapter base class that implements it, so an adapter class can be
 * classified by the base type it extends or implements.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter

internal enum class MediatorType(val adapterClass: Class<out GfpAdAdapter>) {
    BANNER(GfpBannerAdAdapter::class.java),
    NATIVE(GfpNativeAdAdapter::class.java),
    NATIVE_SIMPLE(GfpNativeSimpleAdAdapter::class.java),
    REWARDED(GfpRewardedAdAdapter::class.java),
    INTERSTITIAL(GfpInterstitialAdAdapter::class.java),
    INSTREAM(GfpVideoAdAdapter::class.java),
    ;

    fun isAdapterOf(clx: Class<*>): Boolean {
        // True for the base class itself and for any class or interface that extends it.
        return adapterClass.isAssignableFrom(clx)
    }

    companion object {

        fun fromAdapterClass(adapterClass: Class<*>): MediatorType? {
            // Returns the first match in declaration order, so a class extending several bases
            // gets the earliest constant. Returns null when none match.
            return values().firstOrNull {
                it.isAdapterOf(adapterClass)
            }
        }
    }
}
