/*
 * Fetches a page body as a string for a crawler, through either Jsoup or OkHttp, in two ways:
 * synchronously with getResponse, or wrapped in an RxJava Single with getResponseToObservable.
 * Both entry points first clean up the URL and strip each urlReplace fragment. They then cut
 * httpData.headerList down to the first header for each key and write that list back into the
 * HttpData they were given. URLs on one tracking host take a two-step path: the first page is
 * fetched, getGoodsFlowPostValue reads its hidden input values, and those are posted as a form to
 * a fixed tracking-list page whose body is returned.
 */
package com.melmero.fourth.crawler.domain

import com.melmero.fourth.crawler.domain.model.HeaderEntity
import com.melmero.fourth.crawler.listener.CommonHttpListener
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * commonHttpListener receives log lines tagged with httpData.type and the cleaned URL; only the
 * synchronous path logs, while the Single path reports failures through its emitter.
 */
class CommonHttp(val commonHttpListener: CommonHttpListener) {

    /**
     * Cookie is put in first, so a header entity whose key is exactly "Cookie" overwrites the
     * cookie argument; among entities sharing a key the last one wins, and keys compare
     * case-sensitively.
     */
    fun convertHeader(cookie: String, headerList: ArrayList<HeaderEntity>): Map<String, String> {
        val map = HashMap<String, String>()
        map["Cookie"] = cookie
        for (headerEntity in headerList) {
            map[headerEntity.key] = headerEntity.value
        }
        return map
    }

    /**
     * Reads the value attribute of each input whose name matches one of eight fixed names; a
     * missing field is sent as an empty string, and a repeated name keeps the last value. Example:
     * a page holding only an input named member_code with value 7 yields member_code=7 plus seven
     * empty fields, since all eight are always added.
     */
    fun getGoodsFlowPostValue(html: String): RequestBody {
        val doc: Document = Jsoup.parse(html)
        val ele: Elements = doc.select("input")
        var item_unique_code = ""
        var member_code = ""
        var member_name = ""
        var is_mobile = ""
        var root_path = ""
        var top_bar_visible = ""
        var data_type = ""
        var tracking_data = ""

        for (inputElement in ele) {
            if (inputElement.attr("name") == "item_unique_code") {
                item_unique_code = inputElement.attr("value")
            } else if (inputElement.attr("name") == "member_code") {
                member_code = inputElement.attr("value")
            } else if (inputElement.attr("name") == "member_name") {
                member_name = inputElement.attr("value")
            } else if (inputElement.attr("name") == "is_mobile") {
                is_mobile = inputElement.attr("value")
            } else if (inputElement.attr("name") == "root_path") {
                root_path = inputElement.attr("value")
            } else if (inputElement.attr("name") == "top_bar_visible") {
                top_bar_visible = inputElement.attr("value")
            } else if (inputElement.attr("name") == "data_type") {
                data_type = inputElement.attr("value")
            } else if (inputElement.attr("name") == "tracking_data") {
                tracking_data = inputElement.attr("value")
            }
        }

        // FormBody.Builder URL-encodes each name and value, and the order of the add calls is the
        // order sent.
        val formBuilder = FormBody.Builder()

        formBuilder.add("tracking_data", tracking_data)
        formBuilder.add("data_type", data_type)
        formBuilder.add("top_bar_visible", top_bar_visible)
        formBuilder.add("root_path", root_path)
        formBuilder.add("is_mobile", is_mobile)
        formBuilder.add("member_name", member_name)
        formBuilder.add("member_code", member_code)
        formBuilder.add("item_unique_code", item_unique_code)

        return formBuilder.build()
    }

