/*
 * Wraps a loaded native ad as a simple ad: the constructor builds a NativeTemplateApi from the
 * given options and the wrapped ad's normal api, and that template object answers the content and
 * styling queries (title, images, extra texts, style option, media). Request and lifecycle queries
 * (context info, parameters, provider name, response info and destroy) go straight to the wrapped
 * ad.
 */
package app.ads

import android.view.View
import com.naver.gfpsdk.AdContextInfo
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.NativeAdBase2
import com.naver.gfpsdk.NativeSimpleAdBase
import com.naver.gfpsdk.mediation.NativeNormalApi
import com.naver.gfpsdk.mediation.NativeSimpleApi
import com.naver.gfpsdk.mediation.NativeTemplateApi

internal class NativeSimpleAd(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    nativeAd: NativeAdBase2
) : NativeSimpleAdBase() {

    /**
     * The wrapped ad, which holds request metadata and receives the forwarded destroy call.
     */
    private val nativeAd: NativeAdBase2
    private val templateApi: NativeSimpleApi

    init {
        this.nativeAd = nativeAd
        val nativeNormalApi: NativeNormalApi = nativeAd.nativeApi
        // Built once here, so every content accessor below reads from the same template object for
        // the lifetime of this wrapper.
        templateApi = NativeTemplateApi(nativeSimpleAdOptions, nativeNormalApi)
    }

    override fun getNativeSimpleApi(): NativeSimpleApi {
        return templateApi
    }

    override fun getMediaView(): MediaData {
        return templateApi.mediaData
    }

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun getTitle(): String? {
        return templateApi.visualKey
    }

    override fun isReady(): Boolean {
        return templateApi.isAdInvalidated
    }

    /**
     * Hands the view, which may be null, to the template as a friendly obstruction view.
     */
    override fun bindView(view: View?) {
        templateApi.registerFriendlyObstructionView(view)
    }

    override fun getAdContextInfo(): AdContextInfo? {
        return nativeAd.adContextInfo
    }

    override fun getAdParam(): AdParam {
        return nativeAd.adParam
    }

    override fun getAdProviderName(): String {
        return nativeAd.adProviderName
    }

    override fun getAdStyleOption(): BackgroundColorProvider? {
        return templateApi.getAdStyleOption()
    }

    override fun getExtraImage(key: String): ImageAsset? {
        return templateApi.getExtraImage(key)
    }

    override fun getExtraText(key: String): String? {
        return templateApi.getExtraText(key)
    }

    override fun getExtraTextWithOption(key: String): TextStyle? {
        return templateApi.getExtraTextWithOption(key)
    }

    override fun getImage(): ImageAsset? {
        return templateApi.getImage()
    }

    override val inspectorEventId: String?
        get() = templateApi.inspectorEventId

    override fun getResponseInfo(): GfpResponseInfo {
        return nativeAd.responseInfo
    }
}
