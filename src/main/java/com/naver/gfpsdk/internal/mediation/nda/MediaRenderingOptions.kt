/*
 * Holds the views, theme and behaviour flags used to render an ad's media in one immutable data
 * class, which compares and copies by value. The optional fields default to null or an empty map,
 * so callers pass only what they use.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.MediaViewLazyLoadingOptions
import app.ads.ResultCallback
import app.ads.ThemeMode
import ads.util.ClickHandler

internal data class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: ViewGroup,
    val mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
    val mediaBackgroundType: MediaBackgroundType,
    val enableMediaOverlayDim: Boolean,
    val resolvedTheme: ThemeMode,
    val adMuteView: NdaAdMuteView?,
    val lazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    val lazyLoadingListener: ResultCallback? = null,
    val imageBadgeViews: Map<String, ImageView> = emptyMap(),
    override val friendlyObstructionViews: Set<View>? = null,
) : AdRenderingOptions {
    enum class MediaBackgroundType {
        NONE,
        BLACK,
        BLUR,
    }

    /**
     * Returns the same set as friendlyObstructionViews, so both names show the same views and both
     * are null when none were given.
     */
    val clickableViews: Set<View>? get() = friendlyObstructionViews
}
