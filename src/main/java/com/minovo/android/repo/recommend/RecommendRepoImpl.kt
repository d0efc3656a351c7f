/*
 * Fetches main recommendation data through the API service on an injected dispatcher and wraps the
 * outcome in a BaseResult. The four arguments go into a string map passed to getMainRecommend. The
 * runtime type of the response selects Success or SuccessNoData. Exceptions thrown inside the
 * block are logged and returned as Failure values.
 */
package com.minovo.android.repo.recommend

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.model.response.ResponseRecommend
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException
import java.net.UnknownHostException

class RecommendRepoImpl(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher,
) : RecommendRepository {
    override suspend fun getRecommend(
        t1: String,
        pd: String,
        device: String,
        verAnd: String,
        ): BaseResult<ResponseRecommend> {
        // withContext runs the request on the injected dispatcher and then resumes the caller on
        // its own context.
        return withContext(dispatcher) {
            try {
                val data = HashMap<String, String>()
                data.put("t1", t1)
                data.put("pd", pd)
                data.put("device", device)
                // The verAnd argument is sent under the lowercase key verand.
                data.put("verand", verAnd)
                val response = service.getMainRecommend(data)
                when(response){
                    is ResponseBody -> {
                        response.use {
                            BaseResult.Success(response)
                        }
                    }
                    // A null response counts as success without data, not as a failure.
                    null -> BaseResult.SuccessNoData
                    else -> {
                        AppLog.log("safeApiCall response : skip")
                        // Any other non-null response type is still wrapped as Success after
                        // logging.
                        BaseResult.Success(response)
                    }
                }
            }catch (e : UnknownHostException){
                // An unreachable host is reported as a 404 failure
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            }catch (e : Throwable){
                // Any other throwable, including IOException, becomes a Failure built by
                // fromThrowable.
                AppLog.log("error : ", e)
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }
    }

}
