/*
 * Manages the WebView cookie store on an injected dispatcher. getLoginCookie tags the shopping
 * domain with app, version and id cookies, and repeats them on the host URL when the subdomain
 * contains "stage". getSessionCookie wipes the store. Both catch any exception and only log it, so
 * callers never see a failure.
 */
package com.minovo.android.repo.cookie

import android.content.Context
import android.webkit.CookieManager
import com.selmedor.uxlog.UxlogRequestManager
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The prefs supply the ad id and the channel id, and the context reaches the application for the
 * version.
 */
class CookieRepoImpl (private val mainDispatcher: CoroutineDispatcher, private val context: Context, private val sharedPrefManager: MinovoPrefs) :
    CookieRepository {

    override suspend fun getLoginCookie() {
        withContext(mainDispatcher) {

            try {
                // All four cookies are written only when the domain has no cookies or lacks
                // appYN=Y. Once that marker exists, the version and ids are not refreshed. If the
                // application isn't ApplicationMinovo, the version cookie reads "verand=null".
                val cm = CookieManager.getInstance()
                cm.setAcceptCookie(true)

                UxlogRequestManager.configureCookie()
                // Skip when the app cookies were already set
                if (cm.getCookie(".shopping.example") == null || !cm.getCookie(".shopping.example").contains("appYN=Y")) {
                    // 버전 셋팅
                    cm.setCookie(
                        ".shopping.example",
                        "verand=${(context.applicationContext as? ApplicationMinovo)?.loadAppVersion()}"
                    )
                    // 최초 디바이스 id값 셋팅
                    cm.setCookie(".shopping.example", "adid=${sharedPrefManager.getAdId()}")
                    // 채널 아이디 셋팅
                    cm.setCookie(".shopping.example", "chk_id=${AppUtils.getChkId(sharedPrefManager, context)}")
                    // 앱으로 접속 셋팅
                    cm.setCookie(".shopping.example", "appYN=Y")

                    // 개발 서버용
                    if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                        // 버전 셋팅
                        cm.setCookie(
                            Constants2.HTTPS_HOST_URL,
                            "verand=${(context.applicationContext as? ApplicationMinovo)?.loadAppVersion()}"
                        )
                        // 최초 디바이스 id값 셋팅
                        cm.setCookie(Constants2.HTTPS_HOST_URL, "adid=${sharedPrefManager.getAdId()}")
                        // 채널 아이디 셋팅
                        cm.setCookie(Constants2.HTTPS_HOST_URL, "chk_id=${AppUtils.getChkId(sharedPrefManager, context)}")
                        // 앱으로 접속 셋팅
                        cm.setCookie(Constants2.HTTPS_HOST_URL, "appYN=Y")
                    }

                    // Flush persists the writes; it runs only when the cookies were written.
                    cm.flush()
                }

            } catch (e: Exception) {
                // The exception is swallowed, so the call returns normally even when no cookie was
                // set.
                AppLog.log("[[setAppCookie]] e ${e}")
            }

        }
    }

    override suspend fun getSessionCookie() {
        withContext(mainDispatcher) {
            try {
                CookieManager.getInstance().setAcceptCookie(true)
                // Despite the method's name, this clears every cookie rather than fetching one.
                // The null callbacks mean completion is not awaited.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().removeSessionCookies(null)
                // Flush persists the cleared state.
                CookieManager.getInstance().flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
