/*
 * Pairs an ImageRequest with a loader-building task, and TaskFactory may return null instead of a
 * task.
 */
package app.image4

import annotations.MethodMarker
import app.image.ImageRequest

abstract class ImageTask(val request: ImageRequest) {

    @MethodMarker
    abstract fun createLoader(): BaseLoader

    fun interface TaskFactory {
        fun create(request: ImageRequest): ImageTask?
    }
}
