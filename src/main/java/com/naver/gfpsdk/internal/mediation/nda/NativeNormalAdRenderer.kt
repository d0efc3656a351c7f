/*
 * Renders a standard native ad into views that the rendering options already provide. The assets
 * container serves as the ad view. The ad-choices and mute control is bound into the additional
 * container, and an optional auto-play media view is created inside the media container. A
 * non-null slotIndex changes which lazy-loading options the media gets. It also adds a slot click
 * event when the ad is clicked.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.Preconditions2
import app.ads.AdFeedbackOption
import app.ads.AdTheme
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

internal class NativeNormalAdRenderer(
    resolvedAd: ResolvedAd2,
    adChoicesData: AdFeedbackOption?,
    theme: AdTheme,
    mediaRenderer: AutoPlayMediaRenderer?,
    mediaAd: MediaExtensionRenderer<ImageAdViews>?,
    private val slotIndex: Int? = null,
) : NativeAdRenderer<NativeNormalAdRenderingOptions>(resolvedAd, adChoicesData, theme, mediaRenderer, mediaAd) {
    override fun shouldSkipRendering(renderingOptions: NativeNormalAdRenderingOptions): Boolean {
        return renderingOptions.nativeAdOptionsInstance.isVideoStartMuted
    }

    override fun createAdView(renderingOptions: NativeNormalAdRenderingOptions): View? {
        return renderingOptions.adViewInstance.assetsContainer
    }

    override fun bindAdView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeNormalAdRenderingOptions,
        adChoicesData: AdFeedbackOption,
    ) {
        // Fails when no ad-choices view is supplied; the view is then emptied so rebinding does
        // not stack old icons.
        val adChoicesView = Preconditions2.checkNotNull(
            renderingOptions.adViewInstance.adChoicesView,
            "AdChoicesView is required.",
        )
        adChoicesView.removeAllViews()

        val adMuteOptions = NdaAdMuteView.AdMuteOptions.NativeAdOptions2(
            adChoicesData = adChoicesData,
            defaultTheme = theme.resolvedTheme,
            adChoicesLayout = adChoicesView,
            isAdChoicesSingleIcon = renderingOptions.isAdChoicesSingleIcon,
        )
        adMuteView.bindOptions(adMuteOptions)
        val adMuteContainer = renderingOptions.adViewInstance.additionalContainer
        // After this the additional container holds only the mute view.
        adMuteContainer.removeAllViews()
        adMuteContainer.addView(adMuteView)
    }

    override fun renderAdView(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.RenderListener,
    ) {
        mediaRenderer?.let { renderer ->
            val mediaContainer = renderingOptions.adViewInstance.mediaView
            // The stored mediaView is updated even when the container is null, so a missing
            // container clears the previous value before returning.
            mediaView = mediaContainer
            // Because let is inline, this return leaves renderAdView itself, so the render
            // listener is never passed on when there is no media container.
            if (null == mediaContainer) return
            val adMedia = renderer.createMediaView(context)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                gravity = Gravity.CENTER
            }

            adMedia.layoutParams = layoutParams
            mediaContainer.removeAllViews()
            mediaContainer.addView(adMedia)

            val nativeAdOptions = renderingOptions.nativeAdOptionsInstance
            // Media gets a blur background only when the close button is visible, otherwise none.
            val mediaBackgroundType = if (nativeAdOptions.isCloseButtonVisible) {
                MediaRenderingOptions.MediaBackgroundType.BLUR
            } else {
                MediaRenderingOptions.MediaBackgroundType.NONE
            }
            // Clickable views and the additional container are reported as friendly obstructions
            // over the media; the set drops duplicates.
            val friendlyObstructionViews = hashSetOf<View>().apply {
                renderingOptions.clickableViews?.let { addAll(it.values) }
                add(renderingOptions.adViewInstance.additionalContainer)
            }
            // With a slot index, for example 2, the media gets slotMediaViewLazyLoadingOptions and
            // no listener. Without one it gets mediaViewLazyLoadingOptions with
            // slotMediaViewOptions as the lazy-loading listener.
            val (mediaViewLazyLoadingOptions, lazyLoadingListener) = if (slotIndex != null) {
                nativeAdOptions.slotMediaViewLazyLoadingOptions to null
            } else {
                nativeAdOptions.mediaViewLazyLoadingOptions to nativeAdOptions.slotMediaViewOptions
            }

            renderer.render(
                context = context,
                renderingOptions = MediaRenderingOptions(
                    clickHandler = renderingOptions.clickHandler,
                    mediaView = adMedia,
                    mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
                        resolvedTheme = theme.resolvedTheme,
                        extendedBottomBackgroundHeight = 0,
                    ),
                    mediaBackgroundType = mediaBackgroundType,
                    enableMediaOverlayDim = nativeAdOptions.isReadyOnlyOnInvalid,
                    resolvedTheme = theme.resolvedTheme,
                    adMuteView = adMuteView,
                    lazyLoadingOptions = mediaViewLazyLoadingOptions,
                    lazyLoadingListener = lazyLoadingListener,
                    friendlyObstructionViews = friendlyObstructionViews,
                ),
                renderListener = callback,
            )
        }
    }

    override fun onPause() {
        mediaRenderer?.onPause()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // The slot event is sent only for slotted ads, after the base click handling; a media
        // renderer that is Releasable is then released.
        if (slotIndex != null) sendSlotClickEvent()
        (mediaRenderer as? Releasable)?.release3()
    }

    private fun sendSlotClickEvent() {
        // Nothing is sent when callback is null; the slot index travels as a string, for example
        // "2".
        callback?.onAdEvent(
            createAdEvent(
                adEventType = AdEventDispatcher.AdEventType.AD_SLOT_CLICKED,
                mapOf("slotIndex" to slotIndex.toString()),
            ),
        )
    }
}
