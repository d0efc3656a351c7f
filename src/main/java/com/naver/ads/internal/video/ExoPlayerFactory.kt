/*
 * Supplies an ExoVideoPlayer for a given Context together with the shared ExoCacheManager object,
 * registered under the name "ExoPlayer" with priority 0.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.google.auto.service.AutoService
import com.naver.ads.video.player.VideoCache
import com.naver.ads.video.player.VideoPlayer
import factory.VideoPlayerFactory

/**
 * AutoService generates the META-INF/services entry so ServiceLoader can find this class as a
 * VideoPlayerFactory.
 */
@AutoService(VideoPlayerFactory::class)
class ExoPlayerFactory : VideoPlayerFactory {

    override fun create(context: Context): VideoPlayer {
        return ExoVideoPlayer(context)
    }

    override fun getCacheManager(): VideoCache {
        return ExoCacheManager
    }

    override fun getName(): String {
        return "ExoPlayer"
    }

    override fun getPriority(): Int {
        return 0
    }
}
