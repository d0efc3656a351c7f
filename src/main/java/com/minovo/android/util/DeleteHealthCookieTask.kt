/*
 * Removes every entry containing decodeKeyword from the MOB_SEAR_HISTORY cookie, then hands the
 * rebuilt cookie string to Utilk.deleteHealthCookie on the main thread. It reads the cookies for
 * one of two hosts, parses them into a name-to-value map, rewrites the history entry and joins all
 * pairs back together. Exceptions are caught and printed, so the caller never sees a failure.
 */
package com.minovo.android.util

import android.webkit.CookieManager
import com.minovo.android.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHealthCookieTask(
    private val decodeKeyword: String?,
) {

    suspend operator fun invoke() {
        try {
            //쿠키매니저 인스턴스 받기
            var cookieManager = CookieManager.getInstance()

            //현재 설정된 쿠키 읽어오기
            var cookieString: String? = null
            // A subdomain containing stage1 selects HTTPS_HOST_URL; otherwise the fixed domain is
            // queried.
            cookieString = if (Constants2.MOBILE_SUBDOMAIN.contains("stage1")) {
                cookieManager.getCookie(Constants2.HTTPS_HOST_URL)
            } else {
                cookieManager.getCookie(".shop.example")
            }
            if (cookieString.isNullOrEmpty()) {
                return
            }

            var cookieList: List<String> = cookieString.let { it.split(";").filter { it.contains("=") } }

            var cookieMap: MutableMap<String, String> = cookieList.map {
                // limit = 2 keeps any '=' inside the value, so "a=b=c" gives key a and value
                // "b=c".
                var item = it.trim().split("=", limit = 2)
                item[0] to item[1]
            }.toMap().toMutableMap()
            AppLog.c("cookieList : ${cookieMap.keys}")

            if (cookieMap.containsKey("MOB_SEAR_HISTORY")) {
                // Stops early unless the history value contains the keyword, leaving the cookies
                // untouched.
                if (cookieMap["MOB_SEAR_HISTORY"]?.contains(decodeKeyword!!) != true) {
                    return
                }

                AppLog.c("MOB_SEAR_HISTORY : ${cookieMap.get("MOB_SEAR_HISTORY")}")

                var healthHistoryCookieValue = cookieMap.get("MOB_SEAR_HISTORY")?.replace("\"","")

                healthHistoryCookieValue?.let {
                    if (it.isNullOrEmpty()) {
                        return
                    }

                    AppLog.c("healthHistoryCookieValue : $it")

                    // The unquoted value is a prefix before the first '=' followed by a list
                    // separated by %2C, the URL-encoded comma.
                    var tempArr = it.split("=", limit = 2)
                    if (tempArr.isEmpty()) {
                        return
                    }

                    var tempArr2 = tempArr[1].split("%2C")
                    // Matching is by substring: for the list "a%2Cshoes%2Cb" and the keyword
                    // "shoe", a and b are kept, giving "a%2Cb".
                    var result = tempArr2.filter {
                        !it.contains(decodeKeyword!!)
                    }
                    AppLog.c("result : $result")

                    var modifiedString = result.joinToString(separator = "%2C")
                    AppLog.c("modifiedString : $modifiedString")

                    cookieMap["MOB_SEAR_HISTORY"] = "\"${tempArr[0]}=${modifiedString}\""

                    var modifiedResultString = cookieMap.map { it.key+"="+it.value }.joinToString(separator = "; ")
                    AppLog.c("modifiedResultString : ${cookieMap.keys}")

                    // Only the cookie write switches to Main; the parsing above runs on the
                    // caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        Utilk.deleteHealthCookie(cookieManager, modifiedResultString)
                    }
                }?: run {
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
