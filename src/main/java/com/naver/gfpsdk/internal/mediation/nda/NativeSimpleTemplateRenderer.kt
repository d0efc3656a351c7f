/*
 * Renders an ad as a rich-media native simple template inside the media container. render builds a
 * binder from the template, puts the binder's ad view into the container, wires the listener for
 * events and errors, and binds the ad. destroy releases that binder.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.ViewGroup
import app.ads.MediaType
import com.naver.gfpsdk.GfpNativeAdOptions

internal class NativeSimpleTemplateRenderer(
    resolvedAd: ResolvedAd2,
    private val nativeSimpleTemplate: NativeSimpleTemplate,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
) : AutoPlayMediaRenderer(resolvedAd) {

    private var binder: NativeAdViewBinder? = null

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, listener: AdRenderer.RenderListener) {
        super.render(context, renderingOptions, listener)

        val insideContainer: ViewGroup = renderingOptions.mediaViewGroup
        val binder = nativeSimpleTemplate.createBinder(insideContainer, nativeAdOptions, nativeNormalAd)
        // Earlier children are cleared, so the container then holds just this binder's ad view.
        insideContainer.removeAllViews()
        insideContainer.addView(binder.nativeAdView)
        // The render listener must implement both AdEventHandler.Listener and AdErrorListener, or
        // these casts throw ClassCastException.
        nativeNormalAd.setAdEventListener(listener as AdEventHandler.Listener)
        nativeNormalAd.setAdErrorListener(listener as AdErrorListener)
        binder.bind(resolvedAd, renderingOptions.clickHandler)
        this.binder = binder
    }

    override fun destroy() {
        super.destroy()
        binder?.release()
        // Clearing the field makes a repeated destroy skip the release.
        binder = null
    }

    override val mediaType: MediaType
        get() = MediaType.RICH_MEDIA
}
