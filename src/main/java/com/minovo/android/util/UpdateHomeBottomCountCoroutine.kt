/*
 * Requests the subscription count with t1, pd and device parameters through a Gson Retrofit
 * service. The reply goes to SubscriptCountCallback, which stores the count and shows it in the
 * activity.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import app.network.RetrofitProvider
import app.network.RxHelper
import minovo.api.MainApi

suspend fun updateHomeBottomCountCoroutine(activity: MinovoBaseActivity) {
            val params = HashMap<String, String>()
            val trackingParams = Utilk.getTrackingParams(activity)
            params["t1"] = trackingParams.first
            params["pd"] = trackingParams.second
            params["device"] = "aos"
            RxHelper
                .subscribeWithCallback(
                    RetrofitProvider.getInstance(activity)
                        .createGsonService(MainApi::class.java, true).getSubscribeCount(params),
                    SubscriptCountCallback(activity)
                )
    }