    /**
     * Builds a fresh client on every call, using timeOut as milliseconds for connect, read and
     * write, and enqueues the request so the callback runs on OkHttp's dispatcher thread; the
     * callback owns the Response and must close it.
     */
    fun getResponseOkHttp(url: String, cookie: String, httpData: HttpData, callback: Callback) {
        // OkHttp's defaults check the certificate against the platform's trust store and the host name.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.readTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        val requestBuilder = Request.Builder()

        // addHeader appends rather than replaces, so duplicate keys in headerList would all be
        // sent, and the Cookie added next sits alongside any Cookie entity.
        for (header in httpData.headerList) {
            requestBuilder.addHeader(header.key, header.value)
        }

        requestBuilder.addHeader("Cookie", cookie)
        requestBuilder.url(url)
        val okHttpClient = builder.build()

        // Any method string other than exactly "POST" leaves the builder at its default GET; an
        // empty mediaType falls back to application/json, and an unparseable one gives a null
        // content type.
        if (httpData.method == "POST") {
            if (httpData.mediaType.isNotEmpty()) {
                requestBuilder.post(RequestBody.create(httpData.mediaType.toMediaTypeOrNull(), httpData.postBody))
            } else {
                requestBuilder.post(RequestBody.create("application/json".toMediaTypeOrNull(), httpData.postBody))
            }
        }

        val request = requestBuilder.build()
        val call = okHttpClient.newCall(request)
        call.enqueue(callback)
    }


    /**
     * Inflates the whole payload into memory in 1024-byte chunks until read signals end of stream,
     * then decodes the bytes with the platform default charset; corrupt gzip data throws, which
     * getResponse catches.
     */
    private fun gzipDecompress(`in`: ByteArray): String {
        val out = ByteArrayOutputStream()
        val gunzip = GZIPInputStream(BufferedInputStream(ByteArrayInputStream(`in`)))
        val buffer = ByteArray(1024)
        var bytesRead = gunzip.read(buffer)
        while (bytesRead>0){
            out.write(buffer, 0, bytesRead)
            bytesRead = gunzip.read(buffer)
        }
        out.flush()
        out.close()
        return String(out.toByteArray())
    }
    /**
     * Blocks the calling thread; a non-2xx status, a malformed URL and any other exception all end
     * in an empty string, so an empty page and a failure look the same except in the log.
     */
    fun getResponse(isJsoup: Boolean,cookie: String, httpData: HttpData): String {
        var url = httpData.url.replace("https://https://", "https://").replace("http://http://", "http://")

        for (removeUrl in httpData.urlReplace) {
            url = url.replace(removeUrl, "")
        }

        try {
            val headerList = httpData.headerList
            val getMultiAuthKeyList = ArrayList<HeaderEntity>()

            // keep only the first header for each key
            for (i in 0 until headerList.size) {
                // For each header, the whole kept list is scanned; with [A=1, B=2, A=3] the kept
                // list is [A=1, B=2]. The key match is case-sensitive.
                var isMultiKey = false
                for (j in 0 until getMultiAuthKeyList.size) {
                    if (headerList[i].key == getMultiAuthKeyList[j].key) {
                        isMultiKey = true
                    }
                }

                if (isMultiKey.not()) {
                    getMultiAuthKeyList.add(headerList[i])
                }
            }

            // Overwrites the caller's list, so HttpData is changed after this call, and
            // getResponseOkHttp, which reads httpData.headerList, sends only the kept headers.
            httpData.headerList = getMultiAuthKeyList

            commonHttpListener.sendLog(httpData.type, url, "headerList : ${httpData.headerList}")

            // For this host, the first response only supplies form values. The follow-up post uses
            // a default OkHttpClient with just a Referer header, so httpData's timeout, headers
            // and cookie are not applied to it.
            return if(url.contains("b2c.goodsflow.com")){
                val response = getResponseOkHttp(url, cookie, httpData)

                val html: String
                if (response.isSuccessful) {
                    commonHttpListener.sendLog(httpData.type, url, "response isSuccessful")
                    html = response.body?.string() ?: ""
                    val formBody = getGoodsFlowPostValue(html)

                    val requestBuilder = Request.Builder()

                    requestBuilder.addHeader("Referer", url)

                    val request = requestBuilder.url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx").post(formBody).build()

                    var html = ""

                    val mypost = OkHttpClient().newCall(request).execute()

                    html = mypost.body?.string() ?: return ""
                    html
                } else {
                    commonHttpListener.sendLog(httpData.type, url, "response isSuccessful failed")
                    // The body of a failed response is never read, so closing it here releases its
                    // connection.
                    response.close()
                    html = ""
                    html
                }
            }else{
                // ignoreContentType lets non-HTML bodies such as JSON be returned; by default
                // Jsoup throws on a non-2xx status, and that lands in the generic catch below.
                if(isJsoup){
                    commonHttpListener.sendLog(httpData.type, url , "JSOP Connection start")
                    var method = Connection.Method.GET
                    val map = convertHeader(cookie, getMultiAuthKeyList)
                    if (httpData.method == "POST") {
                        method = Connection.Method.POST
                    }
                    var doc = Jsoup.connect(url)
                        .method(method)
                        .headers(map)
                        .timeout(httpData.timeOut.toInt())
                    doc.ignoreContentType(true)

                    if (httpData.method == "POST") {
                        doc.requestBody(httpData.postBody)
                    }

                    // charset(httpData.charset) overrides the charset the response declares before
                    // body() decodes it.
                    val html = doc.execute().charset(httpData.charset).body()

                    return html
                }else{
                    val response = getResponseOkHttp(url, cookie, httpData)

                    val html: String
                    if (response.isSuccessful) {
                        commonHttpListener.sendLog(httpData.type, url, "response isSuccessful")

                        // OkHttp inflates gzip itself only when it added Accept-Encoding on its
                        // own; if headerList sets Accept-Encoding, the raw bytes arrive with this
                        // header still present and are inflated here.
                        val encoding = response.header("Content-Encoding")
                        commonHttpListener.sendLog(httpData.type, url, "Content-Encoding : $encoding")

                        // Only the exact value "gzip" is inflated; any other encoding falls to
                        // string(), which decodes using the Content-Type charset.
                        if (encoding.isNullOrEmpty() == false && encoding == "gzip") {
                            html = gzipDecompress(response.body?.bytes()!!) ?: return ""
                            html
                        } else {
                            html = response.body?.string() ?: return ""
                            html
                        }
                    } else {
                        commonHttpListener.sendLog(httpData.type, url , "response isSuccessful failed")
                        response.close()
                        ""
                    }
                }
            }

        } catch (e: MalformedURLException) {
            // A MalformedURLException is logged apart from other exceptions, but both fall through
            // to the empty-string return.
            e.printStackTrace()
            commonHttpListener.sendLog(httpData.type, url, "MalformedURLException msg : ${e.message}")
        } catch(e: Exception) {
            e.printStackTrace()
            commonHttpListener.sendLog(httpData.type, url, "Exception msg : ${e.message}")
        }

        return ""
    }

