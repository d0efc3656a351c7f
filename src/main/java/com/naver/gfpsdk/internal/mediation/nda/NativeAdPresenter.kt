/*
 * Wraps a resolved native ad and its renderer, and tracks whether the ad goes stale before it is
 * bound to views. A clock starts when the presenter is constructed, and binding stops it, so
 * isExpired stays false from then on. The read-only properties and the feedback call forward to
 * the renderer. Companion extension functions pass ad data to NativeAdResolver or
 * NativeAdMediaExtensionResolver. They return either a template slot or a Task2 of ResolvedAd2.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.MediaDataImpl
import ad.view.SlotsType
import android.content.Context
import annotations.MediaExtensionApi
import app.ads.AdFeedbackOption
import app.ads.AdMuteFeedback
import app.ads.AdTheme
import app.ads.MediaData
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.MediaRequestFactory
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.VideoAdRequestParams
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import errors.ResolveException
import tasks.Task2

internal abstract class NativeAdPresenter<TRenderingOptions : NativeAdViews>(
    val resolvedAd: ResolvedAd2,
    val resolveResult: NativeAdResolveResult,
    private val timeoutMillis: Long,
    val tag: String?,
    renderer: NativeAdRenderer<TRenderingOptions>,
    open val extra: String?
) : BaseAdRenderer<TRenderingOptions>(resolvedAd) {

    protected override val renderer: NativeAdRenderer<TRenderingOptions> = renderer

    // Set to Long.MAX_VALUE once bound, so a bound presenter never expires.
    private var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * Expiry is disabled when timeoutMillis is zero or negative. Example: with a 3000 ms timeout
     * and construction at t=1000, a check at t=4000 gives 3000, which is not expired, while t=4001
     * gives 3001 > 3000, which is expired.
     */
    val isExpired: Boolean get() = timeoutMillis > 0 && startTimeMillis != Long.MAX_VALUE && System.currentTimeMillis() - startTimeMillis > timeoutMillis

    /**
     * A new MediaDataImpl is built from the renderer's current values on every read, so later
     * renderer changes show up on the next access.
     */
    val requestInfo: MediaData
        get() = MediaDataImpl(
            renderer.adType,
            renderer.aspectRatio,
            renderer.renderOptions,
            renderer.resolvedParams
        )

    val renderingResult: AdFeedbackOption?
        get() = renderer.adTheme

    override fun bind(context: Context, renderingOptions: TRenderingOptions) {
        // The clock is cleared before super.bind runs, so isExpired already reads false during
        // binding, and also if super.bind throws.
        startTimeMillis = Long.MAX_VALUE
        super.bind(context, renderingOptions)
    }

    fun sendFeedback(feedback: AdMuteFeedback) {
        renderer.handleFeedback(feedback)
    }

    fun render() {
        renderer.destroy()
    }

    internal companion object NativeAdFactory {
        val defaultImageRequestFactory: MediaRequestFactory = MediaRequestFactory(2.0)

        @Suppress("kotlin:S107")
        @Throws(SlotResolveException::class)
        fun Ad.createSlot(
            index: Int,
            count: Int,
            theme: AdTheme,
            slotsType: SlotsType? = null
        ): ResolvedAdForTemplate {
            return NativeAdResolver.resolveAd(
                this,
                index,
                count,
                theme,
                slotsType
            )
        }

        @JvmStatic
        @Suppress("kotlin:S107")
        @Throws(ResolveException::class)
        fun NativeData.createNativeAd(
            nativeAdOptions: GfpNativeAdOptions,
            imageRequestFactory: MediaRequestFactory,
            videoAdsRequestFactory: VideoAdRequestParams,
            visualResourceFilter: InteractionFilter,
            slotsType: SlotsType?,
            slots: List<ResolvedAdForTemplate>,
            omidVendor: OmidVendor?,
            isAdsCreation: Boolean
        ): Task2<ResolvedAd2> {
            return NativeAdResolver.resolveNativeNormalAd(
                this,
                nativeAdOptions,
                imageRequestFactory,
                videoAdsRequestFactory,
                visualResourceFilter,
                slotsType,
                slots,
                omidVendor,
                isAdsCreation
            )
        }

        @JvmStatic
        @Suppress("kotlin:S107")
        @Throws(ResolveException::class)
        fun NativeData.createNativeAd(
            imageRequestFactory: MediaRequestFactory,
            videoAdsRequestFactory: VideoAdRequestParams,
            skipRuntimeRendering: Boolean
        ): Task2<ResolvedAd2> {
            return NativeAdResolver.resolveNativeSimpleAd(
                this,
                imageRequestFactory,
                videoAdsRequestFactory,
                skipRuntimeRendering
            )
        }

        @JvmStatic
        @MediaExtensionApi
        @Throws(ResolveException::class)
        fun NativeAsset.MediaExt.createNativeAd(
            requiredAssetsProvider: MediaExtensionRenderer.ExtensionSpec
        ): Task2<ResolvedAd2> {
            return NativeAdMediaExtensionResolver.resolveAd(
                this,
                requiredAssetsProvider
            )
        }
    }
}
