/*
 * Passes each user data value, which may be null, to updateUserInfo.
 */
package com.minovo.android.act.setting

import app.provider.DownloadData

internal fun SettingActivity.updateUserData(userInfo: DownloadData?) {
    updateUserInfo(userInfo)
}
