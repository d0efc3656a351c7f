/*
 * Supplies the file read and write steps for a DiskLruCache of raw byte arrays. Reads load the
 * whole file and turn any exception into null with a warning, while write failures propagate to
 * the caller.
 */
package app.image4

import app.diskcache.DiskLruCache
import com.naver.ads.NasLogger
import java.io.File

class ImageBytesCache(
    cacheDir: String = DEFAULT_CACHE_DIR,
    maxSize: Long = DEFAULT_MAX_SIZE,
    ratio: Float = DEFAULT_RATIO
) : DiskLruCache<ByteArray>(cacheDir, maxSize, ratio) {

    override fun read(file: File): ByteArray? = try {
        file.inputStream().use { it.readBytes() }
    } catch (e: Exception) {
        NasLogger.logWarn(LOG_TAG, "Failed to read file. $e")
        null
    }

    override fun write(file: File, value: ByteArray) {
        file.outputStream().use { it.write(value) }
    }

    companion object {
        const val DEFAULT_CACHE_DIR = "gfp_image_bytes_cache"
        const val DEFAULT_MAX_SIZE = 200L * 1024L * 1024L // 200 MB
        const val DEFAULT_RATIO = 0.02f

        /**
         * Resolves to the companion object's class name, Companion, not ImageBytesCache.
         */
        private val LOG_TAG = this::class.java.simpleName
    }
}
