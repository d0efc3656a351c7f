/*
 * Sends one video schedule request and routes its outcome to the schedule manager. A non-empty
 * schedule goes to createAdBreakManager, while an empty schedule or any failure becomes a GfpError
 * passed to notifyScheduleError. The request is built at construction and bound to the session's
 * cancellation token, so cancel acts on it through that session. Each loader allows a single
 * request call.
 */
package com.naver.gfpsdk

import app.ads.AdError2
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.VideoScheduleRequest
import com.naver.gfpsdk.internal.RequestFactory.createVideoScheduleRequest
import com.naver.ads.network.Caller
import com.naver.ads.network.InternalException
import com.naver.ads.network.Response
import com.naver.ads.network.ServerException
import tasks.CancellationToken
import tasks.VerificationSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads VideoSchedule response from the server
 */
internal class VideoScheduleLoader(
    videoAdScheduleParam: AdSettings2,
    private val videoAdScheduleManager: GfpVideoAdScheduleManager
) {

    private val requested = AtomicBoolean(false)
    private val requestManager = VerificationSession()
    private val scope: CancellationToken = requestManager.cancellationToken()
    private val scheduleService = createVideoScheduleRequest(videoAdScheduleParam, scope)

    fun cancel() {
        requestManager.cancel()
    }

    @Throws(IllegalStateException::class)
    fun requestVideoSchedule() {
        // compareAndSet flips the flag atomically, so even concurrent callers get only one
        // enqueue, and every later call throws IllegalStateException.
        if (requested.compareAndSet(false, true).not()) {
            throw IllegalStateException("You have already requested the VideoSchedule.")
        }

        scheduleService.enqueue(object : Caller.Callback<VideoScheduleResponse> {
            override fun onResponse(caller: Caller<VideoScheduleResponse>, response: Response<VideoScheduleResponse>) {
                // A body whose adBreaks list is empty is handled like a missing schedule and
                // reported with the sub-type GFP_AD_SCHEDULE_EMPTY.
                val videoSchedule = response.body.takeIf { it.adBreaks.isNotEmpty() }
                if (videoSchedule == null) {
                    NasLogger.logWarn(LOG_TAG, "videoAdSchedule is empty.")
                    videoAdScheduleManager.notifyScheduleError(
                        GfpError.create(
                            errorType = AdError2.VIDEO_SCHEDULE_REQUEST_ERROR,
                            errorSubType = "GFP_AD_SCHEDULE_EMPTY",
                            errorMessage = "videoAdSchedule is empty."
                        )
                    )
                } else {
                    videoAdScheduleManager.createAdBreakManager(videoSchedule)
                }
            }

            override fun onFailure(caller: Caller<VideoScheduleResponse>, exception: Exception) {
                // Maps the exception type to a sub-type: ServerException gives server error,
                // InternalException or CancellationException gives internal error, and anything
                // else gives network error.
                val stat = when (exception) {
                    is ServerException -> "GFP_SERVER_ERROR"
                    is InternalException,
                    is CancellationException -> "GFP_INTERNAL_ERROR"
                    else -> "GFP_NETWORK_ERROR"
                }
                videoAdScheduleManager.notifyScheduleError(
                    GfpError.create(
                        errorType = AdError2.VIDEO_SCHEDULE_REQUEST_ERROR,
                        errorSubType = stat,
                        errorMessage = exception.message
                    )
                )
            }
        })
    }

    /**
     * Returns the same request instance that was created at construction.
     */
    internal fun getScheduleService(): VideoScheduleRequest = scheduleService

    companion object {
        @VisibleForTesting
        private val LOG_TAG = "C"
    }
}
