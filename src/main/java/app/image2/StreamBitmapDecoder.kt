/*
 * Decodes a stream result into a full-size bitmap with no size check and closes the stream
 * afterwards. Out-of-memory errors and a null result from BitmapFactory both become IOException.
 * Its Factory creates one decoder per result.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

internal class StreamBitmapDecoder(
    fetchResult: app.image4.BaseLoader,
) : BitmapDecoder(fetchResult) {

    private fun decodeStream(stream: java.io.InputStream): Bitmap {
        return stream.use {
            try {
                // Null options decode at full resolution without sampling.
                BitmapFactory.decodeStream(it, null, null)
            } catch (e: OutOfMemoryError) {
                throw IOException("Failed to decode bitmap.", e)
            }
        } ?: throw IOException("Failed to decode bitmap. bitmap is null.")
    }

    @Throws(IOException::class)
    override fun decode(): Bitmap {
        when (fetchResult) {
            is app.image4.InputStreamResult -> {
                return decodeStream(fetchResult.body)
            }
        }
    }

    class Factory : BitmapDecoder.Factory {
        override fun create(fetchResult: app.image4.BaseLoader): BitmapDecoder {
            return StreamBitmapDecoder(fetchResult)
        }
    }
}
