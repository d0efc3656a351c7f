/*
 * Reads and writes saved shopping-mall login records through the injected ShopLoginDataSource,
 * keyed by shop code or shop name. Suspend methods serve coroutine callers directly. The ForJava
 * variants take an activity, launch on its lifecycleScope with Dispatchers.IO, and hand results
 * back on Dispatchers.Main through a callback. Login times are written through the data source's
 * getShopInfo, and an empty string stands for a reset time. Removal also clears per-shop entries
 * in MinovoPrefs.
 */
package com.minovo.android.manager

import androidx.lifecycle.lifecycleScope
import app.entity.ShoppingMallLoginInfo
import app.main.activity.MinovoBaseActivity
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sitelogin.SiteDefine

/**
 * One shared instance that holds no state of its own; everything it stores lives in the data
 * source or in MinovoPrefs.
 */
@Singleton
class ShopLoginManager @Inject constructor(
    private val useCase: ShopLoginDataSource
) {


    /**
     * shopCode 에 해당하는 쇼핑몰 이름의 개수
     * @param shopCode
     */
    suspend fun getLoginCount(shopCode: String?): Int {
        // A null or blank code returns 0 without querying the data source.
        return if (shopCode.isNullOrBlank()) 0 else useCase.getShopCount(shopCode)
    }

    /**
     * 쇼핑몰 코드로 로그인 정보 던져주는 함수
     */
    suspend fun getShopLoginData(shopCode: String?, isDecrypt: Boolean = false): ShoppingMallLoginInfo? {
        // A null or blank code returns null without querying, so callers cannot tell it apart from
        // a missing record.
        return if (shopCode.isNullOrBlank()) null else useCase.getDataByShopCode(shopCode, isDecrypt)
    }

    /**
     * 쇼핑몰 이름으로 로그인 정보 던져주는 함수 ( 복호화 여부는 기본값 사용 )
     */
    suspend fun getShopLoginDataNoDecrypt(shopCode: String?) : ShoppingMallLoginInfo? {
        return if (shopCode.isNullOrBlank()) null else useCase.getDataByShopName(shopCode, false)
    }

    /**
     * 쇼핑몰 이름으로 로그인 정보 던져주는 함수
     */
    fun getDataByShopNameForJava(
        activity: MinovoBaseActivity?,
        shopName: String?,
        isDecrypt: Boolean = false,
        callBack: (ShoppingMallLoginInfo?) -> Unit
    ): Any {
        // With no activity the callback runs at once on the caller's thread, and the return value
        // is Unit rather than a Job.
        if (activity == null) return callBack.invoke(null)

        // The query runs on IO, and each callback is switched back to Main so callers can touch
        // views.
        return activity.lifecycleScope.launch(Dispatchers.IO) {
            if (shopName == null) {
                withContext(Dispatchers.Main) {
                    callBack.invoke(null)
                }
                return@launch
            }

            val data = useCase.getDataByShopName(shopName, isDecrypt)
            withContext(Dispatchers.Main) {
                callBack.invoke(data)
            }
        }
    }

    /**
     * 쇼핑몰 코드로 로그인 아이디 던져주는 함수
     */
    suspend fun getLoginIdByShopCode(
        shopCode: String?,
        isDecrypt: Boolean = false
    ): String? {
        // Null when the code is blank, no record exists, or the record has no id.
        return getShopLoginData(shopCode, isDecrypt)?.idStr
    }


    /**
     * 쇼핑몰 코드로 로그인 시간 던져주는 함수
     */
    fun getLoginTimeByShopCodeForJava(
        activity: MinovoBaseActivity?,
        shopCode: String?,
        callBack: (String?) -> Unit
    ): Any {
        if (activity == null) return callBack.invoke(null)

        return activity.lifecycleScope.launch(Dispatchers.IO) {
            if (shopCode == null) {
                withContext(Dispatchers.Main) {
                    callBack.invoke(null)
                }
                return@launch
            }

            // Whatever getShopName returns for this code is what the callback receives.
            val loginTime = useCase.getShopName(shopCode)
            withContext(Dispatchers.Main) {
                callBack.invoke(loginTime)
            }
        }
    }

    /**
     * 로그인 데이터 삭제
     */
    fun removeShopLoginDataForJava(
        activity: MinovoBaseActivity?,
        data: SiteDefine?,
        callBack: ((Int) -> Unit)?
    ) {

        // With no activity the callback, if any, gets 0 synchronously.
        if (activity == null) return callBack?.invoke(0) ?: Unit

        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (data == null) {
                withContext(Dispatchers.Main) {
                    callBack?.invoke(0)
                }

                return@launch
            }

            // Clears the stored login time for this shop code first.
            resetLoginTime(data.shopCode)
            MinovoPrefs.getInstance(activity)
                .removeJsonEntry("SHOPPINMALL_LOGINFAIL", data.shopCode)
            // Adds a record of the form code=-=timestamp||F; for code A1 and timestamp T it is
            // "A1=-=T||F".
            MinovoPrefs.getInstance(activity).savePairCount(
                "SHOPPINGMALL_LOGIN_TIMESTAMP",
                "${data.shopCode}=-=${AppUtils.getTimestamp()}||F"
            )

            // 콜백이 없으면 null 이 되어 아래 블록이 실행된다
            withContext(Dispatchers.Main) {
                // The count is looked up by the site's title, not its code, and a blank title
                // gives 0.
                callBack?.invoke(getLoginCount(data.title))
            } ?: withContext(Dispatchers.Main) {
                callBack?.invoke(0)
            }
        }
    }

    /**
     * 로그인 시간 리셋( 초기화, "" )
     */
    suspend fun resetLoginTime(shopName: String?) {
        // Saving an empty time string is what counts as a reset.
        saveLoginTime("", shopName)
    }

    /**
     * 로그인 시간 리셋( 초기화, "" )
     */
    fun resetLoginTimeForJava(
        activity: MinovoBaseActivity?,
        shopCode: String?,
    ) : Job? {
        // A null activity yields a null Job, so nothing is launched.
        if (activity == null) return null

        return activity.lifecycleScope.launch(Dispatchers.IO) {
            if (shopCode.isNullOrBlank()) {
                return@launch
            }

            useCase.getShopInfo("", shopCode)
        }
    }

    /**
     * 로그인 시간 현재 시간으로 저장
     */
    fun updateCurrentLoginTime(
        activity: MinovoBaseActivity?,
        shopName: String?
    ) {
        // Uses the current time from AppUtils and inherits the no-op when the activity is null.
        updateLoginTimeForJava(activity, AppUtils.getCurrentTime(), shopName)
    }

    /**
     * 로그인 시간 저장 함수
     */
    suspend fun saveLoginTime(
        loginTime: String?,
        shopName: String?
    ) {
        // A blank shop name writes nothing, and a null time becomes an empty string.
        if (shopName.isNullOrBlank()) return
        useCase.getShopInfo(loginTime ?: "", shopName)
    }

    /**
     * 로그인 시간 저장 함수
     */
    fun updateLoginTimeForJava(
        activity: MinovoBaseActivity?,
        loginTime: String?,
        shopCode: String?
    ) {
        if (activity == null) return

        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (shopCode.isNullOrBlank()) {
                return@launch
            }

            useCase.getShopInfo(loginTime ?: "", shopCode)
        }
    }
}
