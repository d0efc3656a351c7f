// Stand-in for the Pangle ad SDK (com.pangle.global:ads-sdk), not on Maven Central: only the init callback the app implements.
package com.bytedance.sdk.openadsdk.api.init

object PAGSdk {
    interface PAGInitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }
}
