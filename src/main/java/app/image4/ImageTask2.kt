package app.image4

import android.graphics.Bitmap
import app.image.ImageCallback
import app.image.ImageRequest
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import tasks.TaskExecutors

/**
 * Loads one image: its bytes come from the disk cache when [useCache] is set and they are there,
 * else from the network (and then go into the disk cache); the decoded bitmap goes into the memory
 * cache. The callback is called on the main thread; a caller may also wait in await.
 */
class ImageTask2(
    request: ImageRequest,
    private val callback: ImageCallback? = null,
    private val useCache: Boolean = false,
) : ImageTask(request), Runnable {
    private val done = CountDownLatch(1)
    @Volatile private var bitmap: Bitmap? = null
    @Volatile private var error: Exception? = null

    override fun createLoader(): BaseLoader {
        val key = request.uri.toString()
        val bytes = (if (useCache) ImageLoader.stats.get(key) else null) ?: download().also {
            if (useCache) ImageLoader.stats.put(key, it)
        }
        return InputStreamResult(ByteArrayInputStream(bytes))
    }

    private fun download(): ByteArray {
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        try {
            val statusCode = connection.responseCode
            if (statusCode !in 200..299) throw java.io.IOException("Image request failed with status $statusCode.")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    override fun run() {
        try {
            if (request.isCancellationRequested) throw CancellationException("The image request was cancelled.")
            val decoded = request.decoderFactory.create(createLoader()).decode()
            synchronized(ImageLoader.memoryCache) { ImageLoader.memoryCache.put(request.cacheKey, decoded) }
            bitmap = decoded
        } catch (e: Exception) {
            error = e
        }
        done.countDown()
        callback?.let { cb ->
            TaskExecutors.callbackExecutor().execute {
                bitmap?.let { cb.onResponse(request, it) } ?: cb.onFailure(request, error!!)
            }
        }
    }

    fun await(): Bitmap {
        done.await()
        return bitmap ?: throw error!!
    }

    fun await(timeout: Long, unit: TimeUnit): Bitmap {
        if (!done.await(timeout, unit)) throw TimeoutException("No image within $timeout ${unit.name.lowercase()}.")
        return bitmap ?: throw error!!
    }
}
