/*
 * Holds the video playback settings for a native ad as an immutable value, made either through the
 * defaulted constructor or through Builder, which copies an existing instance's fields, lets
 * callers replace some, and builds a new instance. Auto-play is read through
 * AutoPlayBehaviorProvider.resolve(): each ResolvedAutoPlayBehavior resolves to itself, while
 * DynamicAutoPlayBehavior returns whichever behavior was last set and tells its registered
 * listeners when that behavior changes.
 */
package ad.view

import ads.video.player.ResolvedAdView
import com.naver.gfpsdk.mediation.QoeTrackingInfo
import java.util.Collections
import java.util.WeakHashMap

/**
 * Holds configuration options for video playback within ad.
 *
 * @property autoPlayBehaviorProvider The provider for the auto-play behavior. By default, it's [ResolvedAutoPlayBehavior.Always] which specifies playbacks both Wifi & cellular connection.
 * @property backBufferDurationMillis The duration of the back buffer in milliseconds. The default value is `0`.
 * @property adOverlayViewFactory The [ResolvedAdView.Factory] which creates the ad overlay view object. It is null by default.
 */
public data class GfpNativeVideoOptions @JvmOverloads constructor(
    public val autoPlayBehaviorProvider: AutoPlayBehaviorProvider = ResolvedAutoPlayBehavior.Always(),
    public val backBufferDurationMillis: Int = 0,
    public val adOverlayViewFactory: ResolvedAdView.Factory? = null,
    public val maxBitrateKbps: Int = DEFAULT_MAX_BITRATE_KBPS,
    public val qoeTrackingInfo: QoeTrackingInfo? = null
) {
    interface AutoPlayBehaviorProvider {
        fun resolve(): ResolvedAutoPlayBehavior
    }

    /**
     * Because each resolved behavior returns itself from resolve(), a fixed choice such as
     * Always() can be passed anywhere a provider is expected.
     */
    sealed interface ResolvedAutoPlayBehavior : AutoPlayBehaviorProvider {
        override fun resolve(): ResolvedAutoPlayBehavior = this

        /**
         * Only Always and OnlyWifi carry a LeftApplicationBehavior; Default does not, so callers
         * must check for this interface before reading it.
         */
        sealed interface LeftApplicationAware : ResolvedAutoPlayBehavior {
            val leftApplicationBehavior: LeftApplicationBehavior
        }

        /**
         * As a data class it compares by value, so two Always() instances with the same
         * leftApplicationBehavior are equal, and setResolvedBehavior treats that as no change.
         */
        data class Always(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE
        ) : LeftApplicationAware

        data class OnlyWifi(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE
        ) : LeftApplicationAware

        object Default : ResolvedAutoPlayBehavior
    }

    /**
     * Enum representing behaviors for when the hosting app leaves the application.
     */
    public enum class LeftApplicationBehavior {
        /**
         * Indicates that playback will be paused when the hosting app leaves and resume upon returning.
         */
        USE_PAUSE_RESUME,

        /**
         * Indicates that playback will be suspended when the hosting app leaves and restored upon returning.
         */
        USE_SUSPEND_RESTORE
    }

    internal class DynamicAutoPlayBehavior(
        initialResolvedAutoPlayBehavior: ResolvedAutoPlayBehavior
    ) : AutoPlayBehaviorProvider {
        private var currentBehavior: ResolvedAutoPlayBehavior = initialResolvedAutoPlayBehavior
        /**
         * Keys are held weakly, so a listener that nothing else references can be
         * garbage-collected and silently stop receiving calls; callers must keep their own
         * reference. Adding the same listener twice keeps one entry.
         */
        private val callbacks: MutableSet<BehaviorChangeListener> =
            Collections.newSetFromMap(WeakHashMap())

        interface BehaviorChangeListener {
            fun onBehaviorChanged(
                previous: ResolvedAutoPlayBehavior,
                current: ResolvedAutoPlayBehavior
            )
        }

        override fun resolve(): ResolvedAutoPlayBehavior = currentBehavior

        fun addCallback(callback: BehaviorChangeListener) {
            callbacks.add(callback)
        }

        fun setResolvedBehavior(newResolvedAutoPlayBehavior: ResolvedAutoPlayBehavior) {
            // Example: with current Always(USE_SUSPEND_RESTORE), setting another
            // Always(USE_SUSPEND_RESTORE) does nothing, while setting OnlyWifi() stores it and
            // calls each listener with (Always, OnlyWifi).
            if (currentBehavior != newResolvedAutoPlayBehavior) {
                val previous = currentBehavior
                // The new value is stored before listeners run, so a listener that calls resolve()
                // already sees the new behavior.
                currentBehavior = newResolvedAutoPlayBehavior
                for (callback in callbacks) {
                    callback.onBehaviorChanged(previous, newResolvedAutoPlayBehavior)
                }
            }
        }

        fun removeCallback(callback: BehaviorChangeListener) {
            callbacks.remove(callback)
        }
    }
    /**
     * No Kotlin language version reaches 999.9, so Kotlin callers cannot use this method, while
     * Java callers still can.
     */
    @Suppress("unused")
    @SinceKotlin("999.9")
    public fun toBuilder(): Builder = Builder(this)

    /**
     * With no argument it starts from a default instance, so the defaults match those of the
     * primary constructor.
     */
    public class Builder @JvmOverloads constructor(
        videoOptions: GfpNativeVideoOptions = GfpNativeVideoOptions(),
    ) {
        private var autoPlayBehaviorProvider: AutoPlayBehaviorProvider = videoOptions.autoPlayBehaviorProvider
        private var backBufferDurationMillis: Int = videoOptions.backBufferDurationMillis
        private var adOverlayViewFactory: ResolvedAdView.Factory? = videoOptions.adOverlayViewFactory
        private var maxBitrateKbps = videoOptions.maxBitrateKbps
        private var qoeTrackingInfo: QoeTrackingInfo? = videoOptions.qoeTrackingInfo

        // The value is stored as given; no range is checked here or in build().
        public fun setBackBufferDurationMillis(
            backBufferDurationMillis: Int
        ): Builder {
            this.backBufferDurationMillis = backBufferDurationMillis
            return this
        }

        @Suppress("unused")
        public fun setAdOverlayViewFactory(adOverlayViewFactory: ResolvedAdView.Factory): Builder {
            this.adOverlayViewFactory = adOverlayViewFactory
            return this
        }

        @Suppress("unused")
        public fun setAutoPlayBehaviorProvider(autoPlayBehaviorProvider: AutoPlayBehaviorProvider): Builder {
            this.autoPlayBehaviorProvider = autoPlayBehaviorProvider
            return this
        }

        @Suppress("unused")
        public fun setMaxBitrateKbps(maxBitrateKbps: Int): Builder {
            this.maxBitrateKbps = maxBitrateKbps
            return this
        }

        @Suppress("unused")
        public fun setQoeTrackingInfo(qoeTrackingInfo: QoeTrackingInfo): Builder {
            this.qoeTrackingInfo = qoeTrackingInfo
            return this
        }

        // Each call makes a new instance from the current fields, so the Builder can be changed
        // and built again without affecting earlier results.
        public fun build(): GfpNativeVideoOptions {
            return GfpNativeVideoOptions(
                autoPlayBehaviorProvider = autoPlayBehaviorProvider,
                backBufferDurationMillis = backBufferDurationMillis,
                adOverlayViewFactory = adOverlayViewFactory,
                maxBitrateKbps = maxBitrateKbps,
                qoeTrackingInfo = qoeTrackingInfo
            )
        }
    }

    public companion object {
        /**
         * Used as the maxBitrateKbps default in the primary constructor and therefore also in a
         * default Builder.
         */
        public const val DEFAULT_MAX_BITRATE_KBPS: Int = 800
        public const val DEFAULT_BUFFER_DURATION_MILLIS: Int = 100
    }
}
