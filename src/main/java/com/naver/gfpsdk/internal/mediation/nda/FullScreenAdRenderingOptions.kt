/*
 * Holds a click handler, an optional media view and optional friendly-obstruction views, and turns
 * them into one of two rendering option sets. toInlineOptions builds markup options for an inline,
 * non-closable, fluid-size placement and ignores mediaView. toFullScreenOptions builds media
 * options and needs mediaView to be set before it is called.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.ClickHandler
import ads.util.Preconditions2
import android.view.View
import app.ads.BannerSize
import app.ads.ThemeMode
import com.naver.gfpsdk.BannerAdOptions
import mraid.MraidPlacementType

internal data class FullScreenAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: NdaMediaView?,
    override val friendlyObstructionViews: Set<View>? = null,
) : AdRenderingOptions {

    fun toInlineOptions(): MarkupAdRenderingOptions =
        MarkupAdRenderingOptions(
            clickHandler = clickHandler,
            placementType = MraidPlacementType.INLINE,
            isClosable = false,
            bannerSize = BannerSize.FLUID,
            bannerAdOptions = BannerAdOptions.Builder().build(),
        )

    fun toFullScreenOptions(): MediaRenderingOptions {
        // A null mediaView is handed to Preconditions2.checkNotNull with the message below, so
        // callers must supply a media view for the full-screen path.
        val mediaView2 =
            Preconditions2.checkNotNull(
                mediaView,
                "MediaView is null on FullScreenAd Layout",
            )
        // The same theme is given to both the extension options and the top-level themeMode, so
        // the two stay consistent.
        val resolvedTheme = ThemeMode.SYSTEM
        val mediaExtension =
            MediaExtensionRenderingOptions(
                themeMode = resolvedTheme,
                isPrimaryContext = 0,
            )
        val background = MediaRenderingOptions.MediaBackgroundType.BLACK
        return MediaRenderingOptions(
            clickHandler = clickHandler,
            mediaView = mediaView2,
            mediaExtension = mediaExtension,
            backgroundType = background,
            preRollSkipMode = false,
            themeMode = resolvedTheme,
            themeColorDark = null,
            clickableViews = friendlyObstructionViews,
        )
    }
}
