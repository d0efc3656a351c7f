/*
 * Decodes a stream result into a bitmap while bounding its estimated memory, width × height × 4
 * bytes, against maxSize, or against MAX_PIXELS when maxSize is not positive. decodeStream wraps
 * the stream in a buffer. decodeBounded first reads only the image bounds, then either grows a
 * power-of-two sample size or rejects the image, resets the stream and decodes for real. Factory
 * passes its limit and mode into each decoder it creates.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import java.io.IOException
import kotlin.math.roundToInt

internal class LimitedBitmapDecoder(
    fetchResult: app.image4.BaseLoader,
    @get:VisibleForTesting val maxSize: Int = 0,
    @get:VisibleForTesting val downsample: Boolean = false
) : BitmapDecoder(fetchResult) {

    companion object {
        // default limit when maxSize is not set, also the mark read limit
        const val MAX_PIXELS = 16777215
        const val BYTES_PER_PIXEL = 4.0
    }

    @Throws(IOException::class)
    override fun decode(): Bitmap {
        when (fetchResult) {
            is app.image4.InputStreamResult -> {
                return decodeStream(fetchResult.body)
            }
        }
    }

    @Throws(IOException::class)
    fun decodeStream(stream: java.io.InputStream): Bitmap {
        return stream.use {
            try {
                val bufferedStream = java.io.BufferedInputStream(it)

                // A zero or negative maxSize means no limit was set, so the default applies.
                var maxSize = if (maxSize > 0) maxSize else MAX_PIXELS

                bufferedStream.use { buffered ->
                    decodeBounded(
                        stream = buffered,
                        maxSize = maxSize
                    )
                }
            } catch (e: OutOfMemoryError) {
                // Out-of-memory during decoding is reported as an IOException, as is a null result
                // from the decode.
                throw IOException("Failed to decode bitmap.", e)
            }
        } ?: throw IOException("Failed to decode bitmap. bitmap is null.")
    }

    private fun decodeBounded(
        stream: java.io.BufferedInputStream,
        maxSize: Int,
    ): Bitmap? {
        // The bounds pass must read no more than this many bytes, or the later reset fails with an
        // IOException.
        stream.mark(MAX_PIXELS)

        val options = BitmapFactory.Options().apply { this.inJustDecodeBounds = true }
        BitmapFactory.decodeStream(stream, null, options)
        if (downsample) {
            var inSampleSize = 1
            // Doubles the sample size until the sampled estimate fits: a 4000×3000 image gives
            // 48,000,000 bytes at 1, which is over 16,777,215, and 12,000,000 at 2, so 2 is used.
            while (options.outWidth / inSampleSize * (options.outHeight / inSampleSize).toDouble() * BYTES_PER_PIXEL > maxSize) {
                inSampleSize *= 2
            }
            options.inSampleSize = inSampleSize
        } else if (options.outWidth * options.outHeight.toDouble() * BYTES_PER_PIXEL > maxSize) {
            // With the default limit this reports 16 mb, because 16,777,215 / 1024 / 1024 is 15.99
            // and rounds up.
            val maxMegabytes = (maxSize / 1024 / 1024f).roundToInt()
            throw IOException(
                "Failed to decode bitmap. " +
                        "Bitmap size is bigger than $maxMegabytes mb " +
                        "(w: ${options.outWidth}, h: ${options.outHeight})."
            )
        }
        options.inJustDecodeBounds = false
        stream.reset()

        return BitmapFactory.decodeStream(stream, null, options)
    }

    @VisibleForTesting
    fun createOptions(): BitmapFactory.Options {
        return BitmapFactory.Options().apply {

        }
    }

    class Factory(
        val maxSize: Int = 0,
        val downsample: Boolean = false
    ) : BitmapDecoder.Factory {
        override fun create(fetchResult: app.image4.BaseLoader): BitmapDecoder {
            return LimitedBitmapDecoder(fetchResult = fetchResult, maxSize = maxSize, downsample = downsample)
        }
    }
}
