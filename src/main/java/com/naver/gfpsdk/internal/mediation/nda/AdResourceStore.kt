/*
 * Holds an ad's resources in memory and answers keyed lookups against them. Resolved label, image,
 * video, markup, property and tracking resources are read straight from per-kind maps by key.
 * Image and video requests are kept as lists and matched by the "tag" string in each request's
 * extra. Everything comes in through the constructor, so a lookup can only return what was passed
 * in, and a missing key yields null.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.OmidVendor
import app.image.ImageRequest
import renderer.SlotImage

/**
 * A default implementation of [AdResourceProvider] that stores ad resources in memory.
 */
internal class AdResourceStore(
    override val mediaType: NativeAsset.MediaType? = null,
    val imageRequests: List<ImageRequest> = mutableListOf(),
    val videoAdsRequests: List<VideoAdsRequest> = mutableListOf(),
    val resolvedLabelResources: Map<String, LabelResource> = mutableMapOf(),
    val resolvedImageResources: Map<String, ImageResource> = mutableMapOf(),
    val resolvedVideoResources: Map<String, VideoResource> = mutableMapOf(),
    val resolvedMarkupResources: Map<String, MarkupResource> = mutableMapOf(),
    val resolvedPropertyResources: Map<String, PropertyResource> = mutableMapOf(),
    val resolvedTrackingResources: Map<String, TrackingResource> = mutableMapOf(),
    override val videoAd: SlotImage? = null,
    override val slots: List<ResolvedAdForTemplate> = emptyList(),
    override val clickHandler: OmidVendor? = null,
) : AdResourceProvider {

    override fun getTextAsset(key: String): LabelResource? {
        return resolvedLabelResources[key]
    }

    override fun getDataAsset(key: String): ImageRequest? {
        // Returns the first request whose extra holds a "tag" equal to the key, so with duplicate
        // tags the earliest request wins; a request with a null extra never matches.
        return imageRequests.firstOrNull { it.extra?.getString("tag") == key }
    }

    override fun getVideoRequest(key: String): VideoAdsRequest? {
        return videoAdsRequests.firstOrNull { it.extra?.getString("tag") == key }
    }

    override fun getMediaAsset(key: String): ImageResource? {
        return resolvedImageResources[key]
    }

    override fun getLinkAsset(key: String): VideoResource? {
        return resolvedVideoResources[key]
    }

    override fun getActionAsset(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    override fun getImageAsset(key: String): MarkupResource? {
        return resolvedMarkupResources[key]
    }

    override fun getTrackingAsset(key: String): TrackingResource? {
        return resolvedTrackingResources[key]
    }

    override fun getOptionAsset(key: String): KeyedStateProvider? {
        // Checks the label map, then the image map, then the video map, so a key present in
        // several of them returns the label resource.
        return resolvedLabelResources[key] ?: resolvedImageResources[key] ?: resolvedVideoResources[key]
    }
}
