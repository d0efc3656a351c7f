/*
 * Crawls a shopping-site account with a stored session cookie, driven by a site configuration
 * fetched from a server, and uploads the gathered pages. doCrawling decodes the cookie and loads
 * the configuration into getMall. doMainCrawling then adds any auth headers and fetches the main
 * pages into mainDocument. Each stage starts the next when its requests end: order detail pages,
 * extra detail pages, delivery pages, and finally doOnFinishCrawling, which sends everything as
 * gzipped JSON. Requests within a stage run in parallel on the IO scheduler, and init must run
 * first because doCrawling only subscribes through compositeDisposable.
 */
package com.melmero.fourth.crawler.domain.order

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melmero.fourth.crawler.data.GetSetApiRepository
import com.melmero.fourth.crawler.domain.CommonHttp
import com.melmero.fourth.crawler.domain.Crawler
import com.melmero.fourth.crawler.domain.mapper.GetMallMapper
import com.melmero.fourth.crawler.domain.mapper.SetMallMapper
import com.melmero.fourth.crawler.domain.model.DetailEntity
import com.melmero.fourth.crawler.domain.model.GetMallEntity
import com.melmero.fourth.crawler.domain.model.HeaderEntity
import com.melmero.fourth.crawler.domain.model.SetMallEntity
import com.melmero.crawler.util.StringUtil
import com.melmero.fourth.crawler.listener.CommonHttpListener
import com.melmero.fourth.crawler.listener.CrawlerListener
import com.melmero.fourth.crawler.listener.ErrorType

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Holds the state of one crawl at a time. A chained crawl for a second shop code reuses the same
 * instance by calling init again from the upload callback. Stage requests run on IO threads, so
 * detailArray, detailAddArray and delvMap are only appended inside synchronized(this) blocks in
 * the request builders.
 */
class CrawlerImpl: Crawler {
    /**
     * Sent with every configuration and upload request; readable through Crawler but set only by
     * init.
     */
    override var authKey: String = ""
        private set

    /**
     * Sent as userUid or as a plain argument with every configuration and upload request; set only
     * by init.
     */
    override var userId: String = ""
        private set

    /**
     * Compared against fixed codes in doOnFinishCrawling to decide whether a second crawl with
     * another code follows the upload.
     */
    override var shopCode: String = ""
        private set

    /**
     * Set by doCrawling; put in plain form into the auth request body, but sent to the server only
     * as a sha1 hash.
     */
    override var loginId: String = ""
        private set

    /**
     * Sent to the server only as its sha1 hash; the plain value is kept so a chained crawl can
     * pass it to init again.
     */
    override var adid: String = ""
        private set

    /**
     * Number of order rows the detail expression produced, counted before duplicates are removed;
     * 0 after init and -1 when the detail expression gives a null list.
     */
    override var orderListSize: Int = 0
        private set

    /**
     * Response log entry attached to the upload when the configuration asks for logs; created
     * empty by init.
     */
    private var setMallLog: SetMallEntity.LogBodyEntity? = null //setMall 응답 로그
    /**
     * Receives the outcome message of the configuration request in doCrawling and is attached to
     * the upload with the other logs.
     */
    private var getMallLog: SetMallEntity.LogBodyEntity? = null //getMall 응답로그

    /**
     * Receives progress logs and results. Calls go through ?. so a missing listener just silences
     * output, but the chained crawl in doOnFinishCrawling passes it on with !!.
     */
    private var crawlerListener: CrawlerListener? = null
    /**
     * All main-page fragments joined in fetch order. A StringBuffer, so its appends are
     * synchronized. The detail stage, and the detail-more and delivery stages in position 1, read
     * their keys from it.
     */
    private var mainDocument: StringBuffer? = null
    /**
     * Owns every subscription of the current crawl. After clear disposes it, RxJava disposes
     * anything added later at once, so stages started after clear are cancelled until init creates
     * a new one.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Site configuration from the server; null until the configuration request succeeds, which is
     * why each access uses ?. with a default. doMainCrawling adds auth headers to its header list
     * in place.
     */
    private var getMall: GetMallEntity? = null
    /**
     * Fetched order detail pages in completion order, not request order, since the requests run in
     * parallel. Its indices are the keys of delvMap in position 2.
     */
    private var detailArray: ArrayList<DetailEntity>? = null
    /**
     * Delivery pages grouped by the index of the detail page they belong to. With delivery
     * position 1 every page is stored under key 0.
     */
    private var delvMap: HashMap<Int, ArrayList<DetailEntity>>? = null
    /**
     * Extra detail pages from doOnDetailMorePageCrawling, uploaded as one flat list that is not
     * tied to any detail page.
     */
    private var detailAddArray: ArrayList<DetailEntity>? = null
    /**
     * Cookie text decoded from the Base64 value given to doCrawling. It is sent with every page
     * request and searched by the configuration's cookie expressions.
     */
    private var cookie: String = ""

    /**
     * Optional server base URL. When empty, the repository's own endpoints are used; otherwise
     * request URLs are built on it, with a path chosen by a substring check.
     */
    private var host: String? = null

    private var currentJSONKey: Int = -1

    /**
     * Kept so the auth body can be filled and a chained crawl can log in again with the same
     * values.
     */
    private var loginPw: String = ""
    /**
     * The original Base64 cookie, kept so a chained crawl can start with the same session.
     */
    private var encodedCookie: String = ""

    /**
     * Per-stage HTTP logs filled by HttpListener by request type and uploaded only when the
     * configuration asks for logs.
     */
    private var authLogArray: ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var mainPageLogArray: ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var orderDetailLogArray: ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var orderDetailAddLogArray: ArrayList<SetMallEntity.LogBodyEntity>? = null
    private var delvLogArray: ArrayList<SetMallEntity.LogBodyEntity>? = null

    /**
     * Library version sent with the configuration request.
     */
    private val LIBVERSION = "1"

