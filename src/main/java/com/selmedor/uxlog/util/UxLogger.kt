package com.selmedor.uxlog.util

import android.util.Log
import com.selmedor.uxlog.UxlogRequestManager

/**
 * Uxlog 로그 출력. UxlogRequestManager.isLoggable 이 false 이면 출력하지 않음
 */
object UxLogger {
    private const val TAG = "UxLog"

    fun d(message: String) {
        if (UxlogRequestManager.isLoggable) Log.d(TAG, message)
    }

    fun e(message: String) {
        if (UxlogRequestManager.isLoggable) Log.e(TAG, message)
    }
}
