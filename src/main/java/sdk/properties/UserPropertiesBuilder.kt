package sdk.properties

import app.ads.Gender
import app.ads.consent.ConsentFlags
import com.naver.gfpsdk.internal.UserPropertiesImpl

/**
 * 광고에 사용되는 타겟팅 항목 설정(연령, 국가, 성별, 언어 등).
 *
 * @param properties 복사할 원본 프로퍼티
 */
class UserPropertiesBuilder(
    private val properties: UserProperties,
) {

    private var userId: String? = properties.id
    private var gender: Gender? = properties.gender
    private var age: Int? = properties.age
    private var country: String? = properties.adId
    private var language: String? = properties.language
    /**
     * The map is copied so that adding parameters never modifies the source properties' map.
     */
    private var customParams = properties.customParameters.toMutableMap()
    private var personalizedAds: Boolean? = properties.optOut
    private var targetedAds: Boolean? = properties.personalized
    private var contentId: String? = properties.region
    private var restricted: Boolean = properties.isChildDirected

    /**
     * 사용자 식별자 설정
     *
     * @param userId		사용자 식별자
     */
    fun setUserId(userId: String): UserPropertiesBuilder {
        this.userId = userId
        return this
    }

    /**
     * 사용자에 대한 성별 설정
     *
     * @param gender		사용자의 성별 [Gender]
     */
    fun setGender(gender: Gender): UserPropertiesBuilder {
        this.gender = gender
        return this
    }

    /**
     * 사용자에 대한 연령 설정
     *
     * @param age 사용자의 연령
     */
    fun setAge(age: Int): UserPropertiesBuilder {
        this.age = age
        return this
    }

    /**
     * 사용자 국가 설정
     *
     * @param country	국가 코드
     */
    fun setCountry(country: String): UserPropertiesBuilder {
        this.country = country
        return this
    }

    /**
     * 사용자가 사용하는 언어 설정
     *
     * @param language	사용자가 사용하는 언어
     */
    fun setLanguage(language: String): UserPropertiesBuilder {
        this.language = language
        return this
    }

    /**
     * 콘텐츠 ID 설정 (공백이면 무시)
     *
     * @param contentId 콘텐츠 ID
     */
    fun setContentId(contentId: String): UserPropertiesBuilder {
        // A blank content ID (empty or whitespace only) is ignored and the previous value is kept,
        // so this setter cannot clear it.
        if (contentId.isNotBlank()) {
            this.contentId = contentId
        }
        return this
    }

    /**
     * 사용자에 대한 사용자 정의 파라미터 추가
     */
    fun addCustomParams(customParam: Map<String, String>): UserPropertiesBuilder {
        // Each entry goes through addCustomParam, so blank pairs are dropped one by one while the
        // rest are still added.
        customParam.forEach { (key, value) ->
            addCustomParam(key, value)
        }
        return this
    }

    /**
     * 사용자에 대한 사용자 정의 파라미터 추가
     *
     * @param key	파라미터 키값
     * @param value	키값(key)에 매핑되는 값
     */
    fun addCustomParam(key: String, value: String): UserPropertiesBuilder {
        // Pairs with a blank key or value are skipped silently. A repeated key replaces the
        // earlier value.
        if (key.isNotBlank() && value.isNotBlank()) {
            this.customParams[key] = value
        }
        return this
    }

    /**
     * 아동 지향 대상 여부 플래그
     * @param restricted 아동 지향 대상 여부 플래그
     */
    fun withRestricted(restricted: Boolean): UserPropertiesBuilder {
        this.updateRestricted(restricted)
        return this
    }

    /**
     * Besides setting the field, this writes the flag to the ConsentFlags cache right away, before
     * build() and even if build() is never called.
     */
    fun updateRestricted(restricted: Boolean) {
        this.restricted = restricted
        ConsentFlags.setCachedLimitedId(restricted)
    }

    /**
     * 맞춤 광고 허용 플래그
     *
     * @param personalizedAds boolean 맞춤 광고 허용
     * true - 맞춤 광고 허용
     * false - 맞춤 광고 차단
     */
    fun withPersonalizedAds(personalizedAds: Boolean?): UserPropertiesBuilder {
        updatePersonalizedAds(personalizedAds)
        return this
    }

    /**
     * Null is stored and passed to the ConsentFlags cache as well. The cache is updated
     * immediately, not at build().
     */
    fun updatePersonalizedAds(personalizedAds: Boolean?) {
        this.personalizedAds = personalizedAds
        ConsentFlags.tfcd = personalizedAds
    }

    /**
     * 맞춤 광고 허용 플래그
     *
     * @param personalizedAds String 맞춤 광고 허용
     * “true” - 맞춤 광고 허용
     * “false” - 맞춤 광고 차단
     * null - 결정하지 않음. consent 정책에 따름.
     */
    fun setPersonalizedAdsFromString(personalizedAds: String?): UserPropertiesBuilder {
        // Matching ignores case, so "TRUE" or "True" gives true. Any other text, such as "yes",
        // "1" or "", gives null, the same as null input.
        updatePersonalizedAds(
            when (personalizedAds?.lowercase()) {
                "false" -> false
                "true" -> true
                else -> null
            }
        )
        return this
    }

    /**
     * 타겟 광고 허용 플래그
     *
     * @param targetedAds Boolean 타겟팅 광고 허용
     * true - 타겟팅 광고 허용
     * false - 타겟팅 광고 차단
     * null - 결정하지 않음. consent 정책에 따름.
     */
    fun withTargetedAds(targetedAds: Boolean?): UserPropertiesBuilder {
        updateTargetedAds(targetedAds)
        return this
    }

    fun updateTargetedAds(targetedAds: Boolean?) {
        this.targetedAds = targetedAds
        ConsentFlags.tfua = targetedAds
    }

    /**
     * 타겟 광고 허용 플래그
     *
     * @param targetedAds String 타겟팅 광고 허용
     * “true” - 타겟팅 광고 허용
     * “false” - 타겟팅 광고 차단
     * null - 결정하지 않음. consent 정책에 따름.
     */
    fun setTargetedAdsFromString(targetedAds: String?): UserPropertiesBuilder {
        // The same case-insensitive parsing applies: only "true" or "false" in any case map to a
        // Boolean, and everything else maps to null.
        updateTargetedAds(
            when (targetedAds?.lowercase()) {
                "false" -> false
                "true" -> true
                else -> null
            }
        )
        return this
    }

    /**
     * 사용자 프로퍼티 개체 반환
     *
     * @return 사용자 프로퍼티
     */
    fun build(): UserProperties {
        // Cookies, the user agent factory and the session id are left to create's defaults.
        return UserPropertiesImpl.create(
            id = userId,
            gender = gender,
            age = age,
            adId = country,
            language = language,
            customParameter = customParams,
            optOut = personalizedAds,
            personalized = targetedAds,
            region = contentId,
            isChildDirected = restricted
        )
    }

    /**
     * 사용자 프로퍼티 반환
     *
     * @return 사용자 프로퍼티
     */
    fun getProperties(): UserProperties {
        // Returns the original properties passed to the constructor, without any setter changes.
        // Use build() to get those changes.
        return properties
    }

}