    /**
     * URL cleanup, header reduction and the Jsoup request run when the Single is subscribed, on
     * the subscribing thread, while the OkHttp paths emit from the dispatcher thread. tryOnError
     * keeps an error raised after disposal away from the global handler. Unlike getResponse, a
     * non-2xx response still emits its body as a success.
     */
    fun getResponseToObservable(isJsoup: Boolean,cookie: String, httpData: HttpData): Single<String> {
        return Single.create<String> { Emitter ->
            try {
                var url = httpData.url.replace("https://https://", "https://").replace("http://http://", "http://")

                for (removeUrl in httpData.urlReplace) {
                    url = url.replace(removeUrl, "")
                }

                val headerList = httpData.headerList
                val getMultiAuthKeyList = ArrayList<HeaderEntity>()

                // keep only the first header for each key
                for (i in 0 until headerList.size) {
                    var isMultiKey = false
                    for (j in 0 until getMultiAuthKeyList.size) {
                        if (headerList[i].key == getMultiAuthKeyList[j].key) {
                            isMultiKey = true
                        }
                    }

                    if (isMultiKey.not()) {
                        getMultiAuthKeyList.add(headerList[i])
                    }
                }

                httpData.headerList = getMultiAuthKeyList

                if(url.contains("b2c.goodsflow.com")){
                    // The first request is enqueued, but the follow-up post runs with execute()
                    // inside onResponse and blocks that dispatcher thread; response.use closes
                    // each response after its body is read.
                    getResponseOkHttp(url, cookie, httpData, object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Emitter.tryOnError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                val html: String = response.use { it.body?.string() ?: "" }

                                val formBody = getGoodsFlowPostValue(html)

                                val requestBuilder = Request.Builder()

                                requestBuilder.addHeader("Referer", url)

                                val request = requestBuilder.url("http://b2c.goodsflow.com/akmall/TrackingList/Default.aspx").post(formBody).build()

                                val mypost = OkHttpClient().newCall(request).execute()
                                Emitter.onSuccess(mypost.use { it.body?.string() ?: "" })
                            } catch (e: Exception) {
                                Emitter.tryOnError(e)
                            }
                        }
                    })

                }else{
                    // Jsoup's execute() is blocking, so whichever scheduler the Single is
                    // subscribed on performs the network call.
                    if(isJsoup){
                        var method = Connection.Method.GET
                        val map = convertHeader(cookie, getMultiAuthKeyList)
                        if (httpData.method == "POST") {
                            method = Connection.Method.POST
                        }
                        val doc = Jsoup.connect(url)
                            .method(method)
                            .headers(map)
                            .timeout(httpData.timeOut.toInt())
                        doc.ignoreContentType(true)

                        if (httpData.method == "POST") {
                            doc.requestBody(httpData.postBody)
                        }

                        val html = doc.execute().charset(httpData.charset).body()
                        Emitter.onSuccess(html)
                    }else{
                        getResponseOkHttp(url, cookie, httpData, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                Emitter.tryOnError(e)
                            }

                            override fun onResponse(call: Call, response: Response) {
                                // There is no status check here; string() reads the whole body and
                                // closes it.
                                val html: String = response.body?.string() ?: ""
                                Emitter.onSuccess(html)
                            }
                        })
                    }
                }

            } catch (e: MalformedURLException) {
                // This catches exceptions thrown synchronously while the request is built, the
                // Jsoup call runs or the call is enqueued, and turns them into errors of the
                // Single.
                e.printStackTrace()
                Emitter.tryOnError(e)
            } catch(e: Exception) {
                e.printStackTrace()
                Emitter.tryOnError(e)
            }
        }
    }


    /**
     * Builds the client and request the same way as the callback version, but execute() hands the
     * Response back to the caller, who must close it; network failures throw IOException.
     */
    private fun getResponseOkHttp(url: String, cookie: String, httpData: HttpData) : Response {

        // OkHttp's defaults check the certificate against the platform's trust store and the host name.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.readTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpData.timeOut, TimeUnit.MILLISECONDS)
        val requestBuilder = Request.Builder()

        for (header in httpData.headerList) {
            requestBuilder.addHeader(header.key, header.value)
        }

        requestBuilder.addHeader("Cookie", cookie)
        requestBuilder.url(url)
        val okHttpClient = builder.build()

        if (httpData.method == "POST") {
            if (httpData.mediaType.isNotEmpty()) {
                requestBuilder.post(RequestBody.create(httpData.mediaType.toMediaTypeOrNull(), httpData.postBody))
            } else {
                requestBuilder.post(RequestBody.create("application/json".toMediaTypeOrNull(), httpData.postBody))
            }
        }

        val request = requestBuilder.build()
        return okHttpClient.newCall(request).execute()
    }

    /**
     * Values are only passed on as log tags through httpData.type; no code here branches on them.
     */
    enum class Type {
        AUTH
        ,MAIN
        ,DETAIL
        ,DETAILADD
        ,DELV
    }

    /**
     * timeOut is milliseconds for OkHttp and is cut to Int for Jsoup; method must equal "POST"
     * exactly to send a body; charset is used only by the Jsoup path and mediaType only by the
     * OkHttp POST path.
     */
    data class HttpData (
        var method : String,
        var postBody : String,
        var urlReplace : ArrayList<String>,
        var url : String,
        var charset : String,
        var timeOut : Long,
        var headerList : ArrayList<HeaderEntity>,
        var mediaType : String,
        var type : Type
    )

}
