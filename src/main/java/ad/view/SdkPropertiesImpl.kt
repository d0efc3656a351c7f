/*
 * Holds the SDK's configuration: timeouts, intervals, the enabled flag, theme, buffer durations,
 * click handler and provider options. Instances come only from create. It passes the plain values
 * to the private constructor, then sets the click handler and a concurrent copy of the provider
 * options, which outside code can read but not reassign. toBuilder passes this instance to
 * SdkPropertiesBuilder. The per-ad-type request timeouts and the provider lookup are derived from
 * the stored values.
 */
package ad.view

import ads.util.ClickHandler
import ads.util.ViewIntentClickHandler
import app.ads.AdTheme
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import sdk.properties.SdkProperties
import sdk.properties.SdkPropertiesBuilder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Default sdk properties implementation.
 */
class SdkPropertiesImpl private constructor(
    loadTimeoutMs: Long,
    playTimeoutMs: Long,
    pauseTimeoutMs: Long,
    retryIntervalMs: Long,
    expireTimeMs: Long,
    enabled: Boolean,
    theme: AdTheme,
    bufferDurationsMs: BufferDurationsMs,
) : SdkProperties {

    /**
     * Each default is 60000 ms, one minute. Nothing in this class applies them, so callers must
     * pass them to create themselves.
     */
    companion object {
        const val defaultTimeoutMs: Long = 60000L
        const val defaultRetryMs: Long = 60000L
        const val defaultPauseMs: Long = 60000L
        const val defaultExpireMs: Long = 60000L
        const val defaultPlayTimeoutMs: Long = 60000L
        const val DEFAULT_ENABLED = true

        @JvmStatic
        fun create(
            loadTimeoutMs: Long,
            playTimeoutMs: Long,
            pauseTimeoutMs: Long,
            retryInterval: Long,
            expireTimeMs: Long,
            clickHandler: ClickHandler,
            providerOptionsSet: Set<GfpProviderOptions>,
            enabled: Boolean,
            theme: AdTheme,
            bufferDurationsMs: BufferDurationsMs,
        ): SdkProperties {
            return SdkPropertiesImpl(
                loadTimeoutMs = loadTimeoutMs,
                playTimeoutMs = playTimeoutMs,
                pauseTimeoutMs = pauseTimeoutMs,
                retryIntervalMs = retryInterval,
                expireTimeMs = expireTimeMs,
                enabled = enabled,
                theme = theme,
                bufferDurationsMs = bufferDurationsMs,
            ).apply {
                // These two are assigned after construction because the constructor does not take
                // them. Their private setters allow this only from inside the class.
                this.clickHandler = clickHandler
                // Copying into a CopyOnWriteArraySet means later changes to the caller's set do
                // not reach this one. Iteration also reads a snapshot even if the set changes at
                // the same time, and duplicate entries are dropped.
                this.providerOptionsSet = CopyOnWriteArraySet<GfpProviderOptions>().also { set ->
                    set.addAll(providerOptionsSet)
                }
            }
        }
    }

    override val loadTimeoutMs: Long = loadTimeoutMs
    override val playTimeoutMs: Long = playTimeoutMs
    override val pauseTimeoutMs: Long = pauseTimeoutMs
    override val retryIntervalMs: Long = retryIntervalMs
    override val expireTimeMs: Long = expireTimeMs
    override val isEnabled: Boolean = enabled
    override val theme: AdTheme = theme
    override val bufferDurationsMs: BufferDurationsMs = bufferDurationsMs
    override fun toBuilder() = SdkPropertiesBuilder(this)
    /**
     * create always overwrites this default with the handler it is given.
     */
    override var clickHandler: ClickHandler = ViewIntentClickHandler()
        private set

    /**
     * Starts empty and is replaced by create with a copy of the given options.
     */
    override var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet()
        private set

    override val runMode: String get() = "real"

    override val providerName: String get() = "Acme"

    override val sdkVersion: String get() = "8.11.0"

    // Every ad type's request times out after the load timeout.
    override val bannerAdRequestTimeout: Long get() = loadTimeoutMs
    override val videoAdRequestTimeout: Long get() = loadTimeoutMs
    override val unifiedAdRequestTimeout: Long get() = loadTimeoutMs
    override val rewardedAdRequestTimeout: Long get() = loadTimeoutMs
    override val interstitialAdRequestTimeout: Long get() = loadTimeoutMs

    // No setting mutes ad audio, so video ads start with sound.
    override val muteAudio: Boolean get() = false

    /**
     * Returns the first option whose providerType matches, in the set's insertion order. It
     * returns null when no option matches or the set is empty. For example, with options for types
     * A and B, asking for B returns B's entry.
     */
    override fun findProviderOptions(type: ProviderType): GfpProviderOptions? {
        providerOptionsSet.forEach { next ->
            if (next.providerType == type) {
                return next
            }
        }
        return null
    }

}
