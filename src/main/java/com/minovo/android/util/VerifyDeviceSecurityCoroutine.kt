/*
 * Starts the device security checks and collects SecurityUtils' result flow. Each result that is
 * not pending goes to the listener on the main thread, and pending results are skipped.
 */
package com.minovo.android.util

import android.app.Activity
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

suspend fun verifyDeviceSecurityCoroutine(coroutineScope: CoroutineScope, activity: Activity, doneListener: Consumer<SecurityUtils.SecurityResult>) {
    SecurityUtils.startSecurityChecks(coroutineScope, activity)
    // collectLatest cancels the handling of a result when a newer one arrives, and this call
    // suspends until the flow ends or the caller is cancelled.
    SecurityUtils.securityResultDataFlow.collectLatest {
        when (it) {
            SecurityUtils.SecurityResult.PendingResult -> {
                //Do nothing
            }
            SecurityUtils.SecurityResult.TrustedResult,
            SecurityUtils.SecurityResult.IdleResult,
            SecurityUtils.SecurityResult.CompromisedResult,
            SecurityUtils.SecurityResult.RootedResult,
            is SecurityUtils.SecurityResult.IntegrityError -> withContext(Dispatchers.Main) {
                doneListener.accept(it)
            }
        }
    }
}
