/*
 * Maps a JSON configuration object onto one mutable top-level class and six nested classes using
 * Gson's SerializedName and Expose annotations. The top level holds flags, regular-expression
 * strings, a timeout and header lists. It also holds a list of MainP, one request description each
 * for auth, detail, delivery and additional-detail steps, and a list of cookie extractors. No
 * logic runs here; each type only stores values read from or written to JSON. Every constructor
 * parameter has a default, so each class also gets a no-argument constructor that Gson can call
 * before filling the fields it finds.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Default expressions are evaluated per instance, so two GetMall objects never share a list or
 * nested object unless made with copy(), which copies references only. Keys missing from the JSON
 * keep these defaults; for example, timeout stays 0 and isNeedAddPage stays "1". A key given as
 * JSON null is set to null by reflection even though the Kotlin types are non-null. Every field
 * carries Expose, so a Gson built to exclude unannotated fields still reads all of them.
 */
data class GetMall(
    @SerializedName("header")
    @Expose
    var header: ArrayList<Header> = ArrayList(),
    @SerializedName("authHeader")
    @Expose
    var authHeader: Header = Header("", ""),
    @SerializedName("detailJsonPKeySet")
    @Expose
    var detailJsonPKeySet: String = "",
    @SerializedName("delvJsonPKeySet")
    @Expose
    var delvJsonPKeySet: String = "",
    @SerializedName("isLoginValidRegexp")
    @Expose
    var isLoginValidRegexp: String = "",
    @SerializedName("cookieLoginCheckText")
    @Expose
    var cookieLoginCheckText: java.util.ArrayList<String> = ArrayList(),
    @SerializedName("isAuthInCookie")
    @Expose
    var isAuthInCookie: String = "",
    @SerializedName("isNeedInfoInCookie")
    @Expose
    var isNeedInfoInCookie: String = "",
    @SerializedName("isGoodsFlowNeed")
    @Expose
    var isGoodsFlowNeed: Boolean = false,
    @SerializedName("goodsFlowUrl")
    @Expose
    var goodsFlowUrl: String = "",
    @SerializedName("goodsFlowRegexp")
    @Expose
    var goodsFlowRegexp: String = "",
    @SerializedName("mainP")
    @Expose
    var mainP: ArrayList<MainP> = ArrayList(),
    @SerializedName("isDelvNeed")
    @Expose
    var isDelvNeed: Boolean = false,
    @SerializedName("serviceKey")
    @Expose
    var serviceKey: String = "",
    @SerializedName("authP")
    @Expose
    var authP: AuthP = AuthP(),
    @SerializedName("detailP")
    @Expose
    var detailP: DetailP = DetailP(),
    @SerializedName("detailMoreRegexp")
    @Expose
    var detailMoreRegexp: String = "",
    @SerializedName("detailRegexp")
    @Expose
    var detailRegexp: String = "",
    @SerializedName("delvPosition")
    @Expose
    var delvPosition: String = "",
    @SerializedName("isMainNeed")
    @Expose
    var isMainNeed: Boolean = false,
    @SerializedName("timeout")
    @Expose
    var timeout: Long = 0L,
    @SerializedName("authTokenRegexp")
    @Expose
    var authTokenRegexp: String = "",
    @SerializedName("delvRegexp")
    @Expose
    var delvRegexp: String = "",
    @SerializedName("isHttpLib")
    @Expose
    var isHttpLib: Boolean = false,
    @SerializedName("isHttpLibIOS")
    @Expose
    var isHttpLibIOS: Boolean = false,
    @SerializedName("delvP")
    @Expose
    var delvP: DelvP = DelvP(),
    @SerializedName("detailAddP")
    @Expose
    var detailAddP: DetailAddP = DetailAddP(),
    @SerializedName("isNeedAddPage")
    @Expose
    var isNeedAddPage: String = "1",
    @SerializedName("isLogNeed")
    @Expose
    var isLogNeed: Boolean = false,
    @SerializedName("urlReplace")
    @Expose
    var urlReplace: ArrayList<String> = ArrayList(),
    @SerializedName("cookieExtractors")
    @Expose
    var cookieExtractors: ArrayList<CookieExtractor> = ArrayList()
) {

    // MainP has the same fields as the four single-step request classes plus nextPageRegexp.
    // GetMall keeps MainP as a list, while the other steps are single objects. Its fields are
    // mutable, so editing an element changes the object held inside GetMall.mainP.
    data class MainP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<Header> = ArrayList(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("nextPageRegexp")
        @Expose
        var nextPageRegexp: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // AuthP, DetailP, DelvP and DetailAddP share nine identically keyed fields but are distinct
    // types. Data-class equals therefore never matches across them, and converting one to another
    // means copying field by field.
    data class AuthP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<Header> = ArrayList(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // GetMall.detailP starts as DetailP(), with every string empty and hasReplacedHeader false.
    // The related patterns detailRegexp and detailMoreRegexp live on GetMall, not here.
    data class DetailP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<Header> = ArrayList(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // DelvP mirrors DetailP field for field. The delivery patterns delvRegexp and delvPosition and
    // the isDelvNeed flag sit on GetMall beside it.
    data class DelvP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<Header> = ArrayList(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // The companion setting GetMall.isNeedAddPage is a String defaulting to "1", not a Boolean. A
    // JSON boolean under that key is therefore read by Gson as the text "true" or "false".
    data class DetailAddP(
        @SerializedName("postBody")
        @Expose
        var postBody: String = "",
        @SerializedName("pageMethod")
        @Expose
        var pageMethod: String = "",
        @SerializedName("header")
        @Expose
        var header: ArrayList<Header> = ArrayList(),
        @SerializedName("mediaType")
        @Expose
        var mediaType: String = "",
        @SerializedName("language")
        @Expose
        var language: String = "",
        @SerializedName("endHtmlTag")
        @Expose
        var endHtmlTag: String = "",
        @SerializedName("url")
        @Expose
        var url: String = "",
        @SerializedName("startHtmlTag")
        @Expose
        var startHtmlTag: String = "",
        @SerializedName("hasReplacedHeader")
        @Expose
        var hasReplacedHeader: Boolean = false
    )

    // CookieExtractor holds three strings under the JSON keys regExp, headerKey and headerValue.
    // SerializedName matching is case-sensitive, so configuration JSON must use regExp here,
    // unlike the Regexp suffix used by the pattern keys on GetMall.
    data class CookieExtractor(
        @SerializedName("regExp")
        @Expose
        var regExp: String = "",
        @SerializedName("headerKey")
        @Expose
        var headerKey: String = "",
        @SerializedName("headerValue")
        @Expose
        var headerValue: String = ""
    )
}
