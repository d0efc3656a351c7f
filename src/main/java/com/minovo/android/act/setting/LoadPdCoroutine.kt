/*
 * Fetches the default pd value, then switches to the main thread to start the pd login redirect.
 */
package com.minovo.android.act.setting

import com.minovo.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingActivity.loadPd() {
    val pd = Utils.getDefaultPD(this)
    withContext(Dispatchers.Main) {
        loginPdRedirect(pd)
    }
}
