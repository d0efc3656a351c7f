package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.MediaViewLazyLoadingOptions
import app.ads.ResultCallback
import app.ads.ThemeMode
import ads.util.ClickHandler

/**
 * Bundles the media container and rendering settings. It also acts as the clickable-view source
 * for the media.
 */
internal data class MediaRenderingOptions(
    private val clickHandler: ClickHandler,
    val mediaView: ViewGroup,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val enableMediaOverlayDim: Boolean,
    val resolvedTheme: ThemeMode,
    val adMuteView: NdaAdMuteView?,
    val lazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    val lazyLoadingListener: ResultCallback? = null,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
    private val friendlyObstructionViews: Set<View>? = null,
) : ClickableAdView2 {
    enum class MediaBackgroundType {
        NONE,
        BLACK,
        BLUR,
    }

    override fun getClickHandler(): ClickHandler = clickHandler

    /**
     * The friendly obstruction views are reported as the clickable views. The result is null when
     * none were passed.
     */
    override fun getClickableViews(): Set<View>? = friendlyObstructionViews
}
