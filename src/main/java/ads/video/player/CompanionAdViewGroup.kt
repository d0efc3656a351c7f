/*
 * Hosts one companion ad inside the slot's container, decides whether it may render there, and
 * loads its web or image resource. At construction the view adds itself, invisible and at full
 * size, to the container. A companion is rendered either when an event listener is assigned, if
 * one was passed in, or on the first measure with a positive width, through size-based selection.
 * The rendered flag lets only the first of these render. Rendering dispatches an Error or Cached
 * result, resource callbacks later dispatch Ready, Resolved or Error, and the close button is kept
 * as the topmost child.
 */
package ads.video.player

import ads.video.ErrorCode
import ads.video.PlayerState2
import ads.video.R
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import webview.AdWebViewError
import webview.AdWebViewLayoutParams
import webview.AdWebViewListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageCallback
import app.image.ImageRequest
import app.image.loadImage
import app.image2.LimitedBitmapDecoder
import com.naver.ads.video.vast.ResolvedCompanion
import java.util.concurrent.atomic.AtomicBoolean
import androidx.core.content.ContextCompat
import vast.media.VastResources

/**
 * Built only through Factory because the constructor is private; a resolvedCompanion given here
 * bypasses size-based selection in onMeasure.
 */
@SuppressLint("ViewConstructor")
class CompanionAdViewGroup private constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    private val resolvedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : ResolvedCompanionAdViewGroup(context, companionAdSlot, resolvedCompanion, companionCreatives) {

