/*
 * Connects a shop account to the app through a phone certification step, then logs in to the shop
 * and starts a purchase crawl. onCreate reads the shop code from the intent, looks up its mall
 * info and stored login, and shows one of two screens: a direct login button, or the certification
 * screen after fetching the user's phone number. Requesting a code stores encResult and starts a
 * three-minute timer. Confirming the typed code against encResult leads to startShopLogin, whose
 * outcome passes through LoginStatusHandler and LoginResultCallback to status sync, a bridge
 * request that may set rewardResult, and the crawl. certifyState, encResult, loginId, password and
 * rewardResult are shared between the click handlers and these callbacks, and finish() shows a
 * pending reward dialog instead of closing.
 */
package com.minovo.android.browser

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import co.ab180.airbridge.event.StandardEventCategory

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.shoppingcloud.ShoppingCloudCrawler
import com.minovo.android.shoppingcloud.ShoppingCloudManager
import com.minovo.android.util.CrawlUtil
import com.minovo.android.util.DateUtils
import com.minovo.android.util.MinovoPreference
import com.minovo.android.util.EventLogger
import com.minovo.android.util.ImageLoader
import com.minovo.android.util.LogoManager
import com.minovo.android.util.StatusSyncManager
import com.minovo.android.vo.DefineVo

import app.network.ApiCallback
import network.ApiClient
import network.ApiSubscriber

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import api.ApiService
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.browser.AdEventListener
import callback.ResultCallback
import databinding.ActBrowserMakeshopLoginBinding
import com.minovo.android.AppLog
import login.ShopLoginStore
import mall.MallInfoManager
import mall.MallInfoVo
import mall.ShopSessionManager
import org.json.JSONObject
import popup.PopupDialog
import popup.PopupDialogData
import session.ShopSessionInfo

/**
 * A single onClick dispatches on view id for every button registered in onCreate; most buttons
 * carry the shop's MallInfoVo as their tag.
 */
class MinovoBrowserMakeshopLoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate by DataBindingUtil; the timers, the text watcher and the callbacks all
     * write through it, so none of them may run before onCreate.
     */
    lateinit var actBrowserMakeshopLoginBinding: ActBrowserMakeshopLoginBinding

    var shopSession : ShopSessionInfo? = null
    /**
     * Filled from the "shopcode" intent extra; it stays empty when the extra is missing, and
     * onCreate then sets RESULT_CANCELED and calls finish().
     */
    var shopCode = ""

    /**
     * Looked up in onCreate and used to show the keyboard on the code input and to hide it before
     * the code check.
     */
    var inputMethodManager: InputMethodManager? = null
    /**
     * Set only by requestMobileShopBridge when connShopEventObj has returnCode "1". It is consumed
     * once, by finish() or handleLoginResult, which show a RewardDialog and then reset it to null.
     */
    var rewardResult : MinovoBrowserLoginActivity.RewardInfo? = null
    /**
     * Read from the "reward" intent extra; getInt gives 0 when the key is absent.
     */
    var reward = 0

    // 인증번호 상태값 : 0.준비, 1.인증, 2.시간종료
    var certifyState = 0

    /**
     * Holds the disconnect confirmation popup so that back presses, finish() and the cancel button
     * can dismiss it while it is showing.
     */
    var popupDialog: PopupDialog? = null

    /**
     * 인증번호 입력 타이머.
     */
    val certifyTimer: CountDownTimer = object : CountDownTimer(
        180000, 1000
    ) {
        // Runs every second of the 180-second window. Minutes come from the remaining time, and
        // seconds are the total seconds minus those minutes. For example, 125000 ms gives 2
        // minutes and 125 − 120 = 5 seconds, so the label reads "02:05".
        override fun onTick(millisUntilFinished: Long) {
            val timer = String.format(Locale.getDefault(), "%02d:%02d"
                , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            actBrowserMakeshopLoginBinding.tvCertifyTimer.text = timer
        }

        // Moves certifyState to 2, so a later confirm click shows the expiry message instead of
        // checking the code.
        override fun onFinish() {
            actBrowserMakeshopLoginBinding.tvCertifyTimer.text = "시간초과"
            certifyState = 2
        }
    }

    /**
     * 크롤러 하단팝업 자동 종료 타이머.
     */
    val crawlerTimer: CountDownTimer = object : CountDownTimer(
        5000, 1000
    ) {
        // Shows the remaining whole seconds and a progress value of 100 divided by those seconds,
        // using integer division. For example, 5 s gives 20, 4 s gives 25, 2 s gives 50 and 1 s
        // gives 100.
        override fun onTick(millisUntilFinished: Long) {
            val timer = String.format(Locale.getDefault(), "%02d초"
                , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
            // When less than one second remains, the truncated value is 0. This guard skips that
            // tick instead of dividing by zero.
            if(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) > 0) {
                val progress = (100/TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)).toInt()
                AppLog.debug("[mCountDownCrawler] ${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}, $progress")
                actBrowserMakeshopLoginBinding.crawlerLoader.updateProgress(timer, progress)
            }
        }
        // Closes the crawler overlay when the five seconds run out, whether or not the login has
        // finished.
        override fun onFinish() {
            setCertifyVisibility(View.GONE)
        }
    }

    /**
     * loginId and password come either from stored login data in onCreate or from the "tel" and
     * "enc_tel" fields of requestTelephoneInfo. startShopLogin passes both to
     * ShopLoginStore.login.
     */
    var loginId = ""
    var password = ""

    /**
     * Returns true on every path, so the back press is always consumed. A visible crawler overlay
     * is only hidden, and a showing popup is only dismissed. Only when neither is on screen does
     * the screen cancel both timers and close.
     */
    override fun handleBackPressed(): Boolean {
        if(actBrowserMakeshopLoginBinding.layoutCrawler.visibility == View.VISIBLE){
            setCertifyVisibility(View.GONE)
        }else {
            if (popupDialog != null && popupDialog!!.isShowing) {
                popupDialog!!.dismiss()
                return true
            }
            certifyTimer.cancel()
            crawlerTimer.cancel()
            finish()
            onCloseActivity()
        }
        return true
    }

    /**
     * Sends the token, pd, "aos" and the app version to getUserPhone. On a response, it stores
     * "tel" as loginId and "enc_tel" as password. Errors are only printed, so the fields keep
     * their previous values.
     */
    fun requestTelephoneInfo() {

        val params: MutableMap<String, String> = HashMap()
        val t1 = DateUtils.getTokenValue(mContext)
        params["t1"] = t1
        val pd = DateUtils.getDefaultPD(mContext)
        params["pd"] = pd
        params["os"] = "aos"
        params["ver"] = appVersion()

        val g: Observable<String> = ApiClient.getInstance(mContext).createService(ApiService::class.java, false).getUserPhone(params)
        (mContext as BaseActivity).disposables.add(ApiSubscriber.subscribe(g, object : ApiCallback<String> {
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
            override fun onSuccess(response: String?) {
                response?.let {
                    // optString returns an empty string for a missing key. In that case loginId
                    // becomes empty and the id label keeps its previous text.
                    loginId = JSONObject(response).optString("tel")
                    password = JSONObject(response).optString("enc_tel")
                    if(loginId.isNotEmpty()) actBrowserMakeshopLoginBinding.tvLoginId.text = loginId
                    AppLog.debug("[tttt] $response")
                }
            }
        }))
    }

    /**
     * Takes the token from the current ShopSessionManager user and builds pd with the shop code
     * and app version appended. It then calls mobileShopBridge. The only effect of a reply is
     * possibly setting rewardResult, and errors are ignored. It is called from onLoginResult at
     * the same time as the crawl.
     */
    fun requestMobileShopBridge(minovoShopCode: String, shopid: String) {
        try{
            val t1 = ShopSessionManager.getInstance(mContext as BaseActivity).currentUser().token()
            // Produces a query fragment of the form "&shop_code=<code>&ver=<version>", which
            // getDefaultPDWithParams folds into pd.
            val additionalParam = "&shop_code="+minovoShopCode+"&ver="+(application as ApplicationMinovo).appVersion()
            val pd = DateUtils.getDefaultPDWithParams((mContext as BaseActivity), additionalParam)
            val params: MutableMap<String, String> = HashMap()
            params["loginYN"] = "Y"
            params["t1"] = t1
            params["pd"] = pd
            val g: Observable<String> = ApiClient.getInstance(mContext).createService(ApiService::class.java, true).mobileShopBridge(params)
            // This subscription is added to the activity's disposables.
            disposables.add(ApiSubscriber.subscribe(g, object : ApiCallback<String> {
                override fun onError(e: Throwable) {
                }
                override fun onSuccess(response: String?) {
                    try {
                        AppLog.debug("[mobileShopBridge] $response")
                        response?.let {
                            // Empty results are filtered out before any JSON parsing, so a blank
                            // reply leaves rewardResult untouched.
                            if(!DateUtils.isEmptyResult(response)){
                                val data = JSONObject(response)
                                if(data.optJSONObject("connShopEventObj") != null){
                                    val connShopEventObj = data.optJSONObject("connShopEventObj")
                                    // A missing returnCode defaults to "-3", so only an explicit
                                    // "1" creates a reward. rewardPoint defaults to "0" and url to
                                    // an empty string.
                                    if(connShopEventObj.optString("returnCode", "-3") == "1"){
                                        rewardResult = MinovoBrowserLoginActivity.RewardInfo()
                                        rewardResult!!.url = connShopEventObj.optString("url", "")
                                        rewardResult!!.returnCode = connShopEventObj.optString("returnCode", "")
                                        rewardResult!!.rewardPoint = connShopEventObj.optString("rewardPoint", "0")
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }))

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Closes in two calls when a reward is pending. The first call only shows the RewardDialog and
     * clears rewardResult. The next call takes the closing branch: it sets RESULT_OK, hides the
     * overlay and popup, cancels both timers and calls onCloseActivity before super.finish().
     */
    override fun finish() {
        if(rewardResult != null){
           RewardDialog(this, R.style.RewardDialogTheme, rewardResult!!, object: AdEventListener{
               override fun onAction(type: Int) {
               }
               override fun onAdEvent(goAD_Event: String, goSchema: String, strId: String) {
               }
           }).show()
            // Cleared right after showing the dialog, so the same reward is never shown twice and
            // the next finish() really closes the screen.
            rewardResult = null
        }else {
            val intent = intent
            setResult(RESULT_OK, intent)
            if (actBrowserMakeshopLoginBinding.layoutCrawler.visibility == View.VISIBLE) {
                setCertifyVisibility(View.GONE)
            }
            if (popupDialog != null && popupDialog!!.isShowing) {
                popupDialog!!.dismiss()
            }
            certifyTimer.cancel()
            crawlerTimer.cancel()
            onCloseActivity()
            super.finish()
        }
    }

    override fun onClick(view: View?) {
        if(view != null){
            // Tapping the input area highlights it and turns the confirm text black. It then
            // clears and re-requests focus on the code field before asking for the soft keyboard
            // implicitly.
            if(view.id == R.id.layout_certify_input){
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input_focus);
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.black)); //글자색 검정
                actBrowserMakeshopLoginBinding.etCertifyNumber.isFocusable = true
                actBrowserMakeshopLoginBinding.etCertifyNumber.clearFocus()
                actBrowserMakeshopLoginBinding.etCertifyNumber.requestFocus()
                if(inputMethodManager != null){
                    inputMethodManager!!.showSoftInput(actBrowserMakeshopLoginBinding.etCertifyNumber, InputMethodManager.SHOW_IMPLICIT)
                }
            }else if(view.id == R.id.btn_request_certify){
                // Shows the notice dialog, sets certifyState to 1, reveals the code input and
                // confirm button, and relabels the button as a re-request. It sends
                // requestCertifyNumber and starts the three-minute timer at once, without waiting
                // for the server reply.
                AlertDialog.Builder(mContext)
                    .setMessage("가입시 본인인증된 휴대폰 번호로 인증번호가 발송되었습니다.(유효시간 3분)")
                    .setCancelable(false)
                    .setPositiveButton("확인") { dialog, _ ->
                        run {
                            dialog.dismiss()
                        }
                    }
                    .show()
                certifyState = 1
                actBrowserMakeshopLoginBinding.layoutCertifyNumber.visibility = View.VISIBLE
                actBrowserMakeshopLoginBinding.btnCertifyConfirm.visibility = View.VISIBLE
                actBrowserMakeshopLoginBinding.tvRequestCertify.text = "인증번호 재요청"
                val params: MutableMap<String, String> = HashMap()
                val t1 = DateUtils.getTokenValue(mContext)
                params["t1"] = t1
                val pd = DateUtils.getDefaultPD(mContext)
                params["pd"] = pd
                params["os"] = "aos"
                params["ver"] = appVersion()

                val g: Observable<String> = ApiClient.getInstance(mContext).createService(ApiService::class.java, false).requestCertifyNumber(params)
                (mContext as BaseActivity).disposables.add(ApiSubscriber.subscribe(g, object : ApiCallback<String> {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                    override fun onSuccess(response: String?) {
                        response?.let {
                            val result = JSONObject(response).optInt("result")
                            // encResult is overwritten on every reply, including failures. If
                            // "en_result" is missing it becomes empty, which makes a later confirm
                            // ask for a new code.
                            encResult = JSONObject(response).optString("en_result")
                            // Any result other than 1 shows the request-failed dialog and sets
                            // certifyState to 2, so confirm then reports expiry until a new
                            // request succeeds.
                            if(result != 1){
                                val message = "인증번호 요청 실패"
                                AlertDialog.Builder(mContext)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("확인") {dialog, _ ->
                                        run {
                                            dialog.dismiss()
                                        }
                                    }
                                    .show()
                                certifyState = 2
                            }
                        }
                    }
                }))


                certifyTimer.start()
            }else if(view.id == R.id.btn_shop_login){
                // Starts the login with the MallInfoVo that onCreate stored in the button tag;
                // nothing happens without a tag.
                if(view.tag != null) {
                    startShopLogin(mContext, view.tag as MallInfoVo)
                }
            }else if(view.id == R.id.btn_certify_confirm){
                // Resets the input styling first. It then refuses to check when certifyState is 2,
                // and it needs a tag, a non-empty code and a non-empty encResult before calling
                // the server.
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.gray)); //글자색 회색
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input);
                if(certifyState == 2){
                    val message = "인증번호의 유효시간이 지났습니다.\n다시 인증번호를 요청해주세요."
                    AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("확인") { dialog, _ ->
                            run {
                                dialog.dismiss()
                            }
                        }
                        .show()
                }else {
                    if(view.tag != null) {
                        val text = actBrowserMakeshopLoginBinding.etCertifyNumber.text
                        if (text.isEmpty()){
                            val message = "인증번호를 입력해주세요."
                            AlertDialog.Builder(mContext)
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("확인") { dialog, _ ->
                                    run {
                                        dialog.dismiss()
                                    }
                                }
                                .show()
                        }else{
                            // An empty encResult means no successful code request has stored a
                            // value yet, so the user is told to request the code again.
                            if (this.encResult.isNotEmpty()) {
                                if(inputMethodManager != null) {
                                    // The keyboard is hidden only while the input method is
                                    // accepting text, after the field has lost focus.
                                    if(inputMethodManager!!.isAcceptingText) {
                                        actBrowserMakeshopLoginBinding.etCertifyNumber.clearFocus()
                                        inputMethodManager!!.hideSoftInputFromWindow(
                                            actBrowserMakeshopLoginBinding.etCertifyNumber.windowToken,
                                            0
                                        )
                                    }
                                }
                                val shopData = view.tag as MallInfoVo
                                // Sends encResult together with the typed code, the token, pd,
                                // "aos" and the app version. The server compares them, and the app
                                // does no local check of the code.
                                val g: Observable<String> = ApiClient.getInstance(mContext).createService(ApiService::class.java, false)
                                    .checkCertifyNumber(encResult, actBrowserMakeshopLoginBinding.etCertifyNumber.text.toString(), DateUtils.getTokenValue(mContext), DateUtils.getDefaultPD(mContext), "aos", appVersion())
                                (mContext as BaseActivity).disposables.add(ApiSubscriber.subscribe(g, object : ApiCallback<String> {
                                    // Every network or parse error is reported with the expiry
                                    // message, whatever the actual cause.
                                    override fun onError(e: Throwable) {
                                        e.printStackTrace()
                                        val message = "인증번호의 유효시간이 지났습니다.\n다시 인증번호를 요청해주세요."
                                        AlertDialog.Builder(mContext)
                                            .setMessage(message)
                                            .setCancelable(false)
                                            .setPositiveButton("확인") { dialog, _ ->
                                                run {
                                                    dialog.dismiss()
                                                }
                                            }
                                            .show()
                                    }
                                    override fun onSuccess(response: String?) {
                                        response?.let {
                                            AppLog.debug("[tttt2] $response")
                                            val result = JSONObject(response).optInt("result")
                                            val msg = JSONObject(response).optString("message")
                                            // A non-empty server message is shown whether the
                                            // check passed or failed.
                                            if(msg.isNotEmpty()) {
                                                AlertDialog.Builder(mContext)
                                                    .setMessage(msg)
                                                    .setCancelable(false)
                                                    .setPositiveButton("확인") { dialog, _ ->
                                                        run {
                                                            dialog.dismiss()
                                                        }
                                                    }
                                                    .show()
                                            }
                                            // On result 1, the screen hides all certification
                                            // controls and shows the login info and button. It
                                            // then logs in right away with the MallInfoVo read
                                            // from the tag before the request.
                                            if(result == 1){
                                                actBrowserMakeshopLoginBinding.btnRequestCertify.visibility = View.GONE
                                                actBrowserMakeshopLoginBinding.tvCertifyInfo.visibility = View.GONE
                                                actBrowserMakeshopLoginBinding.layoutCertifyNumber.visibility = View.GONE
                                                actBrowserMakeshopLoginBinding.btnCertifyConfirm.visibility = View.GONE
                                                actBrowserMakeshopLoginBinding.btnShopLogin.visibility = View.VISIBLE
                                                actBrowserMakeshopLoginBinding.layoutLoginInfo.visibility = View.VISIBLE
                                                startShopLogin(mContext, shopData)
                                            }

                                        }
                                    }
                                }))
                            } else {
                                val message = "인증번호 요청이 실패했습니다. 인증번호를 다시요청해 주세요."
                                AlertDialog.Builder(mContext)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton("확인") { dialog, _ ->
                                        run {
                                            dialog.dismiss()
                                        }
                                    }
                                    .show()
                            }
                        }
                    }

                }
            }else if(view.id == R.id.btn_disconnect){
                // Builds the disconnect confirmation popup. Its button callback goes to
                // onDeleteHistoryButton with the tagged MallInfoVo and the pressed view.
                val tempData = view.tag as MallInfoVo
                val gg = PopupDialogData()
                gg.setTitle("구매내역 삭제")
                gg.setMessage("구매내역도 같이 삭제할까요?\n삭제한 내역은 복구할 수 없습니다.\n구매내역을 삭제하겠습니까?")
                gg.setPositiveText("연결해제")
                gg.setNegativeText("취소")
                popupDialog = PopupDialog(gg, { view ->
                    onDeleteHistoryButton(
                        this@MinovoBrowserMakeshopLoginActivity,
                        tempData,
                        view
                    )
                }, mContext)
                // popupDialog is assigned a new instance just above, so this check refers to that
                // new dialog.
                if(popupDialog!!.isShowing) {
                    popupDialog!!.dismiss()
                }
                popupDialog!!.show()
            }else if(view.id == R.id.btn_shop_search){
                // Opens the shop search screen with request code -1.
                startActivityWithCode(Intent(this, MakeshopListSearchActivity::class.java), -1)
            }
        }
    }

    /**
     * 연결해제 팝업 버튼 처리
     */
    private fun onDeleteHistoryButton(activity: MinovoBrowserMakeshopLoginActivity, datas: MallInfoVo, view: View) {
        // Runs only when the shop logo data has a non-empty cloudShopCode; otherwise the confirm
        // button does nothing here. It then clears the saved shop login and removes the shop from
        // the shopping cloud. After updating the login count and syncing status, it posts
        // syncShoppingReportRmShop, whose SyncReportCallback closes the screen.
        if (view.id == R.id.btn_dialog_confirm) {
            val vo = LogoManager.getInstance(activity.mContext).getShopLogo(datas.SHOPCODE)
            if (vo != null && !DateUtils.isEmptyString(vo.cloudShopCode)) {
                // Clearing the login and removing the cloud shop sit in separate try blocks. A
                // failure in one is printed, and the following steps still run.
                try {
                    val info = ShopLoginStore.getInstance(activity.mContext).getShopLoginInfo(datas.shopKey())
                    DateUtils.clearShopLogin(activity.mContext as BaseActivity, datas.SHOPCODE, info.strid)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val userId = ShopLoginStore.getInstance(activity.mContext).userInfo().userId()
                try {
                    ShoppingCloudManager.getInstance(activity.mContext).removeShop(vo.cloudShopCode, userId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The updated count is only logged, inside the status check callback.
                val count = DateUtils.updateShopLoginCount(activity.mContext, datas)
                StatusSyncManager.getInstance().checkStatus(activity.mContext) {
                    AppLog.debug("--- MOBILE_PUSH_TOKEN에 내용업데이트 > $count")
                }
                val t1 = DateUtils.getTokenValue(activity.mContext)
                val pd = DateUtils.getDefaultPD(activity.mContext)
                val params: MutableMap<String, String> = HashMap()
                params["shop"] = datas.SHOPCODE
                params["t1"] = t1
                params["pd"] = pd
                val g: Observable<String> = ApiClient.getInstance(activity.mContext).createService(ApiService::class.java, true).syncShoppingReportRmShop(params)
                activity.disposables.add(ApiSubscriber.subscribe(g, SyncReportCallback(activity)))
            }
        }
        // The cancel button dismisses the popup when it is showing; any other button id falls
        // through untouched.
        if (view.id == R.id.btn_dialog_cancel) {
            if (activity.popupDialog!!.isShowing) {
                activity.popupDialog!!.dismiss()
            }
        }
    }

    /**
     * 인증번호 입력 감시
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        // onTextChanged and afterTextChanged apply the same styling. Non-empty text gets the
        // focused background and black confirm text, and empty text gets the plain background and
        // gray text.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            if (charSequence.length > 0) {
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input_focus);
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.black)); //글자색 검정
            } else {
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.gray)); //글자색 회색
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input);
            }
        }
        override fun afterTextChanged(editable: Editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.gray)); //글자색 회색
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input);
            } else {
                actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input_focus);
                actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.black)) //글자색 검정
            }
        }
    }

    /**
     * Stores "en_result" from requestCertifyNumber. It is empty until a request reply arrives, and
     * the confirm handler will not check a code while it is empty.
     */
    var encResult = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusView = this.currentFocus
        if (inputMethodManager != null && inputMethodManager!!.isAcceptingText && focusView != null) {
            inputMethodManager!!.hideSoftInputFromWindow(
                Objects.requireNonNull(
                    focusView
                ).windowToken, 0
            )
        }
        // The binding is created here, before any view set-up below, because every later line and
        // both timers read it.
        actBrowserMakeshopLoginBinding = DataBindingUtil.setContentView(this, R.layout.act_browser_makeshop_login)
        actBrowserMakeshopLoginBinding.layoutTitle.tvTitle.text = "쇼핑몰 연결"
        actBrowserMakeshopLoginBinding.layoutTitle.btnBack.visibility = View.GONE
        actBrowserMakeshopLoginBinding.layoutTitle.btnClose.visibility = View.VISIBLE
        actBrowserMakeshopLoginBinding.layoutTitle.btnClose.setOnClickListener{ finish() }
        actBrowserMakeshopLoginBinding.etCertifyNumber.addTextChangedListener(textWatcher)
        // The crawler overlay starts hidden, and tapping it hides it again and cancels the crawler
        // timer.
        setCertifyVisibility(View.GONE)
        actBrowserMakeshopLoginBinding.layoutCrawler.setOnClickListener{ setCertifyVisibility(View.GONE) }

        AppLog.debug("[intent] $intent")
        val extra = intent.extras
        if(extra != null){
            extra.getString("shopcode")?.let { shopCode = it }
            reward = extra.getInt("reward")
        }
        if(shopCode.isEmpty()) {
            setResult(RESULT_CANCELED, intent)
            finish()
        }

        actBrowserMakeshopLoginBinding.etCertifyNumber.clearFocus()
        actBrowserMakeshopLoginBinding.etCertifyNumber.isFocusableInTouchMode = true

        actBrowserMakeshopLoginBinding.layoutCertifyInput.setOnClickListener(this)

        actBrowserMakeshopLoginBinding.tvCertifyTimer.text = "03:00"
        actBrowserMakeshopLoginBinding.layoutCertifyNumber.visibility = View.GONE
        actBrowserMakeshopLoginBinding.btnCertifyConfirm.visibility = View.GONE

        // The listener returns false, so the EditText still gets the touch for focus and cursor
        // placement after the highlight is applied.
        actBrowserMakeshopLoginBinding.etCertifyNumber.setOnTouchListener{ _, _ ->
            actBrowserMakeshopLoginBinding.layoutCertifyInput.background = ContextCompat.getDrawable(mContext , R.drawable.bg_certify_input_focus);
            actBrowserMakeshopLoginBinding.tvCertifyConfirm.setTextColor(mContext.getColor(R.color.black)); //글자색 검정
            return@setOnTouchListener false
        }

        // The same MallInfoVo is stored as the tag of four buttons so that onClick can recover the
        // shop without another lookup.
        val shopInfo = MallInfoManager.getInstance().getMallInfo(shopCode, this)
        actBrowserMakeshopLoginBinding.btnDisconnect.tag = shopInfo
        actBrowserMakeshopLoginBinding.btnCertifyConfirm.tag = shopInfo
        actBrowserMakeshopLoginBinding.btnRequestCertify.tag = shopInfo
        actBrowserMakeshopLoginBinding.btnShopLogin.tag = shopInfo
        actBrowserMakeshopLoginBinding.btnShopSearch.setOnClickListener(this)
        actBrowserMakeshopLoginBinding.btnDisconnect.setOnClickListener(this)
        actBrowserMakeshopLoginBinding.btnCertifyConfirm.setOnClickListener(this)
        actBrowserMakeshopLoginBinding.btnRequestCertify.setOnClickListener(this)
        actBrowserMakeshopLoginBinding.btnShopLogin.setOnClickListener(this)
        val tData = ShopLoginStore.getInstance(mContext).getLoginData(shopInfo.shopKey())
        // A stored login with a non-empty strid skips certification entirely. The stored id and
        // password are reused, and the login button is shown. Otherwise the certification controls
        // are shown and the phone number is fetched from the server.
        if (tData != null && tData.shopLoginInfo.strid.isNotEmpty()) {
            actBrowserMakeshopLoginBinding.tvLoginId.text = tData.shopLoginInfo.strid
            actBrowserMakeshopLoginBinding.btnRequestCertify.visibility = View.GONE
            actBrowserMakeshopLoginBinding.tvCertifyInfo.visibility = View.GONE
            actBrowserMakeshopLoginBinding.btnShopLogin.visibility = View.VISIBLE
            actBrowserMakeshopLoginBinding.layoutLoginInfo.visibility = View.VISIBLE
            loginId = tData.shopLoginInfo.strid
            password = tData.shopLoginInfo.strpw
        } else {
            actBrowserMakeshopLoginBinding.btnRequestCertify.visibility = View.VISIBLE
            actBrowserMakeshopLoginBinding.tvCertifyInfo.visibility = View.VISIBLE
            actBrowserMakeshopLoginBinding.layoutLoginInfo.visibility = View.GONE
            actBrowserMakeshopLoginBinding.btnShopLogin.visibility = View.GONE
            requestTelephoneInfo()
        }
        actBrowserMakeshopLoginBinding.setShopData(shopInfo)
        actBrowserMakeshopLoginBinding.setActivity(this)
        // Server-defined texts replace the layout's default certify info only when they are
        // non-empty.
        if(DefineVo.getInstance().MAKESHOP_LOGIN_CERTIFY_INFO.isNotEmpty()){
            actBrowserMakeshopLoginBinding.tvCertifyInfo.text = DefineVo.getInstance().MAKESHOP_LOGIN_CERTIFY_INFO
        }

        actBrowserMakeshopLoginBinding.layoutShopInfo.removeAllViews()
        // Inflates one info row per string in the array. A null or empty array leaves the
        // container empty after removeAllViews.
        if(DefineVo.getInstance().MAKESHOP_LOGIN_SHOP_INFO_ARR != null && DefineVo.getInstance().MAKESHOP_LOGIN_SHOP_INFO_ARR.isNotEmpty()){
            for(str in DefineVo.getInstance().MAKESHOP_LOGIN_SHOP_INFO_ARR) {
                val v = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_makeshop_shop_info, null,false)
                (v.findViewById<View>(R.id.tv_shop_info) as TextView).text = str
                actBrowserMakeshopLoginBinding.layoutShopInfo.addView(v)
            }
        }

        val logoData = LogoManager.getInstance(this).getShopLogo(shopCode)
        if(logoData != null){
            // The logo is loaded only when a 96-size URL exists, with a 4 dp corner radius
            // converted to pixels.
            if(logoData.img_logo_96.isNotEmpty()) {
                ImageLoader.loadRoundedImage(mContext, logoData.img_logo_96, DateUtils.dpToPx(mContext, 4), actBrowserMakeshopLoginBinding.ivLogoShop)
            }
        }

    }

    /**
     * 쇼핑몰 로그인 처리
     * @param datas
     */
    fun startShopLogin(mContext: Context, datas: MallInfoVo) {
        // Logs in on the io scheduler and delivers the result on the main thread to
        // LoginStatusHandler. Any error is mapped to 0, which makes the handler finish the screen.
        // The crawler overlay and its five-second timer start right away, independent of when the
        // login completes.
        val bag = disposables
        val observable = ShopLoginStore.getInstance(mContext).login(datas.shopKey(), this.loginId, this.password, datas.SHOPCODE, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val handler = LoginStatusHandler(mContext, datas, this)
        bag.add(observable.subscribe({ o -> handler(o) }, { e ->
            e.printStackTrace()
            handler(0)
        }))
        setCertifyVisibility(View.VISIBLE)
        crawlerTimer.start()
    }

    /**
     * Controls the crawler overlay. Showing it makes the loader visible, and hiding it also
     * cancels crawlerTimer and stops the loader, so every hide path stops the countdown.
     */
    fun setCertifyVisibility(visibility: Int){
        if(actBrowserMakeshopLoginBinding.layoutCrawler != null) {
            actBrowserMakeshopLoginBinding.layoutCrawler.visibility = visibility
            if(visibility == View.VISIBLE){
                actBrowserMakeshopLoginBinding.crawlerLoader.visibility = View.VISIBLE
            }else{
                crawlerTimer.cancel()
                actBrowserMakeshopLoginBinding.crawlerLoader.stop()
            }
        }
    }
}

/**
 * 쇼핑몰 로그인 결과 처리.
 */
private class LoginStatusHandler(
    private val mContext: Context,
    private val datas: MallInfoVo,
    private val this0: MinovoBrowserMakeshopLoginActivity
) : (Any?) -> Unit {
    /**
     * The login stream's value is cast to Number, so any other type throws here. Values above 0
     * count as success.
     */
    override fun invoke(o: Any?) {
        handleLoginStatus((o as Number).toInt())
    }

    /**
     * On success it refreshes the shop and sends a success event and an ADD_TO_CART tracker event
     * with the shop name. It then runs a status check that continues in LoginResultCallback. A
     * flag of 0 or less finishes the activity.
     */
    private fun handleLoginStatus(flag: Int) {
        if(flag > 0){
            ShopLoginStore.getInstance(mContext).refreshShop(datas.SHOPCODE)
            EventLogger.sendEvent(
                mContext,
                "SHOP_LOGIN_SUCCESS",
                1,
                "로그인_성공", "",
                if (datas != null) datas.SHOPCODE else "0"
            )
            // mContext must be a BaseActivity whose application is ApplicationMinovo, or these
            // casts throw.
            val application = (mContext as BaseActivity).application as ApplicationMinovo
            application.doEventTrackerFA(
                StandardEventCategory.ADD_TO_CART,
                "event",
                if (datas != null) datas.shopName else ""
            )
            StatusSyncManager.getInstance().checkStatus(this0, LoginResultCallback(mContext, datas, this0))
        }else{
            this0.finish()
        }
    }

    /**
     * 쇼핑몰 로그인 완료 후 결과 처리 콜백.
     */
    private class LoginResultCallback(
        private val mContext: Context,
        private val datas: MallInfoVo,
        private val this0: MinovoBrowserMakeshopLoginActivity
    ) : ResultCallback<Boolean> {
        override fun onResult(o: Boolean) {
            onLoginResult(o)
        }

        /**
         * Deletes the shop's login-failure entry and appends a timestamp entry. For shop "S1" at
         * time t the entry is "S1=-=t||S". It then updates the login state and, when stored login
         * info exists, starts the bridge request and the crawl; without stored info it finishes
         * the screen.
         */
        private fun onLoginResult(primaryAdUseAble: Boolean) {
            // 로그인 실패 정보 삭제
            MinovoPreference.getInstance(mContext).deleteItem("SHOPPINMALL_LOGINFAIL", datas.SHOPCODE)
            // 로그인 시간 저장
            val loginTimestamp = datas.SHOPCODE + "=-=" + DateUtils.getCurrentTimestamp() + "||S"
            MinovoPreference.getInstance(mContext).addItem("SHOPPINGMALL_LOGIN_TIMESTAMP", loginTimestamp)
            datas.updateLoginState(this0)
            val info = ShopLoginStore.getInstance(mContext).getShopLoginInfo(datas.shopKey())
            if (info != null) {
                // The bridge request and the crawl run concurrently. If the bridge reply sets
                // rewardResult before the crawl result, handleLoginResult shows the reward;
                // otherwise it waits for the next finish().
                this0.requestMobileShopBridge(datas.SHOPCODE, info.strpw)
                CrawlUtil.requestCrawl(info, datas.SHOPCODE, ShoppingCloudCrawler.crawlPeriod(), mContext) { result -> delegateLoginResult(mContext, datas, this0, result) }
            } else {
                this0.finish()
            }
        }

        companion object {
            fun delegateLoginResult(
                context: Context,
                datas: MallInfoVo,
                this0: MinovoBrowserMakeshopLoginActivity,
                result: Pair<*, *>
            ) {
                handleLoginResult(context, datas, this0, result)
            }

            /**
             * Both branches only log result.second, and the call to sendCrawlResult that follows
             * passes "success" either way. result.first must be a Boolean or the cast throws.
             */
            private fun handleLoginResult(mContext: Context, datas: MallInfoVo, this0: MinovoBrowserMakeshopLoginActivity, result: Pair<*, *>) {
                if(result.first as Boolean){
                    AppLog.debug("[!!] ${result.second}")
                }else{
                    AppLog.debug("[!!] ${result.second}")
                }
                CrawlUtil.sendCrawlResult(mContext, datas.SHOPCODE, "success")
                if(this0.rewardResult != null){
                    // The RewardDialog needs mContext to be a BaseActivity. rewardResult is
                    // cleared afterwards so finish() will not show it again.
                    RewardDialog(mContext as BaseActivity, R.style.RewardDialogTheme, this0.rewardResult!!, object: AdEventListener{
                        override fun onAction(type: Int) {
                        }
                        override fun onAdEvent(goAD_Event: String, goSchema: String, strId: String) {
                        }
                    }).show()
                    this0.rewardResult = null
                }
            }
        }
    }
}

/**
 * 구매내역 삭제 동기화 결과 처리.
 */
private class SyncReportCallback(private val activity: MinovoBrowserMakeshopLoginActivity) : ApiCallback<String> {
    /**
     * A failed sync still finishes the activity, so the screen closes once the disconnect request
     * returns either way.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        activity.finish()
    }

    /**
     * Only logs the response and then finishes the activity; the response body is not inspected.
     */
    override fun onSuccess(response: String) {
        try {
            AppLog.debug("---syncShoppingReportRmShop onSuccess >$response")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.finish()
    }
}
