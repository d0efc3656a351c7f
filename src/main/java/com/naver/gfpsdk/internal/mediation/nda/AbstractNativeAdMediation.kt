/*
 * Base renderer that keeps the resolved ad and records the click handler and listener given to
 * render. It turns user interactions into events for that listener. Until render runs, and again
 * after destroy, renderListener is null, so onAdEvent drops events and onAdError does nothing.
 * clickHandler uses the handler from the latest rendering options and falls back to the SDK-wide
 * one. createClickAction joins link handling with onAdClicked for child renderers.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import app.ads.GfpSdk
import ads.util.ClickHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.NativeData

/**
 * [AdRenderer]의 기본 구현체입니다.
 *
 */
internal abstract class AbstractNativeAdMediation<TRenderingOptions : AdRenderingOptions> protected constructor(
    protected val resolvedAd: ResolvedAd2
) : AdRenderer<TRenderingOptions> {

    /**
     * Only render sets this and nothing clears it, so it outlives destroy and clickHandler keeps
     * returning it afterwards.
     */
    private var renderClickHandler: ClickHandler? = null


    /**
     * 생성된 AdEvent를 통해 렌더 자식이 onAdEvent를 전달할 수 있습니다.
     * @return AdEvent2 발생시킬 이벤트 정보
     */
    protected fun createAdEvent(
        type: AdEvent2.AdEventType,
        extra: Map<String, String> = emptyMap()
    ): AdEvent2 {
        // The event returns the same type and map references it was given, read on each call.
        return object : AdEvent2 {
            override fun getType(): AdEvent2.AdEventType = type
            override fun getData(): Map<String, String> = extra
        }
    }

    /**
     * 자식은 내부적으로 광고 소재를 렌더링해야 합니다.
     *
     * @param context 렌더링할 context
     * @param renderingOptions 렌더링시 필요한 옵션
     */
    @CallSuper
    override fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        // Saved before the listener, so clickHandler already reflects these options when the first
        // event fires.
        this.renderClickHandler = renderingOptions.clickHandler
        /**
         * super()에 다른 로직은 추가 금지
         */
        renderListener = callback
    }

    /**
     * 내부 콜백 객체
     */
    var renderListener: AdRenderer.RenderListener? = null
        /**
         * Within this class, only render sets it and only destroy clears it; children can read it
         * but not replace it.
         */
        private set

    /**
     * 자식은 super() 호출 시 내부 콜백객체를 리셋해야 합니다.
     */
    @CallSuper
    override fun destroy() {
        // From here on, clicks, mutes and errors reach no one until render is called again.
        renderListener = null
    }

    /**
     * Evaluated on each read, so it follows the latest render; before any render it returns the
     * GfpSdk default.
     */
    final override val clickHandler: ClickHandler
        get() = renderClickHandler ?: GfpSdk.sdkProperties.clickHandler

    final override fun show() {
        onAdEvent(AdEvent2.AdEventType.PRIVACY_CLICKED)
    }

    @CallSuper
    override fun release() {
        onAdEvent(AdEvent2.AdEventType.LAZY_RENDER_MEDIA_FAILED)
    }

    @CallSuper
    override fun onAdClicked() {
        onAdEvent(AdEvent2.AdEventType.AD_CLICKED)
    }

    @CallSuper
    override fun onAdError(error: GfpError) {
        renderListener?.onAdError(error)
    }

    @CallSuper
    override fun onAdMuted() {
        onAdEvent(AdEvent2.AdEventType.AD_MUTED)
    }


    /**
     * 내부 콜백이 셋팅되지 않았다면 onAdEvent를 전달하지 못합니다.
     */
    private fun onAdEvent(type: AdEvent2.AdEventType) {
        // Copied to a local so the null check and the call use the same listener.
        val listener = renderListener ?: return
        // Events built here always carry an empty data map.
        val event = createAdEvent(type, mapOf())

        listener.onAdEvent(event)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun createClickAction(): AdRenderer.LinkClickHandler {
        return object  : AdRenderer.LinkClickHandler{
            override fun onLinkHandled(
                context: Context,
                link: NativeData.Link,
                arg: Map<String, Any>
            ) {
                // The link is handled first and the click is reported second; an overriding
                // onAdClicked in a child runs here.
                handleAnchorLink(link)
                onAdClicked()
            }
            /**
             * Captured once when the action is created, so a later render with another handler
             * does not change this action.
             */
            override val clickHandler: ClickHandler = this@AbstractNativeAdMediation.clickHandler

        }
    }

}
