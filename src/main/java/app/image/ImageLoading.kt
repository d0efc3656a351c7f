/*
 * Extension functions that pass one or many ImageRequests to ImageLoader, either queued with a
 * callback or decoded into a Bitmap; caching stays off unless the caller passes true.
 */
package app.image

import android.graphics.Bitmap
import androidx.annotation.IntRange
import app.image4.ImageLoader
import androidx.annotation.WorkerThread

fun ImageRequest.loadImage(callback: ImageCallback, isCacheEnabled: Boolean = false) {
    ImageLoader.enqueue(this,  callback, isCacheEnabled)
}

fun Collection<ImageRequest>.loadImages(callback: ImageCallback, isCacheEnabled: Boolean = false) {
    ImageLoader.enqueueAll(this, callback, isCacheEnabled)
}

/**
 * Returns only once the bitmap is ready, so it is meant for worker threads; waitTimeout must be
 * zero or more.
 */
@WorkerThread
@Throws(Exception::class)
fun ImageRequest.decodeImage(
    @IntRange(from = 0L) waitTimeout: Long = 0,
    isCacheEnabled: Boolean = false
): Bitmap {
    return ImageLoader.loadBitmap(this, waitTimeout, isCacheEnabled)
}
