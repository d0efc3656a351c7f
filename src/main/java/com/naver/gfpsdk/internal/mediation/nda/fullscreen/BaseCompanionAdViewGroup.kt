/*
 * Hosts a companion ad in a view group that adds itself to the slot's container at full size and
 * stays invisible until shown. Rendering starts once, either from setEventListener when a
 * companion was passed in or from the first measure with a positive width. renderCompanion checks
 * the slot's rendering type against the companion's mode, wires end-card clicks, sends Cached and
 * holds Ready until the first time the group becomes visible. Image and web resources become the
 * child view through setChildView, and failures go through notifyRenderFailed, which clears the
 * shared FullScreenAd.isResourceFetching flag. Subclasses supply the overlay, which the add,
 * remove and bring-to-front overrides keep on top and attached.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import androidx.core.content.ContextCompat
import ads.util.ClickHandler
import ads.video.ErrorCode
import ads.video.PlayerState2
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.player.AdEvent2
import ads.video.player.CompanionAdSlot
import ads.video.player.ResolvedCompanionAdViewGroup
import ads.video.player.VideoAdResult
import ads.video.player.VideoAdsContainerView
import webview.AdWebViewError
import webview.AdWebViewLayoutParams
import webview.AdWebViewListener
import ads.webview.CompanionResources
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import app.image.ImageCallback
import app.image.ImageRequest
import app.image.loadImage
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import java.util.concurrent.atomic.AtomicBoolean
import vast.media.VastResources

@SuppressLint("ViewConstructor")
@Suppress("TooManyFunctions")
internal abstract class BaseCompanionAdViewGroup<T : View> @JvmOverloads constructor(
    context: Context,
    val companionAdSlot: CompanionAdSlot,
    val companion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : ResolvedCompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives) {

    /**
     * Makes renderCompanion run at most once. It is set before the mode checks, so a rejected
     * companion also blocks any later render attempt from onMeasure.
     */
    @VisibleForTesting
    val renderStarted = AtomicBoolean(false)

    // Always kept on top of the other children of this group.
    open val overlayView: T = createChildView()

    /**
     * The player state from the last internalUpdate, which shouldRenderState compares with the
     * incoming state.
     */
    @VisibleForTesting
    var currentState: PlayerState2? = null
    /**
     * Position and duration change only when a progress update has a positive duration, so they
     * keep the last known values between such updates.
     */
    var position = 0L

    @VisibleForTesting
    var duration = 0L

    /**
     * Starts true and is replaced in initialize by the request's companionAdWillDisplayWithOutSkip
     * flag.
     */
    private var ready = true
    var clickHandler: ClickHandler? = null
    /**
     * Becomes true once, on the first setVisibility(VISIBLE), and then decides whether Ready is
     * sent at once or parked in pendingEvent.
     */
    var displayed = false
    /**
     * Holds at most one Ready event, which setVisibility sends and clears on first display.
     */
    var pendingEvent: VideoAdResult.Ready? = null

    init {
        // The group starts INVISIBLE, so the first later setVisibility(VISIBLE) runs the
        // first-display sequence.
        visibility = INVISIBLE
        setBackgroundColor(ContextCompat.getColor(context, CompanionResources.Colors.BACKGROUND_COLOR))
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Hidden from accessibility until first displayed; setVisibility switches this to YES.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    abstract fun getAccessibilityDescription(): String?

    abstract fun setEndCardAction(action: () -> Unit)

    /**
     * Called while overlayView is initialized, which happens during construction before subclass
     * properties are set, so implementations must not depend on subclass state.
     */
    abstract fun createChildView(): T

    @VisibleForTesting
    abstract fun onFirstVisible()

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        super.initialize(trackingProvider, adsRequest, adsRenderingOptions)
        ready = adsRequest.companionAdWillDisplayWithOutSkip
    }

    @VisibleForTesting
    fun shouldRenderState(currentState: PlayerState2): Boolean {
        // Example: the previous state is PLAYING, the incoming state is NONE, duration is 15000
        // and the group is not yet displayed, so the result is true. With a duration of 0 the
        // result is true only if the group is already VISIBLE. Once displayed, the result is
        // always false.
        return !displayed && (((this.currentState == PlayerState2.STATE_PLAYING
            || this.currentState == PlayerState2.STATE_PAUSED)
            && currentState == PlayerState2.STATE_NONE && duration > 0L)
            || visibility == View.VISIBLE)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The framework's addView overloads reach this three-argument form, so every insertion,
        // including the overlay's re-add in removeAllViews, ends with the overlay raised again.
        super.bringChildToFront(overlayView)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Re-raises the overlay after any other child is raised, so that child never ends up above
        // it.
        if (overlayView != child) {
            super.bringChildToFront(overlayView)
        }
    }

    override fun hasEndCard(): Boolean {
        // Requires both a child view and the endCard flag that renderCompanion sets only for
        // end-card slots.
        return childView != null && endCard
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The subclass description replaces whatever the superclass put on the node.
        info?.contentDescription = getAccessibilityDescription()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: after a measure of 1080 by 1920, a companion is chosen for that size. A width
        // of 0 or a null selection leaves renderStarted false, so a later measure tries again.
        if (!renderStarted.get()) {
            val width = measuredWidth
            val height = measuredHeight
            if (width > 0) {
                val companion = selectResolvedCompanion(width, height)
                if (companion != null) {
                    renderCompanion(companion)
                }
            }
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the overlay after clearing, so the overlay survives removeAllViews.
        super.addView(overlayView)
    }

    override fun removeView(child: View?) {
        // The overlay cannot be removed one view at a time.
        if (overlayView != child) {
            super.removeView(child)
        }
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: VastResources.VastResource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // Kept for the end-card click listener installed in renderCompanion.
        clickHandler = adsRenderingOptions.clickHandler
        val imageUrl = resource.content

        // The image loads asynchronously. On success, a FIT_CENTER ImageView hidden from
        // accessibility becomes the child; on failure, COMPANION_AD_FETCHING_FAILED is reported.
        loadImage(
            ImageRequest(Uri.parse(imageUrl)),
            object : ImageCallback {
                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    val imageView = ImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageBitmap(response)
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    setChildView(imageView, resolvedCompanion)
                }

                override fun onFailure(request: ImageRequest, error: Exception) {
                    notifyRenderFailed(resolvedCompanion, ErrorCode.COMPANION_AD_FETCHING_FAILED)
                }
            }
        )
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: VastResources.VastResource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val controllerFactory = adsRenderingOptions.adWebViewControllerFactory
        clickHandler = adsRenderingOptions.clickHandler

        val controller = controllerFactory.create(
            context,
            AdWebViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        adWebViewController = controller
        controller.setControllerListener(
            object : AdWebViewListener {
                override fun onAdClicked() {
                    // A click inside the web content reports Resolved directly, without going
                    // through clickHandler.
                    dispatchEvent(VideoAdResult.Resolved(resolvedCompanion))
                }

                override fun onAdError(errorCode: AdWebViewError) {
                    notifyRenderFailed(resolvedCompanion, ErrorCode.COMPANION_AD_FETCHING_FAILED)
                }

                // A successful load sends nothing here; Cached and Ready come from
                // renderCompanion.
                override fun onAdLoaded() = Unit
            }
        )
        controller.fillContent(resource.content)
        // Hides the web content and its descendants from accessibility, so only the group's own
        // description is read.
        controller.adWebViewContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        setChildView(controller.adWebViewContainer, resolvedCompanion)
    }

    @VisibleForTesting
    fun renderCompanion(resolvedCompanion: ResolvedCompanion) {
        if (renderStarted.get()) return
        renderStarted.set(true)
        endCard = false
        // An end-card-only slot rejects CONCURRENT companions, and any other slot rejects END_CARD
        // companions. Both report COMPANION_AD_RENDERING_FAILED.
        if (companionAdSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
            if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                notifyRenderFailed(resolvedCompanion, ErrorCode.COMPANION_AD_RENDERING_FAILED)
                return
            }
            setOnClickListener {
                // A blank URL counts as absent and yields NoClickThroughEvent. Resolved is sent
                // only when a handler exists and returns true.
                val clickThroughUrl = resolvedCompanion.clickThroughUrlTemplate?.takeUnless { url -> url.isBlank() }
                if (clickThroughUrl != null) {
                    clickHandler?.let { handler ->
                        if (handler.handle(context, clickThroughUrl)) {
                            dispatchEvent(VideoAdResult.Resolved(resolvedCompanion))
                        }
                    }
                } else {
                    dispatchEvent(AdEvent2.NoClickThroughEvent)
                }
            }
            endCard = true
        } else {
            if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                notifyRenderFailed(resolvedCompanion, ErrorCode.COMPANION_AD_RENDERING_FAILED)
                return
            }
        }
        // Cached goes out now, but Ready is held until the group first becomes visible, or goes
        // out now if the group has already been shown.
        dispatchEvent(VideoAdResult.Cached(resolvedCompanion))
        if (displayed) {
            dispatchEvent(VideoAdResult.Ready(resolvedCompanion))
        } else {
            pendingEvent = VideoAdResult.Ready(resolvedCompanion)
        }
        // Marks the shared fetching flag true; notifyRenderFailed resets it to false.
        FullScreenAd.isResourceFetching.set(true)
    }

    @VisibleForTesting
    fun notifyRenderFailed(resolvedCompanion: ResolvedCompanion, errorCode: ErrorCode) {
        FullScreenAd.isResourceFetching.set(false)
        dispatchEvent(VideoAdResult.Error(resolvedCompanion, errorCode))
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // A concurrent companion hides the overlay, while an end card shows it and links its
        // action to EndCardShownEvent.
        overlayView.visibility = GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        overlayView.visibility = VISIBLE
        setEndCardAction { dispatchEvent(AdEvent2.EndCardShownEvent) }
    }

    override fun setEventListener(eventListener: VideoAdsContainerView.EventListener?) {
        super.setEventListener(eventListener)
        // With a companion from the constructor, rendering begins once the listener is set.
        // Without one, onMeasure chooses a companion by size.
        val companion = companion
        if (companion != null) {
            renderCompanion(companion)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // On first display, onFirstVisible runs, then any parked Ready is sent, then accessibility
        // is turned on. Later visibility changes skip all of this.
        if (visibility == VISIBLE && !displayed) {
            displayed = true
            onFirstVisible()
            pendingEvent?.let { dispatchEvent(it) }
            pendingEvent = null
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    override fun internalUpdate(
        state: PlayerState2,
        adProgress: VideoProgressUpdate,
        shouldNotify: Boolean
    ) {
        // Updates with no positive duration still record the state but leave position and duration
        // unchanged.
        if (adProgress.durationTimeMillis > 0) {
            position = adProgress.currentTimeMillis
            duration = adProgress.durationTimeMillis
        }
        currentState = state
    }
}
