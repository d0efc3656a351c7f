/*
 * Fetches file information for a version through ApiService on the injected dispatcher and turns
 * the outcome into a BaseResult. A raw okhttp Response becomes Success and is then closed, a null
 * reply becomes SuccessNoData, and any other object becomes Success after a log line. Exceptions
 * thrown inside the call are caught rather than rethrown and become Failure values.
 */
package com.minovo.android.repo.verification

import files.FileInfo
import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException

class Check1RepoImpl(private val service: ApiService, private val dispatcher: CoroutineDispatcher) : VerificationRepo {

    override suspend fun getFiles(version: String): BaseResult<FileInfo> {
        return withContext(dispatcher) {
            try {
                val response = service.checkFiles(version)
                // Casting to Any? lets the when test for null and for a raw Response whatever type
                // the service call declares.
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
