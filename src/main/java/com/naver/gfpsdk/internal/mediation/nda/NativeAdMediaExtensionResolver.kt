/*
 * Turns a media extension's badges and typed asset groups into resources for a native ad, and
 * returns a task that completes once the downloads finish. Badge image requests are gathered
 * first. The extension spec must then accept the asset keys. If it does, text, property and
 * tracking assets become resources directly, while image and VAST assets become requests that are
 * submitted in one batch. ResolveCallback receives the maps built during that pass, fills in
 * images and videos from the response, and completes the task.
 */
package com.naver.gfpsdk.internal.mediation.nda

import androidx.core.net.toUri
import androidx.annotation.WorkerThread
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAsset.MediaExt
import com.naver.gfpsdk.internal.NativeAsset.MediaExt.MediaExtAssetType
import com.naver.gfpsdk.internal.NativeAsset.MediaExtAsset
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.mediation.NdaImage
import app.image.ImageRequest
import resource.ResourceCallback
import ad.view.ResourceResponse
import tasks.Task2
import tasks.TaskCompletionSource
import ads.util.Preconditions2
import ads.video.LoadException

internal object NativeAdMediaExtensionResolver {

    /**
     * Request options taken from InitResponse defaults and passed to every badge image resource
     * built below.
     */
    @JvmField
    val requestOptions = InitResponse.defaultRequestOptions()

    /**
     * Completes the task in one of two ways: it fails at once when a required key is missing, or
     * it completes later from ResolveCallback with an AdResourceStore.
     */
    @WorkerThread
    @Throws(LoadException::class)
    fun resolveAdForMediaExtensionAd(
        mediaExt: MediaExt,
        extensionSpec: MediaExtensionRenderer.ExtensionSpec
    ): Task2<AdResources> {
        val taskSource = TaskCompletionSource<AdResources>()
        val imageRequests = mutableListOf<ImageRequest>()
        val badgeResources = ArrayList<ResourceRequest>()
        // Badges for which createImageResource returns null are dropped and request nothing.
        mediaExt.badges.forEach { (id, badge) ->
            NativeAdResourceFactory.createImageResource(
                badge,
                requestOptions,
                id
            )?.let(badgeResources::add)
        }
        // Flattens the request lists of every badge into one list; two badges with 1 and 2
        // requests add 3. With no badges, reduceOrNull yields null and nothing is added.
        badgeResources.map(ResourceRequest::imageRequests)
            .reduceOrNull { list, imageRequests -> list + imageRequests }
            ?.let(imageRequests::addAll)

        // Badge requests are already collected at this point, but they are only submitted if this
        // check passes.
        if (extensionSpec.hasRequiredAssets(mediaExt.assetsByType)) {
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()
            val imageAssets = mutableMapOf<String, MediaExtAsset>()
            val vastAssets = mutableMapOf<String, MediaExtAsset>()
            // Labels, properties and trackings are complete before submission. Images and videos
            // stay empty until the response arrives.
            val labels = mutableMapOf<String, LabelResource>()
            val images = mutableMapOf<String, ImageResource>()
            val videos = mutableMapOf<String, VideoResource>()
            val properties = mutableMapOf<String, PropertyResource>()
            val trackings = mutableMapOf<String, TrackingResource>()

            mediaExt.assetsByType.forEach { (key, assets) ->
                when (key) {
                    MediaExtAssetType.TEXTS -> {
                        assets.forEach { mediaExtAsset ->
                            val assetKey = mediaExtAsset.key
                            val text = mediaExtAsset.value
                            // An asset without its own link falls back to the extension's default
                            // link.
                            val link = MediaExtAsset.toLinkOrNull(mediaExtAsset) ?: mediaExt.defaultLink
                            labels[assetKey] = LabelResource(assetKey, link, text)
                        }
                    }
                    MediaExtAssetType.IMAGES -> assets.forEach { mediaExtAsset ->
                        val key1 = mediaExtAsset.key
                        // Image assets whose key the spec has no source requests for are skipped,
                        // and the loop moves on to the next asset.
                        val extSpecAssets = extensionSpec.sourceRequests[key1]
                            ?: return@forEach

                        extSpecAssets.forEach { extSpecAsset ->
                            imageAssets[extSpecAsset.getTag()] = mediaExtAsset
                            // Dark-mode entries only request an image when a dark value exists,
                            // while light entries always request one.
                            if (extSpecAsset.isDarkMode) {
                                if (mediaExtAsset.darkValue.isNotBlank()) {
                                    extSpecAsset.createRequest(
                                        mediaExtAsset.darkValue.toUri()
                                    ).let(imageRequests::add)
                                }
                            } else {
                                extSpecAsset.createRequest(
                                    mediaExtAsset.value.toUri()
                                ).let(imageRequests::add)
                            }
                        }
                    }
                    MediaExtAssetType.VASTS -> assets.forEach { mediaExtAsset ->
                        val extSpecId = mediaExtAsset.key
                        // VAST assets whose key is not in the spec's extensionIds are dropped,
                        // with no request and no video resource.
                        val extSpecAsset = extensionSpec.extensionIds[extSpecId]

                        if (extSpecAsset != null) {
                            // Keyed by ad tag; onResponse reads the light and dark VASTs back by
                            // this tag.
                            vastAssets[extSpecAsset.adTag] = mediaExtAsset

                            // Add light mode VAST
                            val lightModeRequest = extSpecAsset.toVideoAdsRequest(
                                VastRequestSource.XmlSource(mediaExtAsset.value)
                            )
                            videoAdsRequests.add(lightModeRequest)

                            // Add dark mode VAST if available
                            if (mediaExtAsset.darkValue.isNotBlank()) {
                                val darkModeRequest = extSpecAsset.toVideoAdsRequest(
                                    VastRequestSource.XmlSource(mediaExtAsset.darkValue)
                                ).run {
                                    // Add `_dark` identifier to differentiate from light mode
                                    copy(
                                        extra = ResourceRequest.FACTORY.createBundle("${extSpecAsset.adTag}_dark")
                                    )
                                }
                                videoAdsRequests.add(darkModeRequest)
                            }
                        }
                    }
                    MediaExtAssetType.PROPERTIES -> assets.forEach { mediaExtAsset ->
                        val key1 = mediaExtAsset.key
                        properties[key1] = PropertyResource(key1, mediaExtAsset.value)
                    }
                    MediaExtAssetType.TRACKINGS -> assets.forEach { mediaExtAsset ->
                        val key1 = mediaExtAsset.key
                        trackings[key1] = TrackingResource(key1, mediaExtAsset.trackers)
                    }
                }
            }
            // Labels, properties and trackings need no download, so only image and VAST requests
            // are submitted. The same lists also go into the final store.
            ResourceRequest.FACTORY.submitDefault(
                ResourceRequest(imageRequests, videoAdsRequests),
                ResolveCallback(imageAssets, vastAssets, taskSource, imageRequests, videoAdsRequests, labels, images, videos, properties, trackings, mediaExt),
                false
            )
        } else {
            // Fails the task at once, and nothing is requested, not even the badges.
            taskSource.setException(IllegalArgumentException("Required asset is missing."))
        }

        return taskSource.task
    }

