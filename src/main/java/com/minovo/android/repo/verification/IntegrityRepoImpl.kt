/*
 * Asks the server about integrity for pd and version through ApiService on the injected
 * dispatcher, sending errorMsg and a uT flag chosen from build constants. The reply is mapped to a
 * BaseResult just as in the file lookup: a raw Response is wrapped and closed, null becomes
 * SuccessNoData, and other objects are wrapped as Success. Exceptions raised inside the call end
 * as Failure values, with an unknown host mapped to error code "404".
 */
package com.minovo.android.repo.verification

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.util.Constants2
import com.minovo.android.vo.ResponseIntegrity
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException

class IntegrityRepoImpl(private val service: ApiService, private val dispatcher: CoroutineDispatcher) :
    VerificationCodeRepo {

    /**
     * uT : 무결성 조회 여부	(1 : 체크 2 : 체크 제외 )
     */
    override suspend fun checkIntegrity(pd: String, version: String, errorMsg: String): BaseResult<ResponseIntegrity> {

        return withContext(dispatcher) {
            try {
                // uT is "1" only when INTEGRITY_CHECK_ENABLED is true and MOBILE_SUBDOMAIN does
                // not contain "stage"; either a subdomain containing "stage" or a disabled flag
                // gives "3".
                val uT =
                    if (!Constants2.MOBILE_SUBDOMAIN.contains("stage") && Constants2.INTEGRITY_CHECK_ENABLED) "1" else "3"
                val response = service.checkIntegrity(pd, uT, version, errorMsg)
                when (response as Any?) {
                    // A raw response is closed once it has been wrapped
                    is Response -> (response as Response).use { BaseResult.Success(response) }
                    null -> BaseResult.SuccessNoData
                    else -> {
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                AppLog.log("error : ", e)
                if (e is IOException) BaseResult.Failure(ResponseException.fromThrowable(e))
                else BaseResult.Failure(ResponseException.fromThrowable(e))
            }
        }
    }
}
