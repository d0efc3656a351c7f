package com.naver.ads.internal.video

import ads.video.ErrorCode
import ads.video.LoadException
import ads.video.VideoAdsRenderingOptions
import com.naver.ads.internal.video.OptimizedAd.ParcelableOptimizedAd
import com.naver.ads.internal.video.OptimizedAd.TypedOptimizedAd
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd

/**
 * Schedules the ads of a request for the play manager: subclasses fetch the ads one at a time,
 * each resolved ad is optimized for the rendering options and reported to the listener.
 */
abstract class AdRequest(protected val adsRequest: VideoAdsRequest) {

    internal interface Listener {
        fun onAdLoaded(ad: TypedOptimizedAd<*>)
        fun onContentResumeRequested()
        fun onLoadError(ad: ParcelableOptimizedAd?, error: LoadException)
        fun onAllAdsCompleted()
    }

    enum class RequestState { STATE_IDLE, STATE_FETCHING, STATE_FETCHED }

    private var listener: Listener? = null
    private var renderingOptions: VideoAdsRenderingOptions = VideoAdsRenderingOptions()
    var state: RequestState = RequestState.STATE_IDLE
        private set

    abstract fun hasPendingAds(): Boolean

    abstract fun canRetry(): Boolean

    abstract fun markFetched()

    /** Fetches the next ad and passes it to [loadResolvedAd], or calls [onQueueEmpty]. */
    abstract fun fetchNext()

    protected fun setState(state: RequestState) {
        this.state = state
    }

    internal fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** The options the ads are optimized for; the first ad is fetched once they are set. */
    fun setRenderingOptions(options: VideoAdsRenderingOptions) {
        renderingOptions = options
        if (state == RequestState.STATE_IDLE) {
            requestNextAd()
        }
    }

    fun hasNextAd(): Boolean = hasPendingAds() || canRetry()

    /** Content can be resumed after an ad fails only when the ads play inside content. */
    fun isContentResumable(): Boolean = adsRequest.contentProgressProvider != null

    fun requestNextAd() {
        setState(RequestState.STATE_FETCHING)
        fetchNext()
    }

    /** An ad the parser already optimized is passed on as it is. */
    protected fun loadResolvedAd(ad: ResolvedAd) {
        val optimizedAd = try {
            ad as? TypedOptimizedAd<*> ?: OptimizedAd.fromAdWithOptimization(ad, renderingOptions)
        } catch (e: Exception) {
            listener?.onLoadError(runCatching { OptimizedAd.fromAd(ad) }.getOrNull(), LoadException(ErrorCode.INTERNAL_ERROR, e))
            return
        }
        markFetched()
        listener?.onAdLoaded(optimizedAd)
    }

    protected fun onQueueEmpty() {
        listener?.onAllAdsCompleted()
    }
}
