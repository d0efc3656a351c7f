/*
 * Receives the result of Pangle SDK initialization and only logs it: success at debug level, and
 * failure with its code through AppLog.f.
 */
package com.minovo.android.act.main.mainFragment

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.minovo.android.AppLog

class PangleInitCallback : PAGSdk.PAGInitCallback {
    override fun success() {
        AppLog.d("Pangle", "pangle init success: ")
    }

    override fun fail(code: Int, msg: String) {
        AppLog.f("Pangle", "pangle init fail: $code")
    }
}
