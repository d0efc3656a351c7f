/*
 * Read-only accessors that native renderers query for video, theme, media-view loading, rich-media
 * padding, ad count and close-button settings; with no setters or defaults declared, each
 * implementer supplies every value.
 */
package ad.view

import android.graphics.Rect
import app.ads.AdTheme
import app.ads.MediaViewLazyLoadingOptions
import app.ads.ResultCallback

/** The settings a native ad request carries to its renderers. */
interface NativeAdOptionsSource {
    fun getVideoOptions(): GfpNativeVideoOptions
    fun isVideoStartMuted(): Boolean
    fun isMutedOption(): Boolean
    fun isReadyOnlyOnInvalid(): Boolean
    fun getTheme(): AdTheme?
    fun hasMediaViewOptions(): Boolean
    /**
     * Nullable, unlike getSlotMediaViewLazyLoadingOptions, which always returns a value.
     */
    fun getMediaViewOptions(): MediaViewLazyLoadingOptions?
    fun getSlotMediaViewOptions(): ResultCallback?
    fun getSlotMediaViewLazyLoadingOptions(): MediaViewLazyLoadingOptions
    fun isLazyLoadingEnabled(): Boolean
    fun isAutoPlayEnabled(): Boolean
    fun getRichMediaPaddingInDp(): Rect
    fun getAdCount(): Int
    fun isCloseButtonVisible(): Boolean
}
