/*
 * Handles the step-count promotion API response by storing its badge count in preferences; an
 * error response is only logged, and a failure while logging is caught and printed.
 */
package com.minovo.android.act.main.mainFragment

import android.content.Context
import com.minovo.android.AppLog
import com.minovo.android.util.PrefsManager
import com.minovo.android.vo.ResponseStepInfo
import app.network.ApiCallback

class PromotionCountCallback(private val context: Context) : ApiCallback<ResponseStepInfo> {
    override fun onError(t: Throwable) {
        try {
            AppLog.d("promotionCountError", t.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccess(result: ResponseStepInfo?) {
        if (null != result) {
            // A missing info or badge stores 0, which overwrites any earlier count; a null result
            // leaves the stored value as it was.
            PrefsManager.putInt(
                context,
                "step_count_promotion_count", result.info?.badge ?: 0
            )
        }
    }


}
