package com.selmedor.uxlog

import android.app.Application
import com.selmedor.uxlog.di.module.EntryPointModule
import com.selmedor.uxlog.domain.model.PageInfoModel
import com.selmedor.uxlog.domain.model.UxlogPageModel
import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.util.UxLogger
import com.selmedor.uxlog.util.UxLogCookieManager
import com.selmedor.uxlog.util.UxLogPreferencesManager
import com.selmedor.uxlog.util.api.ApiResult
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

object UxlogRequestManager {
    var app: Application? = null
    lateinit var baseUrl: String

    private var entryPoint: EntryPointModule.UxLogEntryPoint? = null

    var isUpdate = false
    lateinit var uxlogPageModel: UxlogPageModel
    var isLoggable: Boolean = true
    var model = UxlogRequestModel(
        bid = UxLogPreferencesManager.uxLogBid,
        sid = UxLogPreferencesManager.uxLogSid
    )
        private set

    private val manualPage = UxlogPageModel()
    var userAgent: String =""
    private val mutex = Mutex() // 코루틴 동시 접근 제어용 Mutex
    var isDelay = true
    var deferred = CompletableDeferred<Unit>()

    /**
     * 전달할 페이지명 가공
     */
    private fun convertPageForUxLog(
        page: Any,
        action: String,
    ): PageInfoModel? {
        if (!::uxlogPageModel.isInitialized) {
            UxLogger.e("UxlogPageViewModel is not initialized")
            return null
        }

        // A mapped name from loggablePages wins. Otherwise only a String page yields a name.
        var tmpPageName = uxlogPageModel.loggablePages[page] ?: page as? String // 입력된 Compose 객체 혹은 String 값

        // 라이브러리 핸들링 페이지 명이 아닌 경우 -> 외부에서 전달받은 String 값을 그대로 사용.
            // null값을 호출된 적 없는 scree의 이름과 같은 경우로 판단하고 전달 받은 String 값을 그대로 사용
        if (uxlogPageModel.passablePages.contains(page)) {
            // Passable pages are skipped without touching the model, so the next page keeps the
            // current referrer.
            return null
        }
        //로깅이 불가능한 페이지일 때
        if (uxlogPageModel.unLoggablePages.contains(page)) {
            // 페이지와 referrer 초기화
            updateModel { model->
                model.copy(
                    page = "",
                    referrer = null
                )
            }
            // Clearing page and referrer means the next logged page starts with no referrer.
            return null
        }

        if (tmpPageName == null) {
            // With no name and no defaultPage, nothing is sent.
            tmpPageName = uxlogPageModel.defaultPage?.toString() ?: run {
                return null
            }
        }

        var referrer: String? = null


        // page가 이전 로그와 겹칠 때
        if (model.page == tmpPageName) {

            //referrer를 같게 설정
            referrer = model.referrer

            //같은 page not update가 발생할 때
            if (action == "pv") {
              // A repeated "pv" on the same page is sent only once after updateSid sets isUpdate.
              // Sending it consumes the flag.
              if(!isUpdate) return null

                //업데이트 상태 false 변경
                isUpdate = false
            }



            // 이전 로그와 page가 다를 때
        } else {
            //referrer 설정
            if (!model.page.isNullOrEmpty()) {
                // An empty previous page leaves the referrer null.
                referrer = model.page
            }

        }


        return PageInfoModel(tmpPageName, referrer)
    }

    /**
     * 내부에서 관리되는 UxLogCookie값 가져오기
     */
    private fun getUxLogCookie(): String {
        fun toCookieMap(): Map<String, String> {
            val cookieModel = UxLogCookieManager.cookieModel
            val cookies = cookieModel.cookieManager.getCookie(cookieModel.domain)?:""
            val cookieList = cookies.split(";")

            return cookieList.mapNotNull { cookie ->
                val kv = cookie.trim().split("=")
                // Only entries with exactly one '=' are kept. For "a=1; b=x=y", only a=1 survives.
                if (kv.size == 2) {
                    kv[0] to kv[1]
                } else {
                    null
                }
            }.toMap()
        }

        val cookies = toCookieMap()
        val bidKey = UxLogCookieManager.cookieModel.bid
        val sidKey = UxLogCookieManager.cookieModel.sid
        // A missing cookie prints as "null", for example "bid=null".
        return "$bidKey=${cookies[bidKey]}, $sidKey=${cookies[sidKey]}"
    }

