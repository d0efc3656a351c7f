/*
 * Represents one popup ad built from a model. The model's type name yields its kind, placement and
 * ad type. One tracking sender serves both the resource loader and tracker sending. Images reach
 * renderers only after prepareImages fills the URL-keyed map that createRenderer passes on. The
 * init block subscribes to the resource loader's events and marks the popup limiter done for today
 * when an event arrives, and release hands cleanup to the limiter.
 */
package com.kakao.adfit.ads.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View

import com.kakao.adfit.common.Disposable
import com.kakao.adfit.common.Logger
import com.kakao.adfit.creative.Creative
import com.kakao.adfit.request.AdOptions
import com.kakao.adfit.request.RequestManager
import com.kakao.adfit.popup.PopupLimiter

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.toList

internal class AdFitPopupAdImpl(
    private val context: Context,
    adUnitId: String,
    responseId: String,
    private val model: com.kakao.adfit.model.PopupAdModel,
    private val adOptions: AdOptions?,
    private val condition: PopupLimiter,
) : AdFitPopupAd() {
    val logTag = "AdFitPopupAd($adUnitId/$responseId)"

    /**
     * Maps each image URL to its drawable; it is filled only by a successful prepareImages and
     * passed to renderers as their image cache.
     */
    private val loadedImages = HashMap<String, BitmapDrawable>()

    private val trackingSender: com.kakao.adfit.request.TrackingSender = com.kakao.adfit.request.TrackingSender(
        requestContext = context,
        requestId = responseId,
        adUnitId = adUnitId,
        adInfoList = model.adInfoList()
    )

    val resourceLoader: com.kakao.adfit.request.ResourceLoader = com.kakao.adfit.request.ResourceLoader(
        context = context,
        resources = model.resources(),
        trackingSender = trackingSender
    )

    /**
     * False when adOptions is null, so dismissing is opt-in.
     */
    val dismissible = (adOptions?.isDismissible() == true)

    val kind: PopupKind
    private val adType: Type
    val placement: PopupPlacement

    init {
        // The type name has the form "<kind>/<placement>".
        val resources = model.typeName().split("/")
        // getOrNull keeps a name without a slash from throwing; any missing part reaches the
        // from() parsers as null.
        kind = parseKind(resources.getOrNull(0))
        // Exhaustive over both kinds, so Transition maps to Type.Transition and Exit to Type.Exit.
        adType = when (kind) {
            PopupKind.Transition -> Type.Transition
            PopupKind.Exit -> Type.Exit
        }
        placement = parsePlacement(resources.getOrNull(1))
        // The subscription disposes itself once an event arrives.
        var disposable = Disposable.empty()
        disposable = resourceLoader.eventSource().subscribe {
            condition.markDoneForToday()
            disposable.dispose()
        }
    }

    override fun getType(): Type {
        return adType
    }

    fun createRenderer(context: Context) = com.kakao.adfit.model.PopupAdRenderer(
        context = context,
        data = model.content(),
        imageCache = loadedImages,
        imageResId = "default"
    )

    fun createPopupView(
        name: String,
        v: View,
        viewDelegate: com.kakao.adfit.common.PopupViewDelegate
    ) = com.kakao.adfit.common.PopupViewController(name, v, viewDelegate, resourceLoader, adOptions)

    fun findAd(id: String): Creative? = model.creatives()[id]

    /**
     * Returns true at once when there are no URLs. Otherwise it loads every default image
     * concurrently and adds them to loadedImages only if all arrive. For example, with three URLs
     * where one load fails, the collector's exception ends the merged flow and is caught, so the
     * result is false and the map is unchanged.
     */
    suspend fun prepareImages(): Boolean {
        val urls = model.imageUrls("default")
        if (urls.isEmpty()) {
            return true
        }

        // Both branches load the same way; this one also logs the start and the elapsed time.
        val images = if (Logger.isEnabled()) {
            Logger.debug("Image preparing started.")
            val elapsedTime = SystemClock.elapsedRealtime()
            try {
                RequestManager.getInstance(context).imageLoader().run {
                    val resources = context.resources
                    urls.map { url ->
                        ImageLoadingFlow(
                            upstream = load(url),
                            url = url,
                            resources = resources
                        )
                    }.merge().toList().also {
                        // A result count that differs from the request, such as 3 URLs but only 2
                        // pairs, is turned into a failure here.
                        if (it.size != urls.size) {
                            throw RuntimeException(
                                "The number of loaded images does not match the number of requested URLs. [req = ${urls.size}][result = ${it.size}]"
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine still cancels instead of
                // receiving false.
                throw e
            } catch (t: Exception) {
                // Any other exception here turns into a false result instead of propagating.
                null
            }.also {
                val elapsed = SystemClock.elapsedRealtime() - elapsedTime
                if (it != null) {
                    Logger.debug("Image preparing completed. [elapsed = $elapsed ms]")
                } else {
                    Logger.debug("Image preparing failed. [elapsed = $elapsed ms]")
                }
            }
        } else {
            try {
                RequestManager.getInstance(context).imageLoader().run {
                    val resources = context.resources
                    urls.map { url ->
                        ImageLoadingFlow(
                            upstream = load(url),
                            url = url,
                            resources = resources
                        )
                    }.merge().toList().also {
                        if (it.size != urls.size) {
                            throw RuntimeException(
                                "The number of loaded images does not match the number of requested URLs. [req = ${urls.size}][result = ${it.size}]"
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Exception) {
                null
            }
        }
        images ?: return false
        // Adds each (url, drawable) pair; a repeated URL overwrites the earlier entry.
        loadedImages += images
        return true
    }

    fun release() {
        condition.release()
    }

    /**
     * An empty list skips the request manager entirely; otherwise trackers go through the same
     * tracking sender the resource loader uses.
     */
    fun sendTrackers(trackers: List<String>) {
        if (trackers.isEmpty()) {
            return
        }
        RequestManager.getInstance(context).run {
            sendTrackers(
                trackerUrls = trackers,
                requestContext = null,
                trackingSender = trackingSender
            )
        }
    }

    private fun parseKind(kind: String?): PopupKind =
        PopupKind.from(kind)

    private fun parsePlacement(placement: String?): PopupPlacement =
        PopupPlacement.from(placement)
}