    class Factory : ResolvedCompanionAdViewGroup.Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): ResolvedCompanionAdViewGroup {
            return CompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives)
        }
    }

    /**
     * Ensures that this view group renders only one companion.
     */
    private val rendered = AtomicBoolean(false)
    /**
     * Taken from the inflated layout. It is hidden for concurrent companions and shown with a
     * click handler for end cards, and the child overrides below keep it on top and inside the
     * group.
     */
    private val closeButton: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.companion_ad_view, this)
        closeButton = findViewById(R.id.close_companion_button)
        setBackgroundColor(ContextCompat.getColor(context, R.color.background))

        // It stays invisible while attached; matching the container's size is what gives onMeasure
        // the width and height used to select a companion.
        visibility = INVISIBLE
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun renderCompanion(companion: ResolvedCompanion) {
        // Returns once a companion has rendered, so later measure passes or listener assignments
        // do nothing; endCard is reset before the mode check decides it again.
        if (rendered.get()) return

        rendered.set(true)
        endCard = false

        // An end-card-only slot rejects a CONCURRENT companion and marks any other as an end card;
        // every other slot rejects an END_CARD companion. For example, an END_CARD companion in an
        // end-card-only slot sets endCard to true and yields no error.
        val errorCode = if (companionAdSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
            if (companion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                ErrorCode.COMPANION_AD_RENDERING_FAILED
            } else {
                endCard = true
                null
            }
        } else {
            if (companion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                ErrorCode.COMPANION_AD_RENDERING_FAILED
            } else {
                null
            }
        }

        // Exactly one result is dispatched per rendered companion: Error with the chosen code, or
        // Cached.
        if (errorCode != null) {
            dispatchRenderingFailure(companion, errorCode)
        } else {
            dispatchEvent(VideoAdResult.Cached(companion))
        }
    }

    /**
     * Fired from the end-card close button; it reports the companion as a Loaded result.
     */
    private fun onCloseClicked(companion: ResolvedCompanion) {
        dispatchEvent(VideoAdResult.Loaded(companion))
    }

    private fun dispatchRenderingFailure(companion: ResolvedCompanion, errorCode: ErrorCode) {
        dispatchEvent(VideoAdResult.Error(companion, errorCode))
    }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // Concurrent companions get no close button.
        closeButton.visibility = GONE
    }
    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        // End cards show the close button; each call replaces its click listener with one bound to
        // this companion.
        closeButton.visibility = VISIBLE
        closeButton.setOnClickListener {
            onCloseClicked(resolvedCompanion)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Selection is skipped after rendering and while the width is zero or less, so an
        // unmeasured view never picks a companion; the height is passed as measured, even zero.
        if (rendered.get()) return
        val w = measuredWidth
        val h = measuredHeight
        if (w <= 0) return
        val selected = selectResolvedCompanion(w, h)

        if (selected != null) {
            renderCompanion(selected)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Make sure the [closeButton] is the last child view.
        super.bringChildToFront(closeButton)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Any other child brought to front is followed by the close button, so the button stays
        // above it.
        if (closeButton != child) {
            super.bringChildToFront(closeButton)
        }
    }

    // The close button is added back after all children are removed.
    override fun removeAllViews() {
        super.removeAllViews()
        addView(closeButton)
    }

    override fun removeView(view: View?) {
        // A request to remove the close button is ignored, so this call never detaches it.
        if (closeButton != view) {
            super.removeView(view)
        }
    }

    override fun hasEndCard(): Boolean {
        // True only when a child view is set and the last render took the end-card branch.
        return childView != null && endCard
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: VastResources.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val webViewProvider = adsRenderingOptions.adWebViewControllerFactory
        // A full-size web view comes from the factory in the rendering options and is kept in
        // adWebViewController.
        val webView = webViewProvider.create(context, AdWebViewLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        adWebViewController = webView
        // The listener is attached before the content is filled, so load and error callbacks have
        // a receiver.
        webView.setControllerListener(
            object : AdWebViewListener {
                override fun onAdClicked() {
                    dispatchEvent(VideoAdResult.Resolved(resolvedCompanion))
                }

                override fun onAdError(errorCode: AdWebViewError) {
                    // FAILED_TO_LOAD maps to a fetching failure; every other web view error counts
                    // as a rendering failure.
                    val code = if (errorCode == AdWebViewError.FAILED_TO_LOAD) {
                        ErrorCode.COMPANION_AD_FETCHING_FAILED
                    } else {
                        ErrorCode.COMPANION_AD_RENDERING_FAILED
                    }
                    dispatchRenderingFailure(resolvedCompanion, code)
                }

                override fun onAdLoaded() {
                    dispatchEvent(VideoAdResult.Ready(resolvedCompanion))
                }
            }
        )
        // The resource text is handed over as the content to load, and the web view's container
        // then becomes the child view.
        webView.fillContent(resource.text)
        setChildView(webView.adWebViewContainer, resolvedCompanion)
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: VastResources.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The resource text is read as the image URI, and the image is decoded with
        // LimitedBitmapDecoder.
        val url = Uri.parse(resource.text)
        val request = ImageRequest(
            uri = url,
            decoderFactory = LimitedBitmapDecoder.Factory()
        )
        request.loadImage(object : ImageCallback {
            override fun onFailure(request: ImageRequest, throwable: Exception) {
                // A failed load is reported as a fetching failure and no child view is set.
                dispatchRenderingFailure(resolvedCompanion, ErrorCode.COMPANION_AD_FETCHING_FAILED)
            }

            override fun onResponse(request: ImageRequest, bitmap: Bitmap) {
                val imageView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(bitmap)
                    // The listener goes on this view group, not the image view, so a tap anywhere
                    // in the group opens the click-through template. Without a template, taps do
                    // nothing. Resolved is dispatched only when the click handler returns true.
                    this@CompanionAdViewGroup.setOnClickListener {
                        val clickThroughUrlTemplate = resolvedCompanion.clickThroughUrlTemplate
                        if (clickThroughUrlTemplate != null) {
                            val handled = adsRenderingOptions.clickHandler.handle(
                                context,
                                clickThroughUrlTemplate
                            )
                            if (handled) {
                                dispatchEvent(VideoAdResult.Resolved(resolvedCompanion))
                            }
                        }
                    }
                }
                // The child view is set before Ready is dispatched.
                setChildView(imageView, resolvedCompanion)
                dispatchEvent(VideoAdResult.Ready(resolvedCompanion))
            }
        })
    }

    override var eventListener: EventListener?
        get() = super.eventListener
        set(value) {
            // The listener is stored before rendering, so the Cached or Error result from
            // renderCompanion reaches it; a companion given at construction renders here instead
            // of at measure time.
            super.eventListener = value

            resolvedCompanion?.let {
                renderCompanion(it)
            }
        }

    override fun internalUpdate(state: PlayerState2, progress: VideoProgressUpdate, postRoll: Boolean) {
        // Do Nothing.
    }
}
