package com.minovo.android.act.setting

import android.content.Intent
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2

internal fun SettingActivity.loginPdRedirect(pd: String?) {
    val intent = Intent(this, LoginActivityTitle::class.java)
    intent.putExtra("initUrl", Constants2.MY_AUTH_URL + "?pd=$pd")
    // Unlike loginRedirect, this goes through loginAndReloadLauncher, so its result callback runs on
    // return.
    loginAndReloadLauncher.launch(intent)
}