    /**
     * 메인페이지 접속
     */
    private fun doMainCrawling() {
        // Runs auth and main-page fetching as one chain, so each auth header is in getMall.header
        // before the main requests read it. An empty authRegexp means no auth request is sent.
        val authRegexp: String = getMall?.authTokenRegexp ?: ""
        // Handed to every CommonHttp request of this crawl as its library flag.
        val isJsoupLibNeed: Boolean = getMall?.isHttpLib ?: false

        // Only the success path can stop the crawl, on an expired login. An error anywhere in this
        // chain still moves on to the detail stage.
        this.compositeDisposable?.add(
            // 1. authToken 값을 얻기접근
            Observable.just(authRegexp)
                .flatMapSingle {
                    crawlerListener?.sendLog("getAuthP Crawling Start")

                    // The auth request is sent only when a token expression is configured.
                    // Otherwise an empty response flows on and the token step adds nothing.
                    if (!it.isNullOrEmpty()) {
                        val commonHttp = CommonHttp(HttpListener())
                        val header = getMall?.header ?: ArrayList()
                        val authHeader = getMall?.authP?.header ?: ArrayList()
                        // Common headers are appended to the auth page's own header list, so the
                        // request carries both, auth-page headers first.
                        authHeader.addAll(header)
                        // The configured body gets the login id and password in place of its two
                        // placeholders. GET is the default method and 10000 the default timeout.
                        commonHttp.getResponseToObservable(
                            isJsoupLibNeed, cookie
                            , CommonHttp.HttpData(
                                getMall?.authP?.pageMethod ?: "GET"
                                , (getMall?.authP?.postBody ?: "")
                                    .replace("SOPS_USERNAME", loginId).replace("SOPS_PASSWORD", loginPw)
                                , getMall?.urlReplace ?: ArrayList()
                                , getMall?.authP?.url ?: ""
                                , getMall?.authP?.language ?: "utf-8"
                                , getMall?.timeout ?: 10000
                                , authHeader
                                , getMall?.authP?.mediaType ?: ""
                                , CommonHttp.Type.AUTH
                            )
                        )
                    } else {
                        // An empty string stands in for the response, so the next step finds
                        // nothing to parse.
                        Single.just("")
                    }
                }
                .map {
                    // Cuts the response between the configured start and end tags, runs authRegexp
                    // over that fragment, and puts the matches into the header value template in
                    // place of AUTH_TOKEN_VALUE. An empty response gives a blank header, which the
                    // next step ignores.
                    var keyAndValue = HeaderEntity("", "")
                    // get authTokenValue
                    if (it.isNotEmpty()) {
                        //html 문자열에 시작태그 ~ 끝 태그사이 특정문자열 추출
                        val matchResultStr = StringUtil.substringBetween(
                            it
                            , getMall?.authP?.startHtmlTag
                            , getMall?.authP?.endHtmlTag
                        )

                        val authTokenList = StringUtil.getParsedText(matchResultStr, authRegexp)

                        val key = getMall?.authHeader?.key ?: ""
                        val value = (getMall?.authHeader?.value ?: "")
                        val authTokenValue = StringUtil.matchArrayList(value, authTokenList, "AUTH_TOKEN_VALUE", true)?.trim() ?: ""

                        keyAndValue = HeaderEntity(key, authTokenValue)
                        crawlerListener?.sendLog("key : $key")
                        // Only whether a value was found is logged, not the token itself.
                        crawlerListener?.sendLog("value : " + (if (authTokenValue.isEmpty()) "" else "****"))
                    }

                    return@map keyAndValue
                }
                .map {
                    // set Header
                    if (it.key.isNullOrEmpty() == false && it.value.isNullOrEmpty() == false) {
                        // The header is added only when both name and value are non-empty, so a
                        // failed extraction leaves the headers unchanged.
                        crawlerListener?.sendLog("authHeader insert")
                        getMall?.header?.add(it)
                    }

                    // A blank header is returned because the next step does not use its input.
                    return@map HeaderEntity("", "")
                }
                .map {
                    // get Authorization Token From Cookie
                    var keyAndValue = HeaderEntity("", "")

                    // If a cookie expression is configured, its first match in the cookie becomes
                    // an authorization header. No match gives a blank header.
                    if (getMall?.isAuthInCookie.isNullOrEmpty() == false) {
                        // get authTokenValue
                        val authValueList = StringUtil.getParsedText(cookie, getMall?.isAuthInCookie
                            ?: "")

                        crawlerListener?.sendLog("authValue : " + (if (authValueList.isEmpty()) "[]" else "[****]"))
                        // Only the first match is used; any further matches are ignored.
                        keyAndValue = if (authValueList.size > 0) HeaderEntity("authorization", authValueList[0])
                        else HeaderEntity("", "")
                    }

                    return@map keyAndValue
                }
                .map {
                    // set Header
                    if (it.key.isNullOrEmpty() == false && it.value.isNullOrEmpty() == false) {
                        crawlerListener?.sendLog("authorization insert")
                        // Added after any token header, so both can be present in the common
                        // headers.
                        getMall?.header?.add(it)
                    }

                    // Hands on the list of main pages, which the next step fetches one after
                    // another in list order.
                    return@map getMall?.mainP
                }
                .map {
                    // Matches from the previous page's next-page expression. It is empty for the
                    // first page, so that page uses its URL as configured. A page without a
                    // next-page expression leaves the list as it was for the page after it.
                    var regexpList = ArrayList<String>()

                    for (mainPage in it) {
                        val baseUrl = mainPage.url

                        val commonHttp = CommonHttp(HttpListener())
                        val header = getMall?.header ?: ArrayList()
                        val mainHeader = mainPage.header
                        // The page's headers followed by the common headers, which by now include
                        // any auth headers from the steps above.
                        mainHeader.addAll(header)

                        var mainPageUrl = ""
                        if (regexpList.isEmpty()) {
                            mainPageUrl = baseUrl
                        } else {
                            // Later pages fill the SOPS_KEY_VALUE placeholder in their URL from
                            // the previous page's matches, so a page address can come from the
                            // page before it.
                            mainPageUrl = (StringUtil.matchArrayList(baseUrl, regexpList, "SOPS_KEY_VALUE")
                                ?: "").trim()
                        }


                        // When a cookie expression for extra values is configured, its matches
                        // fill EXTRA_KEY_VALUE in the URL. Every later stage repeats this step
                        // before it uses a URL.
                        if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                            // get urlParam
                            val userParam = StringUtil.getParsedText(cookie
                                , getMall?.isNeedInfoInCookie ?: "")
                            crawlerListener?.sendLog("urlParam : $userParam")

                            mainPageUrl = (StringUtil.matchArrayList(mainPageUrl, userParam, "EXTRA_KEY_VALUE", true)?.trim() ?: "")
                        }
                        crawlerListener?.sendLog("main url : $mainPageUrl")
                        crawlerListener?.sendLog("main url2 : $baseUrl")

                        // A blocking request; only the text between the page's start and end tags
                        // is kept and appended to mainDocument.
                        val matchResultStr = StringUtil.substringBetween(
                            commonHttp.getResponse(isJsoupLibNeed, cookie
                                , CommonHttp.HttpData(
                                    mainPage.pageMethod
                                    , mainPage.postBody
                                    , getMall?.urlReplace ?: ArrayList()
                                    , mainPageUrl
                                    , mainPage.language
                                    , getMall?.timeout ?: 10000
                                    , mainHeader
                                    , mainPage.mediaType
                                    , CommonHttp.Type.MAIN
                                )
                            ), mainPage.startHtmlTag, mainPage.endHtmlTag
                        )

                        val nextPageRegexp = mainPage.nextPageRegexp
                        if (nextPageRegexp.isNullOrEmpty() == false) { // 응답오는 값으로 다음페이지 지정하기 위함.
                            // Replaced only when this page has an expression, so the next page's
                            // URL is built from this page's response.
                            regexpList = StringUtil.getParsedText(matchResultStr, nextPageRegexp)
                        }

                        mainDocument?.append(matchResultStr)
                    }

                }
                .subscribe(
                    {
                        // A configured login check treats the cookie as expired when no main
                        // content was gathered or the content holds the check text. The check is a
                        // plain substring search, not a regular expression.
                        if (getMall?.isLoginValidRegexp.isNullOrEmpty() == false) {
                            if (mainDocument?.isNotEmpty() == false || mainDocument?.contains(getMall?.isLoginValidRegexp ?: "XXX") == true) {
                                // On an expired cookie the listener is told, an empty result with
                                // order count 0 is reported to the server, and the crawl stops
                                // without visiting detail pages.
                                crawlerListener?.onFailedWithCookieLogin()

                                val apiInstance = GetSetApiRepository()
                                // The failure report hashes adid and loginId the same way the
                                // normal upload does.
                                val adidHash = sha1(adid)
                                val loginIdHash = sha1(loginId)
                                // The endpoint depends on host: an empty host uses the
                                // repository's built-in call, a host with the checked substring
                                // uses one path, and any other host uses another. doCrawling and
                                // doOnFinishCrawling make the same choice.
                                val disposable = if (host.isNullOrEmpty()) {
                                    apiInstance.setCrawlingInfo(
                                        shopCode
                                        , authKey
                                        , userId
                                        , getMall?.serviceKey?: ""
                                        , adidHash
                                        , loginIdHash
                                        , "0"
                                        , ""
                                        , SetMallMapper
                                    )
                                } else if(host?.contains("api-dev.example") == true) {
                                    GetSetApiRepository.getInstance()?.setCrawlingInfo(
                                        (host + "/setMallData.sops" +
                                            "?shopCode=$shopCode" +
                                            "&authKey=$authKey" +
                                            "&userUid=$userId" +
                                            "&serviceKey=" + (getMall?.serviceKey
                                            ?: "") + "&authtype=real&authVersion=2&adid=$adidHash" +
                                            "&mallDivId=$loginIdHash" +
                                            "&orderDetailUrlCount=0" +
                                            "&osDivide=A")!!
                                        , ""
                                        , SetMallMapper)
                                } else {
                                    GetSetApiRepository.getInstance()?.setCrawlingInfo(
                                        (host + "/getMallData_v4" +
                                            "?shopCode=$shopCode" +
                                            "&authKey=$authKey" +
                                            "&userUid=$userId" +
                                            "&serviceKey=" + (getMall?.serviceKey
                                            ?: "") + "&authtype=real&authVersion=2&adid=$adidHash" +
                                            "&mallDivId=$loginIdHash" +
                                            "&orderDetailUrlCount=0" +
                                            "&osDivide=A")!!
                                        , ""
                                        , SetMallMapper)
                                }

                                // The result of this report is ignored; both its success and error
                                // handlers are empty.
                                disposable?.observeOn(Schedulers.io())
                                    ?.subscribe(
                                        { },
                                        { })
                                    ?.let {
                                        compositeDisposable?.add(it)
                                    }
                                // Ends this success handler, so doOnDetailPageCrawling is not
                                // called.
                                return@subscribe
                            }
                        }
                        crawlerListener?.onSuccessWithCookieLogin()
                        crawlerListener?.sendLog("doCrawling success")
                        // The login looks valid, so the next stage parses mainDocument for order
                        // detail keys.
                        doOnDetailPageCrawling()
                    }
                    , {
                        crawlerListener?.sendLog("doCrawling throwable : " + it.message)
                        it.printStackTrace()
                        // An error in auth or main-page fetching still continues with whatever
                        // mainDocument holds, which may be nothing.
                        doOnDetailPageCrawling()
                    }
                )
        )
    }

    /**
     * 배송상세 접속
     */
    private fun doOnDelvPageCrawling() {
        // Builds delivery-page requests from the main document (position 1) or from each fetched
        // detail page (position 2), runs them in parallel and always ends in doOnFinishCrawling.
        // Any other position builds no requests, so the empty merge completes at once and the
        // crawl finishes.
        crawlerListener?.sendLog("doOnDelvPageCrawling start")
        // 배송메세지 조회 여부 체크
        if (getMall?.isDelvNeed == false) {
            // Skipped only when the flag is explicitly false; a null flag or missing configuration
            // goes on.
            crawlerListener?.sendLog("배송상세 조회 안해도 됨")
            doOnFinishCrawling()
            return
        }

        // Requests are collected here and started together at the end; an empty list still reaches
        // doOnFinishCrawling through completion.
        val urlList = ArrayList<ObservableSource<String>>()
        val delvPageMethod: String = getMall?.delvP?.pageMethod ?: "GET"
        val delvPosition: String = getMall?.delvPosition ?: ""
        val delvRegexp = getMall?.delvRegexp
        // A path of JSON keys joined by >. When set, keys are read from JSON and the delvRegexp
        // matches are replaced.
        val delvJsonPKeySet = getMall?.delvJsonPKeySet

        when (delvPosition) {
            "1" -> { //mainPage
                crawlerListener?.sendLog("doOnDelvPageCrawling 주문목록에 배송상세 존재")

                // The sets remove duplicate URLs or bodies, so each delivery page is requested
                // once, but their iteration order is not the match order.
                val getMethodUrlSet: HashSet<String> = HashSet()
                val postMethodKeySet: HashSet<String> = HashSet()
                var regexpList = StringUtil.getParsedTextMultivalueWithArray(
                    mainDocument.toString(), delvRegexp
                )

                // Number of SOPS_KEY_VALUE placeholders in the template in use, at least 1; JSON
                // rows with fewer values are dropped. Example: a body with two placeholders keeps
                // only rows with two or more values.
                var tagListCount: Int =
                    if (delvPageMethod == "POST")
                        searchText(getMall?.delvP?.postBody ?: "", "SOPS_KEY_VALUE")
                    else
                        searchText(getMall?.delvP?.url ?: "", "SOPS_KEY_VALUE")

                if (!delvJsonPKeySet.isNullOrEmpty()) {
                    val html = mainDocument.toString()

                    // Splits the key path: the last key names the value fields and the rest is the
                    // path to reach them. Example: data>list>no^seq gives the path [data, list]
                    // and the fields no^seq.
                    val allTagList = if (delvJsonPKeySet.contains(">")) {
                        ArrayList(delvJsonPKeySet.split(">"))
                    } else {
                        val tempList = ArrayList<String>()
                        tempList.add(delvJsonPKeySet)
                        tempList
                    }

                    val subKeys = if (allTagList.size > 1) allTagList.subList(0, allTagList.size - 1) else listOf()

                    regexpList = dynamicJsonParsing(html, ArrayList(subKeys), allTagList[allTagList.size - 1], tagListCount)
                }

                // Each match row fills the template. A result that still holds SOPS_KEY_VALUE had
                // too few values and is skipped.
                for (i in 0 until regexpList.size) {
                    var baseUrl = getMall?.delvP?.url ?: ""

                    val postBodyUrl = getMall?.delvP?.postBody ?: ""

                    if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                        // get urlParam
                        val userParam = StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                        crawlerListener?.sendLog("urlParam : $userParam")

                        // Filled from the cookie before the row values are applied.
                        baseUrl = (StringUtil.matchArrayList(baseUrl, userParam, "EXTRA_KEY_VALUE", true)
                            ?.trim() ?: "")
                    }

                    // For POST the row fills the body and the URL stays fixed; for GET the row
                    // fills the URL.
                    if (delvPageMethod == "POST") {
                        val postData = StringUtil.matchArrayList(postBodyUrl, regexpList[i])
                        crawlerListener?.sendLog("doOnDelvPageCrawling POST data : $postData")

                        if (!postData.isNullOrEmpty() && !postData.contains("SOPS_KEY_VALUE"))
                            postMethodKeySet.add(postData)
                    } else {
                        val getUrl = StringUtil.matchArrayList(baseUrl, regexpList[i])
                        crawlerListener?.sendLog("doOnDelvPageCrawling url : $getUrl")

                        if (!getUrl.isNullOrEmpty() && !getUrl.contains("SOPS_KEY_VALUE"))
                            getMethodUrlSet.add(getUrl)
                    }
                }

                val getMethodUrlList = ArrayList<String>(getMethodUrlSet)
                val postMethodKeyList = ArrayList<String>(postMethodKeySet)

                if (delvPageMethod == "POST") {
                    val baseUrl = getMall?.delvP?.url ?: ""
                    for (idx in 0 until postMethodKeyList.size) {
                        // All delivery pages found from the main document share key 0, so
                        // doOnFinishCrawling attaches them to the first detail page.
                        urlList.add(
                            getDelvObservable(
                                0, baseUrl, cookie, postMethodKeyList[idx]
                                , getMall?.delvP ?: GetMallEntity.DelvP()
                            )
                        )
                    }
                } else {
                    // The body template is sent unchanged with every GET request.
                    val baseUrl = getMall?.delvP?.postBody ?: ""
                    for (idx in 0 until getMethodUrlList.size) {
                        urlList.add(
                            getDelvObservable(
                                0, getMethodUrlList[idx], cookie, baseUrl
                                , getMall?.delvP ?: GetMallEntity.DelvP()
                            )
                        )
                    }
                }
            }
            "2" -> { //orderDetailPage
                crawlerListener?.sendLog("doOnDelvPageCrawling 주문상세에 배송상세 존재")
                // Position 2 needs the detail page list; without it the crawl finishes with no
                // delivery pages.
                if (detailArray == null) {
                    crawlerListener?.sendLog("doOnDelvPageCrawling detailArray is null")
                    doOnFinishCrawling()
                    return
                }

                // Each detail page is parsed on its own, and its index j becomes the key its
                // delivery pages are stored under, which keeps them with that order.
                for (j in 0 until (detailArray?.size ?: 0)) {
                    // New sets for each detail page, so duplicates are removed only within one
                    // page.
                    val getMethodUrlSet: HashSet<String> = HashSet()
                    val postMethodKeySet: HashSet<String> = HashSet()

                    val orderDetailHtml = detailArray?.get(j)?.body ?: ""
                    var regexpList =
                        StringUtil.getParsedTextMultivalueWithArray(orderDetailHtml, delvRegexp)

                    var tagListCount: Int =
                        if (delvPageMethod == "POST")
                            searchText(getMall?.delvP?.postBody ?: "", "SOPS_KEY_VALUE")
                        else
                            searchText(getMall?.delvP?.url ?: "", "SOPS_KEY_VALUE")

                    if (!delvJsonPKeySet.isNullOrEmpty()) {
                        val allTagList = if (delvJsonPKeySet.contains(">")) {
                            ArrayList(delvJsonPKeySet.split(">"))
                        } else {
                            val prevList = ArrayList<String>()
                            prevList.add(delvJsonPKeySet)
                            prevList
                        }

                        val subKeys = if (allTagList.size > 1) allTagList.subList(0, allTagList.size - 1) else listOf()

                        regexpList = dynamicJsonParsing(orderDetailHtml, ArrayList(subKeys), allTagList[allTagList.size - 1], tagListCount)
                    }


                    for (i in 0 until regexpList.size) {
                        var baseUrl = getMall?.delvP?.url ?: ""

                        if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                            // get urlParam
                            val userParam = StringUtil.getParsedText(
                                cookie, getMall?.isNeedInfoInCookie ?: ""
                            )
                            crawlerListener?.sendLog("urlParam : $userParam")

                            baseUrl = (StringUtil.matchArrayList(baseUrl, userParam, "EXTRA_KEY_VALUE", true)
                                ?.trim() ?: "")
                        }

                        val postBodyUrl = getMall?.delvP?.postBody ?: ""
                        // This inner value defaults to an empty string rather than GET; either one
                        // takes the non-POST branch below.
                        val delvPageMethod =
                            getMall?.delvP?.pageMethod ?: ""

                        if (delvPageMethod == "POST") {
                            val postData = StringUtil.matchArrayList(postBodyUrl, regexpList[i])
                            crawlerListener?.sendLog("doOnDelvPageCrawling POST data : $postData")

                            if (!postData.isNullOrEmpty() && !postData.contains("SOPS_KEY_VALUE"))
                                postMethodKeySet.add(postData)
                        } else {
                            val getUrl = StringUtil.matchArrayList(baseUrl, regexpList[i])
                            crawlerListener?.sendLog("doOnDelvPageCrawling url : $getUrl")

                            if (!getUrl.isNullOrEmpty() && !getUrl.contains("SOPS_KEY_VALUE"))
                                getMethodUrlSet.add(getUrl)
                        }
                    }

                    val getMethodUrlList = ArrayList<String>(getMethodUrlSet)
                    val postMethodKeyList = ArrayList<String>(postMethodKeySet)

                    if (delvPageMethod == "POST") {
                        val baseUrl = getMall?.delvP?.url ?: ""
                        for (idx in 0 until postMethodKeyList.size) {
                            // The index j travels with the request so getDelvObservable can store
                            // the page under it.
                            urlList.add(
                                getDelvObservable(
                                    j, baseUrl, cookie, postMethodKeyList[idx]
                                    , getMall?.delvP ?: GetMallEntity.DelvP()
                                )
                            )
                        }
                    } else {
                        val baseUrl = getMall?.delvP?.postBody ?: ""
                        for (idx in 0 until getMethodUrlList.size) {
                            urlList.add(
                                getDelvObservable(
                                    j, getMethodUrlList[idx], cookie, baseUrl
                                    , getMall?.delvP ?: GetMallEntity.DelvP()
                                )
                            )
                        }
                    }
                }

            }
        }

        // If any request fails, merge ends with an error and the completion action does not run.
        // doOnFinishCrawling is then reached from the error handler with the pages gathered so far.
        this.compositeDisposable?.add(
            Observable.merge(urlList)
                .observeOn(Schedulers.io())
                .subscribe(
                    { }
                    , {
                        crawlerListener?.sendLog("doOnDelvPageCrawling error : " + it.message)
                        doOnFinishCrawling()
                    }
                    , Action {
                        doOnFinishCrawling()
                    })
        )
    }

    /**
     * 주문상세페이지 추가 접속
     */
    private fun doOnDetailMorePageCrawling() {
        // Fetches extra detail pages when the add-page value is 1 (keys from mainDocument) or 2
        // (keys from each detail page). A value of 3 goes straight to delivery, and any other
        // value builds no request, so the empty merge completes and delivery follows.
        crawlerListener?.sendLog("doOnDetailMorePageCrawling start")

        val urlList = ArrayList<ObservableSource<String>>()
        val needAddPage = getMall?.isNeedAddPage
        when (needAddPage) {
            "3" -> {
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 시도 안함")
                doOnDelvPageCrawling()
                return
            }
            "1" -> { //mainPage
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 메인페이지")
                var regexpList = StringUtil.getParsedTextMultivalueWithArray(
                    mainDocument.toString(), getMall?.detailMoreRegexp
                )

                // A null list skips this stage and starts delivery.
                if (regexpList == null) {
                    crawlerListener?.sendLog("doOnDetailMorePageCrawling is null")
                    doOnDelvPageCrawling()
                    return
                }

                // Without a page configuration no request can be built, so delivery starts
                // directly.
                if (getMall?.detailMoreP == null) {
                    crawlerListener?.sendLog("detailMoreP is null")
                    doOnDelvPageCrawling()
                    return
                }

                // With no matches, a URL without a placeholder is fetched once as configured; the
                // loop below then does nothing.
                if (regexpList == null || regexpList.isEmpty()) {
                    crawlerListener?.sendLog("doOnDetailMorePageCrawling is empty")
                    if (getMall?.detailMoreP?.url.isNullOrEmpty() == false && getMall?.detailMoreP?.url?.contains("SOPS_KEY_VALUE") == false) {
                        urlList.add(
                            getDetailAddObservable(
                                getMall?.detailMoreP?.url ?: ""
                                , cookie, getMall?.detailMoreP?.postBody ?: ""
                                , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP())
                        )
                    }
                }


                val getMethodUrlSet: HashSet<String> = HashSet()
                val postMethodKeySet: HashSet<String> = HashSet()
                // The same filling rules as the detail stage: cookie values first, then the row,
                // and leftover placeholders are skipped.
                for (i in 0 until regexpList.size) {
                    var baseUrl = getMall?.detailMoreP?.url ?: ""
                    val postBodyUrl = getMall?.detailMoreP?.postBody ?: ""

                    if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                        // get urlParam
                        val userParam = StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                        crawlerListener?.sendLog("urlParam : $userParam")

                        baseUrl = (StringUtil.matchArrayList(baseUrl, userParam, "EXTRA_KEY_VALUE", true)?.trim()
                            ?: "")
                    }

                    val detailMorePageMethod = getMall?.detailMoreP?.pageMethod ?: ""
                    if (detailMorePageMethod == "POST") {
                        val postData = StringUtil.matchArrayList(postBodyUrl, regexpList[i])
                        if (!postData.isNullOrEmpty() && !postData.contains("SOPS_KEY_VALUE"))
                            postMethodKeySet.add(postData)
                    } else {
                        val getUrl = StringUtil.matchArrayList(baseUrl, regexpList[i])
                        if (!getUrl.isNullOrEmpty() && !getUrl.contains("SOPS_KEY_VALUE"))
                            getMethodUrlSet.add(getUrl)
                    }
                }

                val getMethodUrlList = ArrayList<String>(getMethodUrlSet)
                val postMethodKeyList = ArrayList<String>(postMethodKeySet)

                // Uses GET as the default, so a missing method sends GET requests.
                val detailMorePageMethod = getMall?.detailMoreP?.pageMethod ?: "GET"
                if (detailMorePageMethod == "POST") {
                    // POST sends one request for each distinct body to the fixed URL.
                    val baseUrl = getMall?.detailMoreP?.url ?: ""
                    for (idx in 0 until postMethodKeyList.size) {
                        urlList.add(
                            getDetailAddObservable(
                                baseUrl, cookie, postMethodKeyList[idx]
                                , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP()
                            )
                        )
                    }
                } else {
                    // GET sends one request for each distinct URL, each with the body template
                    // unchanged.
                    val baseUrl = getMall?.detailMoreP?.postBody ?: ""
                    for (idx in 0 until getMethodUrlList.size) {
                        urlList.add(
                            getDetailAddObservable(
                                getMethodUrlList[idx], cookie, baseUrl
                                , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP()
                            )
                        )
                    }
                }
            }
            "2" -> { //orderDetailPage
                crawlerListener?.sendLog("doOnDetailMorePageCrawling 주문상세페이지")
                // Shadows the field with a non-null list; each detail page is searched for
                // extra-page keys.
                val detailArray = this.detailArray ?: ArrayList()
                for (i in 0 until detailArray.size) {
                    val orderDetailHtml = detailArray[i].body

                    var regexpList = StringUtil.getParsedTextMultivalueWithArray(
                        orderDetailHtml, getMall?.detailMoreRegexp
                    )

                    // A null list skips only this detail page.
                    if (regexpList == null) {
                        crawlerListener?.sendLog("doOnDetailMorePageCrawling is null")
                        continue
                    }

                    if (regexpList.isEmpty()) {
                        crawlerListener?.sendLog("doOnDetailMorePageCrawling is empty")
                        // An empty match on a page queues the fixed URL, so with several such
                        // pages it is queued once for each of them.
                        if (getMall?.detailMoreP?.url.isNullOrEmpty() == false && getMall?.detailMoreP?.url?.contains("SOPS_KEY_VALUE") == false) {
                            urlList.add(
                                getDetailAddObservable(
                                    getMall?.detailMoreP?.url ?: ""
                                    , cookie, getMall?.detailMoreP?.postBody ?: ""
                                    , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP())
                            )
                        }
                    }

                    // The sets are per detail page, so the same URL found on two pages is
                    // requested twice.
                    val getMethodUrlSet: HashSet<String> = HashSet()
                    val postMethodKeySet: HashSet<String> = HashSet()
                    for (i in 0 until regexpList.size) {
                        var baseUrl = getMall?.detailMoreP?.url ?: ""
                        val postBodyUrl = getMall?.detailMoreP?.postBody ?: ""

                        if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                            // get urlParam
                            val userParam = StringUtil.getParsedText(
                                cookie, getMall?.isNeedInfoInCookie ?: ""
                            )
                            crawlerListener?.sendLog("urlParam : $userParam")

                            baseUrl = (StringUtil.matchArrayList(baseUrl, userParam, "EXTRA_KEY_VALUE", true)
                                ?.trim() ?: "")
                        }

                        val detailMorePageMethod = getMall?.detailMoreP?.pageMethod ?: ""
                        if (detailMorePageMethod == "POST") {
                            val postData = StringUtil.matchArrayList(postBodyUrl, regexpList[i])
                            if (!postData.isNullOrEmpty() && !postData.contains("SOPS_KEY_VALUE"))
                                postMethodKeySet.add(postData)
                        } else {
                            val getUrl = StringUtil.matchArrayList(baseUrl, regexpList[i])
                            if (!getUrl.isNullOrEmpty() && !getUrl.contains("SOPS_KEY_VALUE"))
                                getMethodUrlSet.add(getUrl)
                        }
                    }

                    val getMethodUrlList = ArrayList<String>(getMethodUrlSet)
                    val postMethodKeyList = ArrayList<String>(postMethodKeySet)

                    val detailMorePageMethod = getMall?.detailMoreP?.pageMethod ?: "GET"
                    if (detailMorePageMethod == "POST") {
                        val baseUrl = getMall?.detailMoreP?.url ?: ""
                        for (idx in 0 until postMethodKeyList.size) {
                            urlList.add(
                                getDetailAddObservable(
                                    baseUrl, cookie, postMethodKeyList[idx]
                                    , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP()
                                )
                            )
                        }
                    } else {
                        val baseUrl = getMall?.detailMoreP?.postBody ?: ""
                        for (idx in 0 until getMethodUrlList.size) {
                            urlList.add(
                                getDetailAddObservable(
                                    getMethodUrlList[idx], cookie, baseUrl
                                    , getMall?.detailMoreP ?: GetMallEntity.DetailMoreP()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Here, one failed request ends the merge with an error, and then the
        // delivery stage is not started.
        this.compositeDisposable?.add(
            Observable.merge(urlList)
                .observeOn(Schedulers.io())
                .subscribe({
                }, {
                    crawlerListener?.sendLog("doOnDetailMorePageCrawling error : " + it.message)
                }, Action {
                    doOnDelvPageCrawling()
                })
        )
    }

    /**
     * 주문상세페이지 접속
     */
    private fun doOnDetailPageCrawling() {
        // Turns mainDocument into one request per order detail page and runs them in parallel. The
        // detail-more stage starts whether they all succeed or one fails.
        crawlerListener?.sendLog("doOnDetailPageCrawling start")
        val orderDetailRegexp = getMall?.detailRegexp
        val mainDocumentStr = mainDocument.toString()
        val detailPageMethod = getMall?.detailP?.pageMethod ?: ""

        // Placeholder count of the template in use, at least 1, used as the minimum row length for
        // JSON keys.
        var tagListCount: Int = if(detailPageMethod == "POST") {
            searchText(getMall?.detailP?.postBody?:"", "SOPS_KEY_VALUE")
        } else {
            searchText(getMall?.detailP?.url?:"", "SOPS_KEY_VALUE")
        }

        // Regex rows come first; a configured JSON key path replaces them entirely.
        var regexpList = StringUtil.getParsedTextMultivalueWithArray(
            mainDocumentStr, orderDetailRegexp
        )

        if (getMall?.detailJsonPKeySet.isNullOrEmpty() == false) {
            // json parsing을 위한 작업

            val allTagList = if (getMall?.detailJsonPKeySet?.contains(">") == true) {
                // Example: orders>orderId gives the path [orders] and the field orderId. Without >
                // the whole value is the field name and the path is empty.
                ArrayList(getMall?.detailJsonPKeySet?.split(">"))
            } else {
                val prevList = ArrayList<String>()
                prevList.add(getMall?.detailJsonPKeySet?:"")
                prevList
            }

            val subKeys = if (allTagList.size > 1) allTagList.subList(0, allTagList.size - 1) else listOf()

            regexpList = dynamicJsonParsing(mainDocumentStr, ArrayList(subKeys), allTagList[allTagList.size - 1], tagListCount)
        }

        if (regexpList == null) { //REGEXP 잘못됨
            // -1 marks a null list, which is different from 0 for no matches; no detail requests
            // are made.
            orderListSize = -1
            crawlerListener?.sendLog("orderDetailRegList is null")
            doOnDetailMorePageCrawling()
            return
        }

        val urlList = ArrayList<ObservableSource<String>>()
        // With no matches, a URL without a placeholder is fetched once as configured.
        if (regexpList.isEmpty()) {
            crawlerListener?.sendLog("orderDetailRegList is empty")
            if (getMall?.detailP?.url.isNullOrEmpty() == false && getMall?.detailP?.url?.contains("SOPS_KEY_VALUE") == false) {
                urlList.add(
                    getDetailObservable(
                        getMall?.detailP?.url ?: ""
                        , cookie
                        , getMall?.detailP?.postBody
                        ?: ""
                        , getMall?.detailP
                        ?: GetMallEntity.DetailP()
                    )
                )
            }
        }


        val getMethodUrlSet: HashSet<String> = HashSet()
        val postMethodKeySet: HashSet<String> = HashSet()
        // Counts rows, not distinct URLs: 5 rows that fill to 3 different URLs give 5 here and 3
        // requests.
        orderListSize = regexpList.size

        for (i in 0 until regexpList.size) {
            var baseUrl = getMall?.detailP?.url ?: ""

            if (getMall?.isNeedInfoInCookie.isNullOrEmpty() == false) {
                // get urlParam
                val userParam = StringUtil.getParsedText(cookie, getMall?.isNeedInfoInCookie ?: "")
                crawlerListener?.sendLog("urlParam : $userParam")

                baseUrl = (StringUtil.matchArrayList(baseUrl, userParam, "EXTRA_KEY_VALUE", true)?.trim()
                    ?: "")
            }

            val postBodyUrl = getMall?.detailP?.postBody
                ?: ""

            // POST: the row fills the body; a body with a leftover placeholder is skipped.
            if (detailPageMethod == "POST") {
                val postData = StringUtil.matchArrayList(postBodyUrl, regexpList[i])
                if (!postData.isNullOrEmpty() && !postData.contains("SOPS_KEY_VALUE"))
                    postMethodKeySet.add(postData)
            } else {
                // GET: the row fills the URL; a URL with a leftover placeholder is skipped.
                val getUrl = StringUtil.matchArrayList(baseUrl, regexpList[i])
                if (!getUrl.isNullOrEmpty()) {
                    if (!getUrl.contains("SOPS_KEY_VALUE"))
                        getMethodUrlSet.add(getUrl)
                }
            }
        }

        // Built from HashSets, so requests are queued in no particular order.
        val getMethodUrlList = ArrayList<String>(getMethodUrlSet)
        val postMethodKeyList = ArrayList<String>(postMethodKeySet)

        if (detailPageMethod == "POST") {
            val baseUrl = getMall?.detailP?.url
                ?: ""
            for (idx in 0 until postMethodKeyList.size) {
                urlList.add(
                    getDetailObservable(
                        baseUrl, cookie, postMethodKeyList[idx]
                        , getMall?.detailP
                        ?: GetMallEntity.DetailP()
                    )
                )
            }
        } else {
            val baseUrl = getMall?.detailP?.postBody
                ?: ""
            for (idx in 0 until getMethodUrlList.size) {
                crawlerListener?.sendLog("getMethodUrlList : ${getMethodUrlList[idx]}")
                urlList.add(
                    getDetailObservable(
                        getMethodUrlList[idx], cookie, baseUrl
                        , getMall?.detailP
                        ?: GetMallEntity.DetailP()
                    )
                )
            }
        }

        // One failed detail request ends the merge with an error, and then the detail-more stage
        // starts with the pages fetched so far.
        this.compositeDisposable?.add(
            Observable.merge(urlList)
                .observeOn(Schedulers.io())
                .subscribe({
                }, {
                    crawlerListener?.sendLog("doOnDetailPageCrawling error : " + it.message)
                    doOnDetailMorePageCrawling()
                }, Action {
                    doOnDetailMorePageCrawling()
                })
        )
    }

    /**
     * Packs mainDocument, the detail pages with their delivery pages and the extra pages into a
     * SetMallEntity, serializes it with Gson, gzips it and uploads it. On success the listener
     * gets the response, and for two fixed shop codes the instance is re-initialized with a
     * follow-up code and crawls again with the stored cookie and login.
     */
    private fun doOnFinishCrawling() {
        try {
            val setMallEntity = SetMallEntity()
            // Every stored page goes through StringUtil.replaceASCII before upload.
            setMallEntity.mainPage = StringUtil.replaceASCII(mainDocument?.toString() ?: "")
            val orderDetailArray = ArrayList<SetMallEntity.OrderDetailEntity>()
            val orderDetailAddArray = ArrayList<SetMallEntity.CrawlingBodyEntity>()

            // Null lists, possible only without init, upload as empty.
            val realDetailArray = detailArray ?: ArrayList()
            val realDetailAddArray = detailAddArray ?: ArrayList()

            for (idx in 0 until realDetailArray.size) {
                val orderDetailEntity = SetMallEntity.OrderDetailEntity()
                val detailEntity = realDetailArray[idx]
                orderDetailEntity.url = detailEntity.url
                orderDetailEntity.html = StringUtil.replaceASCII(detailEntity.body)

                val delvList = ArrayList<SetMallEntity.CrawlingBodyEntity>()
                // Delivery pages are looked up by this detail index; a detail page without any
                // leaves delv unset.
                val delvEntity = delvMap?.get(idx)
                if (delvEntity != null && delvEntity.isNotEmpty()) {
                    for (delvIdx in 0 until delvEntity.size) {
                        val entity = delvEntity[delvIdx]
                        val crawlingBodyEntity = SetMallEntity.CrawlingBodyEntity()
                        crawlingBodyEntity.url = entity.url
                        crawlingBodyEntity.html = StringUtil.replaceASCII(entity.body)
                        delvList.add(crawlingBodyEntity)
                    }
                    orderDetailEntity.delv = delvList
                }

                orderDetailArray.add(orderDetailEntity)
            }

            for (idx in 0 until realDetailAddArray.size) {
                val entity = realDetailAddArray[idx]
                val crawlingBodyEntity = SetMallEntity.CrawlingBodyEntity()
                crawlingBodyEntity.url = entity.url
                crawlingBodyEntity.html = StringUtil.replaceASCII(entity.body)
                orderDetailAddArray.add(crawlingBodyEntity)
            }

            setMallEntity.orderDetail = orderDetailArray
            setMallEntity.orderDetailAdd = orderDetailAddArray

            // Logs are attached only when the configuration asks for them. setMallEntity.log is
            // used through ?., so a null log object attaches nothing.
            if (getMall?.isNeedLogInfo == true) {
                setMallEntity.log?.auth = authLogArray
                setMallEntity.log?.mainPage = mainPageLogArray
                setMallEntity.log?.orderDetail = orderDetailLogArray
                setMallEntity.log?.orderDetailAdd = orderDetailAddLogArray
                setMallEntity.log?.delv = delvLogArray
                setMallEntity.log?.getMallLog = getMallLog
                setMallEntity.log?.setMallLog = setMallLog
            }

            // The whole upload is built in memory as a JSON string and then compressed; the
            // OutOfMemoryError handler below covers this step.
            val jsonStr = Gson().toJson(setMallEntity)
            val gzipString = StringUtil.compressGZIP(jsonStr)
            // The order count sent is the number of detail pages fetched, not orderListSize.
            val adidHash = sha1(adid)
                val loginIdHash = sha1(loginId)

                // Only the empty-host branch and the branch for other hosts pass the compressed
                // payload; the branch for a host with the checked substring sends an empty body.
                val instance = if (host.isNullOrEmpty()) {
                    GetSetApiRepository.getInstance()?.setCrawlingInfo(
                        shopCode
                        , authKey
                        , userId
                        , getMall?.serviceKey ?: ""
                        , adidHash
                        , loginIdHash
                        , realDetailArray.size.toString()
                        , gzipString
                        , SetMallMapper)
                } else if(host?.contains("api-dev.example") == true) {
                    GetSetApiRepository.getInstance()?.setCrawlingInfo(
                        (host + "/setMallData.sops" +
                            "?shopCode=$shopCode" +
                            "&authKey=$authKey" +
                            "&userUid=$userId" +
                            "&serviceKey=" + (getMall?.serviceKey
                            ?: "") + "&authtype=real&authVersion=2&adid=$adidHash" +
                            "&mallDivId=$loginIdHash" +
                            "&orderDetailUrlCount=" + realDetailArray.size.toString() +
                            "&osDivide=A")!!
                        , ""
                        , SetMallMapper)
                } else {
                    GetSetApiRepository.getInstance()?.setCrawlingInfo(
                        (host + "/getMallData_v4" +
                            "?shopCode=$shopCode" +
                            "&authKey=$authKey" +
                            "&userUid=$userId" +
                            "&serviceKey=" + (getMall?.serviceKey
                            ?: "") + "&authtype=real&authVersion=2&adid=$adidHash" +
                            "&mallDivId=$loginIdHash" +
                            "&orderDetailUrlCount=" + realDetailArray.size.toString() +
                            "&osDivide=A")!!
                        , gzipString
                        , SetMallMapper)
                }

                // The result is delivered on the Android main thread.
                instance?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(Consumer<String> {
                            crawlerListener?.setMallSuccess(it)

                            // After shop code 52 a crawl for 53 follows, and after 12 one for 34.
                            // init resets all buffers first, so the next upload holds only the new
                            // crawl.
                            if (shopCode == "52") {
                                // init replaces compositeDisposable, so the subscription running
                                // this callback stays in the old one.
                                init(adid, authKey, userId, "53", crawlerListener!!)
                                doCrawling(
                                    if (this.encodedCookie.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        encodedCookie
                                    }, loginId, loginPw
                                )
                            }

                            if (shopCode == "12") {
                                init(adid, authKey, userId, "34", crawlerListener!!)
                                doCrawling(
                                    if (this.encodedCookie.isNullOrEmpty()) {
                                        ""
                                    } else {
                                        encodedCookie
                                    }, loginId, loginPw
                                )
                            }

                        },
                        Consumer {
                            // Upload errors reach the listener as SETMALL_FAILED with the message,
                            // which is empty if there is none.
                            var errMassage = it?.message?:""
                            crawlerListener?.crawlerFailed(
                                ErrorType.SETMALL_FAILED,
                                errMassage
                            )
                        })
                    ?.let {
                        compositeDisposable?.add(it)
                    }
        } catch (e: OutOfMemoryError) {
            // Running out of memory while building or compressing the payload sends only a small
            // app log with the service key, user and shop code; the listener is not told.
            e.printStackTrace()
            val disposable = GetSetApiRepository.getInstance()
                ?.appLog(getMall?.serviceKey ?: "", userId, shopCode)
                ?.subscribe({ }, { })
            disposable?.let {
                compositeDisposable?.add(it)
            }
        } catch (e: Exception) {
            // Other exceptions are only printed and no listener callback follows, so the crawl
            // ends silently.
            e.printStackTrace()
        }
    }

    /**
     * Reads key rows from JSON instead of with a regex. allTagList is the path to the objects,
     * valueTag names the fields to read, joined by ^, and sopsCount is the least number of values
     * a row must have. Example: path [data, orders], fields no^seq, count 2: data.orders is
     * walked, each element with both no and seq gives the row [no, seq], and an element with only
     * no is dropped.
     */
    private fun dynamicJsonParsing(json: String, allTagList: ArrayList<String>, valueTag: String, sopsCount: Int): ArrayList<ArrayList<String>> {
        // Text that does not parse, or whose root is not a JSON object, gives no rows.
        val jsonElement = try {
            JsonParser().parse(json)
        } catch (e: Exception) {
            null
        }
        val returnArray = ArrayList<ArrayList<String>>()

        if (jsonElement != null && jsonElement.isJsonObject) {
            val jsonObject = jsonElement.asJsonObject

            val currentTagList = ArrayList<JsonElement>()
            var finalJsonElements = ArrayList<JsonElement>()
            val subTagList = ArrayList<String>()
            // With an empty path, only a top-level object named valueTag is taken, and the value
            // read is its member with that same name. valueTag is not split on ^ here, so there is
            // at most one row of at most one value.
            if (allTagList.size == 0) {
                for ((key, value) in jsonObject.entrySet()) {
                    if (key == valueTag && value.isJsonObject) {
                        currentTagList.add(jsonObject[key].asJsonObject)
                    }
                }

                for (i in 0 until currentTagList.size) {
                    val returnList = ArrayList<String>()
                    val currentTag = currentTagList[i].asJsonObject
                    val element = currentTag.get(valueTag)
                    if (element != null && !element.isJsonNull) {
                        returnList.add(element.asString)
                    }
                    // With sopsCount above 1 a one-value row never qualifies, so this branch then
                    // returns nothing.
                    if (returnList.size >= sopsCount) {
                        returnArray.add(returnList)
                    }
                }

                return returnArray
            }
            // 태그의 마지막 값 입력받기.
            val lastTag = allTagList[allTagList.size - 1]

            // 태그의 이전 것들 추출해야함.
            for (i in 0 until  (allTagList.size - 1)) {
                // Every path key except the last is walked step by step; the last is read from
                // whatever they reach.
                subTagList.add(allTagList[i])
            }

            // 서브태그 기준으로 하나씩 진행예정.
            for (i in 0 until subTagList.size) {
                // Once something is found, each element gathered so far is expanded for the next
                // key: an array adds its items, an object adds its child of that name. The range
                // is fixed before the loop, so new items are not expanded in the same step, and
                // earlier elements stay in the list.
                if (currentTagList.size > 0) { //array안에 object가 여러개인데 각각의 하위 array명도 다를경우
                    for (j in 0 until currentTagList.size) {
                        val currentJO = currentTagList[j]
                        if (currentJO.isJsonArray) {
                            // 어떤key값을 찾게되면 value값은 배열이 될 것이다,
                            val jsonArray = currentJO.asJsonArray

                            for (k in 0 until jsonArray.size()) {
                                currentTagList.add(jsonArray[k])
                            }
                        } else if (currentJO.isJsonObject) {
                            val jsonObjectForArray = currentJO.asJsonObject
                            if (jsonObjectForArray[subTagList[i]] != null && jsonObjectForArray[subTagList[i]].isJsonObject) {
                                currentTagList.add(jsonObjectForArray.getAsJsonObject(subTagList[i]))
                            } else if (jsonObjectForArray[subTagList[i]] != null && jsonObjectForArray[subTagList[i]].isJsonArray) {
                                val jsonArray = jsonObjectForArray[subTagList[i]].asJsonArray
                                for (k in 0 until jsonArray.size()) {
                                    currentTagList.add(jsonArray[k])
                                }
                            }
                        }
                    }
                } else { // 1개 또는 모두 동일하게 단일 JSONArray 또는 JSONObject
                    //currentTag의 모든 값에 대해서 진행 예정 for문 순회 값 currentTagList 들어가야함.

                    for ((key, value) in jsonObject.entrySet()) { // 최상위 태그빼고 나머지
                        // While nothing has been found, each key is looked up at the document
                        // root; an array adds its items and an object adds itself.
                        if (key == subTagList[i] && value.isJsonArray) {
                            val jsonArray = jsonObject[key].asJsonArray
                            for (j in 0 until jsonArray.size()) {
                                val jo = jsonArray[j]
                                currentTagList.add(jo)

                            }
                        } else if (key == subTagList[i] && value.isJsonObject) {
                            currentTagList.add(jsonObject[key].asJsonObject)
                        }
                    }
                }
            }

            // With a single path key, that key is read directly from the root object.
            if (subTagList.isEmpty()) {
                currentTagList.add(jsonObject)
            }

            // 각각의 하위태그 목록 추출한 것
            // 여기서 마지막값에 대해서 ArrayList로 만들어야지.
            for (k in 0 until currentTagList.size) {
                val currentTagElement = currentTagList[k]
                // Arrays reached by the path contribute each item's member named lastTag. Objects
                // contribute that member's array items, or the member itself when it is an object.
                if (currentTagElement.isJsonArray) {
                    val currentJsonArray = currentTagElement.asJsonArray
                    for (j in 0 until currentJsonArray.size()) {
                        val jsonElement = currentJsonArray[j]
                        val value = jsonElement.asJsonObject[lastTag]
                        if (value != null && !value.isJsonNull) finalJsonElements.add(value)
                    }
                } else if (currentTagElement.isJsonObject) {
                    val value = currentTagElement.asJsonObject[lastTag]
                    if (value != null && !value.isJsonNull) {
                        if (value.isJsonArray) {
                            val jsonArray = value.asJsonArray

                            for (i in 0 until jsonArray.size()) {
                                val jsonElement = jsonArray[i]
                                if(jsonElement != null && !jsonElement.isJsonNull) finalJsonElements.add(jsonElement)
                            }

                        } else if (value.isJsonObject) {
                            finalJsonElements.add(value)
                        }
                    }
                }
            }

            for (i in 0 until finalJsonElements.size) {
                val returnList = ArrayList<String>()
                val jsonOject = finalJsonElements[i]

                // Field names are split on ^ and read in order. Missing or null fields are left
                // out, so a row can be shorter than the field list and then fail the sopsCount
                // check.
                val valueTagSplit = valueTag.split("^")
                if (valueTagSplit.isNotEmpty()) {
                    for ((j, vt) in valueTagSplit.withIndex()) {
                        val element = jsonOject.asJsonObject[vt]
                        if (element != null && !element.isJsonNull) {
                            returnList.add(element.asString)
                        }
                    }

                } else {
                    val element = jsonOject.asJsonObject[valueTag]
                    if (element != null && !element.isJsonNull) {
                        returnList.add(element.asString)
                    }
                }
                if (returnList.size >= sopsCount) {
                    returnArray.add(returnList)
                }
            }
        }

        return returnArray
    }

    /**
     * 배송상세 접속
     */
    private fun getDelvObservable(key: Int, url: String, cookie: String, postData: String,  delvP: GetMallEntity.DelvP): Observable<String> {
        // Builds one delivery request without starting it; the merge in doOnDelvPageCrawling
        // subscribes it on the IO scheduler. Headers are copied now, common ones first, so later
        // header changes do not reach it. The page is stored in delvMap under key; the emitted
        // string is not used by the subscriber.
        val isJsoupLibNeed: Boolean = getMall?.isHttpLib ?: false

        val mainHeader = getMall?.header ?: ArrayList()
        val timeOut: Long = getMall?.timeout ?: 10000

        val delvHeader = delvP.header
        val delvHeaderCompleted = ArrayList<HeaderEntity>()
        delvHeaderCompleted.addAll(mainHeader)
        delvHeaderCompleted.addAll(delvHeader)
        crawlerListener?.sendLog("getDelvObservable start")
        crawlerListener?.sendLog("getDelvObservable url : $url")
        crawlerListener?.sendLog("getDelvObservable postData : $postData")

        return Observable.just(url)
            .subscribeOn(Schedulers.io())
            .map {
                val commonHttp = CommonHttp(HttpListener())
                val httpData = CommonHttp.HttpData(
                    delvP.pageMethod
                    , postData
                    , getMall?.urlReplace ?: ArrayList()
                    , url
                    , delvP.language
                    , timeOut
                    , delvHeaderCompleted
                    , delvP.mediaType
                    , CommonHttp.Type.DELV
                )
                // A blocking request on the IO thread; only the part between the delivery page's
                // start and end tags is kept.
                var matchResultStr = StringUtil.substringBetween(commonHttp.getResponse(isJsoupLibNeed, cookie, httpData)
                    , delvP.startHtmlTag
                    , delvP.endHtmlTag)

                // An optional second step: the first match of goodsFlowRegexp is URL-encoded and
                // posted as the form body =value to goodsFlowUrl, and that whole response replaces
                // the fragment. No match keeps the fragment.
                if (getMall?.isGoodsFlowNeed == true) {
                    val goodsFlowRegexp =
                        getMall?.goodsFlowRegexp
                            ?: ""
                    val regList = StringUtil.getParsedText(matchResultStr, goodsFlowRegexp)
                    if (!regList.isNullOrEmpty()) {
                        crawlerListener?.sendLog("regList : " + regList[0])
                        val goodsFlowHeader = ArrayList<HeaderEntity>()
                        goodsFlowHeader.add(
                            HeaderEntity(
                                "Content-Type",
                                "Application/x-www-form-urlencoded"
                            )
                        )
                        val goodsFlowDataTemp = "=" + URLEncoder.encode(regList[0], "UTF-8")
                        // This request passes false as the library flag and sends only the form
                        // header, not the site's headers.
                        matchResultStr = commonHttp.getResponse(
                            false, cookie, CommonHttp.HttpData(
                                "POST"
                                , goodsFlowDataTemp
                                , getMall?.urlReplace ?: ArrayList()
                                , getMall?.goodsFlowUrl
                            ?: ""
                                , "UTF-8"
                                , timeOut
                                , goodsFlowHeader
                                , "application/x-www-form-urlencoded"
                                , CommonHttp.Type.DELV
                            )
                        )
                    }
                }


                val delvEntity = DetailEntity(url, matchResultStr)

                // Parallel delivery requests share delvMap, so the read, add and put run under the
                // same lock as the other stages' list appends.
                synchronized(this@CrawlerImpl) {
                    val currentDelvList = delvMap?.get(key) ?: ArrayList()
                    currentDelvList.add(delvEntity)
                    delvMap?.put(key, currentDelvList)
                }

                return@map matchResultStr
            }
            .doOnError {
                crawlerListener?.sendLog("getDelvObservable doOnError : " + it.message)
            }
    }

    /**
     * 주문상세페이지 추가 접속
     */
    private fun getDetailAddObservable(url: String, cookie: String, postData: String, detailMoreP: GetMallEntity.DetailMoreP): Observable<String> {
        // Builds one extra-page request with the same structure as getDetailObservable: headers
        // copied when built, the request and tag cut done on the IO thread, and the result
        // appended to detailAddArray under the instance lock.
        val isJsoupLibNeed: Boolean = getMall?.isHttpLib ?: false

        val mainHeader = getMall?.header ?: ArrayList()
        val timeOut: Long = getMall?.timeout ?: 10000

        val detailMoreHeader = detailMoreP.header
        val detailMoreHeaderCompleted = ArrayList<HeaderEntity>()
        detailMoreHeaderCompleted.addAll(mainHeader)
        detailMoreHeaderCompleted.addAll(detailMoreHeader)
        crawlerListener?.sendLog("getDetailAddObservable start")
        crawlerListener?.sendLog("getDetailAddObservable url : $url")
        crawlerListener?.sendLog("getDetailAddObservable postData : $postData")

        return Observable.just(url)
            .subscribeOn(Schedulers.io())
            .map {
                val commonHttp = CommonHttp(HttpListener())
                val httpData = CommonHttp.HttpData(
                    detailMoreP.pageMethod
                    , postData
                    , getMall?.urlReplace ?: ArrayList()
                    , url
                    , detailMoreP.language
                    , timeOut
                    , detailMoreHeaderCompleted
                    , detailMoreP.mediaType
                    , CommonHttp.Type.DETAILADD
                )
                val matchResultStr = StringUtil.substringBetween(commonHttp.getResponse(isJsoupLibNeed, cookie, httpData)
                    , detailMoreP.startHtmlTag
                    , detailMoreP.endHtmlTag)

                val detailAddEntity = DetailEntity(url, matchResultStr)

                synchronized(this@CrawlerImpl) {
                    detailAddArray?.add(detailAddEntity)
                }

                return@map matchResultStr
            }
            .doOnError {
                crawlerListener?.sendLog("getDetailAddObservable doOnError : " + it.message)
            }
    }

    /**
     * 주문상세페이지 접속
     */
    private fun getDetailObservable(url: String, cookie: String, postData: String, detailP: GetMallEntity.DetailP): Observable<String> {
        // Builds one detail-page request. Nothing runs until the merge subscribes it on the IO
        // scheduler, and a failure surfaces as an error that ends that merge.
        val isJsoupLibNeed: Boolean = getMall?.isHttpLib ?: false

        val mainHeader = getMall?.header ?: ArrayList()
        val timeOut: Long = getMall?.timeout ?: 10000

        val detailHeader = detailP.header
        val detailHeaderCompleted =
            ArrayList<HeaderEntity>()
        // The list holds the common headers first, including any auth headers, then the detail
        // page's own.
        detailHeaderCompleted.addAll(mainHeader)
        detailHeaderCompleted.addAll(detailHeader)
        crawlerListener?.sendLog("header : " + mainHeader.size)
        crawlerListener?.sendLog("detailHeader : " + detailHeaderCompleted.size)
        crawlerListener?.sendLog("getDetailObservable start")
        crawlerListener?.sendLog("getDetailObservable url : $url")
        crawlerListener?.sendLog("getDetailObservable postData : $postData")
        return Observable.just(url)
            .subscribeOn(Schedulers.io())
            .map {
                val commonHttp = CommonHttp(HttpListener())
                val httpData = CommonHttp.HttpData(
                    detailP.pageMethod
                    , postData
                    , getMall?.urlReplace ?: ArrayList()
                    , url
                    , detailP.language
                    , timeOut
                    , detailHeaderCompleted
                    , detailP.mediaType
                    , CommonHttp.Type.DETAIL
                )
                val matchResultStr = StringUtil.substringBetween(commonHttp.getResponse(isJsoupLibNeed, cookie, httpData)
                    , detailP.startHtmlTag
                    , detailP.endHtmlTag)

                val detailEntity = DetailEntity(url, matchResultStr)

                // Appended in completion order, so detailArray indices need not match the order
                // the URLs were queued in.
                synchronized(this@CrawlerImpl) {
                    detailArray?.add(detailEntity)
                }
                return@map matchResultStr
            }
            .doOnError {
                crawlerListener?.sendLog("getDetailObservable doOnError : " + it.message)
            }
    }

    // substringCount (최소 1 반환)
    private fun searchText(originText: String, searchText: String):Int{
        // Counts the occurrences of searchText but returns 1 when there are none. Trace for a
        // template holding SOPS_KEY_VALUE twice: the first index is found, the search from index+1
        // finds the second (count 1), and the next finds none (count 2), so 2. With zero or one
        // occurrence the first search from index+1 already gives -1 and 1 is returned.
        var count: Int = 0
        var index:Int = originText.indexOf(searchText, 0)
        while (true) {
            index = originText.indexOf(searchText, index + 1)
            count++
            if (index == -1) {
                return count
            }
            System.out.println(index)
        }
    }

    /**
     * The prefix sha_ followed by the 40 lowercase hex digits of the SHA-1 digest of the string's
     * UTF-8 bytes; used for adid and loginId in uploads.
     */
    private inline fun sha1(input: String) = "sha_" + MessageDigest
        .getInstance("SHA-1")
        .digest(input.toByteArray())
        .joinToString("") {
            String.format("%02x", it)
        }

    /**
     * Disposes all running work and empties the page and log lists. mainDocument, delvMap, getMall
     * and the identifiers are left as they are; init replaces them.
     */
    override fun clear() {
        compositeDisposable?.let {
            if (it.isDisposed == false) {
                // A disposed CompositeDisposable also disposes anything added later, so init must
                // run before another crawl.
                it.dispose()
            }
        }

        detailArray?.clear()
        detailAddArray?.clear()
        mainPageLogArray?.clear()
        orderDetailLogArray?.clear()
        orderDetailAddLogArray?.clear()
        delvLogArray?.clear()
        authLogArray?.clear()
    }

    /**
     * Starts a crawl: stores the login, decodes the cookie, fetches the site configuration and, on
     * success, starts doMainCrawling. Without an earlier init the configuration request is never
     * subscribed.
     */
    override fun doCrawling(encodedCookie: String, loginId: String, loginPW: String) {
        this.loginId = loginId
        this.loginPw = loginPW

        crawlerListener?.sendLog("doCrawling start")

        this.encodedCookie = encodedCookie
        // Base64 with default flags, read as UTF-8; invalid Base64 throws here, before any request
        // is made.
        this.cookie = String(Base64.decode(encodedCookie, Base64.DEFAULT), Charsets.UTF_8)

        // The endpoint choice matches the upload: the default repository call, or a URL on host
        // whose path depends on the substring check. The library version is sent either way.
        val disposable = if (host.isNullOrEmpty()) {
            GetSetApiRepository.getInstance()?.getCrawlingInfo(authKey, shopCode, userId, LIBVERSION, GetMallMapper)
        } else if(host?.contains("api-dev.example") == true) {
            GetSetApiRepository.getInstance()?.getCrawlingInfo((host + "/crawlingInfo.sops" +
                "?authKey=$authKey" +
                "&shopCode=$shopCode" +
                "&userUid=$userId" +
                "&osDivide=S" +
                "&libVersion=" + LIBVERSION!!), GetMallMapper)
        } else {
            GetSetApiRepository.getInstance()?.getCrawlingInfo((host + "/getCrawlingInfo_v4" +
                "?authKey=$authKey" +
                "&shopCode=$shopCode" +
                "&userUid=$userId" +
                "&osDivide=S" +
                "&libVersion=" + LIBVERSION!!), GetMallMapper)
        }

        // No request could be built; this is reported as GETMALL_FAILED and nothing else runs.
        if (disposable == null) {
            getMallLog?.message = "GetCrawlingInfo Disposable is null"
            crawlerListener?.crawlerFailed(
                ErrorType.GETMALL_FAILED,
                "GetCrawlingInfo Disposable is null"
            )
            return
        }
        this.compositeDisposable?.add(
            disposable
                .subscribe(
                    {
                        getMallLog?.message = "GETMALL API success : $it"
                        // Stored before doMainCrawling, which reads it throughout all the stages.
                        getMall = it
                        // The listener receives the configuration as JSON.
                        crawlerListener?.getMallSuccess(Gson().toJson(getMall))
                        doMainCrawling()
                    },
                    {
                        getMallLog?.message = "GETMALL API failed : " + it.message
                        // A configuration failure ends the crawl before any page is fetched.
                        crawlerListener?.crawlerFailed(
                            ErrorType.GETMALL_FAILED,
                            "GETMALL API failed : " + it.message
                        )
                    }
                )
        )
    }

    /**
     * Empty until the configuration has loaded.
     */
    override fun getServiceKey() : String {
        return getMall?.serviceKey?: ""
    }

    /**
     * Resets all per-crawl state and sets the identifiers; it must come before doCrawling. The new
     * CompositeDisposable replaces the old one without disposing it, so work from an earlier crawl
     * keeps running.
     */
    override fun init(
        adid: String,
        authKey: String,
        userId: String,
        shopCode: String,
        crawlerListener: CrawlerListener
    ) {
        this.compositeDisposable = CompositeDisposable()
        // orderListSize goes back to 0 until the detail stage sets it.
        this.orderListSize = 0
        this.adid = adid
        this.shopCode = shopCode
        this.authKey = authKey
        this.userId = userId
        this.crawlerListener = crawlerListener
        this.mainDocument = StringBuffer()
        this.delvMap = HashMap()
        this.detailArray = ArrayList()
        this.detailAddArray = ArrayList()
        getMallLog =
            SetMallEntity.LogBodyEntity()
        setMallLog =
            SetMallEntity.LogBodyEntity()
        authLogArray = ArrayList()
        mainPageLogArray = ArrayList()
        orderDetailLogArray = ArrayList()
        orderDetailAddLogArray = ArrayList()
        delvLogArray = ArrayList()
    }

    /**
     * Called before doCrawling to send configuration and upload requests to another base URL; an
     * empty value brings back the repository defaults.
     */
    override fun setHost(host: String) {
        this.host = host
    }

    /**
     * Callback given to every CommonHttp instance. It forwards errors to the crawler listener and
     * files each request log in the list for its request type.
     */
    inner class HttpListener : CommonHttpListener {
        override fun sendError(msg: String) {
            crawlerListener?.sendLog("HttpListener sendError : $msg")
            crawlerListener?.sendError(msg)
        }

        /**
         * The type carried in the request data picks the list, so AUTH, MAIN, DETAIL, DETAILADD
         * and DELV logs stay separate in the upload.
         */
        override fun sendLog(type: CommonHttp.Type, url: String, msg: String) {
            crawlerListener?.sendLog("HttpListener SendLog url : $url \nmsg : $msg")
            when (type) {
                CommonHttp.Type.AUTH -> {
                    authLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.MAIN -> {
                    mainPageLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.DETAIL -> {
                    orderDetailLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.DETAILADD -> {
                    orderDetailAddLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
                CommonHttp.Type.DELV -> {
                    delvLogArray?.add(SetMallEntity.LogBodyEntity(url, msg))
                }
            }
        }
    }

}
