/*
 * Hosts an out-stream video player, inflating a clickable or non-clickable layout and exposing its
 * playback view and an auto-play notice label. updateAutoPlayNotice decides, from the network
 * type, the video duration, pCount and a show flag, whether that label is shown with a formatted
 * duration or hidden and cleared.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import kotlin.jvm.JvmOverloads
import network.NetworkType
import network.NetworkUtils

internal class PlayerView @JvmOverloads constructor(
    context: Context, clickable: Boolean = false
) : FrameLayout(context) {

    var scale = 1.0f

    val playback: OutStreamVideoAdPlayback

    @VisibleForTesting
    val autoPlayNotice: TextView

    init {
        View.inflate(
            context,
            if (clickable) R.layout.gfp__ad__out_stream_video_view_for_clickable else R.layout.gfp__ad__out_stream_video_view,
            this
        )
        isFocusable = true
        playback = findViewById(R.id.gfp__ad__video_ad_playback)
        autoPlayNotice = findViewById(R.id.auto_play_notice)
    }

    fun updateAutoPlayNotice(videoDuration: Int, pCount: Long, show: Boolean) {
        when {
            // The notice is hidden on Wi-Fi, for a duration that is non-positive or Int.MAX_VALUE,
            // when the duration does not exceed pCount, or when show is false; for example, a
            // duration of 5000 with pCount 5000 hides it.
            NetworkUtils.getNetworkType() == NetworkType.NETWORK_TYPE_WIFI || videoDuration <= 0 || videoDuration == Int.MAX_VALUE || videoDuration <= pCount || !show -> {
                autoPlayNotice.visibility = GONE
                autoPlayNotice.text = ""
            }
            else -> {
                autoPlayNotice.visibility = VISIBLE
                autoPlayNotice.text = MessageFormat.format(
                    resources.getString(
                        R.string.gfp__ad__out_stream_video_auto_play_with_time_restriction
                    ),
                    videoDuration / 1000
                )
            }
        }
    }

}
