/*
 * Exposes push-setting operations and the stored token as one data source. Push subscription,
 * fetch and post calls pass their arguments straight to PushSettingRepository and return its
 * results unchanged. fetchSettings reads from TokenDbRepo on the injected dispatcher and builds
 * the BaseResult itself, turning a null read or any thrown Exception into a Failure.
 */
package com.minovo.android.usecase.setting

import app.provider.DownloadData
import com.minovo.android.AppLog
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ReponsePostPushSetting
import com.minovo.android.model.response.ResponseException
import com.minovo.android.repo.setting.PushSettingRepository
import com.minovo.android.repo.token.TokenDbRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class SettingUseCaseImpl(
    private val settingRepo: PushSettingRepository,
    private val dispatcher: CoroutineDispatcher,
    private val tokenDBRepo: TokenDbRepo
) : SettingDataSource {

    override suspend fun requestSubscription(
        auth: String,
        adPush: String,
        infoPush: String,
        deviceId: String
    ) = settingRepo.updatePushSetting(auth, adPush, infoPush, deviceId)

    override suspend fun fetchPushData(
        marketingPush: String,
        deviceId: String
    ) = settingRepo.getPushData(marketingPush, deviceId)

    override suspend fun fetchSettings(
    ) : BaseResult<DownloadData>{
        // The read, the logging and the result mapping all run on the injected dispatcher, and
        // withContext returns the try/catch value as the function result.
        return withContext(dispatcher) {
            try {
                val data = tokenDBRepo.getToken()
                AppLog.log("safeCall response : ${data}")
                // A missing result is reported as a failure
                if (data != null) {
                    BaseResult.Success(data)
                } else {
                    BaseResult.Failure(ResponseException())
                }
            } catch (e: Exception) {
                AppLog.log("safeCall error : ${e}")
                // IOException and every other Exception map to the same Failure, which wraps
                // ResponseException.fromThrowable(e).
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }
    }

    /**
     * Unlike fetchSettings, this call does not switch dispatcher.
     */
    override suspend fun postPushSetting(
        marketingPush: String,
        deviceId: String
    ): BaseResult<ReponsePostPushSetting> {
        return settingRepo.postPushSetting(marketingPush, deviceId)
    }

}
