/*
 * Keeps the mediation provider configurations found at startup, the adapter classes they supply,
 * and the subset currently enabled. The configurations are created by reflection when the object
 * first loads, and the per-format adapter sets are derived from them at the same time.
 * disableProviders narrows activeProviders. initialize, applyProviderData and signal collection
 * all work on whatever activeProviders holds when they run, so disabling must come first to take
 * effect. RTB signal collection fans out to background tasks and waits on a latch for their
 * callbacks, up to a fixed timeout.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import annotations2.InternalApi
import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalData
import com.naver.gfpsdk.mediation.SignalListener
import tasks.Tasks
import ads.util.BundleBuilder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal object ProviderRegistry {

    private val LOG_TAG = "Z"
    private const val SIGNAL_TIMEOUT_MS = 5000L

    /**
     * Each name from MediationProvider.providerNames() is loaded and built through its no-argument
     * constructor. Any exception, such as a class absent from the build, logs a warning and drops
     * that provider, so this set may be smaller than the name list.
     */
    @JvmField
    val allProviders: Set<ProviderConfiguration> = MediationProvider.providerNames()
        .mapNotNull { name ->
            try {
                @Suppress("UNCHECKED_CAST")
                (Class.forName(name) as Class<out ProviderConfiguration>).getDeclaredConstructor()
                    .newInstance()
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, "Failed to instantiate a ProviderConfiguration. detail:${e.message}")
                null
            }
        }
        .toSet()

    /**
     * Starts as every provider and is only replaced whole by disableProviders, never edited in
     * place.
     */
    @set:VisibleForTesting
    internal var activeProviders: Set<ProviderConfiguration> = allProviders

    /**
     * These sets are built once from allProviders, so disableProviders does not remove adapters
     * from them. A provider with no adapter of a format gives null and is skipped, and an adapter
     * class without a Provider annotation is left out.
     */
    @JvmField
    val bannerAdapterClasses: Set<Class<out GfpBannerAdAdapter>> = selectAdapters { it.bannerAdAdapter }

    @JvmField
    val videoAdapterClasses: Set<Class<out GfpVideoAdAdapter>> = selectAdapters { it.videoAdAdapter }

    @JvmField
    val nativeAdapterClasses: Set<Class<out GfpNativeAdAdapter>> = selectAdapters { it.nativeAdAdapter }

    @JvmField
    val combinedAdapterClasses: Set<Class<out GfpCombinedAdAdapter>> = selectAdapters { it.combinedAdAdapter }

    @JvmField
    val nativeSimpleAdapterClasses: Set<Class<out GfpNativeSimpleAdAdapter>> =
        selectAdapters { it.nativeSimpleAdAdapter }

    @JvmField
    val rewardedAdapterClasses: Set<Class<out GfpRewardedAdAdapter>> = selectAdapters { it.rewardedAdAdapter }

    @JvmField
    val interstitialAdapterClasses: Set<Class<out GfpInterstitialAdAdapter>> =
        selectAdapters { it.interstitialAdAdapter }

    // Guards provider initialization.
    private val lock = Any()

    /**
     * The latch starts at the number of configurations, and each one's callback counts it down
     * once. For example, with three configurations where two answer and one never calls back, this
     * returns after 5000 ms with two entries.
     */
    @InternalApi
    @JvmStatic
    fun collectRtbSignals(
        signalData: SignalData,
        rtbProviderConfigurations: List<RtbProviderConfiguration>
    ): Bundle {
        val bundle = BundleBuilder()
        // An empty list skips the wait and returns an empty bundle right away.
        if (rtbProviderConfigurations.isNotEmpty()) {
            val latch = CountDownLatch(rtbProviderConfigurations.size)
            rtbProviderConfigurations.forEach { configuration ->
                Tasks.submitOnBackground { collectSignal(configuration, signalData, latch, bundle) }
            }
            // The await result is ignored: on timeout, whatever signals have arrived so far are
            // returned.
            latch.await(SIGNAL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }
        // Signals are keyed by provider type name, so two configurations of the same type leave
        // only the last written value.
        return bundle.copy()
    }

    private fun collectSignal(
        configuration: RtbProviderConfiguration,
        signalData: SignalData,
        latch: CountDownLatch,
        bundle: BundleBuilder,
    ) {
        configuration.collectSignals(
            signalData,
            SignalCallback(latch, bundle, configuration)
        )
    }

    @InternalApi
    @JvmStatic
    fun collectSignalsForAdapters(
        signalData: SignalData,
        adapterClasses: Set<Class<out GfpAdAdapter>>
    ): Bundle {
        // Only enabled RTB providers that accept at least one of the given adapter classes, as
        // decided by checkAdapters, are asked for signals.
        val configuration = activeProviders.filterIsInstance<RtbProviderConfiguration>()
            .filter { it.checkAdapters(adapterClasses) }
        return collectRtbSignals(signalData, configuration)
    }

    @JvmStatic
    fun initialize(context: Context) {
        // Calls initialize on each enabled provider, in set order, while holding the lock.
        synchronized(lock) {
            activeProviders.forEach {
                it.initialize(context)
            }
        }
    }

    @JvmStatic
    fun disableProviders(disabledProviders: Collection<ProviderType>) {
        @Suppress("LocalVariableName") val LOG_TAG = LOG_TAG

        // Always filters from allProviders, so each call replaces the previous disabled list
        // rather than adding to it. An empty collection re-enables all providers.
        activeProviders = allProviders.filter { !disabledProviders.contains(it.providerType) }.toSet()
        disabledProviders.forEach { NasLogger.logInfo(LOG_TAG, "AP is disabled: $it") }
    }

    @JvmStatic
    fun applyProviderData(providers: List<InitializationResponse.Provider>) {
        // Entries whose type maps to no enabled provider are ignored. If two entries map to the
        // same provider, the later one overwrites the earlier.
        providers.forEach { providerData ->
            activeProviders.firstOrNull { ProviderType.fromRenderType(providerData.type) == it.providerType }
                ?.providerData = providerData
        }
    }

    private fun <T : GfpAdAdapter> selectAdapters(
        selector: (ProviderConfiguration) -> Class<out T>?
    ): Set<Class<out T>> =
        allProviders.mapNotNull(selector).filter { getProvider(it) != null }.toSet()

    private fun Class<out GfpAdAdapter>.getProvider(): Provider? {
        return getProvider(this)
    }

    internal fun getProvider(clx: Class<out GfpAdAdapter>): Provider? {
        // getAnnotation gives null for an unannotated class. A thrown error is logged and also
        // turned into null.
        return runCatching { clx.getAnnotation(Provider::class.java) }
            .onFailure {
                NasLogger.logWarn(LOG_TAG, "Failed to get an Adapter's Provider. detail: ${it.message}")
            }
            .getOrNull()
    }

    /**
     * Counts the shared latch down exactly once per callback, on success or failure. A
     * configuration that never calls back holds collectRtbSignals until the timeout.
     */
    private class SignalCallback(
        private val latch: CountDownLatch,
        private val bundle: BundleBuilder,
        private val configuration: RtbProviderConfiguration
    ) :
        SignalListener {
        override fun onSuccess(signals: String) {
            bundle.putString(configuration.providerType.name, signals)
            latch.countDown()
        }

        /**
         * A failed provider adds no key to the bundle; only the warning records it.
         */
        override fun onFailure(error: String) {
            @Suppress("LocalVariableName") val LOG_TAG = LOG_TAG

            NasLogger.logWarn(LOG_TAG, "Failed to get signals: $error")
            latch.countDown()
        }
    }
}
