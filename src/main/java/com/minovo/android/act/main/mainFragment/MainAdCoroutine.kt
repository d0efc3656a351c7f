/*
 * Requests the main banner data with a fixed request map and hands the stream to MainAdApiCallback
 * through RxHelper.
 */
package com.minovo.android.act.main.mainFragment

import minovo.api.MainApi
import callback.ResultCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.vo.main.MainAdVo

/**
 * MainAdApiCallback parses with the explicit presenter argument's gson, not the receiver's.
 */
suspend fun MainHomePresenter.loadMainAd(mAct: MainActivity, presenter: MainHomePresenter, listener: ResultCallback<MainAdVo>) {
    // The second element of the login pair is sent as the pd parameter.
    val safeToken = Utilk.loadLoginPair(mAct.loginGate, mAct.applicationContext).second
    // The type value mo_toast and os aos are fixed; only version and pd vary per call.
    val req = hashMapOf(
        "os" to "aos", "ver" to AppUtils.getAppVersion(mAct), "type" to "mo_toast", "app" to "Y", "pd" to safeToken
    )
    val api = RetrofitProvider.getInstance(mAct).createGsonService(MainApi::class.java, true)
    RxHelper.subscribeWithCallback(api.getMainBannerData(req), MainAdApiCallback(presenter, listener))
}