    /**
     * Each asset type present in the map must contain all of its target keys. For example, if
     * imageKeys is {a, b} and the images carry {a, c}, the intersection {a} has size 1, not 2, so
     * the result is false. Trackings have an empty target set and always pass. An empty map
     * returns true.
     */
    fun MediaExtensionRenderer.ExtensionSpec.hasRequiredAssets(assetsByType: Map<MediaExtAssetType, List<MediaExtAsset>>): Boolean {
        return assetsByType.all { (assetType, assets) ->
            val assetKeys = assets.map(MediaExtAsset::key).toSet()
            val targetKeys = when (assetType) {
                MediaExtAssetType.TEXTS -> requiredKeys
                MediaExtAssetType.IMAGES -> imageKeys
                MediaExtAssetType.VASTS -> videoKeys
                MediaExtAssetType.PROPERTIES -> optionalKeys
                MediaExtAssetType.TRACKINGS -> emptySet()
            }
            assetKeys.intersect(targetKeys).size == targetKeys.size
        }
    }

    /**
     * Shares the resolver's mutable maps and lists. It adds the image and video resources and then
     * completes the task through the task source.
     */
    private class ResolveCallback(
        private val imageAssets: MutableMap<String, MediaExtAsset>,
        private val vastAssets: MutableMap<String, MediaExtAsset>,
        private val taskSource: TaskCompletionSource<AdResources>,
        private val imageRequests: MutableList<ImageRequest>,
        private val videoAdsRequests: MutableList<VideoAdsRequest>,
        private val labels: MutableMap<String, LabelResource>,
        private val images: MutableMap<String, ImageResource>,
        private val videos: MutableMap<String, VideoResource>,
        private val properties: MutableMap<String, PropertyResource>,
        private val trackings: MutableMap<String, TrackingResource>,
        private val mediaExt: MediaExt,
    ) : ResourceCallback {

        override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
            // The primary image under each tag goes through checkNotNull. The fallback may be
            // absent and becomes the dark-mode image.
            imageAssets.forEach { (key, asset) ->
                val imageBitmap = Preconditions2.checkNotNull(response.getImage(key))
                val fallbackBitmap = response.getImageFallback(key)
                val link = MediaExtAsset.toLinkOrNull(asset) ?: mediaExt.defaultLink

                images[key] = ImageResource(
                    key = key,
                    link = link,
                    defaultImage = imageBitmap,
                    darkModeImage = fallbackBitmap,
                    text = mediaExt.defaultText
                )
            }

            // Response images not requested under an image asset tag are treated as badges. Only
            // ids that also appear in mediaExt.badges become resources.
            val badgeImages = response.images.filterKeys { it !in imageAssets.keys }
            badgeImages.forEach { (badgeId, badgeResponse) ->
                mediaExt.badges[badgeId]?.let { asset ->
                    val image = NdaImage(
                        bitmap = badgeResponse.defaultImage,
                        width = asset.width,
                        height = asset.height
                    )

                    images[badgeId] = ImageResource(
                        key = badgeId,
                        defaultImage = image,
                        link = asset.link,
                        text = asset.ext?.text?.ifBlank { mediaExt.defaultText } ?: mediaExt.defaultText,
                        style = asset.ext?.style
                    )
                }
            }

            vastAssets.forEach { (adTag, asset) ->
                val vast = Preconditions2.checkNotNull(response.getVast(adTag))
                val fallbackVast = response.getDarkVast(adTag)
                val link = MediaExtAsset.toLinkOrNull(asset) ?: mediaExt.defaultLink

                videos[adTag] = VideoResource(adTag, link, vast, fallbackVast)
            }

            // The store returns the request lists that were submitted, alongside the resource
            // maps.
            taskSource.setResult(
                AdResourceStore(
                    imageRequests = imageRequests,
                    videoAdsRequests = videoAdsRequests,
                    labelResources = labels,
                    imageResources = images,
                    videoResources = videos,
                    propertyResources = properties,
                    trackingResources = trackings
                )
            )
        }

        /**
         * Any loading error fails the task with the same exception.
         */
        override fun onError(request: ResourceRequest, exception: Exception) {
            taskSource.setException(exception)
        }
    }
}
