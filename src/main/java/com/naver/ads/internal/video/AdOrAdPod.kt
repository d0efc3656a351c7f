package com.naver.ads.internal.video

import java.util.LinkedList
import java.util.Queue

/**
 * One play unit of a VAST document: an ad pod (the ads that carry a sequence, in sequence order)
 * or a single stand-alone ad.
 */
internal class AdOrAdPod(val ads: List<AdImpl>) {

    companion object {
        /** The pod comes first, then each stand-alone ad in document order. */
        fun createFromAds(ads: List<AdImpl>): Queue<AdOrAdPod> {
            val queue: Queue<AdOrAdPod> = LinkedList()
            val pod = ads.filter { it.sequence != null }.sortedBy { it.sequence }
            if (pod.isNotEmpty()) {
                queue.add(AdOrAdPod(pod))
            }
            ads.filter { it.sequence == null }.forEach { queue.add(AdOrAdPod(listOf(it))) }
            return queue
        }
    }
}
