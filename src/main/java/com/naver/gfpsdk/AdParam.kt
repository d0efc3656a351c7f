/*
 * Holds the parameters of one ad request, collected through Builder and turned into the string
 * pieces an ad call needs. The Builder's add methods drop blank keys, values and keywords, and its
 * with methods for maps and sets pass each entry through those add methods. AdParam reads the
 * Builder's fields once, when it is constructed. Its getters render maps as URI-encoded key:value
 * pairs joined by commas, and render sets as strings joined by '|' or ','. toMap gives a filtered
 * view of the fields. requestAdCallUri passes URI building to Tasks.submit and reports the encoded
 * query through Callback.
 */
package com.naver.gfpsdk

import android.content.Context
import android.net.Uri
import app.ads.AdRequestParams
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.AdCallRequest
import java.io.Serializable
import tasks.Tasks

/**
 * The Ad parameter to apply to the Ad request.
 */
class AdParam private constructor(
    builder: Builder,
) : Serializable {
    /**
     * The identifier of Ad.
     */
    val adUnitId: String? = builder.adUnitId

    /**
     * This is the online targeting container where you can set specific key-value pairs of strings. You can configure the Ad request of the Ad to use the information in the container for targeting.
     */
    val customParam: Map<String, String> = builder.customParam

    /**
     * The current page URL for content targeting.
     *
     * @see [AdParam.Builder.withCurrentPageUrl]
     */
    val currentPageUrl: String? = builder.currentPageUrl

    /**
     * The page referrer.
     *
     * @see [AdParam.Builder.withRefererPage]
     */
    val refererPageUrl: String? = builder.refererPage

    /**
     * Keywords to apply to the Ad request.
     */
    val keywords: Set<String> = builder.keywords

    /**
     * Prebid parameter.
     */
    val prebidParam: Map<String, String> = builder.prebidParam

    /**
     * Ad duplication keys, joined with '|' by [getAdDuplicationKeys].
     */
    @JvmField
    internal val adDuplicationKeys: Set<String> = mutableSetOf()

    /**
     * Advertiser domains, joined with '|' by [getAdvertiserDomains].
     */
    @JvmField
    internal val advertiserDomains: Set<String> = mutableSetOf()

    /**
     * The APS parameter.
     */
    @set:Deprecated(
        "Please set APS Parameter with 'AdParam.Builder'",
        replaceWith = ReplaceWith("AdParam.Builder#setApsParam(gfpApsAdParam: GfpApsAdParam)")
    )
    /**
     * Normally set through Builder.withApsParam; getApsParamString renders it with toQueryString,
     * or as "" when it is null.
     */
    var apsParam: AdRequestParams? = builder.apsParam

    internal val contentInfo: GfpContentInfo? = builder.contentInfo

    /**
     * Copied from the Builder as they are; toBuilder carries each one back only when it is
     * non-null, and toMap drops each one that is null.
     */
    internal val vsi: String? = builder.vsi
    internal val vri: String? = builder.vri
    internal val vcl: Long? = builder.vcl
    internal val vsd: Long? = builder.vsd
    internal val vrr: Int? = builder.vrr

    internal val rewardCustomParam: Map<String, String> = builder.rewardCustomParam
    internal val userToken: String? = builder.userToken

    companion object {
        /**
         * The tag to use when outputting a log.
         */
        @JvmField
        val TAG: String = AdParam::class.java.simpleName

        /**
         * Keys that toMap always keeps, even when the value is null or empty; toMap keeps the
         * other keys only when isNotEmpty passes.
         */
        internal val validKeys = setOf(
            "adUnitId",
            "customParam",
            "currentPageUrl",
            "refererPageUrl",
            "keywords",
            "rewardCustomParam",
            "userToken",
        )

        internal const val EMPTY = ""

        /**
         * Strings, collections and maps count as present only when they are non-empty; any other
         * value counts as present when it is non-null.
         */
        private fun isNotEmpty(value: Any?): Boolean = when (value) {
            is CharSequence -> value.isNotEmpty()
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            else -> value != null
        }

        /**
         * Joins the non-blank entries as encoded `key:value` pairs separated by commas.
         */
        internal fun buildQueryString(customParam: Map<String, String?>): String {
            // Pairs with a blank key or a null or blank value are dropped, so the map {"a b":"1",
            // "x":""} becomes "a%20b:1".
            return customParam.filterNot { (key, value) ->
                key.isBlank() || value.isNullOrBlank()
            }.entries.map { (key, value) ->
                "${Uri.encode(key)}:${Uri.encode(value)}"
            }.fold(StringBuffer(), operation = { sb, item ->
                sb.append(item)
                sb.append(",")
            }).run {
                // Each pair is followed by a comma, so the last character is the trailing comma
                // and is removed; an empty map leaves an empty buffer and returns "".
                if (length > 1) {
                    deleteCharAt(length - 1).toString()
                } else {
                    toString()
                }
            }
        }

        internal fun fetchAdCallUri(adParam: AdParam, context: Context, callback: Callback) =
            runCatching {
                // Any exception thrown while building the URI is caught by runCatching and sent to
                // onFailure instead of reaching the caller.
                AdCallRequest.buildUriWithContextSignals(adParam, context)
            }.onFailure { ex ->
                NasLogger.logInfo(TAG, "Fail to get AdCallUri(${ex.message}).")
                // Uses a fixed text when the exception has no message, so onFailure always gets a
                // non-null string.
                callback.onFailure(ex.message ?: "Fail to get AdCallUri")
            }.onSuccess { uri ->
                uri.encodedQuery?.let { query ->
                    callback.onSuccess(query)
                }
            }
    }

    /**
     * Builder for [AdParam].
     *
     * @see [AdParam]
     */
    class Builder(
        /**
         * adUnitId
         */
        var adUnitId: String? = null,

        /**
         * customParam
         */
        val customParam: MutableMap<String, String> = mutableMapOf(),

        /**
         * keywords
         */
        val keywords: MutableSet<String> = mutableSetOf(),

        /**
         * prebidParam
         */
        val prebidParam: MutableMap<String, String> = mutableMapOf(),

        /**
         * Reward custom parameter
         */
        val rewardCustomParam: MutableMap<String, String> = mutableMapOf(),

        /**
         * userToken
         */
        var userToken: String? = null,
        var currentPageUrl: String? = null,
        var refererPage: String? = null,
        var apsParam: AdRequestParams? = null,

        var vsi: String? = null,
        var vri: String? = null,
        var vcl: Long? = null,
        var vsd: Long? = null,
        var vrr: Int? = null,

        var contentInfo: GfpContentInfo? = null,
    ) : Serializable {
        /**
         * Unlike the other setters, returns this explicitly, but chains the same way.
         */
        fun withAdUnitId(adUnitId: String): Builder {
            this.adUnitId = adUnitId
            return this
        }

        fun withCustomParam(customParam: Map<out String, String>) = apply {
            // The null checks cover entries that Java callers can put in the map despite the
            // Kotlin types; addCustomParam then drops blank entries.
            customParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addCustomParam(key, value)
                }
            }
        }

        /**
         * Each keyword goes through addKeyword, so blank ones are skipped and duplicates collapse
         * in the set.
         */
        fun withKeywords(keywords: Set<String>) = apply {
            keywords.forEach { keyword ->
                if (keyword != null) {
                    addKeyword(keyword)
                }
            }
        }

        /**
         * Entries go through addPrebidParam, so null or blank keys and values never reach
         * prebidParam.
         */
        fun withPrebidParam(prebidParam: Map<out String, String>) = apply {
            prebidParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addPrebidParam(key, value)
                }
            }
        }

        /**
         * Accepts nullable values; a null value is skipped before addRewardCustomParam sees it.
         */
        fun withRewardCustomParam(rewardCustomParam: Map<out String, String?>) = apply {
            rewardCustomParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addRewardCustomParam(key, value)
                }
            }
        }

        fun withUserToken(userToken: String) = apply {
            this.userToken = userToken
        }

        /**
         * Sets the current page URL for content targeting.
         */
        fun withCurrentPageUrl(currentPageUrl: String) = apply {
            this.currentPageUrl = currentPageUrl
        }

        fun withRefererPage(refererPage: String) = apply {
            this.refererPage = refererPage
        }

        /**
         * Sets the APS parameter.
         */
        fun withApsParam(gfpApsAdParam: AdRequestParams) = apply {
            this.apsParam = gfpApsAdParam
        }

        internal fun withContentInfo(contentInfo: GfpContentInfo) = apply {
            this.contentInfo = contentInfo
        }
        fun withVsi(vsi: String) = apply {
            this.vsi = vsi
        }

        fun withVri(vri: String) = apply {
            this.vri = vri
        }

        fun withVcl(vcl: Long) = apply {
            this.vcl = vcl
        }

        fun withVsd(vsd: Long) = apply {
            this.vsd = vsd
        }

        fun withVrr(vrr: Int) = apply {
            this.vrr = vrr
        }

        /**
         * Add customParam for online targeting.
         */
        fun addCustomParam(key: String, value: String) = apply {
            // A later call with the same key replaces the earlier value: adding ("k","1") and then
            // ("k","2") leaves k=2.
            if (key.isNotBlank() && value.isNotBlank()) {
                customParam[key] = value
            }
        }

        /**
         * Add a keyword. Blank keywords are ignored.
         *
         * @see AdParam.Builder.keywords
         */
        fun addKeyword(keyword: String) = apply {
            if (keyword.isNotBlank()) {
                keywords.add(keyword)
            }
        }

        /**
         * Add Prebid parameter.
         */
        fun addPrebidParam(key: String, value: String) = apply {
            if (key.isNotBlank() && value.isNotBlank()) {
                prebidParam[key] = value
            }
        }

        /**
         * Same rule as addCustomParam: blank keys or values are ignored, and a repeated key
         * overwrites the old value.
         */
        fun addRewardCustomParam(key: String, value: String) = apply {
            if (key.isNotBlank() && value.isNotBlank()) {
                rewardCustomParam[key] = value
            }
        }

        /**
         * Creates the [AdParam].
         *
         * @return The [AdParam] object
         */
        fun build(): AdParam {
            // The AdParam constructor reads every field of this Builder, so the values set before
            // this call are the ones the AdParam gets.
            return AdParam(this)
        }

    }

    /**
     * Used by requestAdCallUri: onSuccess receives the encoded query of the built URI, and
     * onFailure receives the exception message.
     */
    interface Callback {
        fun onSuccess(adCallQuery: String)
        fun onFailure(message: String)
    }

    /**
     * Keeps the Builder this AdParam was built from; it is serialized together with the AdParam.
     */
    val builder = builder

    /**
     * Reward custom parameters in buildQueryString form, for example {"a":"1","b":"2"} gives
     * "a:1,b:2".
     */
    fun getRewardCustomParamString(): String = buildQueryString(rewardCustomParam)

    /**
     * Blank pairs become null and are skipped by the fold, so {"a":"1","b":" ","c":"3"} gives
     * "a:1,c:3", with no leading or doubled commas.
     */
    fun getPrebidParamString(): String = prebidParam
        .map { (key, value) ->
            if (key.isBlank() || value.isBlank()) {
                null
            } else {
                "${Uri.encode(key)}:${Uri.encode(value)}"
            }
        }
        .fold(EMPTY) { acc, element ->
            when {
                element == null -> acc
                acc.isBlank() -> element
                else -> "$acc,$element"
            }
        }

    /**
     * Builds the ad call URI without context signals and returns its encoded query, or "" when the
     * URI has none.
     */
    fun getAdCallUriQuery(): String {
        return AdCallRequest.buildUriWithoutSignals(this).encodedQuery ?: ""
    }

    fun getApsParamString(): String {
        return apsParam?.toQueryString() ?: ""
    }

    /**
     * With encode set, the URL goes through Uri.encode; a missing URL gives "" in both cases.
     */
    fun getRefererPageUrl(encode: Boolean): String {
        return refererPageUrl
            ?.let { if (encode) getEncodedRefererPageUrl() else it }
            ?: ""
    }

    /**
     * Returns the URL-encoded referer page URL, or an empty string if there is none.
     */
    fun getEncodedRefererPageUrl(): String = refererPageUrl?.let { Uri.encode(it) } ?: ""

    /**
     * Works like getRefererPageUrl, but for currentPageUrl.
     */
    fun getCurrentPageUrl(encode: Boolean): String {
        return currentPageUrl
            ?.let { if (encode) getEncodedCurrentPageUrl() else it }
            ?: ""
    }

    /**
     * Returns the URL-encoded current page URL, or an empty string if there is none.
     */
    fun getEncodedCurrentPageUrl(): String = currentPageUrl?.let { Uri.encode(it) } ?: ""

    /**
     * Returns "" when no content info was set through the internal Builder.withContentInfo.
     */
    fun getContentId(): String = contentInfo?.toEncodedString() ?: ""

    /**
     * Joins with commas, whereas getAdvertiserDomains joins the same set with '|'.
     */
    internal fun getJoinedAdvertiserDomains(): String = advertiserDomains.joinToString(",")

    internal fun getJoinedAdDuplicationKeys(): String = adDuplicationKeys.joinToString(",")

    /**
     * Carries over custom parameters, keywords, the ad unit, content info, both page URLs and the
     * v fields; any field not passed here keeps its Builder default.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
            .withCustomParam(customParam)
            .withKeywords(keywords)

        if (adUnitId != null) builder.withAdUnitId(adUnitId)

        if (contentInfo != null) builder.withContentInfo(contentInfo)

        if (currentPageUrl != null) builder.withCurrentPageUrl(currentPageUrl)
        if (refererPageUrl != null) builder.withRefererPage(refererPageUrl)

        if (vsi != null) builder.withVsi(vsi)
        if (vri != null) builder.withVri(vri)
        if (vcl != null) builder.withVcl(vcl)
        if (vsd != null) builder.withVsd(vsd)
        if (vrr != null) builder.withVrr(vrr)

        return builder
    }

    /**
     * prebidParam, the two sets, apsParam, contentInfo and the v fields are kept only when
     * isNotEmpty passes; the validKeys entries always stay.
     */
    fun toMap() = mutableMapOf<String, Any?>(
        "adUnitId" to adUnitId,
        "customParam" to customParam,
        "currentPageUrl" to currentPageUrl,
        "refererPageUrl" to refererPageUrl,
        "keywords" to keywords,
        "prebidParam" to prebidParam,
        "adDuplicationKeys" to adDuplicationKeys,
        "advertiserDomains" to advertiserDomains,
        "apsParam" to apsParam,
        "contentInfo" to contentInfo?.toMap(),
        "vsi" to vsi,
        "vri" to vri,
        "vcl" to vcl,
        "vsd" to vsd,
        "vrr" to vrr,
        "rewardCustomParam" to rewardCustomParam,
        "userToken" to userToken,
    ).filter { (key, value) ->
        key in validKeys || isNotEmpty(value)
    }

    /**
     * The URI is built inside the block given to Tasks.submit, and the callback is called from
     * that block through fetchAdCallUri.
     */
    internal fun requestAdCallUri(context: Context, callback: Callback) {
        Tasks.submit {
            fetchAdCallUri(this, context, callback)
        }
    }

    /**
     * reduce starts from the first element and adds each later non-blank part, so {"a"," ","b"}
     * gives "a|b"; an empty set gives EMPTY, because reduce fails on an empty collection.
     */
    internal fun getAdDuplicationKeys(): String =
        if (adDuplicationKeys.isNotEmpty()) adDuplicationKeys.reduce { total, part ->
            if (part.isNotBlank()) "$total|$part" else total
        } else EMPTY

    /**
     * Joined by the same reduce as getAdDuplicationKeys, so {"x.com","y.com"} gives "x.com|y.com".
     */
    internal fun getAdvertiserDomains(): String =
        if (advertiserDomains.isNotEmpty()) advertiserDomains.reduce { total, part ->
            if (part.isNotBlank()) "$total|$part" else total
        } else EMPTY
}
