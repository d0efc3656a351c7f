/*
 * Turns parsed native ad data into resource stores that templates and native views render from.
 * The template path is synchronous: resolveAd validates the ad, maps its slot visual key to a
 * template type and wraps the icon and main image as URI-only images. The two other resolvers
 * build a ResourceRequest, hand it to ResourceRequest.FACTORY and return a Task2 at once. That
 * task is completed with an AdResourceStore or an exception only when the resource callback fires.
 * Which assets go into the request and which are taken straight from their URLs depends on the ad
 * options and the nda flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.ResourceCallback
import ad.view.ResourceResponse
import ad.view.SlotsType
import ads.util.requireNotNullWithMessage
import ads.util.requireNumberWithMessage
import androidx.core.net.toUri
import app.ads.LoadedImage
import app.ads.ResolvedTheme
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.MediaRequestFactory
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.VideoAdRequestParams
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.AdSlotType
import com.naver.gfpsdk.mediation.NdaImage
import errors.ResourceRequestException
import resource.ResourceLoader
import tasks.Task2
import tasks.TaskCompletionSource

/**
 * Stateless, so the resolvers may be called from any caller without setup; all state lives in the
 * task sources created per call.
 */
internal object NativeAdResolver {
    /**
     * Validates the ad chain adInfo, nativeData and media in that order, failing on the first null
     * with its message. The result carries the slot position, slot count, matched template type
     * and a store whose images are not downloaded (drawable null, scale 2.0). Only the icon and
     * main_image keys can appear in that store.
     */
    @Throws(VastDocument::class)
    fun resolveAd(
        ad: Ad,
        adViewId: Int,
        adTotalCount: Int,
        theme: ResolvedTheme,
        slotsType: SlotsType? = null
    ): ResolvedAdForTemplate {
        //NativeData
        val adInfo = requireNotNullWithMessage(ad.adInfo, "AdInfo is null.")
        // Ad meta info is read only after the media checks, so a missing media reports its own
        // message before any style problem.
        val nativeData =
            requireNotNullWithMessage(adInfo.nativeData, "NativeData is null.")


        //NativeMedia
        val mainImage = requireNotNullWithMessage(nativeData.media, "Media is null.")
        // Width and height are each checked against 0 and converted to Int for the main image's
        // LoadedImage below.
        val mainImageWidth = requireNumberWithMessage(mainImage.width, 0, "Invalid media width.").toInt()
        val mainImageHeight = requireNumberWithMessage(mainImage.height, 0, "Invalid media height.").toInt()


        // The meta info object supplies slotVisualKey, which picks the template used for this
        // slot.
        val adAspectRatio = requireNotNullWithMessage(adInfo.getAdMetaInfo(), "AdStyle is null for Slot.")

        // PropertyResource
        val propertyResources = mutableMapOf<String, TrackingResource>()
        // Any failure of the lookup, whether it throws or returns null, becomes one VastDocument
        // with code GFP_NOT_SUPPORTED_VISUAL_KEY and the key in the text.
        val slotVisualKey = adAspectRatio.slotVisualKey
        // runCatching also swallows exceptions thrown by the lookup itself, so callers see only
        // the unified error.
        runCatching {
            requireNotNullWithMessage(AdSlotType.lookup.fromVisualKey(slotVisualKey))
        }.getOrElse {
            throw VastDocument("GFP_NOT_SUPPORTED_VISUAL_KEY", "Not supported slot visual key. $slotVisualKey")
        }.let { slotVisualType ->
            ad.eventTracking?.slotImpression1px?.takeIf { it.isNotEmpty() }?.let {
                // Tracking entries are added only for non-empty lists, so a store with no tracking
                // has an empty propertyResources map rather than empty entries.
                propertyResources["slot_impression_1px"] = TrackingResource("slot_impression_1px", it)
            }
            ad.eventTracking?.slotViewImpression?.takeIf { it.isNotEmpty() }?.let {
                propertyResources["slot_viewable_imp"] = TrackingResource("slot_viewable_imp", it)
            }

            // This return exits resolveAd from inside the let, so the resolved template is the
            // function's only successful result.
            return ResolvedAdForTemplate(
                resolvedAd = AdResourceStore(
                    mediaType = mainImage.type,
                    labelResources = nativeData.getFilteredAssets(theme, adInfo.getAssetFilter()),
                    imageResources = mutableMapOf<String, ImageResource>().apply {
                        // The icon is optional; without it the map holds only main_image.
                        nativeData.icon?.let { icon ->
                            val iconUri = icon.url.toUri()
                            put("icon", ImageResource(
                                key = "icon",
                                link = icon.link,
                                image = LoadedImage(
                                        drawable = null,
                                        uri = iconUri,
                                        scale = 2.0,
                                        width = icon.width,
                                        height = icon.height),
                                text = icon.ext?.text
                                    ))
                        }

                        // The main image entry is always present because media was required above;
                        // its size comes from the validated values, not the raw fields.
                        mainImage.url.toUri().let { imageUri ->
                            put("main_image", ImageResource(
                                key = "main_image",
                                link = mainImage.link,
                                image = LoadedImage(
                                        drawable = null,
                                        uri = imageUri,
                                        scale = 2.0,
                                        width = mainImageWidth,
                                        height = mainImageHeight),
                                        text = mainImage.ext?.text
                                    ))

                        }
                    },
                    propertyResources = propertyResources,
                    slotsType = slotsType,
                    config = adInfo.omidVendor,
                ),
                slotPosition = adViewId,
                slotCount = adTotalCount,
                slotNativeTemplate = slotVisualType,
            )
        }
    }


