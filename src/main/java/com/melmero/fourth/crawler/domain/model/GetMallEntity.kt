/*
 * Holds a crawl configuration read from JSON through Gson: a top-level record of mall-wide
 * settings and flags, plus nested request descriptions for the main, auth, detail, delivery and
 * additional-detail requests, and a list of cookie extractors. Every field carries @Expose and a
 * @SerializedName equal to its Kotlin name. A Gson instance built with
 * excludeFieldsWithoutExposeAnnotation therefore still reads and writes all of them under those
 * keys. Because every constructor parameter has a default, Kotlin emits a no-argument constructor,
 * which Gson uses, so keys missing from the JSON keep the defaults shown here.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are var and the collections are mutable ArrayLists, so an instance can be edited
 * after parsing. The data-class copy() is shallow: a copy shares the header, mainP, urlReplace and
 * cookieExtractors lists and the nested objects with the original. equals and hashCode cover every
 * property, so changing an instance used as a hash key changes its hash. Flags come in two forms.
 * isGoodsFlowNeed, isDelvNeed, isMainNeed, isHttpLib, isHttpLibIOS and isNeedLogInfo are Boolean
 * defaulting to false, while isAuthInCookie, isNeedInfoInCookie and isNeedAddPage are strings.
 * isNeedAddPage defaults to "1", the other two to empty.
 */
data class GetMallEntity(
    @Expose
    @SerializedName("header")
    var header: ArrayList<HeaderEntity> = arrayListOf(),
    @Expose
    @SerializedName("authHeader")
    var authHeader: HeaderEntity = HeaderEntity("", ""),
    @Expose
    @SerializedName("detailJsonPKeySet")
    var detailJsonPKeySet: String = "",
    @Expose
    @SerializedName("delvJsonPKeySet")
    var delvJsonPKeySet: String = "",
    @Expose
    @SerializedName("isLoginValidRegexp")
    var isLoginValidRegexp: String = "",
    @Expose
    @SerializedName("cookieLoginCheckText")
    var cookieLoginCheckText: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("isAuthInCookie")
    var isAuthInCookie: String = "",
    @Expose
    @SerializedName("isNeedInfoInCookie")
    var isNeedInfoInCookie: String = "",
    @Expose
    @SerializedName("isGoodsFlowNeed")
    var isGoodsFlowNeed: Boolean = false,
    @Expose
    @SerializedName("goodsFlowUrl")
    var goodsFlowUrl: String = "",
    @Expose
    @SerializedName("goodsFlowRegexp")
    var goodsFlowRegexp: String = "",
    @Expose
    @SerializedName("mainP")
    var mainP: ArrayList<MainP> = arrayListOf(),
    @Expose
    @SerializedName("isDelvNeed")
    var isDelvNeed: Boolean = false,
    @Expose
    @SerializedName("serviceKey")
    var serviceKey: String = "",
    @Expose
    @SerializedName("authP")
    var authP: AuthP = AuthP(),
    @Expose
    @SerializedName("detailP")
    var detailP: DetailP = DetailP(),
    @Expose
    @SerializedName("detailMoreRegexp")
    var detailMoreRegexp: String = "",
    @Expose
    @SerializedName("detailRegexp")
    var detailRegexp: String = "",
    @Expose
    @SerializedName("delvPosition")
    var delvPosition: String = "",
    @Expose
    @SerializedName("isMainNeed")
    var isMainNeed: Boolean = false,
    @Expose
    @SerializedName("timeout")
    var timeout: Long = 0,
    @Expose
    @SerializedName("authTokenRegexp")
    var authTokenRegexp: String = "",
    @Expose
    @SerializedName("delvRegexp")
    var delvRegexp: String = "",
    @Expose
    @SerializedName("isHttpLib")
    var isHttpLib: Boolean = false,
    @Expose
    @SerializedName("isHttpLibIOS")
    var isHttpLibIOS: Boolean = false,
    @Expose
    @SerializedName("delvP")
    var delvP: DelvP = DelvP(),
    @Expose
    @SerializedName("detailAddP")
    var detailAddP: DetailAddP = DetailAddP(),
    @Expose
    @SerializedName("isNeedAddPage")
    var isNeedAddPage: String = "1",
    @Expose
    @SerializedName("isNeedLogInfo")
    var isNeedLogInfo: Boolean = false,
    @Expose
    @SerializedName("urlReplace")
    var urlReplace: ArrayList<String> = arrayListOf(),
    @Expose
    @SerializedName("cookieExtractors")
    var cookieExtractors: ArrayList<CookieExtractor> = arrayListOf()
) {
    // mainP is a list of these, so several main requests can be configured in sequence. Its fields
    // match those of AuthP, DetailP, DelvP and DetailAddP, plus nextPageRegexp, the only next-page
    // pattern among the request types. Every string defaults to empty and hasReplacedHeader to
    // false, so an entry given only a url still deserializes.
    data class MainP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("nextPageRegexp")
        var nextPageRegexp: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Unlike mainP, authP is a single object rather than a list. When the authP key is absent, the
    // default AuthP() supplies an instance with empty fields instead of leaving the property
    // unset. Its header list is separate from the top-level header list and from authHeader, so
    // the three can differ.
    data class AuthP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Field-for-field identical to AuthP, DelvP and DetailAddP, but a distinct class, so adding or
    // changing a field here does not alter the JSON shape of the other request types. It defaults
    // to an all-empty instance when detailP is missing.
    data class DetailP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Holds the delivery request and sits beside the top-level isDelvNeed, delvRegexp,
    // delvPosition and delvJsonPKeySet strings, none of which are nested here. A missing delvP key
    // yields an instance with empty strings and an empty header list.
    data class DelvP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Holds the additional-detail request, configured alongside the string flag isNeedAddPage,
    // whose default is "1". An absent detailAddP key leaves every field at its empty default.
    data class DetailAddP(
        @Expose
        @SerializedName("postBody")
        var postBody: String = "",
        @Expose
        @SerializedName("pageMethod")
        var pageMethod: String = "",
        @Expose
        @SerializedName("header")
        var header: ArrayList<HeaderEntity> = arrayListOf(),
        @Expose
        @SerializedName("mediaType")
        var mediaType: String = "",
        @Expose
        @SerializedName("language")
        var language: String = "",
        @Expose
        @SerializedName("endHtmlTag")
        var endHtmlTag: String = "",
        @Expose
        @SerializedName("url")
        var url: String = "",
        @Expose
        @SerializedName("startHtmlTag")
        var startHtmlTag: String = "",
        @Expose
        @SerializedName("hasReplacedHeader")
        var hasReplacedHeader: Boolean = false
    )

    // Each extractor is three independent strings, all defaulting to empty. Because
    // cookieExtractors defaults to an empty list, a configuration without that key deserializes
    // with no extractors rather than failing.
    data class CookieExtractor(
        @Expose
        @SerializedName("regExp")
        var regExp: String = "",
        @Expose
        @SerializedName("headerKey")
        var headerKey: String = "",
        @Expose
        @SerializedName("headerValue")
        var headerValue: String = ""
    )
}
