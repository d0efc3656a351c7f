package com.naver.gfpsdk.mediation

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import app.ads.FillResult
import app.ads.AdError2
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.MediaType
import ad.view.MediaDataImpl
import ad.view.RenderType
import ads.util.Preconditions2

/**
 * DFP 네이티브 광고를 위한 API 구현 클래스
 * DFP의 NativeAd를 SDK의 API로 변환하고 관리합니다.
 *
 * @param nativeAdOptions 네이티브 광고 옵션
 * @param nativeAd DFP 네이티브 광고 객체
 * @param callback 광고 준비 완료 콜백
 */
class DfpNativeApi(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeAd: NativeAd,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    /** DFP 광고 트래커 */
    private val tracker: DfpNativeAdTracker =
        DfpNativeAdTracker(nativeAdOptions, nativeAd)

    override fun getTracker() = tracker

    /** 광고 제목 */
    override fun getTitle(): String? = nativeAd.headline

    /** 소셜 컨텍스트 (DFP에서는 지원하지 않음) */
    override fun getSocialContext(): String? = null

    /** 광고 본문 설명 */
    override fun getBody(): String? = nativeAd.body

    /** 광고 클릭 유도 버튼 */
    override fun getCallToAction(): String? = nativeAd.callToAction

    /**
     * 광고 렌더링 타입
     * DFP 광고 렌더링을 위해 항상 DFP 타입을 반환합니다.
     */
    override fun getRenderType(): RenderType = RenderType.DFP

    /**
     * 광고 아이콘 이미지
     * 아이콘이 없는 경우 null을 허용합니다.
     */
    private val icon: ImageAsset? = nativeAd.icon?.let {
        // Built once at construction, unlike the text getters, which read nativeAd on every
        // access.
        DfpImage(it)
    }

    override fun getIcon() = icon

    /**
     * 광고 아이콘 대체 텍스트 (DFP에서는 지원하지 않음)
     * 접근성을 위한 이미지 설명을 제공할 수 있습니다.
     */
    override fun getIconAltText(): String? = null

    /**
     * 미디어 콘텐츠에 대한 대체 텍스트 (DFP에서는 지원하지 않음)
     * 접근성을 위한 미디어 설명을 제공할 수 있습니다.
     */
    override fun getMediaAltText(): String? = null

    /**
     * 광고 이미지
     * 이미지가 없는 경우 null을 반환합니다.
     */
    private val image: ImageAsset? = nativeAd.images.firstOrNull()?.let {
        // Only the first DFP image is exposed. An empty image list gives null.
        DfpImage(it)
    }

    override fun getImage() = image

    /**
     * 광고 소유자명
     * 광고를 집행하는 주체의 이름을 제공합니다.
     */
    override fun getAdvertiserName(): String? {
        return nativeAd.advertiser
    }

    /**
     * 미디어 콘텐츠 데이터
     * 이미지나 비디오 등 미디어 콘텐츠의 정보를 제공합니다.
     */
    override fun getMediaData(): MediaData {
        // If there is no media content, the type stays UNKNOWN and the aspect ratio stays
        // -1.0f.
        var mediaType = MediaType.UNKNOWN
        var aspectRatio = -1.0f
        nativeAd.mediaContent?.let {
            // Any media content without video is treated as an image.
            mediaType = if (it.hasVideoContent()) MediaType.VIDEO else MediaType.IMAGE
            aspectRatio = it.aspectRatio
        }
        // A new MediaDataImpl is built on every read.
        return MediaDataImpl(mediaType, aspectRatio)
    }

    /** 광고가 무효화되었는지 여부 */
    override fun isAdInvalidated(): Boolean = false

    /**
     * DFP 이미지 클래스
     *
     * DFP NativeAd.Image를 SDK의 ImageAsset 인터페이스로 변환합니다.
     * DFP의 이미지 API를 SDK의 표준 형식으로 매핑하여 일관된 이미지 처리를 제공합니다.
     */
    class DfpImage(private val image: NativeAd.Image) : ImageAsset {
        /**
         * 이미지 URI
         */
        override fun getUri(): Uri? = image.uri

        /**
         * 이미지 화면 배율
         */
        override fun getScale(): Double = image.scale

        /**
         * 이미지 리소스
         */
        override fun getDrawable(): Drawable? = image.drawable
    }

    /**
     * API 생성 및 초기화 메서드
     * DFP 네이티브 광고 API를 준비합니다.
     */
    companion object {
        /**
         * JvmStatic lets Java callers use DfpNativeApi.prepare without going through Companion.
         */
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: GfpNativeAdOptions,
            ad: NativeAd?,
            callback: NativeNormalApi.Callback
        ) {
            // Exceptions from checking the ad, building the API, or inside onPrepared itself do
            // not propagate. They are reported through onApiError as a no-fill error with the
            // exception message.
            try {
                val nativeAd: NativeAd = Preconditions2.checkNotNull(ad)
                callback.onPrepared(DfpNativeApi(nativeAdOptions, nativeAd, callback))
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        FillResult.NO_FILL
                    )
                )
            }
        }
    }
}
