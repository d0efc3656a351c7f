package com.naver.gfpsdk

import app.ads.AdTheme
import app.ads.BackgroundStyle

/** 네이티브 광고 레이아웃 설정 */
class GfpNativeSimpleAdOptions {
    /**
     * SOURCE retention drops the annotation at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NativeSimpleAdOptionsMarker

    /**
     * Retrieves theme
     *
     * @return theme
     */
    val theme: AdTheme?

    /**
     * Retrieves the maximum ads count of the AdManager would request.
     *
     * @return the maximum ads count of the AdManager would request.
     */
    val maxAdCount: Int
    val isActivateObservingOnBackground: Boolean
    val isPlaceAdChoicesInAdViewCorner: Boolean

    /**
     * Retrieves the provider for the max height.
     *
     * @return the provider for the max height.
     */
    val maxHeightProvider: MaxHeightProvider

    /**
     * Retrieves the provider for the min height.
     *
     * @return the provider for the min height.
     */
    val minHeightProvider: MinHeightProvider

    val maxHeight: BackgroundStyle?

    val minHeight: BackgroundStyle?
    private val baseSimpleOptions: GfpNativeTemplateOptions?

    private constructor(b: Builder) {
        // Values are read from the builder once; later setter calls on the same builder do not
        // change this object.
        this.theme = b.theme
        this.maxAdCount = b.maxAdCount
        this.isActivateObservingOnBackground = b.isActivateObservingOnBackground
        this.isPlaceAdChoicesInAdViewCorner = b.isPlaceAdChoicesInAdViewCorner
        this.maxHeightProvider = b.maxHeightProvider
        this.minHeightProvider = b.minHeightProvider
        this.maxHeight = b.maxHeight
        this.minHeight = b.minHeight
        this.baseSimpleOptions = b.simpleOptions
    }

    /**
     * Creates a Builder with the values from this NativeAdOptions.
     *
     * @return a Builder whose values are taken from this NativeAdOptions.
     */
    fun toBuilder(): Builder {
        // Passes the derived simpleOptions rather than the stored base, so the new builder's
        // template options already carry this theme.
        return Builder().setTheme(theme)
            .setMaxAdCount(maxAdCount)
            .setActivateObservingOnBackground(isActivateObservingOnBackground)
            .setPlaceAdChoicesInAdViewCorner(isPlaceAdChoicesInAdViewCorner)
            .setMaxHeightProvider(maxHeightProvider)
            .setMaxHeight(maxHeight)
            .setMinHeight(minHeight)
            .setMinHeightProvider(minHeightProvider)
            .setSimpleOptions(simpleOptions)
    }

    /**
     * Returns null when no template options were set. With a theme set, each read builds a new
     * GfpNativeTemplateOptions whose ad options carry that theme, so two reads are not the same
     * instance. The rebuild goes through GfpNativeAdOptions.Builder, so its video options and the
     * two flags that build() resets take their defaults. Without a theme, the stored object is
     * returned as is.
     */
    val simpleOptions: GfpNativeTemplateOptions?
        get() {
            val simpleOptions = this.baseSimpleOptions ?: return null
            val adOption = simpleOptions.nativeAdOptions
            if (theme != null) {
                // override
                return GfpNativeTemplateOptions(
                    GfpNativeAdOptions.Builder(adOption).setTheme(theme).build(),
                    simpleOptions.nativeTemplateAdViewFactories
                )
            }
            return simpleOptions
        }

    class Builder {
        var theme: AdTheme? = null
            private set
        var maxAdCount: Int = 1
            private set
        var isActivateObservingOnBackground: Boolean = false
            private set
        var isPlaceAdChoicesInAdViewCorner: Boolean = false
            private set
        /**
         * defaultMaxHeightProvider returns Int.MAX_VALUE, the same value as MAX_HEIGHT_UNLIMITED.
         * The min height default below returns -1.
         */
        var maxHeightProvider: MaxHeightProvider = defaultMaxHeightProvider
            private set
        var maxHeight: BackgroundStyle? = null
            private set
        var minHeight: BackgroundStyle? = null
            private set
        var minHeightProvider: MinHeightProvider = MinHeightProvider { -1 }
            private set
        var simpleOptions: GfpNativeTemplateOptions? = null
            private set

        /**
         * Sets the maximum ads count of the AdManager would request.
         *
         * @param maxAdCount the maximum ads count of the AdManager would request.
         * @return this builder
         */
        fun setMaxAdCount(maxAdCount: Int): Builder {
            this.maxAdCount = maxAdCount
            return this
        }

