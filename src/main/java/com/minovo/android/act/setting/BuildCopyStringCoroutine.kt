/*
 * Gathers identifiers from preferences, the ad-ID loader and the token repository, formats them
 * into one multi-line string, and then switches to the main thread to show the copy dialog, since
 * dialogs must be created there.
 */
package com.minovo.android.act.setting

import com.minovo.android.AppLog
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.vo.DefineVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingActivity.buildCopyString() {
    val adid = AppUtils.loadAdId(prefs, this)
    val sid = Utilk.getPrefValue("ENR_SID")
    val bid = Utilk.getPrefValue("ENR_BID")
    val userinfo = loginGate.tokenRepository.getUserData(true)
    // Null when getUserData returns no user, so MID then reads "null".
    val mid = userinfo?.userIdMd5

    val awsKey = prefs.getString("AK")
    val version = DefineVo.getInstance().version

    val copyString =
        "SID : $sid\nBID : $bid\nMID : $mid\n ADID : $adid\nAWSKEY : ${awsKey}\n$version\n}"

    AppLog.log("copyString : $copyString")
    withContext(Dispatchers.Main) {
        showCopyDialog(copyString)
    }
}
