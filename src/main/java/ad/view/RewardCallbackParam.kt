package ad.view

import java.security.MessageDigest

/**
 * 보상형 광고 제어를 위한 데이터 클래스입니다.
 */
data class RewardCallbackParam(
    /** RewardCallback(보상형 광고 보상 확정) 요청 curl에 대한 url */
    private val requestUrl: String,
    /** 요청 아이디 */
    private val requestId: String,
    /** 광고 소재를 제공해준 광고 제공자 코드명 */
    private val adProviderName: String?,
    /** 광고 제공자 플레이스 아이디 */
    private val adProviderPlaceId: String?,
    /** 캠페인 아이디 */
    private val campaignId: String?,
    /** 소재 아이디 */
    private val creativeId: String?,
    /** 광고 단위 */
    private val adUnitId: String?,
    /** RewardCallback 요청 타임아웃(밀리초) */
    private val callTimeoutMillis: Long?,
) {
    /** requestUrl 접근자 */
    fun getRequestUrlOrNull() = requestUrl

    /** requestId 접근자 */
    fun getRequestIdOrNull() = requestId

    /** adProviderPlaceId의 null 허용 접근자 */
    fun getAdProviderPlaceIdOrNull() = adProviderPlaceId

    /** adUnitId의 null 허용 접근자 */
    fun getAdUnitIdOrNull() = adUnitId

    /** campaignId의 null 허용 접근자 */
    fun getCampaignIdOrNull() = campaignId

    /** creativeId의 null 허용 접근자 */
    fun getCreativeIdOrNull() = creativeId

    /** callTimeoutMillis의 null 허용 접근자 */
    fun getCallTimeoutMillisOrNull() = callTimeoutMillis

    /** adProviderName의 null 허용 접근자 */
    fun getAdProviderNameOrNull() = adProviderName

    /**
     * digest and createdAtMillis are body properties, so the copy gets a fresh digest and a new
     * timestamp.
     */
    fun copyWithNulls() = copy(

        )

    /**
     * Each instance owns its own MessageDigest. A MessageDigest is not safe for concurrent use, so
     * hashToken calls on one object must not overlap.
     */
    internal val digest = MessageDigest.getInstance("SHA-256")

    /**
     * This is fixed at construction and left out of equals, hashCode and toString.
     */
    internal val createdAtMillis = System.currentTimeMillis()

    /** 요청 ID를 이용하여 생성된 ID */
    internal fun hashToken(): String {
        // digest() resets the digest after each call, so repeated calls give the same token; 32
        // bytes become 64 lowercase hex characters.
        val digestBytes = digest.digest("$requestId$createdAtMillis".toByteArray())
        return digestBytes.joinToString("") { "%02x".format(it) }
    }
}
