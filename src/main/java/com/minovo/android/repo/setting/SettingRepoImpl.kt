/*
 * Implements the push-setting repository by sending each request to ApiService on the injected
 * dispatcher inside safeApiCall, so every method returns a BaseResult rather than the raw
 * response.
 */
package com.minovo.android.repo.setting

import app.network.api.ApiService
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.PushData
import com.minovo.android.model.response.ReponsePostPushSetting
import com.minovo.android.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * The injected dispatcher decides where every network call runs. The class holds no state beyond
 * these two dependencies.
 */
class SettingRepoImpl(
    private val service:ApiService,
    private val dispatcher: CoroutineDispatcher
) : PushSettingRepository{


    /**
     * Forwards pd and ver to service.getPushApprove. withContext suspends the caller until the
     * result is ready.
     */
    override suspend fun postPushSetting(
        pd: String,
        ver: String
    ): BaseResult<ReponsePostPushSetting> = withContext(dispatcher) {
        return@withContext safeApiCall {
                service.getPushApprove(
                    pd,
                    ver
                )
        }
    }

    /**
     * Same pattern as postPushSetting, but uses service.getPushData and yields PushData.
     */
    override suspend fun getPushData(
        pd: String,
        ver: String
    ): BaseResult<PushData> = withContext(dispatcher) {
        return@withContext safeApiCall {
            service.getPushData(
                pd,
                ver
            )
        }
    }

    /**
     * Passes all four arguments in order to getPushApproveList. The result holds the raw
     * ResponseBody, which this class leaves unparsed.
     */
    override suspend fun updatePushSetting(
        pd: String,
        pd2:String,
        t1: String,
        ver: String
    ):BaseResult<ResponseBody> = withContext(dispatcher) {
        return@withContext safeApiCall {
            service.getPushApproveList(
                pd,
                pd2,
                t1,
                ver
            )
        }
    }
}
