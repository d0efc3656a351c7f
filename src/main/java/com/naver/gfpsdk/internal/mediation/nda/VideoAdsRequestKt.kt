/*
 * Reads the load timeout from extra; Bundle.getLong returns 0 for a missing key, so the default
 * applies only when extra is null.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.VideoAdCommonParam

val VideoAdsRequest.videoLoadTimeout: Long
    get() = extra?.getLong(VideoAdCommonParam.VIDEO_LOAD_TIMEOUT_KEY) ?: VideoAdCommonParam.DEFAULT_VIDEO_LOAD_TIMEOUT
