/*
 * Turns the home ad API's string response into a MainAdVo with the presenter's shared Gson and
 * passes it to the listener, while call errors are only logged.
 */
package com.minovo.android.act.main.mainFragment

import callback.ResultCallback
import app.network.ApiCallback
import com.minovo.android.AppLog
import com.minovo.android.vo.main.MainAdVo

class MainAdApiCallback(
    private val presenter: MainHomePresenter,
    private val listener: ResultCallback<MainAdVo>
) : ApiCallback<String> {
    override fun onSuccess(s: String?) {

        // A null body, or one Gson cannot parse, never reaches the listener.
        s?.let {

            try {

                var vo = presenter.gson.fromJson(it, MainAdVo::class.java)

                listener.onResult(vo)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onError(t: Throwable) {
        AppLog.log(t.toString())
    }
}
