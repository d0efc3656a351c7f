/*
 * Reads the default pd from the application context and delivers it through pdCallbackCoroutine.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun pdCoroutine(
    activity: MinovoBaseActivity,
    isRelationalPanel:Boolean, callBack: (pd:String)->Unit) {
    val userData = activity.loginGate.tokenRepository.getUserData(true)
    val pd = Utils.getDefaultPD(activity.applicationContext)
    // Switching to Main keeps the callback on the UI thread whatever dispatcher calls this.
    withContext(Dispatchers.Main){
        pdCallbackCoroutine(callBack, pd)
    }
}
