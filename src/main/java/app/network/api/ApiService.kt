/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each map one
 * request to a typed result. Callers pass tokens and identifiers such as t1, pd and the app
 * version as query or form values, and Retrofit builds the request and converts the reply into the
 * declared model, a raw ResponseBody, or a String. Every method suspends, so calls must run inside
 * a coroutine, and none of them shares state with another. Most paths are fixed, while the methods
 * taking a @Url argument send the request to whatever address the caller supplies.
 */
package app.network.api

import app.benefit.ResponseMainEMoney
import app.exhibition.dto.CategoryMenu
import app.exhibition.dto.ResponseExhibitionData
import app.home.model.ResponseMainGardaNix
import app.response.ResponseAllService
import app.response.ResponseHealthCategoryItem
import com.minovo.android.browser.TokenResponse
import com.minovo.android.model.request.RequestLoginBody
import com.minovo.android.model.request.RequestRecentGoods
import com.minovo.android.model.request.RequestStepDataBody
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.model.response.AlarmData
import com.minovo.android.model.response.PushData
import com.minovo.android.model.response.ReponsePostPushSetting
import com.minovo.android.model.response.ResponseAlarm
import com.minovo.android.model.response.ResponseAlarmTitle
import com.minovo.android.model.response.ResponseCheckLogin
import com.minovo.android.model.response.ResponseLifeStyle
import com.minovo.android.model.response.ResponseMainBestTab
import com.minovo.android.model.response.ResponseRecommend
import com.minovo.android.model.response.ResponseRetrieveLifeInfo
import com.minovo.android.model.response.ResponseSetAlarm
import com.minovo.android.util.Constants2
import com.minovo.android.vo.CppRecommendService
import com.minovo.android.vo.ResponseCheckMinovoData
import com.minovo.android.vo.ResponseCheckPushExpired
import com.minovo.android.vo.ResponseHealthData
import com.minovo.android.vo.ResponseHealthTab
import com.minovo.android.vo.ResponseIntegrity
import com.minovo.android.vo.ResponseRecentGoods
import com.minovo.android.vo.ResponseStepCount
import com.minovo.android.vo.ResponseStepInfo
import com.minovo.android.vo.ResponseTitleTag
import com.minovo.android.vo.ResponseTnkData
import com.minovo.android.vo.adsmart.ResponseAdSmart
import files.FileInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /** 로그인 */
    @GET("/mobilefirst/api/requestLoginlog.jsp")
    suspend fun requestLoginLog(
        @Query(value = "t1") t1: String,
        @Query(value = "appid") appid: String
    ): String?

    @POST("/mobilefirst/ajax/login/loginProc_ajax.jsp")
    suspend fun postLogin(@Body body: RequestLoginBody): String?

    @GET("/eclub/api/getEclubMyArea.jsp")
    suspend fun getMainEMoneyData(
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "maa",
        @Query(value = "pd") pd: String,
        @Query(value = "t1") t1: String,
        @Query(value = "spmcd") spmcd: String,
        @Query(value = "testid") testId: String = "",
        @Query(value = "type") type: String = "e",
    ): ResponseMainEMoney?

    /** 알림내역 dev */
    @GET("/my/api/myNotiList_group_dev.jsp?type=2&size=50&page=1")
    suspend fun getAlarmList(): ResponseAlarm?

    /** 핏테크 전체 서비스 리스트 get */
    @GET("/m/api/app/appCategoryService.jsp")
    suspend fun getAllService(
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "aos"
    ): ResponseAllService?

    @GET("/m/api/app/appHealthTap.jsp")
    suspend fun getHealthTab(
        @Query(value = "os") os: String,
        @Query(value = "ver") version: String
    ): ResponseHealthTab?

    /** 메인 DD 카테고리 타이틀 목록 */
    @GET("/m/api/app/appMainDDCategory.jsp")
    suspend fun getExhibitionCategoryData(
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "aos"
    ): List<CategoryMenu>?

    /** 추천서비스 */
    @GET("/m/api/app/cppTopCate.jsp")
    suspend fun getRecommendServiceList(
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "aos"
    ): List<CppRecommendService>?

    @GET("/mobilefirst/api/retreiveLifeInfo.jsp")
    suspend fun retrieveLifeInfo(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
    ): ResponseRetrieveLifeInfo?

    /** 푸시 세부 설정 */
    @GET("/mobilefirst/push_approve.jsp")
    suspend fun getPushApprove(
        @Query(value = "pd") pd: String,
        @Query(value = "ver") version: String
    ): ReponsePostPushSetting?

    /** 알림 읽음 처리 */
    @GET("/m/api/app/appMY.jsp?type=4")
    suspend fun readAlarmData(
        @Query(value = "m_no") mNo: Int,
        @Query(value = "r_no") rNo: Int,
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "name") name: String,
        @Query(value = "cmd") cmd: String,
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "aos"
    ): ResponseBody?

    @POST
    suspend fun postTnkData(
        @Url url: String,
        @Body body: TnkRequestBody
    ): ResponseTnkData?

    /** STEP 걸음수 요청. */
    @GET("/m/api/app/step/getStepCnt.jsp")
    suspend fun getStepCnt(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "start_dth") startDth: String,
        @Query(value = "end_dth") endDth: String,
        @Query(value = "ver") ver: String,
        @Query(value = "os") os: String = "aos",
    ): ResponseStepCount?

    /** STEP 활성화/비활성화 조회. */
    @GET("/m/api/app/step/chkStepActive.jsp")
    suspend fun getStepInfoString(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "isHome") isHome: String,
        @Query(value = "ver") ver: String,
        @Query(value = "os") os: String = "aos",
        @Query(value = "from") from: String,
    ): ResponseBody?

    /** 기획전 조회 */
    @GET("/pick/api/getExhData.jsp")
    suspend fun getExhibitionData(
        @Query(value = "devflag") devflag: String,
        @Query(value = "deviceflag") deviceflag: String = "M"
    ): ResponseExhibitionData?

    /** 최저가 알림 설정 */
    @GET("/m/api/alarm/lowestNotiApply.jsp")
    suspend fun getLowestNotiApply(
        @Query(value = "pd") pd: String,
        @Query(value = "t1") t1: String,
        @Query(value = "prodId") prodId: String,
        @Query(value = "ntcType") ntcType: String,
        @Query(value = "type") type: String,
        @Query(value = "stdPrice") stdPrice: String,
        @Query(value = "ver") version: String
    ): ResponseSetAlarm?

    @GET("/m/api/app/checkIntegrity.jsp")
    suspend fun checkIntegrity(
        @Query(value = "pd") pd: String,
        @Query(value = "errorType") errorType: String,
        @Query(value = "version") version: String,
        @Query(value = "errorMsg") errorMsg: String
    ): ResponseIntegrity?

    @GET
    suspend fun getHealthData(@Url url: String): ResponseHealthData?

    @GET("/mobilefirst/api/requestLifeStyle.jsp")
    suspend fun getLifeStyle(
        @Query(value = "pd") pd: String,
             @Query("version") version: String,
             @Query("snstoken") snstoken: String): ResponseLifeStyle?

    /** 앱 - 공유 확장 API */
    @GET("/m/api/app/sharedExtension.jsp")
    suspend fun getCleanedKeyword(
        @Query(value = "copyContent") copyContent: String,
        @Query(value = "version") version: String,
        @Query(value = "userData") userData: String,
        @Query(value = "os") os: String = "aos"
    ): ResponseCheckMinovoData?

    @GET("/mobilefirst/api/requestSnsLoginChk.jsp")
    suspend fun getSnsLoginCheck(
        @Query(value = "pd") pd: String,
        @Query(value = "version") version: String,
        @Query(value = "snstoken") snstoken: String
    ): ResponseCheckLogin?

    /* type 1 */
    /** 핏테크 탭 타이틀 목록 */
    @GET("/m/api/app/appMY.jsp?type=1")
    suspend fun getFentaTecTitle(
        @Query(value = "name") name: String,
        @Query(value = "cmd") cmd: String,
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "ver") version: String,
        @Query(value = "os") os: String = "aos"
    ): List<ResponseAlarmTitle>?

    @GET("/healthy/json/healthCppCate.json")
    suspend fun getHealthCppCate(): List<ResponseHealthCategoryItem>?

    @GET("/m/api/app/push_approve_list.jsp")
    suspend fun getPushApproveList(
        @Query(value = "pd") pd: String,
        @Query(value = "pd2") pd2: String,
        @Query("t1") t1: String,
        @Query(value = "ver") version: String
    ): ResponseBody?

    /* type 5 */
    /** 핏테크 탭 알림 목록 */
    @GET("/m/api/app/appMY.jsp?type=5")
    suspend fun getMoreAlarmDataList(
        @Query(value = "name") name: String,
        @Query(value = "cmd") cmd: String,
        @Query(value = "pd") pd: String,
        @Query("t1") t1: String,
        @Query(value = "n_no") noNo: Int,
        @Query(value = "ver") version: String,
        @Query(value = "frw_dt") frw_dt: String,
        @Query(value = "prod_type") prod_type: String,
        @Query(value = "prod_no") prod_no: Int,
        @Query(value = "msg_no") msg_no: Int,
        @Query(value = "os") os: String = "aos",
    ): List<AlarmData>?


    @GET("/api/requestBornAgain.jsp")
    suspend fun getBornAgain(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
    ): TokenResponse?

    /* 푸시 세부 설정 */
    @GET("/mobilefirst/push_approve.jsp")
    suspend fun getPushData(
        @Query(value = "pd") pd: String,
        @Query(value = "ver") version: String
    ): PushData?

    /* type 2 */
    /** 핏테크 탭 알림 목록 */
    @GET("/m/api/app/appMY.jsp?type=2")
    suspend fun getAlarmDataList(
        @Query(value = "name") name: String,
        @Query(value = "cmd") cmd: String,
        @Query(value = "pd") pd: String,
        @Query("t1") t1: String,
        @Query(value = "n_no") noNo: Int,
        @Query(value = "ver") version: String,
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int,
        @Query(value = "os") os: String = "aos",
    ): ResponseAlarm?

    /** 버전체크 API */
    @GET("/m/api/app/checkFiles.jsp")
    suspend fun checkFiles(
        @Query(value = "version") version: String
    ): FileInfo?

    /** PUSH 만료 조회. */
    @GET("/mobilefirst/push_expired.jsp")
    suspend fun checkPushExpired(
        @Query(value = "pd") pd: String
    ): ResponseCheckPushExpired?


    /** STEP 활성화/비활성화 초기 조회 */
    @GET("/m/api/app/step/chkStepActive.jsp")
    suspend fun getStepInfo(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "isHome") isHome: String,
        @Query(value = "ver") ver: String,
        @Query(value = "os") os: String = "aos",
        @Query(value = "from") from: String,
    ): ResponseStepInfo?

    /** STEP 걸음수 전송. */
    @POST("/m/api/app/step/insertStepCnt.jsp")
    suspend fun postStepCountAllData(
        @Body requestStepData: RequestStepDataBody,
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "ver") ver: String,
        @Query(value = "os") os: String = "aos",
    ): ResponseBody?

    @FormUrlEncoded
    @POST("/subscribe/api/main_recommend_api.jsp")
    suspend fun getMainRecommend(
        @FieldMap params: Map<String, String>
    ): ResponseRecommend?

    @GET
    suspend fun getFromUrl(@Url url: String): ResponseBody?

    @GET
    @Headers("Accept: text/html")
    suspend fun getHtmlString(@Url url: String): String?

    @GET
    suspend fun getHtmlResponse(
        @Url url: String
    ): retrofit2.Response<String?>?

    /* 쿠팡 광고 API */
    @GET("/wide/api/ad/cpcCoupang.jsp")
    suspend fun getCoupangAdList(
        @Query("t1") mdUserNm: String,
        @Query("pd") adId: String,
        @Query("device") device: String = "aos",
        @Query("ver") appVer: String,
        @Query("from") from: String,
        @Query("cate") cate: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("max") max: Int? = null,
        @Query("min") min: Int? = null,
    ): ResponseAdSmart?

    /** 꿀팁 */
    @GET("/mobilefirst/http/appGardaNixMake_2019.jsp")
    suspend fun getGardaNix(
        @Query(value = "ver") version: String,
        @Query(value = "t") t: String,
    ): ResponseMainGardaNix

    /** STEP 미션완료 상태 조회. */
    @GET("/m/api/app/step/atndDailyStepPromotionCheck.jsp")
    suspend fun getStepCountPromotion(
        @Query(value = "t1") t1: String,
        @Query(value = "pd") pd: String,
        @Query(value = "ver") ver: String,
        @Query(value = "os") os: String = "aos",
        @Query(value = "appMain") appMain: String = "N",
    ): ResponseStepInfo?

    @GET("/api/appErrorLog.jsp")
    suspend fun sendErrorLog(
        @Query("appId") appID: String = "1001",
        @Query("appType") appType: String = "A",
        @Query("errorType") errorType: String =
            when {
        // Kotlin works out this default on every call that leaves out errorType, using the current
        // values in Constants2. Branches are checked in order, so a subdomain containing "stage"
        // gives "3" even when FLAG_Q is true.
        Constants2.MOBILE_SUBDOMAIN.contains("stage") -> "3"
                // "1" is sent only when the subdomain does not contain "stage" and FLAG_Q is true.
                // If FLAG_Q is false, the else branch gives "3", the same value the stage branch
                // gives.
                Constants2.FLAG_Q -> "1"
                else -> "3"
            },
        @Query("shopCode") shopCode: String,
        @Query("userData") userData: String,
        @Query("version") version: String,
        @Query("errorCode") errorCode: String,
        @Query("errorMsg") errorMsg: String
    ) : String?

    /**
     * 베스트 탭 상품
     */
    @GET("/m/ajax/main/getBestGoods_v4.jsp")
    suspend fun getBestTabItems(
        @Query("max") max: String? = null,
        @Query("spm_cd") spmCd: String,
        @Query("device") device: String = "m",
        @Query("os") os: String = "aos",
    ): ResponseMainBestTab?

    @FormUrlEncoded
    @POST
    suspend fun fetchTnkData(
        @Url url: String,
        @Field("md_user_nm") mdUserNm: String? = null,
        @Field("adid") adid: String? = null,
        @Field("pid") pid: String? = null,
        @Field("app_id") appId: String? = null,
        @Field("wvlvl") wvlvl: String? = null,
        @Field("wvid") wvid: String? = null,
        @Field("ip_addr") ipAddr: String? = null,
        @Field("ad_type") adType: Int? = null,
        @Field("cmpn_types") cmpnTypes: String? = null,
        @Field("limit") limit: Int? = null,
        @Field("orientation") orientation: String? = null
    ): ResponseTnkData?

    /**
     * 최근 본 상품
     */
    @FormUrlEncoded
    @POST("/mobilefirst/ajax/resentZzim/Ajax_goodsListNew.jsp")
    suspend fun getRecentGoods(
        @Body body: RequestRecentGoods
    ) : ResponseRecentGoods?

    /* 한달동안 미션을 모두 클리어 했는지 목록을 받아옴 */
    @GET("/m/api/app/step/getMonthPromotion.jsp")
    suspend fun getMonthStepInfo(
        @Query("t1") t1: String,
        @Query("pd") pd: String,
        @Query("month") month: String,
        @Query("ver") ver: String,
        @Query("os") os: String = "aos",
    ): ResponseStepInfo?

    @GET("/m/api/app/getTitleFromHtml.jsp")
    suspend fun getTitleTagFromHtml(
        @Query(value = "content") content: String,
        @Query(value = "version") version: String,
        @Query(value = "os") os: String = "aos"
    ): ResponseTitleTag?
}
