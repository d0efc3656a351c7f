/*
 * Launches two collectors in the given scope: every effect is passed to the activity's
 * handleEffect, and each non-empty step-activity value hides loading and goes to sendStepData.
 */
package com.minovo.android.act.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventObserver(private val activity: WebviewActivity) {
    // 이벤트 상태를 관찰하여 액션 처리
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            activity.viewModel.effectFlow.collect { state ->
                activity.handleEffect(state)
            }
        }


        scope.launch {
            activity.viewModel.checkStepActiveData.collectLatest {
                // Empty values are skipped, so loading stays shown.
                if (it.isNotEmpty()) {
                    activity.viewModel.hideLoading()
                    activity.sendStepData(it)
                }
            }
        }

    }
}
