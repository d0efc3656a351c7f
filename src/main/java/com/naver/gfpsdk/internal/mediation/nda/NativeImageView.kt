/*
 * Image view that renders a LoadedImage through a render listener. Assigning image either reports
 * the image's ready drawable to the listener straight away or starts an ImageRequest and reports
 * success or failure when it completes. The size getters use the current drawable when there is
 * one, otherwise the image's own dimensions. From these they derive a scale factor for the image's
 * required width and height.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ad.view.ImageRenderer
import app.ads.LoadedImage
import app.image.ImageCallback
import app.image.ImageRequest
import app.image.loadImage
import kotlin.math.roundToInt

internal open class NativeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    var image: LoadedImage? = null
        set(value) {
            // True only when the ready drawable was handed to a listener, which skips the network
            // request.
            var isFullyDisplayed = false

            value?.let {
                val drawable = it.drawable
                val renderListener = renderListener

                // A ready drawable with no listener set still goes through the request path, so
                // set the listener before assigning the image.
                if (drawable != null && renderListener != null) {
                    renderListener.onRenderSuccess(this, drawable)
                    isFullyDisplayed = true
                }

                if (isFullyDisplayed.not()) {
                    // This setter never sets the drawable on the view; showing it is left to the
                    // listener.
                    renderListener?.onRenderStart(this)

                    // The listener is read again when the request completes.
                    ImageRequest(it.uri, it.scale).loadImage(
                        object : ImageCallback {
                            override fun onResponse(
                                request: ImageRequest,
                                response: Bitmap
                            ) {
                                this@NativeImageView.renderListener?.onRenderSuccess(
                                    this@NativeImageView,
                                    BitmapDrawable(context.resources, response)
                                )
                            }

                            override fun onFailure(
                                request: ImageRequest,
                                e: Exception
                            ) {
                                this@NativeImageView.renderListener?.onRenderFailure(
                                    this@NativeImageView,
                                    e.message ?: "Failed to request image."
                                )
                            }
                        }
                    )
                }
            }

            // Assigned after the request starts; assigning null only clears the field and fires no
            // callbacks.
            field = value
        }

    private var renderListener: ImageRenderer.ImageRenderListener? = null

    fun setRenderListener(renderListener: ImageRenderer.ImageRenderListener) {
        this.renderListener = renderListener
    }

    fun getDisplayHeight(): Int {
        // Prefers the drawable's intrinsic height, then the image's height, then 0.
        return drawable?.intrinsicHeight ?: image?.height ?: 0
    }

    fun getDisplayWidth(): Int {
        return drawable?.intrinsicWidth ?: image?.width ?: 0
    }

    val scaleFactor: Float
        get() = image?.let {
            // A drawable 300 px high for an image of height 150 gives 2.0; with no image the
            // factor is 0.
            getDisplayHeight() / it.height.toFloat()
        } ?: 0F

    /**
     * A required width of 100 at a factor of 2.0 gives 200; with no image the result is 0.
     */
    fun getScaledRequiredWidth(): Int {
        return image?.let {
            (it.requiredWidth * scaleFactor).roundToInt()
        } ?: 0
    }

    fun getScaledRequiredHeight(): Int {
        return image?.let {
            (it.requiredHeight * scaleFactor).roundToInt()
        } ?: 0
    }
}
