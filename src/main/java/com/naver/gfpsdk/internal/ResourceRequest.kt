package com.naver.gfpsdk.internal

import ad.view.ResourceCallback
import ad.view.ResourceLoader
import ads.video.VideoAdsOptimizationOptions
import ads.video.LoadException
import android.os.Bundle
import app.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import vast.media.VastParser

/**
 * Collection of resource requests
 *
 * @property imageRequests List of [ImageRequest]
 * @property videoAdsRequests list of [VideoAdsRequest]
 */
data class ResourceRequest(
    val imageRequests: List<ImageRequest> = emptyList(),
    val videoAdsRequests: List<VideoAdsRequest> = emptyList(),
    val videoAdsOptimizationOptions: VideoAdsOptimizationOptions = VastParser.PreOptimizationOptions(),
) {

    /**
     * Fixed at construction. For example, 2 images and 1 video give 3.
     */
    val totalCount = videoAdsRequests.size + imageRequests.size

    companion object {

        const val KEY_TAG = "tag"
        const val KEY_DARK_MODE = "darkMode"

        @JvmStatic
        fun createBundle(
            tag: String,
        ) = Bundle().apply {
            putString(KEY_TAG, tag)
        }

        @Throws(LoadException::class)
        fun ResourceRequest.loadResources(
            callback: ResourceCallback,
            darkMode: Boolean = false
        ) {
            // darkMode is false unless given. LoadException from the loader reaches the
            // caller.
            ResourceLoader.load(this, callback, darkMode)
        }
    }
}
