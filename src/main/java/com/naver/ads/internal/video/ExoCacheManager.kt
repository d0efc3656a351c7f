package com.naver.ads.internal.video

import ads.init.InternalFileHelper
import ads.util.Preconditions2
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.video.player.VideoCache
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

@Suppress("unused")
internal object ExoCacheManager : VideoCache {

    private const val TAG = "ExoCacheManager"
    private const val BYTES_PER_MB: Long = 1024 * 1024

    private val cache = AtomicReference<n60?>()

    @VisibleForTesting
    var cache2: n60?
        get() = cache.get()
        @VisibleForTesting
        set(value) = cache.set(value)

    // Changes are rejected once the cache has been created.
    override var cacheSizeMb: Int by Delegates.vetoable(100) { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            NasLogger.logWarn(TAG, "you cannot change cacheSizeMb after initialized")
        }
        !isInitialized
    }

    override var cacheDir: String by Delegates.vetoable("videoCache") { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            NasLogger.logWarn(TAG, "you cannot change cacheDir after initialized")
        }
        !isInitialized
    }

    /**
     * Returns null when the cache cannot be created.
     */
    fun buildCacheDataSourceFactory(context: Context): u8.d_2? {
        val cache = getOrCreateCache() ?: return null
        val upstreamDataSourceFactory = t8_2.b_2().a(cache)
        val upstreamReadDataSource = ke_2.a_2(context, ze_2.b_2())
        return u8.d_2()
            .a(cache)
            .a(upstreamDataSourceFactory)
            .a(ak_2.b_2())
            .b(upstreamReadDataSource)
            .a(2)
    }

    private fun getCacheDirFile(): File? {
        return InternalFileHelper.getServicesDirectory()?.resolve(cacheDir)
    }

    private val isInitialized: Boolean
        get() = cache2 != null

    @WorkerThread
    @Synchronized
    override fun deleteCache() {
        // Empties the directory but keeps it, and leaves an already-created cache in place.
        getCacheDirFile()?.listFiles()?.forEach {
            it.deleteRecursively()
        }
    }

    private fun getOrCreateCache(): n60? {
        if (!isInitialized) {
            createCache()
        }
        return cache2
    }

    @Synchronized
    private fun createCache() {
        // Checked again under the lock, because getOrCreateCache tests without it and two threads
        // may both get here.
        if (isInitialized) {
            return
        }
        try {
            val cacheDir = getCacheDirFile()!!.also {
                it.mkdirs()
                Preconditions2.checkState(it.exists(), "Failed to create cacheDir=$it.")
            }
            // Long arithmetic keeps large sizes from overflowing Int: the default 100 MB gives 100
            // * 1,048,576 = 104,857,600 bytes.
            val cacheSize = cacheSizeMb * BYTES_PER_MB
            cache2 = n60(cacheDir, pt(cacheSize))
        } catch (error: Throwable) {
            NasLogger.logError(TAG, "fail to create cache", error)
        }
    }
}
