/*
 * Renders a simple native ad into a GfpNativeSimpleAdView. The auto-play media renderer's layout
 * goes into the media container, and one image badge is built for each media-extension kind that
 * has an asset. render styles the view from backgroundOption and delegates to the parent render.
 * It then forces the bottom padding onto the media and badge containers. renderAdView creates the
 * badges first, passes the same map to the media renderer and then attaches them to the badge
 * container. bindAdView places the mute view in the additional container. destroy tears down the
 * parent before resetting backgroundOption.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.AdFeedbackOption
import app.ads.AdTheme
import app.ads.R
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.NativeAsset.Extension.MediaExtKind
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer.RenderListener
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions.MediaBackgroundType
import com.naver.gfpsdk.internal.mediation.nda.NdaAdMuteView.AdMuteOptions
import util.ColorParser
import ads.util.checkNotNull
import util.dpToPx

internal class NativeSimpleAdRenderer(
    resolvedAd: ResolvedAd2,
    adFeedbackOption: AdFeedbackOption?,
    theme: AdTheme,
    mediaRenderer: AutoPlayMediaRenderer?,
    nonLinearAd: MediaExtensionRenderer<out ImageAdViews>?,
    private val backgroundOption: NativeAdLayoutParams
) : NativeAdRenderer<NativeSimpleAdRenderingOptions>(resolvedAd, adFeedbackOption, theme, mediaRenderer, nonLinearAd) {

    /**
     * Returns whatever mediaView holds. renderAdView stores the media container there, so before
     * renderAdView runs this is the inherited value.
     */
    override fun createAdView(renderingOptions: NativeSimpleAdRenderingOptions): View? {
        return mediaView
    }

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: RenderListener,
    ) {
        val adStyle = backgroundOption.resolveAdForContext(context)
        // Spacing here depends on isRichMediaPlayable(). bindAdView instead always asks for the
        // non-playable spacing.
        val paddingBottom = backgroundOption.getSpacingPx(context, isRichMediaPlayable())

        renderingOptions.adViewValue.applyStyle(
            adStyle = adStyle,
            paddingBottom = paddingBottom,
            theme = theme.resolvedTheme,
        )
        super.render(context, renderingOptions, callback)
        // Padding is applied again after the parent render, so the media and badge containers end
        // with the bottom spacing computed above.
        renderingOptions.adViewValue.applyPadding(paddingBottom)
    }

    /**
     * Left, top and right padding are kept; only the bottom padding of the media view and the
     * badge container is replaced.
     */
    private fun GfpNativeSimpleAdView.applyPadding(
        paddingBottom: Int,
    ) {
        with(mediaView) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom,
            )
        }

        with(badgeContainer) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom,
            )
        }
    }

    override fun destroy() {
        super.destroy()
        backgroundOption.reset()
    }

    override fun bindAdView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: AdFeedbackOption,
    ) {
        val themeMode = theme.resolvedTheme
        val maxAdCount = renderingOptions.nativeOptions.maxAdCount
        val isPlaceAdChoicesInAdViewCorner = renderingOptions.nativeOptions.isPlaceAdChoicesInAdViewCorner
        val paddingBottom = backgroundOption.getSpacingPx(adMuteView.context, false)
        adMuteView.bindOptions(
            AdMuteOptions.NativeSimpleAdOptions(
                adChoicesData, themeMode, maxAdCount, isPlaceAdChoicesInAdViewCorner, paddingBottom
            )
        )
        // The container is emptied first, so repeated binds leave exactly one mute view in it.
        renderingOptions.adViewValue.additionalContainer.apply {
            removeAllViews()
            addView(adMuteView)
        }
    }

    override fun renderAdView(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: RenderListener,
    ) {
        val adView = renderingOptions.adViewValue
        val mediaRenderer = checkNotNull(this.mediaRenderer)
        // The cast throws ClassCastException if the view's media view is not a GfpMediaView. The
        // container is kept in mediaView for createAdView.
        val mainMediaContainerView = checkNotNull(adView.mediaView) as GfpMediaView
        mediaView = mainMediaContainerView
        val mainMediaLayout = mediaRenderer.createMediaView(context)
        // The media layout wraps its content and is centered inside the container.
        mainMediaLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        // Clearing first means re-rendering replaces the previous media layout instead of stacking
        // a second one.
        mainMediaContainerView.removeAllViews()
        mainMediaContainerView.addView(mainMediaLayout)

        val nativeAdOptions = renderingOptions.nativeOptions
        val richMediaOptions = createRichOptions(
            view = adView,
            context = context,
            minHeightProvider = nativeAdOptions.minHeightProvider
        )
        val mediaExtensionOptions = MediaExtensionRenderingOptions(
            themeMode = theme.resolvedTheme,
            richMediaOptions = richMediaOptions,
            maxHeightProvider = nativeAdOptions.maxHeightProvider,
            paddingBottom = backgroundOption.getSpacingPx(context, isRichMediaPlayable()),
            onExtraAdViewCreated = { key, view ->
                adView.extraAdViews[key] = view
            },
            localExtrasMap = renderingOptions.localExtrasMap
        )
        // Badges are created before the media render so the media renderer receives the same
        // ImageView instances that are later added to the badge container.
        val badgeContainerChildViewMap = createBadgeViews(context, renderingOptions)
        mediaRenderer.render(
            context = context,
            mediaRenderingOptions = MediaRenderingOptions(
                clickHandler = renderingOptions.clickHandler,
                mainMediaLayout = mainMediaLayout,
                mediaExtensionRenderingOptions = mediaExtensionOptions,
                backgroundType = MediaBackgroundType.NONE,
                isInstream = false,
                themeMode = theme.resolvedTheme,
                volumeControlView = adMuteView,
                videoOutStreamPlayOptions = null,
                pipOptions = null,
                badgeContainerChildViewMap = badgeContainerChildViewMap
            ),
            callback = callback
        )
        // The container is cleared and refilled in the map's iteration order. toMap keeps
        // insertion order, which follows the order of MediaExtKind.values().
        adView.badgeContainer.removeAllViews()
        badgeContainerChildViewMap.forEach {
            adView.badgeContainer.addView(it.value)
        }
    }

    private fun createRichOptions(
        view: GfpNativeSimpleAdView,
        context: Context,
        minHeightProvider: GfpNativeSimpleAdOptions.MinHeightProvider?,
    ): RichMediaRenderingOptions {
        val adStyle = backgroundOption.resolveAdForContext(context)
        // The parsed color string wins; otherwise the numeric color value is used
        val backgroundColor = runCatching {
            adStyle?.bgColor?.let { ColorParser.parse(it) }
        }.getOrNull() ?: adStyle?.bgColorInt
        // Without a style or an alpha value, the opacity is 0F.
        val backgroundAlpha = adStyle?.alpha ?: 0F

        return RichMediaRenderingOptions(
            setCallToActionViewMargins = view::updateBackgroundMargins,
            setCallToActionViewAlpha = view::updateBackgroundAlpha,
            setCallToActionViewShadowRadius = view::updateBackgroundShadowRadius,
            richMediaBackgroundColor = backgroundColor,
            richMediaBackgroundOpacity = backgroundAlpha,
            minHeightProvider = minHeightProvider,
        )
    }

    @VisibleForTesting
    fun createBadgeViews(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
    ): Map<String, ImageView> {
        // Kinds without a media asset are skipped. A kind whose badge creation throws is logged at
        // debug level and skipped as well. Example: of three kinds, one without an asset and one
        // failing, the result holds a single entry keyed by the remaining kind's key.
        return MediaExtKind.values().mapNotNull { kind ->
            resolvedAd.getMediaAsset(kind.key)?.let {
                runCatching {
                    createBadgeView(context, it, renderingOptions)
                }.onFailure {
                    NasLogger.logDebug(
                        tag = "NativeSimpleAdRenderer",
                        message = "Failed to render badge(key: $kind error: ${it.message})"
                    )
                }.getOrNull()
            }?.let { Pair(kind.key, it) }
        }.toMap()
    }

    private fun createBadgeView(
        context: Context,
        imageAsset: ImageResource,
        renderingOptions: NativeSimpleAdRenderingOptions,
    ): ImageView {
        val imageView = ImageView(context)
        val bitmap = imageAsset.image.drawable
        imageView.setImageDrawable(bitmap)
        // Width and height come from the image's required size in dp, converted to pixels.
        val params = FrameLayout.LayoutParams(
            dpToPx(context, imageAsset.image.requiredWidth),
            dpToPx(context, imageAsset.image.requiredHeight)
        )
        // Gravity and margins are set only when a default style exists; otherwise the params carry
        // just the size.
        imageAsset.style?.defaultStyle?.let { styleData ->
            params.apply {
                gravity = styleData.getGravityFlags()
                topMargin = dpToPx(context, styleData.topMargin)
                leftMargin = dpToPx(context, styleData.leftMargin)
                rightMargin = dpToPx(context, styleData.rightMargin)
                bottomMargin = dpToPx(context, styleData.bottomMargin)
            }
        }

        imageView.layoutParams = params
        // A blank or missing description falls back to the ad content description string resource.
        imageView.contentDescription =
            imageAsset.description?.takeIf { it.isBlank().not() } ?: context
                .getResources()
                .getString(R.string.ad_content_description)
        // A click listener is attached only for a non-blank link URL. Otherwise the badge has no
        // click listener set here.
        imageAsset.link?.url?.takeIf { it.isBlank().not() }?.let { url ->
            imageView.setOnClickListener {
                renderingOptions.clickHandler.onClick(context, url)
            }
        }
        return imageView
    }
}
