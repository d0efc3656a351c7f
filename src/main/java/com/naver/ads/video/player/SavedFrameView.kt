package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.isVisible

/**
 * [SavedFrameView] contains last saved frame from [ResizableTextureView].
 */
class SavedFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * The saved frame bitmap image.
     */
    var frame: Bitmap? = null
        set(value) {
            field = value
            setImageBitmap(value)
            // The view is hidden whenever there is no frame, so clearing the frame also hides it.
            isVisible = value != null
        }

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Sets frame and matrix from [ResizableTextureView].
     */
    fun captureFrom(textureView: ResizableTextureView) {
        // TextureView returns a null bitmap while its surface is unavailable, which leaves this
        // view hidden.
        frame = textureView.bitmap
        // Passing null makes getTransform return a new Matrix rather than filling one.
        imageMatrix = textureView.getTransform(null)
    }

    /**
     * Clear the frame.
     */
    fun clearFrame() {
        frame = null
    }
}