        /**
         * Each Silently setter does the same assignment as its chained twin but returns nothing,
         * for callers that do not chain.
         */
        fun setMaxAdCountSilently(maxAdCount: Int) {
            this.maxAdCount = maxAdCount
        }

        /**
         * Sets the background style for the max height.
         *
         * @param maxHeight the background style for the max height.
         * @return this builder
         */
        fun setMaxHeight(maxHeight: BackgroundStyle?): Builder {
            this.maxHeight = maxHeight
            return this
        }

        fun setMaxHeightSilently(maxHeight: BackgroundStyle?) {
            this.maxHeight = maxHeight
        }

        /**
         * Sets the background style for the min height.
         *
         * @param minHeight the background style for the min height.
         * @return this builder
         */
        fun setMinHeight(minHeight: BackgroundStyle?): Builder {
            this.minHeight = minHeight
            return this
        }

        fun setMinHeightSilently(minHeight: BackgroundStyle?) {
            this.minHeight = minHeight
        }

        fun setMaxHeightProvider(maxHeightProvider: MaxHeightProvider): Builder {
            this.maxHeightProvider = maxHeightProvider
            return this
        }

        fun setMaxHeightProviderSilently(maxHeightProvider: MaxHeightProvider) {
            this.maxHeightProvider = maxHeightProvider
        }

        @Deprecated(
            message = "Deprecated since 8.4.3",
            replaceWith = ReplaceWith(
                "setMinHeightProvider( MinHeightProvider { minHeightInBottomAlign } )",
                "com.naver.gfpsdk.GfpNativeSimpleAdOptions.MinHeightProvider"
            )
        )
        fun setMinHeightDeprecated(minHeightInBottomAlign: Int): Builder {
            // The value is captured once, so the provider returns the same number on every call;
            // for example, 40 gives minHeight() == 40 each time.
            minHeightProvider = MinHeightProvider { minHeightInBottomAlign }
            return this
        }

        fun setMinHeightProvider(minHeightProvider: MinHeightProvider): Builder {
            this.minHeightProvider = minHeightProvider
            return this
        }

        fun setMinHeightProviderSilently(minHeightProvider: MinHeightProvider) {
            this.minHeightProvider = minHeightProvider
        }

        /**
         * Sets whether or not to be observing on the background.
         *
         * @param activateObservingOnBackground whether or not to be observing on the background.
         * @return this builder
         */
        fun setActivateObservingOnBackground(activateObservingOnBackground: Boolean): Builder {
            this.isActivateObservingOnBackground = activateObservingOnBackground
            return this
        }

        fun setActivateObservingOnBackgroundSilently(activateObservingOnBackground: Boolean) {
            this.isActivateObservingOnBackground = activateObservingOnBackground
        }

        fun setSimpleOptions(simpleOptions: GfpNativeTemplateOptions?): Builder {
            this.simpleOptions = simpleOptions
            return this
        }

        fun setSimpleOptionsSilently(simpleOptions: GfpNativeTemplateOptions?) {
            this.simpleOptions = simpleOptions
        }

        fun setPlaceAdChoicesInAdViewCorner(placeAdChoicesInAdViewCorner: Boolean): Builder {
            this.isPlaceAdChoicesInAdViewCorner = placeAdChoicesInAdViewCorner
            return this
        }

        fun setPlaceAdChoicesInAdViewCornerSilently(placeAdChoicesInAdViewCorner: Boolean) {
            this.isPlaceAdChoicesInAdViewCorner = placeAdChoicesInAdViewCorner
        }

        /**
         * Sets the theme.
         *
         * @param theme the theme.
         */
        fun setTheme(theme: AdTheme?): Builder {
            // Null is accepted and turns off the theme override applied in simpleOptions.
            this.theme = theme
            return this
        }

        fun setThemeSilently(theme: AdTheme?) {
            this.theme = theme
        }

        fun build(): GfpNativeSimpleAdOptions {
            return GfpNativeSimpleAdOptions(this)
        }
    }

    companion object {
        const val POSITION_TOP: Int = 0

        const val POSITION_BOTTOM: Int = 1

        const val POSITION_LEFT: Int = 2

        const val POSITION_RIGHT: Int = 3

        const val MAX_HEIGHT_UNLIMITED: Int = Int.MAX_VALUE

        val defaultMaxHeightProvider: MaxHeightProvider = MaxHeightProvider { Int.MAX_VALUE }
    }

    /**
     * This is a function interface, so a lambda such as MaxHeightProvider { 300 } can be passed.
     * The height is obtained by calling maxHeight() each time rather than stored.
     */
    fun interface MaxHeightProvider {
        fun maxHeight(): Int
    }

    fun interface MinHeightProvider {
        fun minHeight(): Int
    }
}
