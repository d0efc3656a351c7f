package com.naver.gfpsdk.internal

import android.os.Bundle
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest

internal class VideoAdRequestParams(
    val autoPlay: Boolean = true,
    val muted: Boolean = true,
    val videoAdCommonParam: VideoAdCommonParam = VideoAdCommonParam.getDefault(),
    val allowSkip: Boolean = true,
) {
    /**
     * Builds a new tag bundle per call, so requests never share extras.
     */
    fun createRequest(source: VastRequestSource, tag: String): VideoAdsRequest {
        val bundle: Bundle = ResourceRequest.createBundle(tag).apply {
            // the video load timeout travels in the request bundle
            putLong(VideoAdCommonParam.VIDEO_LOAD_TIMEOUT_KEY, videoAdCommonParam.videoLoadTimeout)
        }

        // The two unnamed arguments (allowMultipleAds, maxRedirects) rely on VideoAdsRequest's
        // parameter order; allowSkip has no counterpart in this request.
        return VideoAdsRequest(
            source,
            adWillAutoPlay = autoPlay,
            adWillPlayMuted = muted,
            false,
            videoAdCommonParam.vastMaxRedirect,
            extra = bundle
        )
    }
}
