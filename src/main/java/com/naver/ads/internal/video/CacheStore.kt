/*
 * Splits a flat list of ads into cache units, where each unit is either one standalone ad or a pod
 * of consecutively sequenced ads. The factory scans the input in order and builds a list of
 * entries, letting the most recent pod builder absorb the ads that follow it. Only after the scan
 * does it turn every entry into its CacheStore, so each pod is complete before it is built.
 */
package com.naver.ads.internal.video

import annotations.PublicApi
import com.naver.ads.video.vast.raw.Ad
import java.util.LinkedList
import java.util.Queue

internal sealed class CacheStore {
    abstract val ads: List<Ad>

    val adCount: Int
        get() = ads.size

    val isEmpty: Boolean
        get() = ads.isEmpty()

    sealed class AdEntry {
        abstract fun getAds(): CacheStore
    }

    class SingleAd(ad: Ad) : CacheStore() {
        override val ads: List<Ad> = listOf(ad)

        class SingleAdEntry(private val ad: Ad) : AdEntry() {
            override fun getAds(): CacheStore {
                return SingleAd(ad)
            }
        }
    }

    class AdPod(override val ads: List<Ad>) : CacheStore() {

        class AdPodBuilder(firstAd: Ad) : AdEntry() {
            private val ads: MutableList<Ad> = mutableListOf(firstAd)

            fun add(ad: Ad): AdPodBuilder {
                ads.add(ad)
                return this
            }

            override fun getAds(): CacheStore {
                return AdPod(ads)
            }
        }
    }

    companion object FACTORY {
        // sequence가 이어지는 광고들은 하나의 AdPod으로, 나머지는 SingleAd로 묶습니다.
        @JvmStatic
        @PublicApi
        fun fromAds(ads: List<Ad>): Queue<CacheStore> {
            val adEntries = mutableListOf<AdEntry>()

            for (index in ads.indices) {
                val ad = ads[index]
                val sequence = ad.sequence
                if (sequence != null) {
                    // An ad with sequence n > 1 joins a pod only if the ad just before it has
                    // sequence n - 1 and the last entry is still a pod builder. For sequences [2,
                    // 3] neither ad opens a pod, so both become single ads.
                    if (sequence > 1) {
                        val nextAd = ads.getOrNull(index - 1)
                        val pod = adEntries.lastOrNull() as? AdPod.AdPodBuilder
                        if (nextAd != null && nextAd.sequence == sequence - 1 && pod != null) {
                            pod.add(ad)
                        } else {
                            adEntries.add(SingleAd.SingleAdEntry(ad))
                        }
                    } else {
                        // Any sequence of 1 or lower opens a new pod, even if no ad follows it. So
                        // [1, 2, null] yields a two-ad pod and then a single ad.
                        adEntries.add(AdPod.AdPodBuilder(ad))
                    }
                } else {
                    adEntries.add(SingleAd.SingleAdEntry(ad))
                }
            }

            return LinkedList(adEntries.map { it.getAds() }.toList())
        }
    }
}
