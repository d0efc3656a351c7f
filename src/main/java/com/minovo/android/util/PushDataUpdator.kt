/*
 * Builds an encrypted registration query from the stored push token, ARN, user id, ad id, app
 * version and the codes of shops the user has saved logins for, posts it to push_step3, and
 * records the outcome in the SPD preference. One shared instance is used. launchPush and
 * pushForActivity start push on the main dispatcher with the id from preferences, and push
 * collects the data and hands the response to PushStep3Callback. That callback moves SPD from 1
 * (in flight) to 1000, 100 or -1 and reports to the listener. When the upstate flag is set, it
 * also posts an encrypted push_approve query whose result is only logged.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import minovo.api.MainApi
import callback.ResultCallback
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo

import com.minovo.android.db.room.database.MinovoDataBase
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import app.provider.DownloadData
import sitelogin.SiteDefineRegistry

class PushDataUpdator {

    companion object {
        @Volatile
        private var instance: PushDataUpdator? = null

        @JvmStatic
        fun getInstance(): PushDataUpdator {
            // Double-checked locking: the volatile field is read first without a lock, then
            // checked again inside synchronized, so threads racing on first use still end up with
            // a single instance.
            return instance ?: synchronized(this) {
                instance ?: PushDataUpdator().also { instance = it }
            }
        }
    }

    /**
     * 원문을 암호화한 뒤 '/'는 '_'로, '+'는 '-'로 치환합니다.
     *
     * @param src 암호화할 원문
     * @return 치환된 암호문
     */
    fun encodeForUrl(src: String): String {
        val encodeStr = RsaCipher().encrypt(src)
        val sb = StringBuilder(encodeStr)
        val size = sb.length
        // Each index is checked for both characters, so for example a+b/c becomes a-b_c; the
        // length never changes, so the size read once stays valid.
        for (i in 0 until size) {
            if (sb[i] == '/') sb.setCharAt(i, '_')
            if (sb[i] == '+') sb.setCharAt(i, '-')
        }
        return sb.toString()
    }

    /**
     * push_step3 응답을 처리하여 전송 상태를 저장하고, 업데이트 상태이면 push_approve를 전송합니다.
     */
    private class PushStep3Callback(
        private val arnKey: Ref.ObjectRef<String>,
        private val context: Context,
        private val id: String?,
        private val prefs: MinovoPrefs,
        private val updator: PushDataUpdator,
        private val listener: ResultCallback<Boolean>?
    ) : ApiCallback<String> {
        override fun onSuccess(t: String?) {
            val resultJson = t
            // 응답을 처리한 경우(성공 또는 예외) 추가 실패 콜백을 보내지 않음
            var isDataValid = false
            try {
                resultJson?.let {
                    val result = it.replace("\n", "")
                    // A body without "result=ok" sets SPD to -1, as a failed request does, but
                    // still reports true to the listener.
                    if (result.contains("result=ok")) {
                        AppUtils.log("SENDPUSHDATA push_step3 onResponse result contain ok ")
                        if (result.contains("false")) {
                            // The length is counted in UTF-8 bytes, so multibyte characters count
                            // more than once; an ARN over 107 bytes is only logged and changes
                            // nothing else.
                            val bytesLength = arnKey.element.toByteArray().size
                            if (bytesLength > 107) {
                                 ErrorLogger.getInstance(context).logError(
                                     "DATA_PUSH",
                                     "push_step3 ARN오류 ${arnKey.element.toByteArray().size} : ${arnKey.element}"
                                )
                            }
                        }
                        // A non-empty id, the same one push put in the query, sets SPD to 1000;
                        // without an id it becomes 100, unless SPD already reads 1000.
                        if (!AppUtils.isEmpty(id) || 1000 == prefs.getIntOr("SPD", 0)) {
                            AppUtils.log("SENDPUSHDATA push_step3 onResponse result contain ok SENDPUSH_YES_ID_COMPLETE")
                            prefs.putInt("SPD", 1000)
                        } else {
                            AppUtils.log("SENDPUSHDATA push_step3 onResponse result contain ok SENDPUSH_NO_ID_COMPLETE")
                            prefs.putInt("SPD", 100)
                        }
                        
                        // The flag is removed before the approve request is sent, so a failed
                        // approve is not retried by a later successful push_step3.
                        if (prefs.getBooleanOr("upstate", false)) {
                            prefs.removeKey("upstate")
                            val dateformatter = AppUtils.getDateFormat("yyyyMMddHHmm", Locale.KOREA)
                            val userData = AppUtils.getUserData(prefs, context)
                            val nowTime = dateformatter.format(Date())
                            // The approve time is twelve digits from year to minute in the Korean
                            // locale, and the query goes through the same encodeForUrl transform
                            // as the push_step3 body.
                            var query = "chk=2&app_id=1001&app_type=A&user_data=${userData}&approve_type=update&approve_yn=YN&approve_date=${nowTime}&ver=${(context.getApplicationContext() as ApplicationMinovo).loadAppVersion()}"
                            query = updator.encodeForUrl(query)
                            val url = Constants2.HTTPS_MOBILE_FIRST_URL
                            AppUtils.log("PushDataUpdator url $url/push_approve.jsp?pd=$query")
                            val mainApi = RetrofitProvider.getInstance(context).createGsonService(MainApi::class.java, true)
                            RxHelper.subscribeWithCallback(
                                mainApi.postUrlPd("$url/push_approve.jsp", query),
                                PushApproveCallback(context)
                            )
                        }
                    } else {
                        prefs.putInt("SPD", -1)
                    }
                    // Reached for any non-null body, ok or not; the approve request runs on its
                    // own and does not change this result.
                    listener?.onResult(true)
                    isDataValid = true
                }
            } catch (e: Exception) {
                AppUtils.log("SENDPUSHDATA exception $e")
                // An exception in parsing or while preparing the approve request reports false,
                // even if SPD was already written above.
                listener?.onResult(false)
                ErrorLogger.getInstance(context).logError(
                    "DATA_PUSH",
                    "push_step3 파싱 오류 ${e.message}"
                )
                isDataValid = true
            }

            // Only a null body arrives here unflagged; it reports false and leaves SPD as push
            // left it.
            if (!isDataValid) {
                listener?.onResult(false)
            }
        }

        override fun onError(throwable: Throwable) {
            // Connection failures go to the error log, set SPD to -1 and report false.
            ErrorLogger.getInstance(context).sendErrorLog("DATA_PUSH", "push_step3 접속 오류", throwable.localizedMessage)
            AppLog.log("SENDPUSHDATA postdata onErrorResponse result ", throwable.localizedMessage)
            prefs.putInt("SPD", -1)
            listener?.onResult(false)
        }

        /**
         * Approve responses are only logged; the listener has already had its answer from the
         * push_step3 response.
         */
        private class PushApproveCallback(private val context: Context?) : ApiCallback<String> {
            override fun onSuccess(t: String?) {
                AppLog.log("push_approve > ", t)
            }

            override fun onError(throwable: Throwable) {
                var error: String? = ""
                error = throwable.localizedMessage
                AppLog.log("push_approve onErrorResponse ", error)
                // With no context, the failure is written only to the app log.
                context?.let {
                    ErrorLogger.getInstance(it).sendErrorLog(
                        "DATA_PUSH",
                        "push_approve 접속 오류",
                        error
                    )
                }
            }
        }
    }

    /**
     * 푸시 토큰, ARN, 로그인된 쇼핑몰 목록을 암호화하여 push_step3로 전송합니다.
     *
     * @param userData 사용자 데이터
     * @param context 컨텍스트
     * @param listener 전송 결과 콜백
     * @param id 사용자 아이디 (null이면 저장된 아이디 사용)
     */
    suspend fun push(userData: DownloadData?, context: Context, listener: ResultCallback<Boolean>?, id: String?) {
        val prefs = MinovoPrefs.getInstance(context)
        val pushkey = Ref.ObjectRef<String>().apply { element = "" }
        val arnKey = Ref.ObjectRef<String>().apply { element = "" }
        // An explicit id wins, and null falls back to the stored user id; this value later decides
        // between SPD 1000 and 100.
        val mid = id ?: prefs.getUserId()

        prefs?.apply {
            // SPD 1 marks a request in flight until the callback overwrites it.
            putInt("SPD", 1)
            // A missing PK or AK leaves the empty default, so token= or endpoint_arn= is sent with
            // nothing after it.
            getString("PK")?.let { pushkey.element = it }
            getString("AK")?.let { arnKey.element = it }
        }

        val buffer1 = java.lang.StringBuffer()
        // Every field ends with '&' because login_shop is appended last, once the shop list is
        // built.
        buffer1.append("app_id=1001&app_type=A&")
        buffer1.append("token=${pushkey.element}&")
        buffer1.append("endpoint_arn=${arnKey.element}&")
        buffer1.append("user_data=${AppUtils.getUserData(prefs, context)}&")
        buffer1.append("minovo_id=${mid}&")
        buffer1.append("ad_id=${prefs.getAdId()}&")
        buffer1.append("version=${(context.applicationContext as ApplicationMinovo).loadAppVersion()}&")

        val stringBuffer2 = StringBuffer().apply {
            try {
                val sites = SiteDefineRegistry.getInstance().getSites()
                // Without registered sites or user data, the shop list stays empty and login_shop=
                // is sent blank.
                if (!sites.isNullOrEmpty() && sites.size > 0 && userData != null) {
                    val recentDao = MinovoDataBase.getDatabase(context).recentDao

                    recentDao.getLoginInfoList(userData.getUserIdMd5()).let { loginInfoList ->
                        for (i in sites.indices) {
                            val siteDefine = sites[i]
                            // Sites with no shopStatus or with the status gone are skipped.
                            if (!AppUtils.isEmpty(siteDefine.shopStatus) && "gone" != siteDefine.shopStatus) {
                                // Only the first login record whose siteName equals the site title
                                // is checked, and it counts only when both id and password are
                                // set; matching sites with codes A and B give A;B; with a trailing
                                // separator.
                                loginInfoList.firstOrNull { it.siteName.equals(siteDefine.title) }?.let { entity ->
                                    if (!entity.idStr.isNullOrEmpty() && !entity.pwdStr.isNullOrEmpty()) {
                                        append(siteDefine.shopCode).append(";")
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure while reading sites or logins is printed, and the request still goes
                // out with whatever shop codes were appended so far.
                e.printStackTrace()
            }

            // Inside apply, this is the shop-code buffer, not the updator.
            buffer1.append("login_shop=${this}")
            AppLog.log("login_shop=${this}")

            val data1 = buffer1.toString()
            // The plain query is cleared from buffer1 once copied, so only its encrypted form is
            // sent.
            buffer1.setLength(0)
            
            val data = encodeForUrl(data1)
            val call = RetrofitProvider.getInstance(context)
                            .createGsonService(MainApi::class.java, true)
                            .postUrlPd("${Constants2.HTTPS_MOBILE_FIRST_URL}/push_step3.jsp", data)

            // The callback gets arnKey by reference and the same mid used in the query.
            RxHelper.subscribeWithCallback(call, PushStep3Callback(arnKey, context, mid, prefs, this@PushDataUpdator, listener))
        }
    }

    fun launchPush(
        scope: CoroutineScope?,
        context: Context,
        listener: ResultCallback<Boolean>?,
        userData: DownloadData?
    ): Job? {
        // A null scope returns null and sends nothing; otherwise the id is read from preferences
        // instead of being passed in.
        return scope?.launch(Dispatchers.Main) {
            val id = MinovoPrefs.getInstance(context).getUserId()
            push(userData, context, listener, id)
        }
    }

    // 액티비티의 lifecycleScope에서 사용자 데이터를 조회한 뒤 push를 실행
    fun pushForActivity(activity: MinovoBaseActivity?, listener: ResultCallback<Boolean>?): Job? {
        // A null activity returns null; otherwise the coroutine runs in the activity's
        // lifecycleScope and is cancelled with it.
        return activity?.let { act ->
            act.lifecycleScope.launch(Dispatchers.Main) {
                // getUserData may return null, which leaves login_shop empty in push.
                val userData = act.loginGate.tokenRepository.getUserData(true)
                val id = MinovoPrefs.getInstance(act).getUserId()
                push(userData, act, listener, id)
            }
        }
    }
}
