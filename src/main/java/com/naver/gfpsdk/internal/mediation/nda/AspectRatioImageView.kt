/*
 * Image view that, once the displayed image has a known size, takes the full offered width and
 * derives its height from the image's aspect ratio, unless the parent fixes the height exactly.
 * The nested factory plugs it into ImageRenderer, wiring the render listener before the image is
 * set.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.ImageRenderer
import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.ImageView
import app.ads.LoadedImage

internal class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val displayWidth = displayWidth
        val displayHeight = displayHeight
        if (displayWidth > 0 && displayHeight > 0) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            // An exact height is kept; otherwise the height follows the width and the image's aspect ratio.
            val height = if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
                MeasureSpec.getSize(heightMeasureSpec)
            } else {
                (displayHeight.toFloat() / displayWidth * widthSize).toInt()
            }
            setMeasuredDimension(
                widthSize,
                height
            )
        } else {
            // Until both image dimensions are positive, measuring is left to the superclass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    internal class AspectRatioImageViewFactory() : ImageRenderer {
        /**
         * The listener is attached before setImage so it is in place for whatever rendering the
         * image triggers.
         */
        override fun createImageView(context: Context, image: LoadedImage, renderListener: ImageRenderer.ImageRenderListener): ImageView = AspectRatioImageView(context).apply {
            setRenderListener(renderListener)
            setImage(image)
        }
    }
}
