/*
 * Combines two auto-play renderers behind one VerticalTwoPartMediaView. The main renderer is video
 * when the ad's media type is video and a player provider is given, otherwise image. The second
 * renderer is built from slots options. render and destroy call the base class first and then both
 * renderers in that order. The video controller and media status come only from a video main
 * renderer.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.MediaStatus
import ad.view.SlotsOptions
import ads.util.Preconditions2
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import annotations2.VisibleForTestingOnly
import ad.view.CreativeType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.AdModel
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.VideoPlayerProvider
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsMediaRenderer
import video.VideoController

internal class VerticalTwoPartMediaRenderer(
    autoPlayConfig: AutoPlayConfig?,
    resolvedAd: ResolvedAd2,
    nativeAdOptions: GfpNativeAdOptions,
    videoPlayerProvider: VideoPlayerProvider?,
    slotsOptions: SlotsOptions?,
) : AutoPlayMediaRenderer(resolvedAd) {

    // Video ads get a video renderer (null if it can't be created), everything else an image renderer.
    @VisibleForTestingOnly
    val mediaRenderer: AutoPlayMediaRenderer? = when (resolvedAd.mediaType) {
        // Any exception while building the video renderer becomes null, and so does a missing
        // player provider.
        AdModel.MediaType.VIDEO -> runCatching {
            videoPlayerProvider?.let {
                VideoMediaRenderer(resolvedAd, VideoMediaOptions.create(autoPlayConfig, nativeAdOptions), it)
            }
        }.getOrNull()
        else -> ImageMediaRenderer(resolvedAd, ImageLoadingStrategy.Default())
    }

    @VisibleForTestingOnly
    val slotsRenderer: AutoPlayMediaRenderer? = slotsOptions?.let {
        SlotsMediaRenderer(resolvedAd, nativeAdOptions, it)
    }

    /**
     * Construction fails unless both renderers exist, so absent slotsOptions or a failed video
     * setup rejects this renderer.
     */
    init {
        Preconditions2.checkArgument(
            slotsRenderer != null && mediaRenderer != null,
            "MediaRenderer is required in VerticalTwoPartMediaRenderer",
        )
    }

    /**
     * The blur image key depends on whether the main renderer is video.
     */
    @VisibleForTestingOnly
    val blurImage: ResolvedImage? = if (mediaRenderer is VideoMediaRenderer) {
        resolvedAd.findImage("main_blur_video_thumbnail_image")
    } else {
        resolvedAd.findImage("main_blur_image")
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        renderListener: AdRenderer.RenderListener,
    ) {
        // Base rendering runs first, then the main media, then the slots, all with the same
        // options and listener.
        super.render(context, renderingOptions, renderListener)
        mediaRenderer?.render(context, renderingOptions, renderListener)
        slotsRenderer?.render(context, renderingOptions, renderListener)
    }

    override fun destroy() {
        super.destroy()
        mediaRenderer?.destroy()
        slotsRenderer?.destroy()
    }

    override fun createMediaView(context: Context): ViewGroup {
        return VerticalTwoPartMediaView(context)
    }

    override fun getVideoController(): VideoController? {
        return (mediaRenderer as? VideoMediaRenderer)?.getVideoController()
    }

    override fun getBlurBackgroundDrawable(): Drawable? {
        return blurImage?.image?.drawable
    }

    /**
     * Always reported as rich media, whatever the main media type.
     */
    override fun getCreativeType(): CreativeType {
        return CreativeType.RICH_MEDIA
    }

    override fun getMediaStatus(): MediaStatus? {
        return (mediaRenderer as? VideoMediaRenderer)?.getMediaStatus()
    }
}
