package com.naver.gfpsdk

import app.ads.AdTheme
import app.ads.MediaViewLazyLoadingOptions
import app.ads.ResultCallback
import android.graphics.Rect
import ad.view.GfpNativeVideoOptions
import ad.view.NativeAdOptionsSource

/**
 * 네이티브 광고 옵션을 담는 불변 객체입니다.
 *
 * [GfpNativeAdOptions.Builder]를 사용하여 인스턴스를 생성할 수 있습니다.
 */
class GfpNativeAdOptions(
    private val theme: AdTheme? = null,
    private val adCount: Int = 1,
    private val richMediaPaddingInDp: Rect = Rect(0, 0, 0, 0),
    private val isMuted: Boolean = false,
    private val isAutoPlayEnabled: Boolean = true,
    private val isCloseButtonVisible: Boolean = false,
    private val isReadyOnlyOnInvalid: Boolean = false,
    private val isVideoStartMuted: Boolean = false,
    private val isLazyLoadingEnabled: Boolean = true,
    private val mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    private val slotMediaViewOptions: ResultCallback? = null,
    private val slotMediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions = MediaViewLazyLoadingOptions(),
    private val videoOptions: GfpNativeVideoOptions = GfpNativeVideoOptions(),
) : NativeAdOptionsSource {
    /**
     * SOURCE retention drops the annotation at compile time, so it cannot be read by reflection.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NativeAdOptionsMarker

    companion object {
        /**
         * Corner positions in row order: the top row is 0 and 1, the bottom row is 2 and 3, with
         * left before right.
         */
        const val POSITION_TOP_LEFT = 0

        const val POSITION_TOP_RIGHT = 1

        const val POSITION_BOTTOM_LEFT = 2

        const val POSITION_BOTTOM_RIGHT = 3
    }

    override fun getVideoOptions(): GfpNativeVideoOptions {
        return videoOptions
    }

    override fun isVideoStartMuted(): Boolean {
        return isVideoStartMuted
    }

    override fun isMutedOption(): Boolean {
        return isMuted
    }

    override fun isReadyOnlyOnInvalid(): Boolean {
        return isReadyOnlyOnInvalid
    }

    override fun getTheme(): AdTheme? {
        return theme
    }

    override fun hasMediaViewOptions(): Boolean {
        // Only the nullable mediaViewLazyLoadingOptions counts here.
        // slotMediaViewLazyLoadingOptions always has a value, so it never makes this true.
        return mediaViewLazyLoadingOptions != null
    }

    override fun getMediaViewOptions(): MediaViewLazyLoadingOptions? {
        return mediaViewLazyLoadingOptions
    }

    override fun getSlotMediaViewOptions(): ResultCallback? {
        return slotMediaViewOptions
    }

    override fun getSlotMediaViewLazyLoadingOptions(): MediaViewLazyLoadingOptions {
        return slotMediaViewLazyLoadingOptions
    }

    override fun isLazyLoadingEnabled(): Boolean {
        return isLazyLoadingEnabled
    }

    override fun isAutoPlayEnabled(): Boolean {
        return isAutoPlayEnabled
    }

    override fun getRichMediaPaddingInDp(): Rect {
        // Returns the stored Rect itself. android.graphics.Rect has public mutable fields, so
        // edits by a caller change what later reads see.
        return richMediaPaddingInDp
    }

    override fun getAdCount(): Int {
        return adCount
    }

    override fun isCloseButtonVisible(): Boolean {
        return isCloseButtonVisible
    }

    /**
     * 현재 객체에 대한 빌더를 생성합니다.
     *
     * @return 빌더 객체
     */
    fun toBuilder(): Builder {
        // The new builder starts from this object's values, except the ones build() always resets.
        return Builder(this)
    }

    /** [GfpNativeAdOptions]를 생성하는 빌더 */
    class Builder {
        private var theme: AdTheme?

        /** The number of ads you want to have the native ad loader request. */
        private var adCount: Int

        /** The rectangle values are in dp units. */
        private var richMediaPaddingInDp: Rect

        private var isMuted: Boolean

        private var isAutoPlayEnabled: Boolean

        private var isCloseButtonVisible: Boolean

        private var isLazyLoadingEnabled: Boolean
        private var mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions?
        private var slotMediaViewOptions: ResultCallback?
        private var slotMediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions

        /**
         * Starts from the primary constructor's defaults: one ad, zero padding, unmuted, autoplay
         * and lazy loading on, close button hidden, no theme.
         */
        constructor() : this(GfpNativeAdOptions())

        /**
         * Copies every field the builder can hold. The Rect, the callback and the lazy loading
         * options are taken by reference, so the builder and the source share them.
         */
        constructor(nativeAdOptions: GfpNativeAdOptions) {
            slotMediaViewOptions = nativeAdOptions.slotMediaViewOptions
            slotMediaViewLazyLoadingOptions = nativeAdOptions.slotMediaViewLazyLoadingOptions
            theme = nativeAdOptions.theme
            adCount = nativeAdOptions.adCount
            richMediaPaddingInDp = nativeAdOptions.richMediaPaddingInDp
            isMuted = nativeAdOptions.isMuted
            isAutoPlayEnabled = nativeAdOptions.isAutoPlayEnabled
            isCloseButtonVisible = nativeAdOptions.isCloseButtonVisible
            isLazyLoadingEnabled = nativeAdOptions.isLazyLoadingEnabled
            mediaViewLazyLoadingOptions = nativeAdOptions.mediaViewLazyLoadingOptions
        }

        /**
         * build() always passes false for isVideoStartMuted and isReadyOnlyOnInvalid and a fresh
         * GfpNativeVideoOptions. The Builder holds no fields for these, so any values given to the
         * primary constructor do not survive toBuilder().build().
         */
        fun build(): GfpNativeAdOptions = GfpNativeAdOptions(
            theme = theme,
            adCount = adCount,
            richMediaPaddingInDp = richMediaPaddingInDp,
            isMuted = isMuted,
            isAutoPlayEnabled = isAutoPlayEnabled,
            isCloseButtonVisible = isCloseButtonVisible,
            isVideoStartMuted = false,
            isReadyOnlyOnInvalid = false,
            isLazyLoadingEnabled = isLazyLoadingEnabled,
            mediaViewLazyLoadingOptions = mediaViewLazyLoadingOptions,
            slotMediaViewOptions = slotMediaViewOptions,
            slotMediaViewLazyLoadingOptions = slotMediaViewLazyLoadingOptions,
            videoOptions = GfpNativeVideoOptions(),
        )

        /**
         * Specifies whether the requested video should be mute.
         * Default value is `false`.
         *
         * @param muted `true` to request muted video; `false` otherwise.
         * @return this builder
         */
        fun setMuted(muted: Boolean): Builder {
            isMuted = muted
            return this
        }

        /**
         * Sets the number of ads you want the AdManager to request.
         * Default value is 1.
         *
         * @param adCount the number of indirectly returned ads.
         * @return this builder
         */
        fun setAdCount(adCount: Int): Builder {
            // Stored as given; zero or negative counts are not rejected here.
            this.adCount = adCount
            return this
        }

        /** Sets whether or not to load the native ad in lazy loading environment.
         *
         * @param isLazyLoadingEnabled whether or not to load the native ad in lazy loading environment.
         * @return this builder
         */
        fun setLazyLoadingEnabled(isLazyLoadingEnabled: Boolean): Builder {
            this.isLazyLoadingEnabled = isLazyLoadingEnabled
            return this
        }

        /** Sets whether or not to display the close button.
         *
         * @param isCloseButtonVisible whether or not to display the close button.
         * @return this builder
         */
        fun setCloseButtonVisible(isCloseButtonVisible: Boolean): Builder {
            this.isCloseButtonVisible = isCloseButtonVisible
            return this
        }

        /** Sets whether or not to autoplay video.
         *
         * @param isAutoPlayEnabled whether or not to autoplay video.
         * @return this builder
         */
        fun setAutoPlayEnabled(isAutoPlayEnabled: Boolean): Builder {
            this.isAutoPlayEnabled = isAutoPlayEnabled
            return this
        }

        /**
         * Sets the lazy loading options for the media view and the optional slot media view options.
         * @param options options for media view.
         * @param slotMediaViewOptions optional options for slot media view.
         * @return this builder
         */
        fun setMediaViewLazyLoadingOptions(
            options: MediaViewLazyLoadingOptions,
            slotMediaViewOptions: ResultCallback? = null
        ): Builder {
            // Both values are replaced together, so leaving slotMediaViewOptions out resets any
            // earlier callback to null.
            this.mediaViewLazyLoadingOptions = options
            this.slotMediaViewOptions = slotMediaViewOptions
            return this
        }

        /**
         * Sets the padding of the rich media in dp unit.
         *
         * @param richMediaPaddingInDp the padding of the rich media in dp unit.
         * @return this builder
         */
        fun setRichMediaPaddingInDp(richMediaPaddingInDp: Rect): Builder {
            this.richMediaPaddingInDp = richMediaPaddingInDp
            return this
        }

        /**
         * Sets the lazy loading options for the slot media view.
         * @param options options for slot media view.
         * @return this builder
         */
        fun setSlotMediaViewLazyLoadingOptions(options: MediaViewLazyLoadingOptions): Builder {
            this.slotMediaViewLazyLoadingOptions = options
            return this
        }

        /**
         * Sets the theme.
         * @param theme the theme.
         * @return this builder
         */
        fun setTheme(theme: AdTheme): Builder {
            // The parameter is non-null, so a theme taken over from the source options cannot be
            // cleared through this builder.
            this.theme = theme
            return this
        }
    }
}
