package com.naver.gfpsdk.internal.mediation.nda.slots

import app.ads.MediaType
import ad.view.SlotsType
import android.content.Context
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.AutoPlayMediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2

/**
 * 슬롯 뷰를 이용해 리치 미디어 광고를 렌더링하는 클래스입니다.
 *
 * @param resolvedAd 렌더링할 [ResolvedAd2] 객체입니다.
 * @property nativeAdOptions [GfpNativeAdOptions] 설정값입니다.
 * @property slotsType [SlotsType]
 * @property slotsViewFactory [BaseSlotsView.SlotsViewFactory]
 */
internal class RichMediaSlotsAd(
    resolvedAd: ResolvedAd2,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val slotsType: SlotsType,
    private val slotsViewFactory: BaseSlotsView.SlotsViewFactory = SlotsView.DefaultSlotsViewFactory()
) : AutoPlayMediaRenderer(resolvedAd) {

    override val mediaType: MediaType
        get() = MediaType.RICH_MEDIA

    private var slotsView: BaseSlotsView? = null

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        super.render(context, renderingOptions, callback)

        // The previous slots view is removed and released before a new one is added, so rendering
        // again neither stacks views nor leaves the old one bound.
        with(renderingOptions.mediaViewGroup) {
            slotsView?.let {
                removeView(it)
                it.release()
            }

            // The new view is stored so destroy can release it.
            slotsViewFactory.createView(context, renderingOptions.resolvedTheme).also {
                slotsView = it
                it.bind(
                    slotsType = slotsType,
                    extraAssets = resolvedAd.extraAssets,
                    clickHandler = renderingOptions.clickHandler,
                    nativeAdOptions = nativeAdOptions,
                    listener = callback
                )
                addView(it)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Earlier slots views were already released when render replaced them, so only the
        // current one is left.
        slotsView?.release()
    }
}
