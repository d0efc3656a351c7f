/*
 * Hosts a product detail page in a WebView and turns events from that page into native screens,
 * tracking calls and results for the caller. onCreate rewrites the incoming "url" extra, appends
 * the app version through loadUrlWithVersion, and starts a background lookup of the model or plno
 * in that URL, whose response is stored through addRecentProduct. Header clicks open search,
 * alarm, category, home or a landing page, while WebView callbacks track model views, clear
 * history after onNewIntent and open login steps. Flags for the caller collect in resultIntent,
 * which finish always returns with RESULT_OK.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import minovo.api.MainApi
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.DebugLog2

import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.main.alarm.AlarmActivity
import com.minovo.android.act.main.search.SearchReActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.TempParcelData
import com.minovo.android.vo.ZzimJsonVo
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import app.binding.HeaderBinding
import app.entity.RecentProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONObject

class VipActivity : MinovoBaseActivity(), View.OnClickListener {
    /**
     * Inflated in onCreate; its flag is set by onHeaderTitleChanged and decides whether a
     * text_health click does anything.
     */
    private lateinit var binding: HeaderBinding
    /**
     * Cast from R.id.web_view in onCreate and set to null in onDestroy, so the later ?. calls do
     * nothing once the activity is destroyed.
     */
    var webViewManager: WebViewManager? = null
    /**
     * One Intent for the whole life of the activity: REFRESH, RECENT_REFRESH, SUBS_DATA and
     * ACTIVITY_KEY extras pile up here, and finish and onZzimChanged pass it to setResult.
     */
    private var resultIntent = Intent()
    /**
     * Set by onNewIntent and read once in onWebViewManager_onPageFinished, which clears WebView
     * history for the first page finished after a new intent and then resets it.
     */
    private var clearHistoryOnFinish = false
    /**
     * Last model number parsed in onPageLoadStarted; the product-viewed event is sent only when a
     * newly parsed number differs from it.
     */
    private var currentModelNo: String? = null
    private var recentRefreshRunnable: Runnable? = null

    /**
     * Used only by launchResult; the page is reloaded only when the launched screen returns
     * RESULT_OK.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            webViewManager?.reload()
        }
    }
    /**
     * Gains one entry per onZzimChanged call and is not cleared in this class, so SUBS_DATA holds
     * every toggle in order, repeats for the same model included.
     */
    private var tempDataList: ArrayList<TempParcelData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets()

        // Reset on every create so a recreated activity starts with no pending history clear and
        // no remembered model.
        clearHistoryOnFinish = false
        currentModelNo = ""

        binding.imageBack.setOnClickListener(this)
        binding.imageLogo.setOnClickListener(this)
        binding.imageSearch.setOnClickListener(this)
        binding.imageAlarm.setOnClickListener(this)
        binding.ivGnbHealthCate.setOnClickListener(this)
        binding.textHealth.setOnClickListener(this)

        // The cast throws if the view with this id is not a WebViewManager.
        webViewManager = findViewById(R.id.web_view) as WebViewManager
        webViewManager?.initWebView(
            this,
            binding.progressWide,
            "android",
            this,
            findViewById(R.id.layWebControl)
        )

        // Only marks RECENT_REFRESH on the result; it is run right after sendingRecentDB is
        // launched, so the flag is set even if that background lookup later fails.
        recentRefreshRunnable = Runnable {
            try {
                resultIntent.putExtra("RECENT_REFRESH", true)
            } catch (e: Exception) {
            }
        }

        var loadUrl: String? = null

        intent?.let {
            if (it.hasExtra("url")) {
                val appendAppParamLegacy =
                    (application as ApplicationMinovo).appendAppParamLegacy(
                        it.getStringExtra(
                            "url"
                        )
                    )
                // Example: ".../mobilefirst/detail.jsp?modelno=123" becomes
                // ".../m/vip.jsp?modelno=123" after the app parameters are added; a URL without
                // that path is loaded as it stands.
                loadUrl = appendAppParamLegacy.replace("mobilefirst/detail.jsp", "m/vip.jsp")
                loadUrlWithVersion(loadUrl)
            }
        }
        
        AppUtils.log("url => $loadUrl")
        // loadUrl stays null when the intent has no "url" extra, and then no recent-product lookup
        // starts.
        if (loadUrl != null) {
            try {
                sendingRecentDB(loadUrl)
                recentRefreshRunnable?.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 에너리 ID 재로그인시에 변경
        loginListener = object : MinovoBaseActivity.LoginCallback {
            // Reloads the page so it is rendered again under the newly logged-in account.
            override fun onLoginSuccess() {
                AppLog.log("[minovoIdChange]" + this@VipActivity)
                try {
                    webViewManager?.reload()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoginFailure() {
            }
        }
    }

    /**
     * Example: "x.jsp?modelno=5" is loaded as "x.jsp?modelno=5&veraos=<app version>", while any
     * URL already containing "veraos" is loaded unchanged, so reloading a versioned URL does not
     * add the parameter twice.
     */
    fun loadUrlWithVersion(url: String) {
        val appendedUrl = if (url.contains("veraos")) {
            url
        } else {
            "$url&veraos=${(application as? ApplicationMinovo)?.loadAppVersion()}"
        }

        webViewManager?.loadUrl(appendedUrl)
    }

    /**
     * Runs on the IO dispatcher and sends one getResentZzimGoods request: "G:<modelno>" when the
     * string contains "modelno=", otherwise "P:<plno>" when it contains "plno=". The response goes
     * to addJOb or addPlnoJob; a URL with neither parameter, or with an empty value, sends
     * nothing. Because "modelno=" is tested first, a URL carrying both uses the model number.
     */
    fun sendingRecentDB(searchWord: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (!searchWord.contains("modelno=")) {
                if (searchWord.contains("plno=")) {
                    val quri = Uri.parse(searchWord)
                    val plno = quri.getQueryParameter("plno")
                    if (plno != null && !AppUtils.isEmpty(plno)) {
                        // Decides the mobileAppAdult value, "Y" or "N", sent with the request.
                        val isAdult = loginGate.isAdult()
                        val p = HashMap<String?, String?>()
                        // The pair from getTrackingParams supplies the t1 and pd request fields.
                        val id_pw = Utilk.getTrackingParams(this@VipActivity)
                        val t1 = id_pw.first
                        val pd = id_pw.second

                        p["t1"] = t1
                        p["pd"] = pd
                        // Fixed paging for the request: first page, up to 100 goods.
                        p["listType"] = "1"
                        p["folder_id"] = "1"
                        p["deviceType"] = "m"
                        p["pageNum"] = "1"
                        p["pageGap"] = "100"
                        p["mobileAppAdult"] = if (isAdult) "Y" else "N"
                        p["goodsNumList"] = "P:$plno"
                        p["device"] = "aos"
                        p["ver"] = AppUtils.getAppVersion(this@VipActivity)

                        val service = RetrofitProvider.getInstance(this@VipActivity)
                            .let { provider ->
                                provider.createGsonService(
                                    MainApi::class.java,
                                    true
                                )
                            }

                        // onError is empty in this branch, so a failed request adds no recent item
                        // and reports nothing.
                        RxHelper.subscribeWithCallback(
                            service.getResentZzimGoods(p),
                            object : ApiCallback<String?> {
                                override fun onSuccess(loadData: String?) {
                                    addPlnoJob(loadData, plno)
                                }

                                override fun onError(e: Throwable) {
                                }
                            })
                    }
                }
                // Ends the plno path so the model number parsing below runs only for strings
                // containing "modelno=".
                return@launch
            }

            // getQueryParameter returns the decoded value, or null when the key is absent.
            val quri = Uri.parse(searchWord)
            val modelno: String? = quri.getQueryParameter("modelno")

            val id_pw = Utilk.getTrackingParams(this@VipActivity)
            val t1 = id_pw.first
            val pd = id_pw.second

            if (modelno == null || AppUtils.isEmpty(modelno)) {
                return@launch
            }

            val isAdult = loginGate.isAdult()
            val p = HashMap<String?, String?>()

            p["t1"] = t1
            p["pd"] = pd
            p["listType"] = "1"
            p["folder_id"] = "1"
            p["deviceType"] = "m"
            p["pageNum"] = "1"
            p["pageGap"] = "100"
            p["mobileAppAdult"] = if (isAdult) "Y" else "N"
            p["goodsNumList"] = "G:$modelno"
            p["device"] = "aos"
            p["ver"] = AppUtils.getAppVersion(this@VipActivity)

            val service = RetrofitProvider.getInstance(this@VipActivity)
                .let { provider ->
                    provider.createGsonService(
                        MainApi::class.java,
                        true
                    )
                }

            // On success the response and model number go to addJOb; errors are only printed.
            RxHelper.subscribeWithCallback(
                service.getResentZzimGoods(p),
                object : ApiCallback<String?> {
                    override fun onSuccess(loadData: String?) {
                        addJOb(loadData, modelno)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    /**
     * Parses the response and adds recent products under code "G:<modelno>" with a VIP_URL link.
     * Each goodsList element adds one entry, with image and name when it has jsonData and without
     * them otherwise; an empty goodsList adds one bare entry, and a response without goodsList
     * adds nothing. Parse errors are caught and nothing is added.
     */
    private fun addJOb(loadData: String?, modelno: String?) {
        if (loadData == null) return
        try {
            val jobj = JsonParser.parseString(loadData.trim()).asJsonObject
            if (jobj.has("goodsList")) {
                val jarry: JsonArray = jobj.getAsJsonArray("goodsList")
                if (jarry.size() > 0) {
                    for (je in jarry) {
                        val jce = je
                        val data: RecentDBVo.JsonData? = RecentDBVo(jce.asJsonObject).jsonData
                        if (data != null) {
                            // Picks the thumbnail: middleImageUrl unless it is empty or contains
                            // "working", otherwise smallImageUrl; for example a middle URL
                            // ".../working/a.jpg" gives the small image.
                            val thumbnail =
                                if (!TextUtils.isEmpty(data.middleImageUrl)) {
                                    val tempImageUrl = data.middleImageUrl
                                    if (!tempImageUrl.contains("working")) {
                                        data.middleImageUrl
                                    } else {
                                        data.smallImageUrl
                                    }
                                } else {
                                    data.smallImageUrl
                                }
                            addRecentProduct(
                                RecentProduct(
                                    imgUrl = thumbnail,
                                    name = data.modelnm,
                                    code = "G:$modelno",
                                    url = Constants2.VIP_URL + "?modelno=" + modelno
                                )
                            )
                        } else {
                            addRecentProduct(
                                RecentProduct(
                                    code = "G:$modelno",
                                    url = Constants2.VIP_URL + "?modelno=" + modelno
                                )
                            )
                        }
                    }
                } else {
                    addRecentProduct(
                        RecentProduct(
                            code = "G:$modelno",
                            url = Constants2.VIP_URL + "?modelno=" + modelno
                        )
                    )
                }
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Same flow as addJOb but codes entries "P:<plno>" and sets no url. A null response makes the
     * parse throw inside the try, so nothing is added.
     */
    private fun addPlnoJob(loadData: String?, plno: String?) {
        try {
            val jobj = JsonParser.parseString(loadData?.trim()).asJsonObject
            if (jobj.has("goodsList")) {
                val jarry: JsonArray = jobj.getAsJsonArray("goodsList")
                if (jarry.size() > 0) {
                    for (je in jarry) {
                        val data: RecentDBVo.JsonData? = RecentDBVo(je.asJsonObject).jsonData
                        if (data != null) {
                            val thumbnail =
                                if (!TextUtils.isEmpty(data.middleImageUrl)) {
                                    val tempImageUrl = data.middleImageUrl
                                    if (!tempImageUrl.contains("working")) {
                                        data.middleImageUrl
                                    } else {
                                        data.smallImageUrl
                                    }
                                } else {
                                    data.smallImageUrl
                                }
                            addRecentProduct(
                                RecentProduct(
                                    imgUrl = thumbnail,
                                    name = data.modelnm,
                                    code = "P:$plno"
                                )
                            )
                        } else {
                            addRecentProduct(
                                RecentProduct(
                                    code = "P:$plno"
                                )
                            )
                        }
                    }
                } else {
                    addRecentProduct(
                        RecentProduct(
                            code = "P:$plno"
                        )
                    )
                }
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Each branch is matched on the clicked view id; ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        when {

            // Goes through launchResult, so returning with RESULT_OK reloads this page.
            id == R.id.image_search || id == R.id.layout_search -> {
                (application as ApplicationMinovo).trackSelectContent("common", "vip_search")
                val search = Intent(this, SearchReActivity::class.java)
                search.putExtra("ani", false)
                launchResult("SearchReActivity", search)
            }

            // The login check runs on IO and the screen choice on Main: logged-in users get
            // AlarmActivity, others the login screen with LOGIN_URL.
            id == R.id.image_alarm || id == R.id.layout_alarm -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    val status = loginGate.isLogin()
                    withContext(Dispatchers.Main) {
                        if (status) {
                            (application as? ApplicationMinovo)?.trackSelectContent(
                                "common",
                                "alarmbox"
                            )
                            val intent = Intent(this@VipActivity, AlarmActivity::class.java)
                            intent.addFlags(Constants2.NO_HISTORY_FLAG)
                            startActivityWithAnimation(intent, -1)
                        } else {
                            val loginIntent = Intent(this@VipActivity, LoginActivityTitle::class.java)
                            loginIntent.putExtra("initUrl", Constants2.LOGIN_URL)
                            loginIntent.addFlags(Constants2.NO_HISTORY_FLAG)
                            startActivityWithAnimation(loginIntent, -1)
                        }
                    }
                }
            }

            // finish sets the accumulated result before closing.
            id == R.id.image_back -> {
                finish()
            }

            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity task entry to the front
            // instead of stacking a new one, and this screen then finishes with its result.
            id == R.id.image_logo || id == R.id.layout_logo -> {
                (application as ApplicationMinovo).trackSelectContent("common", "vip_back")
                val back = Intent(this, MainActivity::class.java)
                back.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityWithAnimation(back, -1)
                finish()
            }

            // Started without a result, so nothing here reacts when CppActivity returns.
            id == R.id.image_gnb_health_cate -> {
                (application as ApplicationMinovo).trackSelectContent("common", "vip_category")
                val intent = Intent(this, CppActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_enter,
                    R.anim.activity_exit
                )
            }

            // Acts only after onHeaderTitleChanged("health") set the flag to true; a false or
            // unset flag returns without loading or tracking.
            id == R.id.text_health -> {
                if (binding.getFlag() != true) {
                    return
                }
                loadUrlIfValid(null, DefineVo.getInstance().healthHeaderLanding, null)
                (application as ApplicationMinovo).trackSelectContent("vip", "healthy_logo")
            }
        }
    }

    /**
     * Tags the intent with the caller name in ACTIVITY_KEY and starts it through
     * activityResultLauncher so its result reaches the reload callback.
     */
    private fun launchResult(flag: String, intent: Intent) {
        intent.putExtra("ACTIVITY_KEY", flag)
        activityResultLauncher.launch(intent)
        applyEnterAnimation()
    }

    override fun onHeaderTitleChanged(title: String) {
        try {
            // Titles other than "health" and "minovo" leave the flag as it was.
            when {
                title == "health" -> {
                    binding.setFlag(true)
                }

                title == "minovo" -> {
                    binding.setFlag(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the new "url" extra without the detail-to-vip rewrite and without a recent-product
     * lookup, and arms clearHistoryOnFinish so the next finished page drops the older history.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        clearHistoryOnFinish = true
        applyEnterAnimation()

        if (intent?.hasExtra("url") == true) {
            AppUtils.log("VipActivity onNewIntent " + intent.getStringExtra("url"))
            intent.getStringExtra("url")?.let { loadUrlWithVersion(it) }
        }
    }

    /**
     * Tracks a product view when the URL matches the detail or VIP pattern. Example:
     * "...?modelno=123&x=1" gives index after "modelno=", slice "123&x=1", and modelNo "123".
     * Since currentModelNo starts as "", the first parsed model is tracked, and reloading the same
     * model is not.
     */
    override fun onPageLoadStarted(url: String) {
        val modelNoProcessingState =
            url.contains(DefineVo.getInstance().getIfDetailUrl()) || url.contains(DefineVo.getInstance().getIfVipUrl())

        if (modelNoProcessingState) {
            try {
                val modelStartIndex = url.indexOf("modelno=") + 8

                val tempModelno =
                    url.substring(modelStartIndex)
                val modelEndIndex = tempModelno.indexOf("&")
                val modelNo = if (modelEndIndex == -1) {
                    tempModelno
                } else {
                    tempModelno.substring(0, modelEndIndex)
                }

                if (currentModelNo == null || currentModelNo != modelNo) {
                    currentModelNo = modelNo
                    (application as ApplicationMinovo).trackAirBridgeEvent("airbridge.ecommerce.product.viewed", "core_view", "vip")
                }
            } catch (_: Exception) {
            }
        }

        AppLog.log("VipActivity onWebViewManager_onPageStart ", url)
    }

    /**
     * History is cleared only on the first finish after onNewIntent; the flag is reset after every
     * finished page.
     */
    override fun onWebViewManager_onPageFinished(view: WebView, url: String) {
        DebugLog2.log(StringBuilder("VipActivity onWebViewManager_onPageFinished url "), url)

        if (clearHistoryOnFinish) {
            view.clearHistory()
        }

        clearHistoryOnFinish = false
    }

    override fun onWebViewManager_logoutComplete() {
        webViewManager?.reload()
    }

    /**
     * Not logged in opens the title login; logged in but not adult opens the step login; an adult
     * user gets no action.
     */
    fun onWebViewManager_callAdultAuth() {
        AppLog.log("onWebViewManager_callAdultAuth")
        lifecycleScope.launch(Dispatchers.IO) {
            val isLogin = loginGate.isLogin()

            if (!isLogin) {
                withContext(Dispatchers.Main) {
                    openLoginTitle()
                }
            } else {
                if (!loginGate.isAdult()) {
                    withContext(Dispatchers.Main) {
                        openStepLogin()
                    }
                }
            }
        }
    }

    /**
     * Handles results of screens started with request codes; anything but RESULT_OK is ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Cons.VIP_REFRESH, Cons.LOGIN_RESULT, Cons.REFRESH_MINPRICEALARM -> {
                    // After onDestroy nulls the manager, these codes neither reload nor set
                    // REFRESH.
                    if (webViewManager != null) {
                        resultIntent.putExtra("REFRESH", true)
                        webViewManager?.reload()
                    }
                }

                // Sets REFRESH at once, then checks login off the main thread: not logged in stops
                // there, not adult opens the step login, and an adult user gets a reload.
                9431 -> {
                    resultIntent.putExtra("REFRESH", true)

                    lifecycleScope.launch(Dispatchers.IO) {
                        val isLogin = loginGate.isLogin()
                        if (!isLogin) {
                            return@launch
                        }

                        val isAdult = loginGate.isAdult()
                        withContext(Dispatchers.Main) {
                            if (!isAdult) {
                                openStepLogin()
                            } else {
                                webViewManager?.reload()
                            }
                        }
                    }
                }

                9432 -> {
                    resultIntent.putExtra("REFRESH", true)
                    webViewManager?.reload()
                }
            }
        }
    }

    override fun onDeliveryItemSelected(
        url: String,
        delivery: String,
        shopnm: String,
        minprice: String
    ) {
    }

    /**
     * Every exit path here (back button, logo, system finish) returns resultIntent with RESULT_OK,
     * then plays the exit animation before the base finish.
     */
    override fun finish() {
        setResult(RESULT_OK, resultIntent)
        applyExitAnimation()
        super.finish()
    }

    /**
     * Pauses the WebView together with the activity.
     */
    override fun onPause() {
        super.onPause()
        webViewManager?.onPause()
    }

    /**
     * Resumes the WebView and sends the page view and vip_pv tracking on every resume, not only
     * the first; failures are printed and do not stop the resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            webViewManager?.onResume()

            AppUtils.sendPageView(this, "A00004")
            val appMinovo = (application as? ApplicationMinovo)
            appMinovo?.trackSelectContent("vip_pv", "1")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        AppLog.log("BaseActivity onStop ", javaClass.simpleName)
        super.onStop()
    }

    /**
     * Destroys the WebView before the base teardown and drops the reference so callbacks after
     * this point do nothing.
     */
    override fun onDestroy() {
        webViewManager?.destroy()
        webViewManager = null
        super.onDestroy()
    }

    fun onWebViewManager_reloadWeb() {
        webViewManager?.reload()
    }

    fun onWebViewManager_reloadWebClose() {
        webViewManager?.reload()
    }

    /**
     * Off the main thread: a logged-out user gets the login screen with request code 61 and
     * nothing more. A logged-in user with an empty setMinPrice gets a restock alert request for
     * the model; a non-empty setMinPrice triggers no request.
     */
    override fun onProductPriceLoaded(modelno: String, price: String, setMinPrice: String) {
        AppUtils.log("onWebViewManager_callAppMinPricePopup modelno $modelno setMinPrice [$setMinPrice]")

        lifecycleScope.launch(Dispatchers.IO) {

            val isLogin = loginGate.isLogin()

            if (!isLogin) {
                withContext(Dispatchers.Main) {
                    startActivityWithAnimation(Intent(this@VipActivity, LoginActivityTitle::class.java).putExtra("initUrl", Constants2.LOGIN_URL), 61)
                }
                return@launch
            }

            if (AppUtils.isEmpty(setMinPrice)) {
                ZzimManager.getInstanceAttached(this@VipActivity)
                    .requestPriceAlert(
                        ZzimManager.TYPE_RESTOCK_ALERT,
                        modelno,
                        0,
                        object : ZzimManager.ZzimListener {
                            override fun onSuccess() {
                            }

                            override fun onError() {
                                Toast.makeText(this@VipActivity, "최저가 알림 팝업 띄우기 실패", Toast.LENGTH_SHORT)
                                    .show()
                            }

                            override fun onData(obj: JSONObject) {
                                var MinPrice: String? = null
                                try {
                                    // If parsePrice throws, MinPrice stays null.
                                    MinPrice = parsePrice(obj)
                                } catch (e: Exception) {
                                }

                                val innerObj = ZzimJsonVo()

                                innerObj.setModelno(modelno)
                                innerObj.setPrice(price)
                                innerObj.setMinPrice(MinPrice)
                                innerObj.alarm_minprice = "0"
                            }
                        })
            }
        }
    }

    /**
     * Returns cachMinPrc when cashMinPrcYn is "Y", else tlcMinPrc when it is not empty, else
     * price. Example: {"price":"100","tlcMinPrc":"90"} gives "90" and {"price":"100"} gives "100".
     * optString yields "" for missing keys, so a JSON with none of these keys gives "".
     */
    private fun parsePrice(obj: JSONObject): String? {
        var price: String?

        try {
            price = obj.optString("price")
        } catch (e: Exception) {
            e.printStackTrace()
            return "0"
        }

        try {
            price = if (obj.optString("cashMinPrcYn") == "Y") {
                obj.optString("cachMinPrc")
            } else {
                if (AppUtils.isEmpty(obj.optString("tlcMinPrc"))) {
                    return price
                }

                obj.optString("tlcMinPrc")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return price
    }

    /**
     * Returning true consumes the back press after stepping back in WebView history; false leaves
     * the press to the base class once the WebView has no history.
     */
    override fun shouldInterceptBack(): Boolean {
        if (webViewManager != null && webViewManager!!.canGoBack()) {
            webViewManager?.goBack()
            return true
        }
        return false
    }

    /**
     * Each toggle is appended and the full list is written as SUBS_DATA. Example: two toggles give
     * an array of two items. The result is set at once, so the caller gets it even without a later
     * finish call.
     */
    override fun onZzimChanged(isZzim: Boolean, modelNo: String) {
        val item = TempParcelData()
        item.tempBoolean = isZzim
        item.tempString = modelNo

        tempDataList.add(item)
        resultIntent.putExtra("SUBS_DATA", tempDataList.toTypedArray())
        resultIntent.putExtra("ACTIVITY_KEY", "VIPACTIVITY")
        setResult(RESULT_OK, resultIntent)
    }
}
