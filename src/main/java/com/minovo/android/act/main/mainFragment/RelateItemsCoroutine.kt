/*
 * Starts two requests, related category goods and related ads, and zips them with fallbacks into a
 * RelateDetailCallback for the given view and holder. The subscription is kept in
 * mAct.disposables.
 */
package com.minovo.android.act.main.mainFragment

import android.view.View
import minovo.api.MainApi
import app.main.relate.RelateHolder
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk

suspend fun MainHomePresenter.loadRelateItems(activity: MainActivity, mAct: MainActivity, cate: String, modelNo: String, presenter: MainHomePresenter, view: View?, holder: RelateHolder?) {

    val auth = activity.tokenManager.tokenRepository.getToken(true)
    // The login pair is read from activity, while the version and the Retrofit service come from
    // mAct.
    val pair = Utilk.loadLoginPair(activity.loginGate, activity.applicationContext)
    val apK = pair.first
    val pD = pair.second
    val ver = AppUtils.getAppVersion(mAct)
    val relatedCateGoods = RetrofitProvider.getInstance(mAct).createGsonService(MainApi::class.java, true).getRelatedCateGoods(hashMapOf(
        "ver" to ver, "device" to "aos", "cate" to cate.take(6), "modelno" to modelNo
    ))

    val relatedAd =
        RetrofitProvider.getInstance(mAct).createGsonService(MainApi::class.java, true).getRelatedAd(apK, pD, "aos", ver, "home_recommend", cate = cate, size = 10)

    var related = RxHelper.zipWithFallbacks(relatedCateGoods, relatedAd, RelateDetailCallback(presenter, view, holder))
    mAct.disposables.add(related)
}
