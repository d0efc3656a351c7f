/*
 * Describes the ad SDK's read-only global settings: load, play and pause timeouts, retry and
 * expiry times, per-format request timeouts, theme, buffering, click handling and provider
 * options. toBuilder gives a builder, and findProviderOptions looks up one provider type's
 * options.
 */
package sdk.properties

import ads.util.ClickHandler
import app.ads.AdTheme
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

/** The ad SDK's global settings (timeouts, theme, click handling, per-provider options); see SdkPropertiesBuilder. */
interface SdkProperties {
    /**
     * Values named with Ms are in milliseconds.
     */
    val loadTimeoutMs: Long
    val playTimeoutMs: Long
    val pauseTimeoutMs: Long
    val retryIntervalMs: Long
    val expireTimeMs: Long
    val isEnabled: Boolean
    val theme: AdTheme
    val bufferDurationsMs: BufferDurationsMs
    val clickHandler: ClickHandler
    val providerOptionsSet: Set<GfpProviderOptions>
    val runMode: String
    val providerName: String
    val sdkVersion: String
    /**
     * The per-format request timeouts follow, one for each ad format.
     */
    val bannerAdRequestTimeout: Long
    val videoAdRequestTimeout: Long
    val unifiedAdRequestTimeout: Long
    val rewardedAdRequestTimeout: Long
    val interstitialAdRequestTimeout: Long
    val muteAudio: Boolean

    /**
     * Settings change through the builder, because the interface exposes only read-only vals.
     */
    fun toBuilder(): SdkPropertiesBuilder

    /** The options given for [type], or null. */
    fun findProviderOptions(type: ProviderType): GfpProviderOptions?
}
