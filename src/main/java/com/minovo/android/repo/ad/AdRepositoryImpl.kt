/*
 * Requests an ad list through ApiService on the injected dispatcher and wraps the result in
 * BaseResult. A non-null response becomes Success. A raw ResponseBody is closed after it is
 * wrapped, and null becomes SuccessNoData. An unresolved host maps to the failure built from error
 * code 404, and any other throwable is turned into a failure by ResponseException.fromThrowable.
 */
package com.minovo.android.repo.ad

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.adsmart.ResponseAdSmart
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AdRepositoryImpl (
    private val service: ApiService,
    private val ioDispatcher: CoroutineDispatcher
) : AdSmartRepository {
    override suspend fun getCoupangAdList(
        t1: String,
        pd: String,
        ver: String,
        cate: String?,
        keyword: String?,
        from: String,
        min: Int,
        max: Int
    ): BaseResult<ResponseAdSmart> = withContext(ioDispatcher) {
        try {
            // Arguments are passed by name: t1 goes to mdUserNm, pd to adId and ver to appVer.
            val response = service.getCoupangAdList(mdUserNm = t1, adId = pd, appVer = ver, from = from, cate = cate, keyword = keyword, max = max, min = min)
            val body: Any? = response
            // a raw body is closed once it has been wrapped
            if (body is ResponseBody) {
                body.use {
                    BaseResult.Success(response!!)
                }
            } else if (response != null) {
                AppLog.log("safeApiCall response : skip")
                BaseResult.Success(response)
            } else {
                BaseResult.SuccessNoData
            }

        } catch (e: UnknownHostException) {
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (e: Throwable) {
            AppLog.log("error : ", e)
            // Both branches build the same failure through fromThrowable, so an IOException ends
            // up the same as any other throwable.
            return@withContext if (e is IOException)
                BaseResult.Failure(ResponseException.fromThrowable(e))
            else
                BaseResult.Failure(ResponseException.fromThrowable(e))
        }

    }

}
