package com.naver.ads.internal.video

import android.content.Context

/**
 * Sets a media source factory backed by the ad cache on this builder,
 * when a cache data source factory is available.
 *
 * @param context The context used to access the cache instance.
 */
internal fun VideoPlayer.Builder.attachAdCache(context: Context): VideoPlayer.Builder {
    // When no cache factory is available, the builder keeps its current media source factory.
    ExoCacheManager.buildCacheDataSourceFactory(context)?.let {
        setMediaSourceFactory(CacheMediaSourceFactory(it))
    }
    return this
}
