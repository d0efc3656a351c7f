/*
 * Fetches exhibition data from ApiService for the given devFlag on the injected dispatcher and
 * wraps the outcome in a BaseResult. A returned value becomes Success, null becomes SuccessNoData,
 * and a thrown error becomes Failure built from a ResponseException, so getExhibition does not
 * pass exceptions to its caller.
 */
package com.minovo.android.repo.exhibition

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import app.exhibition.dto.ResponseExhibitionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException
import java.net.UnknownHostException

class ExhibitionRepoImpl(private val service: ApiService, private val dispatcher: CoroutineDispatcher) :
    ExhibitionRepository {

    override suspend fun getExhibition(devFlag: String): BaseResult<ResponseExhibitionData> {
        return withContext(dispatcher) {
            try {
                val response = service.getExhibitionData(devFlag)

                // Branches are tested in order. A ResponseBody is wrapped inside use, which closes
                // it when the block ends, and any other non-null value is wrapped as it is.
                when {
                    response is ResponseBody -> response.use {
                        BaseResult.Success(it)
                    }
                    response != null -> {
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                    else -> BaseResult.SuccessNoData
                }

            } catch (e: UnknownHostException) {
                // An unresolvable host is reported as a "404" failure.
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                // UnknownHostException is caught above, so only other throwables reach this
                // branch, and each of them becomes a Failure from fromThrowable.
                AppLog.log("error : ", e)
                if (e is IOException) BaseResult.Failure(ResponseException.fromThrowable(e)) else BaseResult.Failure(
                    ResponseException.fromThrowable(e)
                )
            }
        }

    }

}
