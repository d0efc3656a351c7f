/*
 * Drives a WebView through a rule-based login. init configures the view, picks a user agent and
 * loads the rule's start URL, and every finished page gets a JavaScript snippet built from the
 * rule template and the escaped credentials. Success is detected in one of two ways: the page URL
 * starts with one of the rule's check prefixes, or page script calls onLoginSuccess through the
 * "Chameleon" bridge. Either way the cookie is read, reported to the listener on the main thread,
 * and cookies may then be cleared per domain. WebView work is posted to the main thread through
 * RxJava Singles held in one CompositeDisposable, and setWebView must come before init because
 * every setup step skips a null view.
 */
package com.melmero.chameleon

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.util.Base64
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.melmero.chameleon.listener.ChameleonJsListener
import com.melmero.chameleon.listener.ChameleonListener
import com.melmero.chameleon.model.LogInfo
import com.melmero.chameleon.model.LoginInfo
import com.melmero.chameleon.model.LoginRuleInfo
import com.melmero.chameleon.utils.ChameleonLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import org.json.JSONException

/**
 * loginRuleInfo supplies the script template, success URL prefixes, user agent, start URL and
 * cookie domains, while loginInfo supplies the credentials injected into each page.
 */
class ChameleonV2(val context: Context, val loginInfo: LoginInfo, val chameleonListener: ChameleonListener, val loginRuleInfo: LoginRuleInfo): Chameleon() {
    private var webView: WebView? = null
    private var cookie: String? = null

    /**
     * Last credentials reported by page script through getLoginInfo, kept here and forwarded to
     * the listener.
     */
    private var tempId: String? = null
    private var tempPw: String? = null

    /**
     * Holds the main-thread tasks started by init, injectionJS and onLoginSuccessWithCookie; clear
     * in clearWebView keeps it usable, but after dispose in release any task added later is
     * disposed at once.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Strips everything from " Build/" to the first closing parenthesis, so "Mozilla/5.0 (Linux;
     * Android 10; X Build/Q1; wv) AppleWebKit" becomes "Mozilla/5.0 (Linux; Android 10; X)
     * AppleWebKit"; with no parenthesis pair or no " Build/" inside it, the input is returned
     * unchanged.
     */
    private fun removeInnerWebAgent(originAgent: String?): String? {
        var beginIdx = originAgent?.indexOf("(") ?: -1
        if(beginIdx > -1)
        {
            var agentStr = originAgent?.substring(++beginIdx)
            val lastIdx = agentStr?.indexOf(")") ?: -1
            if(lastIdx > -1)
            {
                agentStr = agentStr?.substring(0, lastIdx)
                val removeIdx = agentStr?.indexOf(" Build/") ?: -1
                if(removeIdx > -1)
                {
                    val removeStr = agentStr?.substring(removeIdx) ?: ""
                    return originAgent?.replace(removeStr, "", false)
                }
            }
        }

        return originAgent
    }

    override fun setWebView(webView: WebView?) {
        this.webView = webView

    }

