/*
 * Provides a video ad view that turns every tap into a no-click-through ad event. The Factory
 * builds it through the private constructor. Taps only reach onClick once initialize has
 * registered the view as its own click listener. internalUpdate is left empty.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.video.player.AdEvent2 as AdEvent
import ads.video.player.ResolvedAdView
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import ads.video.PlayerState2
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate

/**
 * An advertisement view that dispatches [AdEvent.NoClickThroughEvent] when it is clicked.
 */
@SuppressLint("ViewConstructor")
internal class ClickableAdView private constructor(
    context: Context
) : ResolvedAdView(context), View.OnClickListener {
    /**
     * A [ResolvedAdView.Factory] that can be used to create instances of [ClickableAdView].
     */
    class Factory : ResolvedAdView.Factory {
        override fun create(context: Context): ResolvedAdView = ClickableAdView(context)
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        setOnClickListener(this)
    }

    /**
     * The empty body means player state and progress updates never change this view.
     */
    override fun internalUpdate(
        state: PlayerState2,
        adProgress: VideoProgressUpdate,
        forceUpdate: Boolean
    ) {
    }

    override fun onClick(view: View?) {
        dispatchEvent(AdEvent.NoClickThroughEvent)
    }
}