    /**
     * 로깅 전송 API 호출 UseCase
     */
    private suspend fun sendUxLogData(model: UxlogRequestModel) {
        val result = entryPoint?.sendUxLogUseCase?.invoke(model)

        when (result) {
            is ApiResult.Success -> {
                val logMessage = result.body
                UxLogger.d(
                    "sendUxLog success $logMessage model : $model // Cookie : ${getUxLogCookie()} // UserAgent : $userAgent"
                )
            }
            is ApiResult.GenericError -> {
                val errorMessage = result.errorInfo
                val errorCode = result.code
                UxLogger.d(
                    "sendUxLog error $errorCode // $errorMessage model : $model // Cookie : ${getUxLogCookie()} // UserAgent : $userAgent"
                )
            }
            // A null result means entryPoint was never obtained.
            null -> UxLogger.d("sendUxLog null result")
            else -> {}
        }
    }


    /**
     * Compose Function Base 용 Model 업데이트 함수
     */
    fun updateModel(transform: (UxlogRequestModel) -> UxlogRequestModel){
        model = transform(model)
    }


    /**
     * 페이지명, 참조 경로 리셋
     */
    fun clearPageAndReferrer() {
        updateModel {
            it.copy(
                page = "",
                referrer = null
            )
        }
    }

    fun configureCookie() {
        //BID가 있을 경우
        UxLogPreferencesManager.uxLogBid?.let {
            UxLogCookieManager.setCookieBid(it)
        }

        //SID가 있을 경우
        UxLogPreferencesManager.uxLogSid?.let {
            UxLogCookieManager.setCookieSid(it)
        }
    }


    /**
     * 전달된 페이지 명을 기반으로 변환된 페이지명과 액션으로 UXLOG 데이터 전송 API Request하는 함수
     * @param page Compose 객체명 또는 페이지 명 ( 예, "HomeScreen" )
     * @param action 액션 타입 ( 예, "pv", "click", "tap", ... )
     * @param area item 이름 ( 예, "tv_cooling_system" )
     * @param params 추가 Params
     */
    suspend fun sendUxLog(
        page: Any,
        action:String = "pv",
        area: String? = null,
        params: Map<String, Any>? = null,
    ){
        // The lock covers the whole send, including the network call, so logs go out one at a time
        // and page/referrer updates never interleave.
        mutex.lock()
        try {
            if (entryPoint == null) {
                val application = app
                val context = application?.applicationContext

                if (application != null && context != null) {
                    try {
                        entryPoint = EntryPointAccessors.fromApplication(context, EntryPointModule.UxLogEntryPoint::class.java)
                    } catch (e: Exception) {
                        UxLogger.e("EntryPoint 접근 실패: ${e.message}")
                        // Returning here still unlocks in finally. entryPoint stays null, so the
                        // next call tries to obtain it again.
                        return
                    }
                } else {
                    UxLogger.e("Application context is null")
                    return
                }
            }

            // The first send waits for the sid/bid check to complete. The mutex stays held while
            // waiting, so every other sendUxLog call queues behind it. A fresh deferred replaces
            // the completed one, and with isDelay false later sends skip the wait.
            if (isDelay) {
                //sid, bid 유효성 검사 완료 될때 까지 대기
                deferred.await()
                deferred = CompletableDeferred()
                //다시 delay 하지 않도록 설정
                UxLogger.d("백 -> 포그라운드로 진입 sid, bid 유효성 검사 완료")
                isDelay = false
            }


            // uxlogPageModel 값이 manualPage 와 쌍일 경우
            val scPageInfo =
                if (::uxlogPageModel.isInitialized && uxlogPageModel == manualPage) PageInfoModel(
                    page.toString(),
                    model.page.ifEmpty { null })
                /**
                 *전달된 page 값이 로그 전송 가능한 요소일 때 page와 referrer 가져옴
                 */ else {
                    convertPageForUxLog(page, action)
                }


            scPageInfo?.let { pageInfo ->
                /**
                 * 전달된 page 값이 로그 전송 가능한 요소일 때
                 */

                //업데이트 모델 설정
                updateModel {
                    it.copy(
                        page = pageInfo.pageName,
                        action = action,
                        area = area,
                        referrer = pageInfo.referrer,
                        params = params
                    )
                }
                sendUxLogData(model)

            } ?: run {
                /**
                 * 전달된 page 값이 로그 전송 가능한 요소가 아닐 때 또는 페이지 값 없는 경우는 api 전송 X
                 */

                // 전송 정보 추가
                UxLogger.d("미수집 $page // Cookie : ${getUxLogCookie()}")
            }
        } finally {
            mutex.unlock()
        }
    }
    fun uncaughtExceptionHandle() {
        // Drops the stored sid after an uncaught exception.
        UxLogPreferencesManager.updateUxLogSid(null)
    }
    fun updateBid(bid:String){
        updateModel {
            it.copy(
                bid = bid
            )
        }
    }
    fun updateSid(sid:String?){
        updateModel {
            it.copy(
                sid = sid
            )
        }
        // Lets the next "pv" on the current page be sent again, carrying the new sid.
        isUpdate = true
    }
    fun updateMid(mid:String?){
        updateModel {
            it.copy(
                mid = mid
            )
        }
    }
}
