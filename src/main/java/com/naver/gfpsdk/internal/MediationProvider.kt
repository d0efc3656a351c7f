/*
 * Maps each supported mediation provider to the fully qualified class name of its configuration
 * type and a readable name for display. The entries' declaration order sets the order of values().
 * providerNames turns that list into a set of class names, so callers can check names without
 * walking the enum. Nothing here loads or checks the named classes.
 */
package com.naver.gfpsdk.internal

import annotations.PublicApi

/**
 * displayName falls back to an empty string when an entry leaves it out, though every entry shown
 * supplies one.
 */
enum class MediationProvider(
    val className: String,
    val displayName: String = ""
) {
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.FanProviderConfiguration", "Meta Audience Network"),
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.DfpProviderConfiguration", "Google Play Ad Service"),
    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ImaProviderConfiguration", "Google IMA"),
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.InMobiProviderConfiguration", "InMobi"),
    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.NdaProviderConfiguration", "Naver Ad"),
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.NdaVideoProviderConfiguration", "Naver Ad(InStream)"),
    UNITY_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.UnityProviderConfiguration", "Unity Ads"),
    APPLOVIN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.AppLovinProviderConfiguration", "AppLovin"),
    VUNGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.VungleProviderConfiguration", "Vungle"),
    DT_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.DtProviderConfiguration", "Digital Turbine"),
    IRONSOURCE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.IronSourceProviderConfiguration", "IronSource"),
    APS_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ApsProviderConfiguration", "Amazon Publisher Services"),
    LAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.LanProviderConfiguration", "Line Ad Network"),
    CHARTBOOST_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ChartboostProviderConfiguration", "Chartboost"),
    BIDMACHINE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.BidMachineProviderConfiguration", "BidMachine"),
    PANGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.PangleProviderConfiguration", "Pangle"),
    /**
     * This semicolon ends the entry list and is required because the enum declares a companion
     * object after it.
     */
    ;

    companion object {
        @PublicApi
        @JvmStatic
        fun providerNames(): Set<String> {
            // Each of the 16 entries has a distinct class name, so the set holds 16 strings. toSet
            // keeps the order of values(), and any duplicate names would collapse into one.
            return values().map { it.className }.toSet()
        }
    }
}
