package com.minovo.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.entity.AdBridge
import app.entity.StepCount
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import app.ui.text.MarginImageSpan
import target.ImageTarget
import transition.ImageTransition
import com.minovo.android.AppLog
import com.minovo.android.DebugLog
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.manager.TokenManager
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.vo.DefineVo
import minovo.api.MainApi

class Utilk {
    companion object {
        suspend fun postStepCountCoroutine(
            tokenManager: TokenManager,
            stepCountUseCase: StepDataSource,
            context: Context,
            doneListener: (Int?) -> Unit
        ) {
            val downloadData = tokenManager.tokenStore.getDownloadData(false)
            postStepCountWithToken(downloadData, stepCountUseCase, context, doneListener)
        }

        fun pushDataUpdateCoroutine(activity: MinovoBaseActivity, doneListener: (() -> Unit)?) {
            // doneListener runs on the UI thread whether or not the ad request succeeded.
            NonLinearAds.getInstance().requestAd(activity) { success ->
                activity.runOnUiThread { doneListener?.invoke() }
            }
        }

        suspend fun saveStepCountCoroutine(
            context: Context,
            hourStepCount: Int,
            currentHHDateString: String,
            userId: String,
            initialStepCount: Int,
            allSensorStepCount: Int,
            stepCountUseCase: StepDataSource,
            initialHourStepCount: Int
        ) {
            // Any exception is only printed and never reaches the caller. This includes a null
            // device id hitting the !! below.
            try {
                val mDeviceName = AppUtils.getUuid(context)
                val stepCountVo = StepCount(
                    stepCount = hourStepCount,
                    dateTime = currentHHDateString,
                    deviceId = userId,
                    deviceName = mDeviceName,
                    offset = initialStepCount,
                    goal = allSensorStepCount - initialStepCount
                )
                val value = stepCountUseCase.saveStepRecord(
                    stepCountVo,
                    userId,
                    mDeviceName!!,
                    currentHHDateString
                )
                // Only a negative result from saveStepRecord is treated as a failed insert.
                if (value < 0L) {
                    val prefs = PrefsManager
                    val checkErrorSendingStepCountToday = prefs.getString(
                        context,
                        "check_error_sending_dd_data",
                        ""
                    )
                    // The insert failure is reported at most once a day
                    if (DefineVo.getInstance().isEnableStepCountSaveErrorLog &&
                        (checkErrorSendingStepCountToday.isEmpty() || !DateUtils.isToday(
                            checkErrorSendingStepCountToday
                        ))
                    ) {
                        // The date is stored before the log is built and sent, so a failure while
                        // logging still counts as today's one report.
                        prefs.putString(
                            context,
                            "check_error_sending_dd_data",
                            DateUtils.getToday()
                        )
                        // Example of the message: "SSC:5200 R:-1 HSC:40 ISC:5000 IHSC:10 S:12GB
                        // RD:<last stored record>".
                        val str = "SSC:" + allSensorStepCount +
                                " R:" + value +
                                " HSC:" + hourStepCount +
                                " ISC:" + initialStepCount +
                                " IHSC:" + initialHourStepCount +
                                " S:" + getStorageSizeGb(context) + "GB" +
                                " RD:" + stepCountUseCase.getStepList(userId, mDeviceName!!)
                            .lastOrNull()
                        ErrorLogger.getInstance(context)
                            .logError("STEP_COUNT_INSERT_FAILED", str)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        suspend fun resetStepCountCoroutine(
            tokenManager: TokenManager,
            context: Context,
            stepCountUseCase: StepDataSource?,
            deleteDataBase: Boolean,
            doneListener: (() -> Unit)?
        ) {
            val downloadData = tokenManager.tokenStore.getDownloadData(false)
            // Without download data, the user id falls back to an empty string.
            val userId = downloadData?.getUserIdOrEmpty() ?: ""
            val prefs = PrefsManager
            // Both stored step values are reset before the step-count enable flag is switched back
            // on.
            prefs.putInt(context, "step_initial", -1)
            val mDeviceName = AppUtils.getUuid(context)
            // This runs only when a data source is given. The device id is still forced non-null
            // either way.
            stepCountUseCase?.getStepAverage(
                userId,
                mDeviceName!!
            )
            prefs.putInt(context, "step_saved_data", 0)
            prefs.putBoolean(context, "step_count_enable", true)

            // Both branches call doneListener. deleteDataBase only decides whether getStepCount is
            // called first.
            if (deleteDataBase) {
                stepCountUseCase?.getStepCount(userId, mDeviceName!!)
                doneListener?.invoke()
            } else {
                doneListener?.invoke()
            }
        }

        suspend fun saveAdBridgeDataCoroutine(activity: MinovoBaseActivity, adOutData: AdBridge) {
            val prefs = MinovoPrefs.getInstance(activity)
            // The timestamp is saved before the insert, so it is updated even if the insert fails.
            val currentTime = System.currentTimeMillis()
            prefs.adBridgeTimestamp = currentTime

            val database =
                MinovoDataBase.getInstance(activity)

            database.searchDao.insertAdBridgeData(adOutData)
        }

        suspend fun sendAdBridgeLogCoroutine(context: Context) {
            val database =
                MinovoDataBase.getInstance(context)
            val lastAdBridge = database.searchDao.getLatestAdBridgeData()
            // Nothing is sent when no ad bridge row is stored. Only the latest row is sent.
            lastAdBridge?.let {
                RxHelper
                    .subscribeWithCallback(
                        RetrofitProvider.getInstance(context)
                            .createGsonService(MainApi::class.java, true)
                            .requestAdBridgeData(
                                it.utmMedium,
                                it.utmSource,
                                it.utmCampaign,
                                it.gKind,
                                it.gNo,
                                it.tGate,
                                it.cModelNo,
                                it.modelNo,
                                it.cCate,
                                it.cTmpId,
                                AppUtils.getAdvertisingId(),
                                "MAA",
                                AppUtils.getDeviceUuid(context)
                            ),
                        SendAdBridgeLogCallback())
            }

        }

        /**
         * Both outcomes are only logged. A failure is never retried and the stored row is left as
         * it is.
         */
        class SendAdBridgeLogCallback : ApiCallback<String> {
            override fun onFailure(throwable: Throwable) {

                AppLog.log("sendAdBridgeLogData onFailed")
            }

            override fun onSuccess(responseString: String?) {
                DebugLog.log("sendAdBridgeLogData success ", responseString)
            }
        }

        class SpanImageTarget(
            val builder: SpannableStringBuilder,
            val text: String,
            val context: Context,
            val leftMargin: Int,
            val rightMargin: Int
        ) : ImageTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                // text must appear in builder, or startIndex is -1 and setSpan throws. Only the
                // first occurrence gets the image.
                val startIndex = builder.indexOf(text)
                val endIndex = startIndex + text.length
                val span = MarginImageSpan(context, resource, leftMargin, rightMargin)
                builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        }
    }


}
