/*
 * Loads video ads once per request cycle. requestAds claims a one-shot flag, hands a VAST source
 * to VastParserImpl and passes the outcome to registered listeners. Parse failures go to error
 * listeners, while a resolved VAST becomes a PrefetchedAdsRequest, and each loaded listener gets
 * its own VideoAdsManagerImpl built from it. release clears the flag and all listeners, so a later
 * requestAds is accepted again.
 */
package com.naver.ads.internal.video

import android.content.Context
import ads.video.AdErrorListener
import ads.video.ErrorCode
import ads.video.LoadException
import ads.video.VideoAdsLoader
import ads.video.VideoAdsLoader.AdsLoadedListener
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.vast.ResolvedVast
import vast.media.ParseListener
import com.naver.ads.video.vast.raw.Extension
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class VideoAdsLoaderImpl(
    private val context: Context,
    private val adDisplayContainer: VideoAdDisplayContainer
) : VideoAdsLoader {
    /**
     * Set by the first accepted requestAds and reset only by release; a second call in between is
     * reported as FAILED_TO_REQUEST_ADS.
     */
    private val requested = AtomicBoolean(false)
    /**
     * Copy-on-write lists let listeners be added or removed while a parse callback is iterating
     * them.
     */
    private val adErrorListeners = CopyOnWriteArrayList<AdErrorListener>()
    private val adsLoadedListeners = CopyOnWriteArrayList<AdsLoadedListener>()

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener) {
        adsLoadedListeners.add(adsLoadedListener)
    }

    override fun release() {
        requested.set(false)
        adErrorListeners.clear()
        adsLoadedListeners.clear()
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdsLoadedListener(adsLoadedListener: AdsLoadedListener) {
        adsLoadedListeners.remove(adsLoadedListener)
    }

    override fun requestAds(adsRequest: VideoAdsRequest) {
        // compareAndSet lets only one of several concurrent calls proceed; the rest fall to the
        // error branch.
        if (requested.compareAndSet(false, true)) {
            val source = adsRequest.source
            // Only a VastRequestSource is parsed by this method.
            if (source is VastRequestSource) {
                parseVast(adsRequest, source)
            }
        } else {
            val loadException = LoadException(
                ErrorCode.FAILED_TO_REQUEST_ADS,
                "Already requested via VideoAdsLoader"
            )
            for (listener in adErrorListeners) {
                listener.onAdError(loadException)
            }
        }
    }

    private fun parseVast(adsRequest: VideoAdsRequest, source: VastRequestSource) {
        VastParserImpl().parse(source, adsRequest, object : ParseListener {
            override fun onFailedToParse(error: LoadException, extensions: List<Extension>) {
                for (listener in adErrorListeners) {
                    listener.onAdError(error)
                }
            }

            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                val requestSource =
                    PrefetchedAdsRequest(adsRequest, resolvedVast.resolvedAds)

                // Each listener receives a distinct VideoAdsManagerImpl, with its own
                // VideoAdsPlayManager, though all of them share the same context and display
                // container.
                for (listener in adsLoadedListeners) {
                    listener.onAdsLoaded(
                        VideoAdsManagerImpl(
                            context,
                            requestSource,
                            adsRequest,
                            adDisplayContainer
                        )
                    )
                }
            }
        })
    }
}
