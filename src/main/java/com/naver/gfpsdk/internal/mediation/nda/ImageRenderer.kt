/*
 * Renders the ad's main image into the media view group from the rendering options, and swaps
 * placeholder views in and out as the image factory reports load start, failure and success. The
 * image view is held only weakly and the current placeholder in a field, so a later render or
 * destroy can remove or drop them. An optional dim overlay is stacked on top of the image. The
 * aspect ratio comes from the loaded main image unless the factory is the parallax one, and the
 * optional blur image supplies the blurred background.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.Preconditions2
import ads.MediaType
import app.ads.Placeholder
import app.ads.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.NativeAsset
import image.ImageViewFactory
import java.lang.ref.WeakReference

internal class ImageRenderer(
    resolvedAd: ResolvedAd2,
    private val imageViewFactory: ImageViewFactory
) : AutoPlayMediaRenderer(resolvedAd) {

    /**
     * Property initializers run in declaration order before the init block, so a missing main
     * image fails here before the media type is checked.
     */
    private val mainImage: ImageResource = Preconditions2.checkNotNull(resolvedAd.getImage("main_image"), "Main image is required.")
    private val blurImage: ImageResource? = resolvedAd.getImage("main_blur_image")

    private var imageRef: WeakReference<ImageView>? = null

    @VisibleForTesting
    var placeholderView: View? = null

    override fun getMediaType() = MediaType.IMAGE

    init {
        val mediaType = resolvedAd.mediaType
        Preconditions2.checkArgument(mediaType == NativeAsset.MediaType.IMAGE, "Invalid media type. $mediaType")
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        super.render(context, renderingOptions, callback)
        val mediaViewGroup = renderingOptions.mediaViewGroup

        // Removes the image view left by an earlier render call so repeated renders don't stack
        // images; if the weak reference was already cleared there is nothing to remove.
        imageRef?.get()?.let { mediaViewGroup.removeView(it) }
        val imageView = imageViewFactory.create(context, mainImage.loadedImage, object : ImageViewFactory.ImageRenderListener {
            override fun onLoadStart(imageView: ImageView) {
                // Any earlier placeholder is removed first so only one stays attached; the loading
                // placeholder falls back to Placeholder.DEFAULT when no lazy options are given.
                placeholderView?.let { mediaViewGroup.removeView(it) }
                val theme = renderingOptions.theme
                val lazyOptions = renderingOptions.lazyOptions
                val loadingPlaceholder = lazyOptions?.loading ?: Placeholder.DEFAULT
                val placeholderView = PlaceholderView(context, theme, loadingPlaceholder)
                this@ImageRenderer.placeholderView = placeholderView
                mediaViewGroup.addView(placeholderView)
                renderingOptions.lazyListenerRef?.onStart()
            }

            override fun onLoadFailure(imageView: ImageView, message: String) {
                val failurePlaceholder = renderingOptions.lazyOptions?.failure
                // Without a configured failure placeholder, the loading placeholder stays in
                // place; the failure event and the listener call below are sent in both cases.
                if (failurePlaceholder != null) {
                    placeholderView?.let { mediaViewGroup.removeView(it) }
                    val placeholderView = PlaceholderView(context, renderingOptions.theme, failurePlaceholder)
                    this@ImageRenderer.placeholderView = placeholderView
                    mediaViewGroup.addView(placeholderView)
                }
                callback.onAdEvent(this@ImageRenderer.createAdEvent(AdEvent2.AdEventType.LAZY_RENDER_MEDIA_FAILED))
                renderingOptions.lazyListenerRef?.onFailure(message)
            }

            override fun onLoadSuccess(imageView: ImageView, drawable: Drawable) {
                placeholderView?.let { mediaViewGroup.removeView(it) }
                imageView.setImageDrawable(drawable)
                renderingOptions.lazyListenerRef?.onSuccess()
            }
        })
        imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Only a weak reference is kept, so this renderer does not by itself keep the view alive;
        // the next render uses it to find and remove the old view.
        imageRef = WeakReference(imageView)
        imageView.contentDescription = imageView.resources.getString(R.string.gfp_rai_sdk_adchoices_option_why)
        mediaViewGroup.addView(imageView)

        if (renderingOptions.hasMediaOverlayDim) {
            // Nearly transparent overlay that follows the media view's size.
            val backgroundView = View(context).apply {
                tag = "follow_media_view_size"
                setBackgroundColor(Color.parseColor(BACKGROUND_COLOR))
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
            // Added after the image view, so it draws above it.
            mediaViewGroup.addView(backgroundView)
        }
    }

    override fun destroy() {
        super.destroy()
        // Clears the references only; views already added stay in the media view group.
        placeholderView = null
        imageRef?.clear()
    }

    override fun getBlurBackground(): Drawable? {
        return blurImage?.loadedImage?.drawable
    }

    override fun getAspectRatio(): Float {
        // Parallax images report a square ratio. Otherwise the loaded pixel size is used, so 1200
        // by 600 gives 2.0, and a zero height gives infinity or NaN rather than an exception.
        return if (imageViewFactory is ParallaxImageView.ParallaxImageViewFactory) {
            1f
        } else {
            val originImage = mainImage.loadedImage
            originImage.width.toFloat() / originImage.height.toFloat()
        }
    }

    private companion object {
        private const val BACKGROUND_COLOR = "#05000000"
    }
}
