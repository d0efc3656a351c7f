/*
 * Carries a video ad event's type, its optional SelectedAd and string key-value data.
 */
package com.naver.ads.internal.video

import ads.video.AdEventType
import ads.video.VideoAdEvent
import com.naver.ads.video.vast.SelectedAd

data class VideoAdEventImpl(
    override val ad: SelectedAd?,
    override val type: AdEventType,
    override val adData: Map<String, String>
) : VideoAdEvent
