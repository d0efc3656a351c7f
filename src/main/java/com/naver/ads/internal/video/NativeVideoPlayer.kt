package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.video.player.VideoPlayer

/**
 * The platform (MediaPlayer) kind of [VideoPlayer]. Its texture stays visible behind the
 * thumbnail while buffering.
 */
abstract class NativeVideoPlayer(context: Context) : VideoPlayer(context)
