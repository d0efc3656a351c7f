/*
 * Keeps one process-wide media3 SimpleCache for video playback and creates it lazily the first
 * time a cache-backed data source factory is requested. Size and directory settings take effect
 * only until that cache exists; after that the vetoable setters reject changes. Creation is
 * synchronized and failures are logged rather than thrown, so the factory builder returns null
 * instead.
 */
package com.naver.ads.internal.video

import ads.init.InternalFileHelper
import ads.util.Preconditions2
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.naver.ads.NasLogger
import com.naver.ads.video.player.VideoCache
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

@Suppress("unused")
internal object ExoCacheManager : VideoCache {

    private const val TAG = "ExoCacheManager"
    private const val BYTES_PER_MB: Long = 1024 * 1024

    /**
     * A non-null value is what marks the manager as initialized, and every veto check reads it.
     */
    private val cache = AtomicReference<SimpleCache?>()

    @VisibleForTesting
    var simpleCache: SimpleCache?
        get() = cache.get()
        @VisibleForTesting
        set(value) = cache.set(value)

    // Changes are rejected once the cache has been created.
    private var sizeMb: Int by Delegates.vetoable(VideoCache.DEFAULT_SIZE_MB) { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            // The warning is logged only for a real change, so setting the same value again after
            // creation is rejected silently.
            NasLogger.logWarn(TAG, "you cannot change cacheSizeMb after initialized")
        }
        !isInitialized
    }

    private var dirName: String by Delegates.vetoable(VideoCache.CACHE_DIR_NAME) { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            NasLogger.logWarn(TAG, "you cannot change cacheDir after initialized")
        }
        !isInitialized
    }

    override fun getCacheSizeMb(): Int = sizeMb

    override fun setCacheSizeMb(sizeMb: Int) {
        this.sizeMb = sizeMb
    }

    override fun getCacheDir(): String = dirName

    override fun setCacheDir(cacheDir: String) {
        dirName = cacheDir
    }

    /**
     * Cache hits are read from files, while misses go to the default or HTTP upstream and are
     * written into the cache. FLAG_IGNORE_CACHE_ON_ERROR makes a cache error fall through to the
     * upstream.
     */
    fun buildCacheDataSourceFactory(context: Context): CacheDataSource.Factory? {
        // Null here means creating the cache failed.
        val cache = getOrCreateCache() ?: return null
        val upstreamDataSourceFactory = CacheDataSink.Factory().setCache(cache)
        val upstreamReadDataSource = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(upstreamDataSourceFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamReadDataSource)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    private fun getCacheDirFile(): File? {
        // Null when the services directory is unavailable; otherwise dirName is resolved inside
        // it.
        return InternalFileHelper.getServicesDirectory()?.resolve(dirName)
    }

    private val isInitialized: Boolean
        get() = simpleCache != null

    @WorkerThread
    @Synchronized
    override fun deleteCache() {
        // Only the directory's contents are removed, and the existing SimpleCache instance is
        // kept. A missing directory makes listFiles null, so nothing happens.
        getCacheDirFile()?.listFiles()?.forEach {
            it.deleteRecursively()
        }
    }

    private fun getOrCreateCache(): SimpleCache? {
        // This check is unlocked; createCache repeats it under the lock.
        if (!isInitialized) {
            createCache()
        }
        return simpleCache
    }

    @Synchronized
    private fun createCache() {
        // The second check means concurrent first callers build only one SimpleCache.
        if (isInitialized) {
            return
        }
        try {
            // The !! throws when there is no services directory, and the catch below logs it.
            val cacheDir = getCacheDirFile()!!.also {
                it.mkdirs()
                Preconditions2.checkState(it.exists(), "Failed to create cacheDir=$it.")
            }
            // BYTES_PER_MB is a Long, so the product cannot overflow Int; for example, 100 MB
            // gives 104,857,600 bytes.
            val cacheSize = sizeMb * BYTES_PER_MB
            simpleCache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(cacheSize))
        } catch (error: Throwable) {
            NasLogger.logError(TAG, "fail to create cache", error)
        }
    }
}
