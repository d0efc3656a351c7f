package com.naver.gfpsdk.mediation

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import app.ads.AdError2
import ad.view.CreativeType
import ad.view.RenderType

/**
 * GfpNativeAdAdapter 구현 - DFP Adapter의 핵심 구현체
 * 
 * ## 주요 책임
 * - DFP 광고 요청 처리
 * - DFP 이벤트 콜백을 GFP 이벤트로 변환
 * - 광고 생명주기 관리
 * 
 * ## 처리 과정
 * 1. doRequestAd()에서 DFP AdLoader로 광고 요청
 * 2. 요청 성공 시 onNativeAdLoaded() 콜백 호출
 * 3. 네이티브 광고가 로드 완료 시 DfpNativeApi로 변환
 */
@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.DFP])
class DfpNativeAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    private var adLoader: AdLoader? = null

    /**
     * Set in preRequestAd. Because it is lateinit, reading it in doRequestAd before that step
     * throws.
     */
    private lateinit var adUnitId: String

    /**
     * DFP 네이티브 광고 객체
     * 
     * DFP 광고 로드 성공 시 onNativeAdLoaded() 콜백에서 설정됨
     * GFP API 변환 및 생명주기 관리에 사용
     */
    @VisibleForTesting
    internal var nativeAd: NativeAd? = null

    /**
     * 광고 요청 전 필요한 초기화 작업
     * 
     * DFP 광고 단위 ID를 추출
     */
    override fun preRequestAd() {
        super.preRequestAd()
        // Must run before doRequestAd, because doRequestAd builds the AdLoader from adUnitId.
        adUnitId = DfpUtils.getAdUnitId(adInfo.sdkRequestInfo)
    }

    /**
     * 실제 DFP 네이티브 광고 요청
     * 
     * 1. DFP AdLoader 생성 및 콜백 설정
     * 2. 네이티브 광고 옵션 설정
     * 3. 광고 요청 및 로드 시작
     */
    override fun doRequestAd() {
        // A successful load reaches onNativeAdLoaded with the ad object. Failures, clicks and
        // impressions arrive through DfpAdListener instead.
        val adLoaderBuilder = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd) }
            .withAdListener(DfpAdListener())

        val nativeOptions = DfpUtils.getNativeAdOptions(nativeAdOptions)

        adLoaderBuilder.withNativeAdOptions(nativeOptions)

        val adLoader = adLoaderBuilder.build()
        // When the extras hold no "gfp_no" int, -1 is passed on.
        adLoader.loadAd(
            DfpUtils.getAdManagerAdRequest(
                context,
                adParam,
                adInfo.bidPrice,
                extraParameters.getInt("gfp_no", -1)
            )
        )
        this.adLoader = adLoader
        adRequested()
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        NasLogger.logInfo(LOG_TAG, "OnUnifiedNativeAdLoadedListener.onUnifiedNativeAdLoaded")
        // Stored before prepare, so destroy can still release the ad if prepare reports an error.
        this.nativeAd = nativeAd
        DfpNativeApi.prepare(nativeAdOptions, nativeAd, this)
    }

    override fun destroy() {
        super.destroy()
        // Nulling the field after destroy means a second destroy call skips the DFP object.
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * DFP 광고 리스너 구현
     * 
     * DFP에서 발생하는 다양한 이벤트를 GFP 이벤트로 변환
     * - 광고 클릭 → adClicked()
     * - 광고 로드 실패 → adError()
     * - 광고 노출 → adRenderedImpression()
     */
    private inner class DfpAdListener : AdListener() {
        /** 광고 로드 성공 */
        override fun onAdLoaded() {
            // Only logged. Success is reported through onNativeAdLoaded, which receives the ad.
            NasLogger.logInfo(LOG_TAG, "onAdLoaded")
        }

        /** 광고 클릭 */
        override fun onAdClicked() {
            adClicked()
        }

        /** 광고 로드 실패 */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Qualified because the parameter is also named adError. Every load failure becomes a
            // no-fill error, with the DFP code passed as a string.
            this@DfpNativeAdapter.adError(
                GfpError(
                    AdError2.LOAD_NO_FILL_ERROR,
                    adError.code.toString(),
                    adError.message,
                    DfpUtils.getStatType(adError)
                )
            )
        }

        /** 광고 노출 */
        override fun onAdImpression() {
            adRenderedImpression()
        }
    }

    companion object {

        private val LOG_TAG = DfpNativeAdapter::class.java.simpleName
    }
}
