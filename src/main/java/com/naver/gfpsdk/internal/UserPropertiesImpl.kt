/*
 * Holds one user's targeting and privacy settings behind the UserProperties interface, with
 * read-only properties but cookie and custom-parameter maps that can still be emptied in place.
 * create copies the caller's maps into new mutable ones and fills only some fields, leaving
 * yearOfBirth, contentType, abTest, networkId and dataProcessingOptions null. getCookieString
 * turns the cookie map into one cookie-style string, and toBuilder passes this object to
 * UserPropertiesBuilder for edits.
 */
package com.naver.gfpsdk.internal

import annotations.PublicApi
import ads.util.DefaultUserAgentFactory
import ads.util.UserAgentFactory
import app.ads.Gender
import sdk.properties.UserProperties
import sdk.properties.UserPropertiesBuilder

/**
 * The constructor keeps whatever map references it is given, so clearing them also empties the
 * caller's maps. Only the default mutableMapOf values are private to this instance.
 */
class UserPropertiesImpl(
    override val id: String? = null,
    override val gender: Gender? = null,
    override val age: Int? = null,
    override val adId: String? = null,
    override val language: String? = null,
    override val cookies: MutableMap<String, String?> = mutableMapOf(),
    override val userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
    override val customParameters: MutableMap<String, String?> = mutableMapOf(),
    override val optOut: Boolean? = null,
    override val personalized: Boolean? = null,
    override val sessionId: String? = null,
    override val region: String? = null,
    override val isChildDirected: Boolean = false,
    override val yearOfBirth: Int? = null,
    override val contentType: String? = null,
    override val abTest: String? = null,
    override val networkId: String? = null,
    override val dataProcessingOptions: List<String>? = null
) : UserProperties {

    /**
     * Both clear methods mutate the stored maps in place, so any other holder of the same map sees
     * it emptied.
     */
    override fun clearCustomParameters() = customParameters.clear()
    override fun clearCookies() = cookies.clear()

    /**
     * Drops pairs with a blank key or a null or blank value, and returns null when none remain
     * rather than the bare domain suffix. For example, {a=1, ""=x, b=null, c=2} becomes "a=1;c=2"
     * followed by the domain postfix.
     */
    override fun getCookieString(): String? = cookies.filterKeys { it.isNotBlank() }
        .filterValues { !it.isNullOrBlank() }
        .takeIf { it.isNotEmpty() }
        ?.map { "${it.key}=${it.value}" }
        ?.joinToString(separator = ";", postfix = "; domain=*.adsdk.example")

    override fun toBuilder(): UserPropertiesBuilder = UserPropertiesBuilder(this)

    companion object {
        @PublicApi
        @JvmStatic
        fun create(
            id: String? = null,
            gender: Gender? = null,
            age: Int? = null,
            adId: String? = null,
            language: String? = null,
            cookies: Map<String, String?> = emptyMap(),
            userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
            customParameter: Map<String, String?> = emptyMap(),
            optOut: Boolean? = null,
            personalized: Boolean? = null,
            sessionId: String? = null,
            region: String? = null,
            isChildDirected: Boolean = false,
        ): UserProperties {
            // isChildDirected defaults to false here, and the fields create does not take keep
            // their constructor defaults.
            return UserPropertiesImpl(
                id = id,
                gender = gender,
                age = age,
                adId = adId,
                language = language,
                cookies = cookies.toMutableMap(),
                userAgentFactory = userAgentFactory,
                customParameters = customParameter.toMutableMap(),
                optOut = optOut,
                personalized = personalized,
                sessionId = sessionId,
                region = region,
                isChildDirected = isChildDirected
            )
        }
    }
}
