/*
 * Loads bitmaps for ImageRequest objects, first reading a shared LRU cache keyed by
 * request.cacheKey and otherwise running an ImageTask2. loadBitmap blocks the caller until the
 * task's await returns. enqueue and enqueueAll report through an ImageCallback. Every cache read
 * holds the memoryCache lock.
 */
package app.image4

import ads.util.Preconditions2.checkNotEmpty
import ads.util.Preconditions2.checkNotMainThread
import android.graphics.Bitmap
import android.util.LruCache
import androidx.annotation.WorkerThread
import app.image.ImageCallback
import app.image.ImageRequest
import tasks.TaskExecutors
import java.util.concurrent.TimeUnit

object ImageLoader {

    private val dispatcher = TaskExecutors.background();

    /**
     * Bitmap cache measured in kilobytes: an eighth of the maximum heap,
     * capped at [MAX_CACHE_SIZE].
     */
    @JvmStatic
    val memoryCache: LruCache<String, Bitmap> by lazy {
        // Budget in kilobytes: with a 256 MB max heap, 268435456 / 8 / 1024 = 32768, which is then
        // capped to 20480.
        var size = (Runtime.getRuntime().maxMemory()
                / 8 / 1024).toInt();
        if (size >= MAX_CACHE_SIZE) {
            size = MAX_CACHE_SIZE
        }
        object : LruCache<String, Bitmap>(size) {

            override fun sizeOf(key: String?, value: Bitmap?): Int {
                // Entries are measured in kilobytes to match the budget, and integer division
                // counts a bitmap under 1 KB as 0.
                return value!!.byteCount / 1024
            };
        }
    }

    @JvmStatic
    val stats: ImageBytesCache by lazy { ImageBytesCache() }

    /**
     * The maximum size of an internal LRU cache.
     *
     * @see [ImageLoader.memoryCache].
     */
    const val MAX_CACHE_SIZE = 20 * 1024;

    @JvmStatic
    @WorkerThread
    @Throws(Exception::class)
    fun loadBitmap(request: ImageRequest, timeout: Long, useCache: Boolean = false): Bitmap {
        // Called before any lookup, because this path can block on a task.
        checkNotMainThread();
        var bitmap: Bitmap?;
        synchronized(memoryCache) {
            bitmap = memoryCache[request.cacheKey];
        }
        if (bitmap != null) return bitmap!!
        // A timeout of zero or less uses the direct executor and waits with no limit. A positive
        // timeout runs the task on the background dispatcher and waits at most that many
        // milliseconds.
        return if (timeout <= 0) {
            TaskExecutors.directExecutor().let {
                val task = ImageTask2(request, useCache = useCache)
                it.execute(task)
                task.await()
            }
        } else {
            dispatcher.let {
                val task = ImageTask2(request, useCache = useCache)
                it.execute(task)
                task.await(timeout, TimeUnit.MILLISECONDS)
            }
        }
    }

    @JvmStatic
    fun enqueue(request: ImageRequest, callback: ImageCallback,
                useCache: Boolean = false) {
        var bitmap: Bitmap?;
        synchronized(memoryCache) {
            bitmap = memoryCache[request.cacheKey];
        }
        if (bitmap != null) {
            // A cache hit calls back at once on the caller's thread, and no task is created.
            callback.onResponse(request, bitmap!!);
        } else {
            dispatcher.execute(ImageTask2(
                        request, callback, useCache));
        }
    }

    @JvmStatic
    fun enqueueAll(requests: Collection<ImageRequest>,
                   callback: ImageCallback, useCache: Boolean = false) {
        checkNotEmpty(requests, "image requests");
        val tasks = ArrayList<ImageTask2>();
        for (request in requests) {
            var bitmap: Bitmap?;
            synchronized(memoryCache) {
                bitmap = memoryCache[request.cacheKey]
            }

            // Cache hits are answered during the loop. Misses are collected and dispatched only
            // afterwards, so every hit's callback comes before any task starts.
            if (bitmap != null) {
                callback.onResponse(request, bitmap!!);
                continue
            };

            val task = ImageTask2(
                    request, callback, useCache)
            tasks.add(task)
        };
        // If every request was a cache hit, nothing is dispatched.
        if(tasks.isEmpty())return;
        tasks.forEach(dispatcher::execute);
    }
}
