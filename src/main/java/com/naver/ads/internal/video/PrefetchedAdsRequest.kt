package com.naver.ads.internal.video

import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import java.util.LinkedList
import java.util.Queue

/**
 * Serves ads already resolved, one per fetchNext, in list order. It never retries.
 */
class PrefetchedAdsRequest(
    adsRequest: VideoAdsRequest,
    parsedAds: List<ResolvedAd>,
) : AdRequest(adsRequest) {
    /**
     * Copying the list means polling leaves the caller's list unchanged.
     */
    private val pendingAds: Queue<ResolvedAd> = LinkedList(parsedAds)

    override fun hasPendingAds(): Boolean {
        return pendingAds.isNotEmpty()
    }

    override fun canRetry(): Boolean {
        return false
    }

    override fun markFetched() {
        setState(RequestState.STATE_FETCHED)
    }

    /**
     * Each call consumes one ad. When the queue is empty, the request goes back to idle and
     * signals onQueueEmpty.
     */
    override fun fetchNext() {
        val nextAd = pendingAds.poll()
        if (nextAd != null) {
            loadResolvedAd(nextAd)
        } else {
            setState(RequestState.STATE_IDLE)
            onQueueEmpty()
        }
    }
}
