/*
 * Abstract decoder tied to one loader result at construction; its Factory builds a decoder for
 * each result it is given.
 */
package app.image2

import android.graphics.Bitmap
import java.io.IOException

abstract class BitmapDecoder(
    val fetchResult: app.image4.BaseLoader,
) {
    @Throws(IOException::class)
    abstract fun decode(): Bitmap

    fun interface Factory {
        fun create(
            fetchResult: app.image4.BaseLoader,
        ): BitmapDecoder
    }
}
