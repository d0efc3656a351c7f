/*
 * Builds the member-modification URL with the default pd when user data is present, and passes it
 * to the callback on the main dispatcher.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun certifyMemberUrlCoroutine(activity: MinovoBaseActivity, callBack: (url:String)->Unit) {
    val userData = activity.loginGate.tokenRepository.getUserData(true)

    // 이 함수는 반드시 UI Thread 에서 작동해야함.
    if (userData != null) {
        val url = Constants2.MY_AUTH_URL + "?cmdType=modify&f=m&pd=" + Utils.getDefaultPD(activity.applicationContext)
        withContext(Dispatchers.Main) {
            callBack(url)
        }
    } else {
        // Without user data the callback still runs, but it receives an empty string instead of a
        // URL.
        withContext(Dispatchers.Main) {
            callBack("")
        }
    }
}
