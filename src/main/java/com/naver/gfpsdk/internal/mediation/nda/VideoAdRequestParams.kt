/*
 * Turns an ad tag and playback flags into a VideoAdsRequest for a given source. The redirect limit
 * and load timeout come from commonParam.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.VideoAdCommonParam

/**
 * By default the video starts muted and autoplaying, and uses the default common parameters.
 */
internal class VideoAdRequestParams(
    val adTag: String,
    private val muted: Boolean = true,
    private val autoPlay: Boolean = true,
    private val commonParam: VideoAdCommonParam = VideoAdCommonParam.getDefault(),
) {
    /**
     * The extra bundle starts from ResourceRequest.createBundle(adTag), and the timeout is added
     * under VIDEO_LOAD_TIMEOUT_KEY, where videoLoadTimeout reads it back.
     */
    fun toVideoAdsRequest(source: VastRequestSource): VideoAdsRequest {
        return VideoAdsRequest(
            source = source,
            adWillAutoPlay = autoPlay,
            adWillPlayMuted = muted,
            maxRedirects = commonParam.vastMaxRedirect,
            extra = ResourceRequest.createBundle(adTag).apply {
                // set video load timeout
                putLong(
                    VideoAdCommonParam.VIDEO_LOAD_TIMEOUT_KEY,
                    commonParam.videoLoadTimeout,
                )
            },
        )
    }
}
