/*
 * Launches two collectors in the given scope and returns at once: each non-negative step count is
 * sent to page JavaScript when the current URL contains a configured fragment, and a true login
 * change reloads the WebView.
 */
package com.minovo.android.act.webview

import com.minovo.android.vo.DefineVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObserveEventCollector(private val activity: WebviewActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {

        scope.launch {
            activity.viewModel.stepCountStringFlow.collectLatest {
                if (it >= 0) {
                    // post queues the call on the UI thread, where WebView calls like getUrl must
                    // run.
                    activity.binding.wvWide.post {
                        sendStepCountPermission(activity, it)
                    }
                }
            }
        }
        scope.launch {
            activity.viewModel.loginChangedState.collectLatest {
                if (it) {
                    activity.reloadWebView()
                }
            }
        }
    }

    // 현재 URL이 목록의 URL 중 하나를 포함할 때만 웹에 걸음 수 권한 정보를 전달
    private fun sendStepCountPermission(activity: WebviewActivity, stepCount: Int) {
        activity.viewModel.hideLoading()
        val url: String? = activity.binding.wvWide.getUrl()
        val hideGoalUrlList: List<String>? = DefineVo.getInstance().webStepUrl
        if (hideGoalUrlList != null && !hideGoalUrlList.isEmpty()) {
            var found = false
            // Stops at the first fragment contained in the current URL; a null URL matches none.
            for (goalUrl in hideGoalUrlList) {
                found = false
                if (url != null && url.contains(goalUrl)) {
                    found = true
                }
                if (found) break
            }
            if (found) {
                // With count 1200 and permission granted this runs
                // receiveStepCountPermissionData(1200, true); the result callback is null.
                activity.binding.wvWide.evaluateJavascript(
                    "javascript:receiveStepCountPermissionData(" + stepCount + ", " + activity.hasActivityPermission() + ")",
                    null
                )
            }
        }
    }
}
