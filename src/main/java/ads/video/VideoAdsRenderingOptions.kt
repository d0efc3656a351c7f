package ads.video

import ads.util.ClickHandler
import ads.util.ViewIntentClickHandler
import ads.video.player.CompanionAdViewGroup
import ads.video.player.DefaultResolvedAdViewGroup
import ads.video.player.ResolvedAdView
import ads.video.player.ResolvedCompanionAdViewGroup
import webview.AdWebViewController
import webview.DefaultAdWebView

/**
 * Every field has a default, so VideoAdsRenderingOptions() alone is a full default set, and the
 * no-argument Builder starts from it.
 */
public data class VideoAdsRenderingOptions(
    override val maxBitrateKbps: Int = DEFAULT_BITRATE_KBPS,
    override val mimeTypes: List<MediaTypeEntry> = DEFAULT_MIME_TYPES,
    val enablePreloading: Boolean = true,
    val loadVideoTimeout: Long = DEFAULT_LOAD_VIDEO_TIMEOUT,
    val adOverlayViewFactory: ResolvedAdView.Factory = DefaultResolvedAdViewGroup.Factory(),
    val companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory = CompanionAdViewGroup.Factory(),
    val adWebViewControllerFactory: AdWebViewController.Factory = DefaultAdWebView.Factory(),
    val clickHandler: ClickHandler = ViewIntentClickHandler(),
    val autoPrepareNextAd: Boolean = true,
) : AdsRenderingOptions {

    /** Creates a [Builder] initialized with the values of these options. */
    @SinceKotlin("999.9")
    public fun newBuilder(): Builder = Builder(this)

    public companion object {
        public const val DEFAULT_BITRATE_KBPS: Int = -1

        // Stored and passed on unchanged; neither this class nor its builder checks that the
        // timeout is positive.
        public const val DEFAULT_LOAD_VIDEO_TIMEOUT: Long = 8_000L

        // Holds every MediaTypeEntry constant in declaration order, so a new constant joins the
        // default list without edits here.
        public val DEFAULT_MIME_TYPES: List<MediaTypeEntry> = MediaTypeEntry.values().asList()
    }

    /** Builder of [VideoAdsRenderingOptions], starting from the values of the given options. */
    public class Builder(options: VideoAdsRenderingOptions) {
        /**
         * Each field copies the source options, so build() with no setter calls returns options
         * equal to the source. No value is range-checked here.
         */
        private var maxBitrateKbps = options.maxBitrateKbps
        private var mimeTypes = options.mimeTypes
        private var enablePreloading = options.enablePreloading
        private var loadVideoTimeout = options.loadVideoTimeout

        private var adOverlayViewFactory: ResolvedAdView.Factory = options.adOverlayViewFactory
        /**
         * Named differently from the property it feeds; build() passes it back as
         * adWebViewControllerFactory.
         */
        private var communicationFactory: AdWebViewController.Factory =
            options.adWebViewControllerFactory

        private var companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory =
            options.companionAdViewFactory

        private var clickHandler: ClickHandler = options.clickHandler
        private var autoPrepareNextAd = options.autoPrepareNextAd

        /** Starts from the default options. */
        public constructor() : this(VideoAdsRenderingOptions())

        /** Sets the factory for the ad overlay view. */
        public fun setAdOverlayViewFactory(adOverlayViewFactory: ResolvedAdView.Factory): Builder =
            apply { this.adOverlayViewFactory = adOverlayViewFactory }

        /** Sets the factory for the ad web view controller. */
        public fun setAdWebViewControllerFactory(factory: AdWebViewController.Factory): Builder =
            apply { this.communicationFactory = factory }

        /** Sets whether the next ad is prepared automatically. */
        public fun setAutoPrepareNextAd(autoPrepareNextAd: Boolean): Builder = apply {
            this.autoPrepareNextAd = autoPrepareNextAd
        }

        /** Build the new video options instance  */
        public fun build(): VideoAdsRenderingOptions =
            VideoAdsRenderingOptions(
                maxBitrateKbps = maxBitrateKbps,
                mimeTypes = mimeTypes,
                enablePreloading = enablePreloading,
                loadVideoTimeout = loadVideoTimeout,
                adOverlayViewFactory = adOverlayViewFactory,
                companionAdViewFactory = companionAdViewFactory,
                adWebViewControllerFactory = communicationFactory,
                clickHandler = clickHandler,
                autoPrepareNextAd = autoPrepareNextAd,
            )

        /**
         * Replaces the click handler, which is a ViewIntentClickHandler unless set.
         */
        public fun setClickHandler(clickHandler: ClickHandler): Builder =
            apply { this.clickHandler = clickHandler }

        /** Sets the factory for the companion ad view. */
        public fun setCompanionAdViewFactory(companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory): Builder =
            apply { this.companionAdViewFactory = companionAdViewFactory }

        /** Sets whether preloading is enabled. */
        public fun setEnablePreloading(enablePreloading: Boolean): Builder =
            apply { this.enablePreloading = enablePreloading }

        /** Sets the timeout for loading the video. */
        public fun setLoadVideoTimeout(loadVideoTimeout: Long): Builder =
            apply { this.loadVideoTimeout = loadVideoTimeout }

        /** Sets the max bitrate of the video ad in Kbps. */
        public fun setMaxBitrateKbps(maxBitrateKbps: Int): Builder =
            apply { this.maxBitrateKbps = maxBitrateKbps }

        /** Sets the supported MIME types. */
        public fun setMimeTypes(mimeTypes: List<MediaTypeEntry>): Builder =
            apply { this.mimeTypes = mimeTypes }
    }
}
