/*
 * Builds ResourceRequest bundles of image and video requests for a native ad's badge, icon, main
 * media and extra images. Each method skips assets whose URL or body is blank and parses URLs with
 * Uri.parse. Each request gets a tag, either a fixed string or a key from the caller. The badge
 * method returns null when nothing applies, while the other methods return a ResourceRequest that
 * may be empty.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.net.Uri
import com.naver.ads.video.VastRequestSource
import app.image.ImageRequest
import com.naver.gfpsdk.internal.MediaRequestFactory
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.VideoAdRequestParams
import image.transform.BlurTransformation

internal object NativeAdResourceFactory {

    fun createImageResource(
        badge: NativeAsset.Badge?,
        imageRequestFactory: MediaRequestFactory,
        key: String,
    ): ResourceRequest? {
        // A null badge or a blank src returns null rather than an empty request, unlike
        // createIconResource.
        return badge?.takeIf { it.src.isNotBlank() }
            ?.let { badge ->
                ResourceRequest(
                    imageRequests = listOf(
                        imageRequestFactory.createRequest(
                            source = Uri.parse(badge.src),
                            tag = key
                        )
                    )
                )
            }
    }

    fun createIconResource(
        icon: NativeAsset.Image?,
        imageRequestFactory: MediaRequestFactory,
        key: String
    ): ResourceRequest {
        // A null icon or a blank src falls through to an empty ResourceRequest built with its
        // defaults.
        return icon?.let { image ->
            image.src.takeIf { it.isNotBlank() }?.let {
                ResourceRequest(
                    imageRequests = listOf(
                        imageRequestFactory.createRequest(
                            source = Uri.parse(it),
                            tag = key
                        )
                    )
                )
            }
        } ?: run {
            ResourceRequest()
        }
    }


    fun createNativeAdResource(
        mediaAsset: NativeAsset.Media?,
        imageRequestFactory: MediaRequestFactory,
        videoAdsRequestFactory: VideoAdRequestParams,
        createBackground: Boolean,
    ): ResourceRequest {
        // The media-type branches below fill these lists. Both stay empty for a null mediaAsset or
        // an UNKNOWN type.
        val images: MutableList<ImageRequest> = mutableListOf()
        val videoAdRequests: MutableList<VideoAdsRequest> = mutableListOf()

        mediaAsset?.apply {
            when (type) {
                NativeAsset.MediaType.IMAGE -> {
                    src.takeIf { it.isNotBlank() }?.let {
                        val imageUri = Uri.parse(it)

                        images += imageRequestFactory.createRequest(
                            source = imageUri,
                            tag = "main_image"
                        )

                        // With createBackground, the same image URI is requested a second time
                        // with BlurTransformation(15, 10) under its own tag, so an IMAGE asset
                        // yields two image requests.
                        if (createBackground) {
                            images += imageRequestFactory.createRequest(
                                source = imageUri,
                                tag = "main_blur_image",
                                transformation = BlurTransformation(15, 10)
                            )
                        }
                    }
                }

                NativeAsset.MediaType.VIDEO -> {
                    // A video needs a non-blank body, which is wrapped as inline VAST XML. Without
                    // a body, neither the video nor the thumbnail is requested, even when tsrc is
                    // set.
                    body.takeIf { it.isNotBlank() }?.let {
                        videoAdRequests += videoAdsRequestFactory.createRequest(
                            source = VastRequestSource.XmlSource(it),
                            tag = "main_video"
                        )

                        // The thumbnail is optional. A video with a blank tsrc gives one video
                        // request and no images. With tsrc set and createBackground true, it gives
                        // one video request and two image requests.
                        tsrc.takeIf { it.isNotBlank() }?.let {
                            val imageUri = Uri.parse(it)

                            images += imageRequestFactory.createRequest(
                                source = Uri.parse(it),
                                tag = "main_video_thumbnail_image"
                            )

                            if (createBackground) {
                                images += imageRequestFactory.createRequest(
                                    source = imageUri,
                                    tag = "main_blur_video_thumbnail_image",
                                    transformation = BlurTransformation(15, 10)
                                )
                            }
                        }
                    }
                }

                NativeAsset.MediaType.UNKNOWN -> Unit
            }
        }

        return ResourceRequest(
            imageRequests = images,
            videoAdsRequests = videoAdRequests
        )
    }

    fun createExtraImageResources(
        extraImages: Map<String, NativeAsset.Image?>,
        imageRequestFactory: MediaRequestFactory
    ): ResourceRequest {
        val images: MutableList<ImageRequest> = mutableListOf()
        extraImages.mapNotNull {
            // Each entry with a non-null image and a non-blank src adds one request tagged with
            // the map key. For example, {"a": image with src, "b": null} yields one request tagged
            // "a".
            it.value?.src?.takeIf { url -> url.isNotBlank() }?.let { url ->
                images.add(
                    imageRequestFactory.createRequest(
                        source = Uri.parse(url),
                        tag = it.key
                    )
                )
            }
        }

        return ResourceRequest(imageRequests = images)
    }
}
