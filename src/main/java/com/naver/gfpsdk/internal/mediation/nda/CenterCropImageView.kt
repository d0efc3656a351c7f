/*
 * Measures a center-cropped image view so the image fits the space the parent offers. The target
 * size follows the ratio of the scaled required size, and the display size caps how far the view
 * may grow. onMeasure uses the required and display sizes, which are not declared in this class,
 * and falls back to normal measuring unless all four are positive. The nested factory builds such
 * a view for a loaded image, attaching the render listener before the image is set.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ads.LoadedImage
import ad.view.ImageRenderer

/**
 * ImageView that will always scale the area that is displayed by centercrop.
 */
internal class CenterCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NativeImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (scaledRequiredWidth > 0 && scaledRequiredHeight > 0 && displayWidth > 0 && displayHeight > 0) {
            var pWidth = MeasureSpec.getSize(widthMeasureSpec)
            var pHeight = MeasureSpec.getSize(heightMeasureSpec)
            var requiredWidth = this.scaledRequiredWidth
            var requiredHeight = this.scaledRequiredHeight
            var dWidth = this.displayWidth
            var dHeight = this.displayHeight

            if (dWidth >= dHeight) {
                // Image at least as wide as tall: fit the height first, then limit the width
                if (pHeight in 1 until requiredHeight) {
                    val per = pHeight.toFloat() / requiredHeight
                    requiredWidth = (requiredWidth * per).toInt()
                    dWidth = (dWidth * per).toInt()
                } else {
                    // A parent height of zero, or one at least the required height, is replaced by
                    // the required height.
                    pHeight = requiredHeight
                }
                if (pWidth >= requiredWidth) {
                    if (pWidth > dWidth) {
                        pWidth = dWidth
                    }
                } else {
                    // Keeps the required ratio when the width is short: with a required size of
                    // 200x100 and a parent width of 150, the height becomes 150 / 2 = 75.
                    pHeight = (pWidth / (requiredWidth.toFloat() / pHeight)).toInt()
                }
            } else {
                // Image taller than wide: scale by the available width
                val per = pWidth.toFloat() / requiredWidth
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    // With no height limit, the height is the display height scaled by the width
                    // ratio: a display of 150x300, a required width of 100 and a parent width of
                    // 50 give 300 * 0.5 = 150.
                    pHeight = (dHeight * per).toInt()
                } else {
                    // When the height is ample or the width is short, the required and display
                    // heights shrink by the width ratio and the required width becomes the parent
                    // width.
                    if (pHeight >= requiredHeight || pWidth in 1 until requiredWidth) {
                        requiredHeight = (requiredHeight * per).toInt()
                        dHeight = (dHeight * per).toInt()
                        requiredWidth = pWidth
                    }
                    if (pHeight >= requiredHeight) {
                        if (pHeight > dHeight) {
                            pHeight = dHeight
                        }
                    } else {
                        // When the height is short, the width is derived from it at the required
                        // ratio.
                        pWidth = (requiredWidth.toFloat() / requiredHeight * pHeight).toInt()
                    }
                }
            }
            setMeasuredDimension(pWidth, pHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Creates a [CenterCropImageView] showing the given image.
     */
    internal class CenterCropImageViewFactory : ImageRenderer {
        override fun render(
            context: Context,
            image: LoadedImage,
            renderListener: ImageRenderer.ImageRenderListener,
        ): ImageView = CenterCropImageView(context).apply {
            renderListener.let {
                setRenderListener(it)
            }
            setImage(image)
        }
    }
}
