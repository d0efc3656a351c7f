/*
 * Opens the login screen at the info-check URL, passing t1 and pd as query parameters.
 */
package com.minovo.android.act.setting

import android.content.Intent
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2

internal fun SettingActivity.loginRedirect(t1: String?, pd: String?) {
    val intent = Intent(this, LoginActivityTitle::class.java)
    intent.putExtra("initUrl", Constants2.INFO_CHECK_URL + "?t1=$t1&pd=$pd")
    startActivityWithAnimation(intent, -1)
}
