/*
 * Loads the stored login pair, then switches to the main thread to open the info-check page with
 * both of its values.
 */
package com.minovo.android.act.setting

import com.minovo.android.util.Utilk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingActivity.loadUserInfo() {
    val loginInfo = Utilk.loadLoginInfo(this@loadUserInfo)
    val t1 = loginInfo.first
    val pd = loginInfo.second
    withContext(Dispatchers.Main) {
        loginRedirect(t1, pd)
    }
}
