/*
 * Renders one companion creative from a resolved VAST ad inside a companion ad slot. initialize
 * stores the request and creative, picks the best resource and hands it to the web-view or image
 * subclass hook, or reports an error to eventListener. setChildView keeps a single child and sets
 * visibility from endCard: an end card stays invisible until showEndCardIfHasEndCard reveals it.
 * Factory decides from the slot size which creative, or which candidate list, the subclass is
 * built with, and destroy detaches everything from the slot container.
 */
package ads.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.internal.video.ApiConstants
import com.naver.ads.internal.video.getFitScore
import com.naver.ads.internal.video.selectBestResource
import ads.video.ErrorCode
import ads.video.PlayException
import ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import vast.media.VastResources
import webview.AdWebViewController

/**
 * Base class for an Android-View component responsible for handling the companion ad.
 *
 */
abstract class ResolvedCompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    companion: ResolvedCompanion? = null,
    private val companionCreatives: List<ResolvedCompanion> = emptyList()
) : VideoAdsContainerView<ResolvedCompanion>(context) {

    var childView: View? = null
        private set
    var adWebViewController: AdWebViewController? = null
    var videoAdsRequest: VideoAdsRequest? = null
        private set
    private var companion: ResolvedCompanion? = null
    var endCard = false

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {

        videoAdsRequest = adsRequest
        companion = trackingProvider

        val resource = trackingProvider.selectBestResource()

        if (resource is VastResources.Resource.Html || resource is VastResources.Resource.IFrame) {
            try {
                // Failures while building HTML or IFrame content are reported as
                // COMPANION_AD_RENDERING_FAILED instead of propagating; the image path below is
                // not wrapped this way.
                resolveWebViewResource(trackingProvider, resource, adsRenderingOptions)
            } catch (e: Exception) {
                eventListener?.onEvent(VideoAdResult.Error(companion, ErrorCode.COMPANION_AD_RENDERING_FAILED))
            }
        } else if (resource is VastResources.Resource.Image) {
            resolveImageViewResource(trackingProvider, resource, adsRenderingOptions)
        } else {
            // Any other result from selectBestResource is treated as a parsing error.
            eventListener?.onEvent(VideoAdResult.Error(companion, ErrorCode.VAST_PARSING_ERROR))
        }
    }

    abstract fun resolveWebViewResource(
        data: ResolvedCompanion,
        resource: VastResources.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    )

    abstract fun resolveImageViewResource(
        data: ResolvedCompanion,
        resource: VastResources.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    )

    abstract fun hasEndCard(): Boolean

    /**
     * Three outcomes: show the end card, report COMPANION_AD_FETCHING_FAILED when an end card was
     * wanted but hasEndCard is false, or pass null when this view is not an end card, so the
     * caller can tell "nothing to show" apart from a failure.
     */
    internal fun showEndCardIfHasEndCard(onFailure: (error: VideoAdResult.Error?) -> Unit) {
        when {
            endCard && hasEndCard() -> {
                visibility = View.VISIBLE
            }
            endCard -> {
                onFailure(VideoAdResult.Error(companion, ErrorCode.COMPANION_AD_FETCHING_FAILED))
            }
            else -> {
                onFailure(null)
            }
        }
    }

    /**
     * Returns the creative with the highest fit score; sortedByDescending is stable, so ties keep
     * list order. A height of zero or less, or an empty list, gives null; width is not checked
     * here.
     */
    fun selectResolvedCompanion(width: Int, height: Int): ResolvedCompanion? {
        return if (height > 0) {
            companionCreatives.sortedByDescending { companion ->
                companion.getFitScore(width, height)
            }.getOrNull(0)
        } else {
            null
        }
    }

    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {

        // An end card is added hidden so it appears only once showEndCardIfHasEndCard runs.
        if (endCard) {
            setEndCardChildView(resolvedCompanion)
            visibility = View.INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            visibility = View.VISIBLE
        }

        // The tag is set only when the slot also implements ApiConstants; otherwise it becomes
        // null.
        childView.tag = (companionAdSlot as? ApiConstants)?.companionDisplayRequiredViewTag()

        // Replacing the previous child keeps at most one child in this group.
        removeView(this.childView)
        addView(childView)
        this.childView = childView
    }

    abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    /**
     * The listener is cleared first so no event fires while the web view controller is torn down.
     */
    internal fun destroy() {
        eventListener = null
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this)
    }

    abstract class Factory {
        @Throws(PlayException::class)
        fun create(context: Context, companionAdSlot: CompanionAdSlot, companionCreatives: List<ResolvedCompanion>): ResolvedCompanionAdViewGroup {

            val slotWidth = companionAdSlot.width
            val slotHeight = companionAdSlot.height

            // Both dimensions must be WRAP_CONTENT to skip size matching; if only one is, the
            // exact-match branch runs.
            if (slotWidth == ViewGroup.LayoutParams.WRAP_CONTENT &&
                slotHeight == ViewGroup.LayoutParams.WRAP_CONTENT
            ) {
                // start of NoFitView
                return if (companionCreatives.size == 1) {
                    // A single creative is used directly; with several, the whole list is passed
                    // so the subclass can choose later, for example through
                    // selectResolvedCompanion.
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, companionCreatives[0])
                } else {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, null, companionCreatives)
                }
            } else {
                // start of NearFitView

               var matchSlotCompanion: ResolvedCompanion? = null
                // Without a break the last exact match wins: for a 300x250 slot and creatives A
                // 300x250, B 728x90, C 300x250, C is chosen.
                for (companion in companionCreatives) {
                    if ((companion.width != slotWidth) || (companion.height != slotHeight)) {
                        continue
                    }
                    matchSlotCompanion = companion
                }

                if (matchSlotCompanion != null) {
                    return getResolvedCompanionAdViewGroup(context, companionAdSlot, matchSlotCompanion)
                } else {
                    // No creative with exactly the slot's width and height means the companion
                    // cannot be shown at all.
                    throw PlayException(
                        ErrorCode.COMPANION_ASSET_MISMATCH,
                        "Unable to display Companion because creative dimensions do not " +
                                "fit within Companion display area"
                    )
                }
            }
        }

        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = emptyList()
        ): ResolvedCompanionAdViewGroup
    }
}
