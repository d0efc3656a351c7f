/*
 * Lists the user targeting values sent with ad requests; toBuilder gives a builder for them.
 */
package sdk.properties

import ads.util.UserAgentFactory
import app.ads.Gender

/** The user's targeting properties sent with ad requests (see UserPropertiesImpl, UserPropertiesBuilder). */
interface UserProperties {
    val id: String?
    val gender: Gender?
    val age: Int?
    val adId: String?
    val language: String?
    val cookies: MutableMap<String, String?>
    val userAgentFactory: UserAgentFactory
    /**
     * Mutable, so entries can be added in place, and clearCustomParameters empties it; its values
     * may be null.
     */
    val customParameters: MutableMap<String, String?>
    val optOut: Boolean?
    val personalized: Boolean?
    val sessionId: String?
    val region: String?
    val isChildDirected: Boolean
    val yearOfBirth: Int?
    val contentType: String?
    val abTest: String?
    val networkId: String?
    val dataProcessingOptions: List<String>?

    fun clearCustomParameters()
    /**
     * Empties the cookies map in place.
     */
    fun clearCookies()
    /**
     * Callers must handle null here.
     */
    fun getCookieString(): String?
    fun toBuilder(): UserPropertiesBuilder
}
