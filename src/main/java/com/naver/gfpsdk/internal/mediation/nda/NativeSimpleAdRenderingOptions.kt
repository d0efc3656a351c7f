package com.naver.gfpsdk.internal.mediation.nda

import ads.util.ClickHandler
import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * @param clickHandler 광고에 대한 클릭 처리를 제공하는 핸들러
 * @param clickableViews 클릭 이벤트를 감지할 [GfpNativeSimpleAdView] 자식 뷰
 * @param adView 렌더링 대상 [GfpNativeSimpleAdView]
 * @param nativeSimpleAdOptions 적용할 [GfpNativeSimpleAdOptions]
 */
data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val clickableViews: Map<String, View>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    override val friendlyObstructionViews: Set<View>? = null,
    val localExtras: Map<String, Any> = mapOf(),
): NativeAdViews {
    /**
     * viewMap is the clickableViews map itself, so the same key names a view in both.
     */
    override val viewMap: Map<String, View>
        get() = clickableViews
}
