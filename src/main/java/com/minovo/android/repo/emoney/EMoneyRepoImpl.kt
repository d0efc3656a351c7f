/*
 * Fetches e-money, reward, event and ad data through ApiService on the injected dispatcher, and
 * wraps every outcome in a BaseResult via safeApiCall. getEMoneyData keeps three in-memory caches
 * keyed by "REWARD", "EMONEY" and "EVENT". The first call for a key downloads the raw body from
 * the url and parses it with Gson using the caller's Type. Later calls return the cached object
 * until clear() empties all three caches.
 */
package com.minovo.android.repo.emoney

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.ResponseTnkData
import com.google.gson.Gson
import app.benefit.ResponseEventBenefit
import app.benefit.ResponseMainEMoney
import app.benefit.ResponseShoppingReward
import app.benefit.ResponseUsePoint
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EMoneyRepoImpl(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher
) : EMoneyRepository {

    /**
     * Set only by getEMoneyData and reset only by clear(); null means the key has not been loaded
     * yet.
     */
    private var rewardData: ResponseShoppingReward? = null
    private var emoneyData: ResponseUsePoint? = null
    private var eventData: ResponseEventBenefit? = null
    // 메인 이머니
    override suspend fun getMainEMoneyData(
        version: String,
        t1: String,
        pd: String,
        spmCd: String,
        testId: String
    ): BaseResult<ResponseMainEMoney> {
        return withContext(dispatcher) {
            safeApiCall {
                // Besides the caller's values, the constant arguments "maa" and "e" are sent, and
                // pd is passed before t1.
                service.getMainEMoneyData(
                    version,
                    "maa",
                    pd,
                    t1,
                    spmCd,
                    testId,
                    "e"
                )
            }
        }

    }

    // Returns the cached data for the key if present, otherwise loads and caches it
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> getEMoneyData(
        url: String,
        type: Type,
        key: String
    ): BaseResult<out T> {
        // A cache hit returns straight away, without switching to the dispatcher or touching the
        // network.
        return safeApiCall {
            if (key == "REWARD" && rewardData != null) {
                rewardData as T
            } else if (key == "EMONEY" && emoneyData != null) {
                emoneyData as T
            } else if (key == "EVENT" && eventData != null) {
                eventData as T
            } else {
                // On a cache miss, both the download and the parsing run on the dispatcher.
                withContext(dispatcher) {
                    val result = service.getFromUrl(url)?.string()
                    // The runtime Type drives parsing because T is erased. A key outside the three
                    // known ones is parsed but never cached, so it is fetched again on every call.
                    val data = Gson().fromJson<T>(
                        result,
                        type
                    )
                    // Each cast ties a key to one response class. A Type that doesn't match the
                    // key throws here, and safeApiCall turns that into a Failure.
                    when (key) {
                        "REWARD" -> rewardData = data as ResponseShoppingReward
                        "EMONEY" -> emoneyData = data as ResponseUsePoint
                        "EVENT" -> eventData = data as ResponseEventBenefit
                    }
                    data
                }
            }
        }

    }

    override suspend fun submitTnkData(
        url: String,
        requestBody: TnkRequestBody
    ): BaseResult<ResponseTnkData> {
        return withContext(dispatcher) {
            safeApiCall {
                // The positional and named arguments map the request body fields onto the API
                // call, with idAddress sent as ipAddr.
                service.fetchTnkData(
                    url,
                    requestBody.mdUserName,
                    requestBody.adId,
                    requestBody.pid,
                    requestBody.appId,
                    requestBody.wvLvl,
                    ipAddr = requestBody.idAddress,
                    adType = requestBody.adType,
                    cmpnTypes = requestBody.campaignTypes,
                    limit = requestBody.limit,
                    orientation = requestBody.orientation
                )
            }
        }
    }

    override fun clear() {
        // Clearing all three makes the next getEMoneyData call for each key fetch again.
        rewardData = null
        emoneyData = null
        eventData = null
    }

    // Wraps the call result in a BaseResult; an unknown host maps to a "404" failure
    private inline fun <T> safeApiCall(call: () -> T?): BaseResult<T> {
        return try {
            val response = call()
            // A raw ResponseBody is wrapped inside use, which closes it once the Success is built.
            if (response is ResponseBody) {
                response.use { BaseResult.Success(response) }
            } else if (response != null) {
                AppLog.d("safeApiCall response : skip")
                BaseResult.Success(response)
            } else {
                // A null result counts as success without data, not as a failure.
                BaseResult.SuccessNoData
            }
        } catch (e: UnknownHostException) {
            AppLog.d("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being caught by the
            // Throwable branch below.
            throw e
        } catch (e: Throwable) {
            // Every other error is logged and returned as a Failure built from the exception.
            AppLog.log("error : ", e)
            when (e) {
                is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                else -> BaseResult.Failure(ResponseException.fromThrowable(e))
            }
        }
    }

}
