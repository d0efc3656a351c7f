/*
 * Network calls for step counts, each suspending and returning its reply wrapped in BaseResult,
 * with the token, pd and version passed on every call. Replies come parsed as ResponseStepInfo or
 * ResponseStepCount, or as a raw ResponseBody.
 */
package com.minovo.android.repo.step

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestStepDataBody
import com.minovo.android.vo.ResponseStepCount
import com.minovo.android.vo.ResponseStepInfo
import okhttp3.ResponseBody

interface StepCountRepository {
    suspend fun getStepCountPromotion(token: String, pd: String, version: String): BaseResult<ResponseStepInfo>
    /**
     * Takes the same parameters as getStepInfo, but the reply stays an unparsed ResponseBody.
     */
    suspend fun getStepInfoString(token: String, pd: String, isHome: String, version: String, from: String): BaseResult<ResponseBody>
    suspend fun getStepInfo(token: String, pd: String, isHome: String, version: String, from: String): BaseResult<ResponseStepInfo>
    suspend fun getStepCountData(token: String, pd: String, startDate: String, endDate: String, version: String): BaseResult<ResponseStepCount>
    suspend fun postStepCountAllData(body: RequestStepDataBody, token: String, pd: String, version: String): BaseResult<ResponseBody>
    suspend fun getMonthStepInfo(token: String, pd: String, date: String, version: String): BaseResult<ResponseStepInfo>
}
