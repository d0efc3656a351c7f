/*
 * Routes an abstract renderer's callbacks to optional error, event and expandable-event listeners,
 * and serves keyed asset lookups from the resolved ad. renderAd hands the renderer one listener
 * object that reads the listener fields at the moment each callback fires. A listener set or
 * cleared after rendering has started still affects later callbacks. destroy clears all three
 * listeners and then destroys the renderer, so callbacks that arrive afterwards are dropped by the
 * null-safe calls.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.ExpandableAdEvent
import app.ads.ExpandableAdEvent.ExpandableAdEventListener
import android.content.Context
import androidx.annotation.CallSuper
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer.RenderListener

internal abstract class BaseAdRenderer<TRenderingOptions : AdRenderingOptions> internal constructor(
    internal val resolvedAd: ResolvedAd2
) : AdComponentProvider {
    private var adErrorListener: AdErrorListener? = null
    private var adEventListener: AdEventListener? = null
    private var expandableAdEventListener: ExpandableAdEventListener? = null

    abstract val renderer: AdRenderer<TRenderingOptions>

    fun getAdErrorListener(): AdErrorListener? {
        return adErrorListener
    }

    fun setAdErrorListener(adErrorListener: AdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    fun setAdEventListener(adEventListener: AdEventListener?) {
        this.adEventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ExpandableAdEventListener) {
        this.expandableAdEventListener = expandableAdEventListener
    }

    @CallSuper
    internal open fun renderAd(context: Context, renderingOptions: TRenderingOptions) {
        // The anonymous RenderListener captures this instance rather than the listener values.
        // Each event therefore goes to whichever listener the fields hold when it fires, or
        // nowhere if the field is null.
        renderer.render(context, renderingOptions, object : RenderListener {
            override fun onAdEvent(adEvent: AdEvent2) {
                adEventListener?.onAdEvent(adEvent)
            }

            override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                expandableAdEventListener?.onExpandableAdEvent(event)
            }

            override fun onAdError(error: GfpError) {
                getAdErrorListener()?.onAdError(error)
            }
        })
    }

    /**
     * These lookups are final, so every subclass exposes the same key-to-asset mapping of
     * resolvedAd. Whatever resolvedAd returns for a key, including null, is passed through
     * unchanged.
     */
    final override fun getBanner(key: String): LabelResource? {
        return resolvedAd.getTextAsset(key)
    }

    final override fun getNativeAd(key: String): MarkupResource? {
        return resolvedAd.getImageAsset(key)
    }

    final override fun getNativeAdView(key: String): TrackingResource? {
        return resolvedAd.getDataAsset(key)
    }

    final override fun getFullScreenAd(key: String): ImageResource? {
        return resolvedAd.getMediaAsset(key)
    }

    final override fun getTemplateAd(key: String): VideoResource? {
        return resolvedAd.getLinkAsset(key)
    }

    @CallSuper
    override fun destroy() {
        // Listeners are cleared before the renderer is destroyed, so any callback the renderer
        // emits during its own teardown reaches no listener.
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null
        renderer.destroy()
    }
}
