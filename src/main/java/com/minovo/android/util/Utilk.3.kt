package com.minovo.android.util

import android.webkit.CookieManager
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.manager.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class Utilk {
    companion object {

        /**
         * 헬스케어 인증 검사
         */
        fun checkCertificationLogic(
            tokenManager: TokenManager,
            activity : MinovoBaseActivity,
            listener: ResultCallback<Boolean>
        )
        {
            CoroutineScope(Dispatchers.IO).launch {
                val downloadData = tokenManager.downloadDataStore.load(true)

                if (downloadData == null) {

                    withContext(Dispatchers.Main){
                        certificationFail(listener)
                    }
                    return@launch
                }
                else if (!AppUtils.isNullOrEmpty(downloadData.getSocialLoginType())) {
                    withContext(Dispatchers.Main){
                        certificationCheck(downloadData,  listener)
                    }
                    return@launch
                }

                tokenManager.retrieveLifeInfo(activity
                ) { retrieveLifeInfo, user ->
                    if (retrieveLifeInfo?.certify2 == "true") {
                        listener.onResult(true)
                    } else {

                        listener.onResult(false)
                    }
                }
            }
        }

        fun delay(timeMillis: Long, doneListener: (() -> Unit)?) {
            // doneListener runs on the main thread once the delay ends.
            CoroutineScope(Dispatchers.Main).launch {
                kotlinx.coroutines.delay(timeMillis)
                doneListener?.invoke()
            }
        }

        /**
         * 지정한 key 쿠기 삭제
         */
        fun deleteCookie(key: String) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val cookieManager = CookieManager.getInstance()

                    val cookie =  if (ApiConstants.SERVER_TARGET.contains("stage1")) {
                        cookieManager.getCookie(ApiConstants.HOST_URL_COPY)
                    } else {
                        cookieManager.getCookie(".minovo.com")
                    }

                    if (!cookie.isNullOrEmpty()) {
                        // toMap keeps the last value when a name repeats. The rebuilt string ends
                        // with ";".
                        val modifiedResultString = cookie.split(";")
                            .filter { item -> item.contains("=") }
                            .map {
                                // limit = 2 keeps values that contain "=" intact: "a=b=c" becomes
                                // "a" to "b=c". The filter above guarantees data[1] exists.
                                val data = it.trim().split("=", limit = 2)
                                data[0] to data[1]
                            }
                            .toMap().toMutableMap()
                            .apply { remove(key) }
                            .map { "${it.key}=${it.value}" }
                            .joinToString("; ") + ";"

                        // removeAllCookies with a callback needs a Looper thread, so this part
                        // runs on Main.
                        withContext(Dispatchers.Main){
                            // Every cookie is cleared and only the survivors are written back.
                            // This happens inside the callback, so the removal cannot wipe the
                            // rewritten ones. If removal reports failure, nothing is rewritten.
                            cookieManager.removeAllCookies { success ->
                                if (success) {
                                    setCookies(modifiedResultString)
                                }
                            }
                        }

                    }
                } catch(e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        //헬스 쿠키 제거
        fun deleteHealthCookie(cookieManager : CookieManager ,modifiedResultString: String){

            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    cookieManager.removeAllCookies { success ->
                        AppLog.log("removeAllCookies succeess : $success")
                        if (success) {
                            setCookies(modifiedResultString)
                        }
                    }
                }
            }
        }

    }
}