    /**
     * Unlike resolveAd, the returned task is not complete when this returns; it finishes through
     * the resource callback. Icon and extra images are either loaded by the resource loader (lazy
     * loading on) or built straight from their URLs after the request succeeds (lazy loading off).
     */
    @Throws(ResourceRequestException::class)
    fun resolveNativeNormalAd(
        nativeData: NativeData,
        nativeAdOptions: GfpNativeAdOptions,
        imageRequestFactory: MediaRequestFactory,
        videoAdsRequestFactory: VideoAdRequestParams,
        visualResourceFilter: InteractionFilter,
        slotsType: SlotsType?,
        slots: List<ResolvedAdForTemplate>,
        omidVendor: OmidVendor?,
        nda: Boolean
    ): Task2<ResolvedAd2> {

        // The task source is completed exactly once from onSuccess or onFailure.
        val taskSource: TaskCompletionSource<ResolvedAd2> = TaskCompletionSource()
        // Empty requests act as neutral elements so the concatenation below works whether or not
        // lazy loading added anything.
        var iconResource = ResourceRequest()
        var extraImageResources = ResourceRequest()

        // With lazy loading on, icon and extra images join the request, and the direct-URL branch
        // in onSuccess is skipped.
        if (nativeAdOptions.isLazyLoadingEnabled()) {
            iconResource = NativeResourceFactory.createIconResource(nativeData.icon, imageRequestFactory, "icon")
            extraImageResources = NativeResourceFactory.createExtraImageResources(nativeData.extraImage, imageRequestFactory)
        }

        // When true, the main image is taken directly from its URL instead of being requested.
        val isImageAd = if (nativeAdOptions.hasMediaViewOptions() && !nda) {
            // Example: media view options set, nda false and media type IMAGE gives true; the same
            // ad with nda true gives false, so its main image goes through the request.
            nativeData.media?.type == NativeAsset.MediaType.IMAGE
        } else { false }

        val nativeMainMediaResources =
            if (!isImageAd) {
                NativeResourceFactory.createNativeAdResource(
                    nativeMedia = nativeData.media,
                    imageRequestFactory = imageRequestFactory,
                    videoAdsRequestFactory = videoAdsRequestFactory,
                    isReplayButtonVisible = nativeAdOptions.isCloseButtonVisible(),
                )
            } else {
                // An empty request keeps the main image out of the load, since onSuccess adds it
                // from its URL.
                ResourceRequest()
            }

        // Image requests are ordered icon, main media, extra images; videos come only from the
        // icon and main media resources. The timeout comes from the caller's resource load
        // options.
        ResourceRequest(
            imageRequests = iconResource.imageRequests + nativeMainMediaResources.imageRequests + extraImageResources.imageRequests,
            videoAdsRequests = iconResource.videoAdsRequests + nativeMainMediaResources.videoAdsRequests,
            options = ResourceLoader.Options().copy(nativeAdOptions.resourceLoadOptions.timeoutMillis)
        ).let { resourceRequest ->

            ResourceRequest.FACTORY.request(resourceRequest, object : ResourceCallback {
                override fun onSuccess(request: ResourceRequest, response: ResourceResponse) {
                    // Labels are filtered with the theme from the ad options and the given filter
                    // on each success.
                    val labelResources = nativeData.getFilteredAssets(nativeTheme(nativeAdOptions), visualResourceFilter)
                    val imageResources = mutableMapOf<String, ImageResource>()
                    val videoResources = mutableMapOf<String, VideoResource>()

                    // Without lazy loading nothing was requested for the icon or extra images, so
                    // they are built here from their URLs; blank or null URLs are skipped.
                    if (!nativeAdOptions.isLazyLoadingEnabled()) {
                        nativeData.icon?.apply {
                            if (url.isNullOrBlank()) return@apply
                            val uri = url.toUri()
                            imageResources["icon"] = ImageResource(
                                key = "icon",
                                link = link,
                                image = LoadedImage(drawable = null, uri = uri, scale = 2.0, width = width, height = height),
                                text = nativeData.getMainImageUrl()
                            )

                        }
                        // Extra images are keyed by their map key, so template lookups use the
                        // same key as the data.
                        nativeData.extraImage.forEach { (key, extraImage) ->
                            if (extraImage == null) return@forEach
                            if (extraImage.url.isNullOrBlank()) return@forEach
                            val uri = extraImage.url.toUri()
                            imageResources[key] = ImageResource(
                                key = key,
                                link = extraImage.link,
                                image = LoadedImage(drawable = null, uri = uri, scale = 2.0, width = extraImage.width, height = extraImage.height),
                                text = extraImage.ext?.text
                            )
                        }
                    }
                    // Fills main_image only for image ads, the case where it was left out of the
                    // request.
                    if (isImageAd) {
                        nativeData.media?.apply {
                            if (url.isNullOrBlank()) return@apply
                            val uri = url.toUri()
                            imageResources["main_image"] = ImageResource(
                                key = "main_image",
                                link = link,
                                image = LoadedImage(drawable = null, uri = uri, scale = 2.0, width = width, height = height),
                                text = nativeData.getLandingUrl()
                            )

                        }
                    }
                    // Loaded images are written after the URL-built entries, so a loaded image
                    // replaces any entry under the same key. The link and text are chosen by key,
                    // with any other key looked up in extraImage.
                    response.images.forEach { (key, media) ->
                        imageResources[key] = ImageResource(
                            key = key,
                            link = when (key) {
                                "main_image" -> nativeData.media?.link
                                "icon" -> nativeData.icon?.link
                                else -> nativeData.extraImage[key]?.link
                            },
                            image = media.defaultImage,
                            text = when (key) {
                                "main_image" -> nativeData.getLandingUrl()
                                "icon" -> nativeData.getMainImageUrl()
                                else -> nativeData.extraImage[key]?.ext?.text
                            }
                        )
                    }
                    // Every resolved VAST gets the main media's link, whatever its key.
                    response.vasts.forEach { (key, resolveVast) ->
                        videoResources[key] = VideoResource(
                            key = key,
                            link = nativeData.media?.link,
                            resolvedVast = resolveVast
                        )
                    }

                    // The store keeps the original request lists next to the results, so the
                    // request that produced the resources stays reachable.
                    taskSource.setResult(
                        AdResourceStore(
                            mediaType = nativeData.media?.type,
                            imageRequests = resourceRequest.imageRequests,
                            videoAdsRequests = resourceRequest.videoAdsRequests,
                            labelResources = labelResources,
                            imageResources = imageResources,
                            videoResources = videoResources,
                            slotsType = slotsType,
                            slots = slots,
                            config = omidVendor,
                        )
                    )
                }

                // Any loader failure fails the task with the same exception; no partial store is
                // produced.
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    taskSource.setException(exception)
                }
            }, nda)
        }
        // Returned before the callback may have run; consumers must wait on the task.
        return taskSource.task
    }

    /**
     * Loads only images, the main media plus badges, with default loader options and no replay
     * button; the store has no labels, videos or slots.
     */
    @Throws(ResourceRequestException::class)
    fun resolveNativeSimpleAd(
        nativeData: NativeData,
        imageRequestFactory: MediaRequestFactory,
        videoAdsRequestFactory: VideoAdRequestParams,
        nda: Boolean
    ): Task2<ResolvedAd2> {
        val taskSource: TaskCompletionSource<ResolvedAd2> = TaskCompletionSource()

        // Media and its size are validated up front, so a bad ad throws here instead of failing
        // the task.
        val nativeMainMedia: NativeAsset.NativeMedia = requireNotNullWithMessage(nativeData.media, "Media is null.")
        val mainImageWidth = requireNumberWithMessage(nativeMainMedia.width, 0, "Invalid media width.").toInt()
        val mainImageHeight = requireNumberWithMessage(nativeMainMedia.height, 0, "Invalid media height.").toInt()

        // Each badge entry becomes an image resource keyed by its badge key, null results are
        // dropped and the requests are flattened. With no ext or no badges the list is empty.
        val badgeResources =
            nativeMainMedia.ext?.let { ext ->
                ext.badges
                    ?.entries
                    ?.map { entry -> NativeResourceFactory.createImageResource(entry.value, imageRequestFactory, entry.key) }
                    ?.filterNotNull()
                    ?.flatMap { it.imageRequests } ?: emptyList()
            } ?: emptyList()

        val nativeMainMediaResources = NativeResourceFactory.createNativeAdResource(
                nativeMedia = nativeMainMedia,
                imageRequestFactory = imageRequestFactory,
                videoAdsRequestFactory = videoAdsRequestFactory,
                isReplayButtonVisible = false
            )

        // Badge requests come first, then the main media requests.
        val imageRequests = badgeResources + nativeMainMediaResources.imageRequests
        val imageResources = mutableMapOf<String, ImageResource>()

        ResourceRequest(imageRequests = imageRequests).also { resourceRequest ->
            ResourceRequest.FACTORY.request(resourceRequest, object : ResourceCallback {
                override fun onSuccess(request: ResourceRequest, response: ResourceResponse) {
                    // Each key in the response becomes exactly one entry in imageResources.
                    response.images.forEach { (key, media) ->
                        imageResources[key] =
                            if(key == "main_image") {
                                // The main image is read again by name and must be present; its
                                // size is the validated one from above.
                                ImageResource(
                                    key = key,
                                    link = nativeMainMedia.link,
                                    image = NdaImage(requireNotNullWithMessage(response.getImage("main_image")), mainImageWidth, mainImageHeight),
                                    text = nativeData.getLandingUrl(),
                                )
                            } else {
                                // ext is known to be non-null here because the badge came from it.
                                // Badge text falls back to the media ext text when it is null or
                                // blank.
                                nativeMainMedia
                                    .ext
                                    ?.badges
                                    ?.get(key)
                                    ?.let {
                                        // The trailing elvis covers only this branch: a loaded key
                                        // that is neither main_image nor a badge gets a bare
                                        // ImageResource with no link or text.
                                        ImageResource(
                                            key = key,
                                            link = it.link,
                                            image = NdaImage(media.defaultImage, it.width, it.height),
                                            text = it.ext?.text?.takeIf{text -> text.isNotBlank()} ?: nativeMainMedia.ext!!.text ,
                                            style = it.ext?.style
                                        )
                                    }
                            } ?: ImageResource(
                                key = key,
                                image = media.defaultImage
                            )
                    }
                    // The result is set only after all images are mapped, so consumers never see a
                    // partly filled map.
                    taskSource.setResult(
                        AdResourceStore(
                            mediaType = nativeMainMedia.type,
                            imageRequests = resourceRequest.imageRequests,
                            imageResources = imageResources
                        )
                    )
                }

                // As in the normal path, a failure completes the task exceptionally with the
                // loader's exception.
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    taskSource.setException(exception)
                }
            }, nda)
        }

        // Returns the pending task; completion depends on the request callback above.
        return taskSource.task
    }

}
