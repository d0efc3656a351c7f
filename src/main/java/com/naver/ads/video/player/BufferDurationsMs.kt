/*
 * Carries five buffer duration settings in milliseconds as a parcelable value, each with its own
 * default.
 */
package com.naver.ads.video.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BufferDurationsMs(
    val backBufferDurationMillis: Int = 0,
    val minBufferMs: Int = 2_000,
    val maxBufferMs: Int = 50_000,
    val bufferForPlaybackMs: Int = 0,
    val bufferForPlaybackAfterRebufferMs: Int = 2_000,
) : Parcelable