    /**
     * Without a prior setWebView, each call builds a new WebView that is not stored, so the setup
     * code in this class still sees null.
     */
    override fun getWebView() = this.webView ?: WebView(context)

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        // Routes page console output to ChameleonLog; returning false leaves the default console
        // handling in place.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            super.onConsoleMessage(consoleMessage)
            ChameleonLog.e(consoleMessage.message())
            return false
        }
    }

    override fun setWebChromeClient() {
        webView?.webChromeClient = webChromeClient
    }

    private val chameleonClient: ChameleonClient = object : ChameleonClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            ChameleonLog.e("++onPageStarted++")
            ChameleonLog.e("url : $url")
            chameleonListener.onPageStartred()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            ChameleonLog.e("++onPageFinished++")
            ChameleonLog.e("url : $url")

            // With no secondaryLoginRule the template simply concatenates id, password and
            // snsType.
            val jsScript: String? = loginRuleInfo.secondaryLoginRule ?: "%s%s%s"
            // The fourth argument is ignored unless the template has a fourth specifier; a null
            // escaped value is formatted as the text "null".
            val injectionJS = String.format(jsScript!!, escapeJsString(loginInfo.id), escapeJsString(loginInfo.password), loginInfo.snsType, "")

            // The script is injected on every finished page, not only the first, so the rule
            // script must cope with pages where its fields are absent.
            injectionJS(injectionJS)

            val successLoginPattern = loginRuleInfo.checkUrls() ?: ArrayList()

            // Only the first matching prefix triggers success, so one page load reports at most
            // once; a null url never matches.
            for (urlPattern in successLoginPattern) {
                if (url?.startsWith(urlPattern) == true) {
                    onLoginSuccessWithCookie("")
                    break
                }
            }

            chameleonListener.onPageFinished()
        }
    }

    override fun setWebViewClient() {
        webView?.webViewClient = chameleonClient
    }

    override fun setTimeout(timeOut: Long) {
    }

    private val chameleonJsListener: ChameleonJsListener = object : ChameleonJsListener {
        override fun showCaptcha(url: String?, captchaText: String?, useCookie: Boolean, isBitmap: Boolean, showRefreshBtn: Boolean) {
        }

        override fun refreshCaptcha(url: String?, captchaText: String?) {
        }

        // Called from page script through the "Chameleon" bridge with the values the page read.
        override fun getLoginInfo(id: String?, password: String?) {
            tempId = id
            tempPw = password

            chameleonListener.setInfo(tempId, tempPw)
        }

        override fun onCaptcha(url: String?) {
        }

        override fun onReCaptcha(baseURI: String?, html: String?) {
        }

        override fun onFocusInputBox() {
            chameleonListener.onFocus()
        }

        override fun onFocusOutInputBox() {
            chameleonListener.onFocusOut()
        }

        override fun onAlertToUser(message: String?) {
        }

        override fun onLoginSuccess() {
            // Bridge calls arrive off the main thread, so the WebView URL and cookies are read
            // only after hopping to the main thread.
            AndroidSchedulers.mainThread().scheduleDirect { onLoginSuccessWithCookie("") }
        }

        override fun onLoginFailed(message: String?) {
        }

        override fun onClearWebView() {
        }

        override fun onTryToPost(url: String?, param: String?) {
        }
    }

    override fun clearCookie() {
    }

    /**
     * The destroy task is not added to compositeDisposable, so the clear below does not cancel it.
     */
    override fun clearWebView() {
        Single.just("")
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                webView?.clearView()
                webView?.stopLoading()
                webView?.destroy()
            }, Consumer<Throwable> {
            })

        if (compositeDisposable.isDisposed == false) {
            compositeDisposable.clear()
        }
    }

    override fun onLogin() {
        ChameleonLog.e(this.loginRuleInfo.toString())
    }

    override fun onLoginFailed(message: String?) {
    }

    override fun onLoginSuccess(id: String?, password: String?) {
        val url = webView?.url ?: ""

        // Stores the cookie for the current page, or for an empty URL when there is no view or
        // page.
        cookie = getCookie(url)
    }

    override fun init() {
        ChameleonLog.e(this.loginRuleInfo.toString())

        var removeSessionCookie: Boolean
        // A JSONException from the listener is treated as not removing session cookies.
        try {
            removeSessionCookie = this.chameleonListener.removeSessionCookie()
        } catch (e: JSONException) {
            e.printStackTrace()
            removeSessionCookie = false
        }

        LogInfo.close()

        // Null when setWebView was not called, in which case every setting below is skipped.
        val webSettings = webView?.settings

        //WebView에서 디버깅 가능
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // WebView 개인정보 저장 비활성화
        webSettings?.let {
            it.javaScriptEnabled = true
            it.loadsImagesAutomatically = true
            it.blockNetworkImage = false
            it.setSupportZoom(true)
            it.cacheMode = WebSettings.LOAD_NO_CACHE;
            it.builtInZoomControls = true
            it.setGeolocationEnabled(false)
            it.pluginState = WebSettings.PluginState.ON
            it.javaScriptCanOpenWindowsAutomatically = true
            it.loadWithOverviewMode = true
            it.savePassword = false
            it.saveFormData = false
            it.useWideViewPort = true
            it.setNeedInitialFocus(false)
            it.setSupportMultipleWindows(false)

            //HTML5 DataStore enabled
            it.databaseEnabled = true
        }

        val databasePath = context.getDir("databases", Context.MODE_PRIVATE).path
        webSettings?.databasePath = databasePath

        // HTML5 AppCache enabled
        val cacheDir = context.cacheDir
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        webSettings?.let {
            it.setAppCachePath(cacheDir.path)
            it.domStorageEnabled = true
            it.allowContentAccess = true
            it.blockNetworkLoads = false
            it.setAppCacheEnabled(false)
            it.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        val cookieManager = CookieManager.getInstance()
        // Session cookies are removed asynchronously and the empty callback ignores the result, so
        // loading may start before removal finishes.
        if (removeSessionCookie) {
            cookieManager.removeSessionCookies { }
        }

        cookieManager.setAcceptCookie(true)

        webSettings?.mixedContentMode = 0 // MIXED_CONTENT_ALWAYS_ALLOW

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // jsinterface 제공
        webView?.addJavascriptInterface(ChameleonJSInterface(chameleonJsListener), "Chameleon")
        webView?.webViewClient = chameleonClient
        webView?.webChromeClient = webChromeClient

        // Runs on the main thread: picks the user agent, then loads the rule's purchaseInfoUrl, or
        // an empty URL when it is null.
        compositeDisposable.add(Single.just("")
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (loginRuleInfo == null) {
                    chameleonListener.onGetLoginRuleFailed("loginRuleInfo == null")
                    return@Consumer
                }
                var _useragent = loginRuleInfo.userAgent ?: ""
                if(_useragent.length > 0)
                {
                    // A rule agent equal to this fixed string is treated like an empty one: the
                    // WebView's own agent, minus its Build part, is used instead.
                    if(_useragent == "Mozilla/5.0 (Linux; Android 7.0; SM-N920S Build/NRD90M;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.119 Mobile Safari/537.36")
                    {
                        // 기본 유저 에이전트 대신 WebView 유저 에이전트에서 Build 정보를 제거하여 사용한다.
                        val chameleonAgent = webView?.settings?.userAgentString
                        _useragent = removeInnerWebAgent(chameleonAgent) ?: ""
                    }
                }
                else
                {
                    val chameleonAgent = webView?.settings?.userAgentString
                    _useragent = removeInnerWebAgent(chameleonAgent) ?: ""
                }

                // Any other non-empty rule agent is applied exactly as given.
                webView?.settings?.userAgentString = _useragent
                val loginUrl = loginRuleInfo.purchaseInfoUrl

                webView?.loadUrl(loginUrl ?: "")
            }, Consumer<Throwable> {
            }))
    }

    override fun enableLog(isEnable: Boolean) {
        ChameleonLog.init(isEnable)
    }

    override fun isChameleonV2(): Boolean {
        return this.loginRuleInfo.isChameleonV2

    }

    override fun isCrawlerV4(): Boolean {
        return this.loginRuleInfo.isCrawlerV4;
    }

    override fun refreshCaptcha() {
    }

    override fun addJavascriptInterface() {
        webView?.addJavascriptInterface(ChameleonJSInterface(chameleonJsListener), "Chameleon")
    }

    override fun onCaptcha(image: String?) {
        // no-op
    }

    override fun cancelTimer() {
        // no-op
    }

    override fun release() {
        // After this, tasks added by injectionJS or onLoginSuccessWithCookie are disposed
        // immediately and never run.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose();
        }
    }

    private fun escapeJsString(value: String?): String? {
        if (value == null) return null
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\', '\'', '"', '`', '$', '<', '>', '&', '\u2028', '\u2029' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.toInt())) else sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * The script runs on the main thread and the null callback discards its result.
     */
    private fun injectionJS(js: String) {
        compositeDisposable.add(Single.just("")
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                webView?.evaluateJavascript(js, null)
            }, Consumer<Throwable> {
            }))
    }

    private fun onLoginSuccessWithCookie(cookie: String?) {
        // An empty or null argument means "read the WebView's cookie for its current URL", while
        // any other value is Base64-encoded from UTF-8 instead.
        val baseCookie = if (cookie == null || cookie.isEmpty()) {
            val url = webView?.url ?: ""
            getCookie(url)
        } else {
            Base64.encodeToString(cookie.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        }

        compositeDisposable.add(Single.just("")
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Passes the rule's userAgent, not the possibly rewritten agent set on the WebView
                // in init.
                chameleonListener.onLoginSuccess(baseCookie, loginRuleInfo.userAgent)
                //세션 쿠키를 삭제하도록 설정되어 있을 경우에만 삭제한다.

                if (chameleonListener.removeSessionCookie()) {
                    val cookieDomainList = loginRuleInfo.domainList() ?: ArrayList()

                    for (domain in cookieDomainList) {
                        // Defaults to 1 when the rule gives no removeCookieSleepMS and is passed
                        // as is to clearCookie for each domain.
                        val warmUpTime = loginRuleInfo.removeCookieSleepMS ?: 1
                        clearCookie(context, domain, warmUpTime)
                    }
                }
            }, Consumer<Throwable> {
            }))
    }

}
