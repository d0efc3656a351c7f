/*
 * Runs each ApiService request on the injected dispatcher and wraps it in safeApiCall, which
 * produces the BaseResult every method returns. Each method follows the same path,
 * withContext(dispatcher) and then one service call inside safeApiCall, and none keeps state, so
 * they can be called in any order.
 */
package com.minovo.android.repo.auth

import app.network.api.ApiService
import com.minovo.android.browser.TokenResponse
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestLoginBody
import com.minovo.android.model.response.ResponseCheckLogin
import com.minovo.android.model.response.ResponseLifeStyle
import com.minovo.android.model.response.ResponseRetrieveLifeInfo
import com.minovo.android.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthRepoImpl(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher
) : AuthRepository {
    /**
     * The token is passed through unchanged, so the caller must URL-encode it first, as the
     * parameter name expects.
     */
    override suspend fun getLifeStyle(
        pd: String,
        version: String,
        urlEncodedAccessToken: String
    ): BaseResult<ResponseLifeStyle> = withContext(dispatcher) {
        safeApiCall {
            service.getLifeStyle(pd, version, urlEncodedAccessToken)
        }
    }

    /**
     * Delegates to getSnsLoginCheck; the endpoint name differs from this method's name.
     */
    override suspend fun checkLogin(
        pd: String,
        version: String,
        urlEncodedAccessToken: String
    ): BaseResult<ResponseCheckLogin> = withContext(dispatcher) {
        safeApiCall {
            service.getSnsLoginCheck(pd, version, urlEncodedAccessToken)
        }
    }

    override suspend fun getLifeInfo(
        t1: String,
        pd: String,
    ): BaseResult<ResponseRetrieveLifeInfo> = withContext(dispatcher) {
        safeApiCall {
            service.retrieveLifeInfo(t1, pd)
        }
    }

    /**
     * Only t1 comes from the caller; every call sends the fixed code "A1001" as the second
     * argument.
     */
    override suspend fun getSessionValue(t1: String): BaseResult<String> = withContext(dispatcher) {
        safeApiCall {
            service.requestLoginLog(t1, "A1001")
        }
    }

    override suspend fun getBrowserSetting(
        t1: String,
        pd: String
    ): BaseResult<TokenResponse> = withContext(dispatcher) {
        safeApiCall {
            service.getBornAgain(t1, pd)
        }
    }

    override suspend fun requestAuthCode(
        pd: String,
        userId: String,
        accessToken: String,
        snsDcd: String
    ): BaseResult<String> = withContext(dispatcher) {
        safeApiCall {
            // snsDcd goes into the body ahead of accessToken, unlike this method's parameter
            // order, so keep the arguments matched to RequestLoginBody's constructor when editing.
            service.postLogin(
                RequestLoginBody(
                    pd,
                    userId,
                    snsDcd,
                    accessToken
                )
            )
        }
    }
}
