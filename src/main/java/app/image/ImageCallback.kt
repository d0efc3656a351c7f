package app.image

import android.graphics.Bitmap

/**
 * Result of an image load started by loadImage / loadImages: one call per request.
 */
interface ImageCallback {
    fun onResponse(request: ImageRequest, bitmap: Bitmap)

    fun onFailure(request: ImageRequest, exception: Exception)
}
