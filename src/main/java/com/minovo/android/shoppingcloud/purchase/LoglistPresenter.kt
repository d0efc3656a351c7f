/*
 * Loads log entries saved as text in shared preferences, turns them into LogData objects and hands
 * them to LogListActivityKt. init must run before the activity reads getData. It ends by calling
 * setView, so the list is filled before the activity's adapter exists.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context
import com.minovo.android.shoppingcloud.Presenter
import com.minovo.android.shoppingcloud.data.LogData
import com.minovo.android.shoppingcloud.log.LogListActivityKt
import com.minovo.android.util.SharedPrefManager
import com.google.gson.Gson
import com.google.gson.JsonParser

class LoglistPresenter(var context: Context) : Presenter{

    var activity : LogListActivityKt
    var dataList = ArrayList<Any>()

    init {
        // Building this from any other context throws ClassCastException.
        activity = context as LogListActivityKt
    }
    override fun init() {
        val logTemp = SharedPrefManager.getInstance(context).getStringValue("worker-log", "")
        // An empty or missing value leaves dataList empty, and setView is still called.
        if (logTemp != "") {
            // stored entries are comma-separated JSON objects; wrap them into an array and list them in reverse order
            val logTempArray = "[" + logTemp + "]"

            val p = JsonParser()
            val arr = p.parse(logTempArray.trim()).asJsonArray
            // For a stored value of two objects A,B the text becomes [A,B] and the list holds B
            // then A, so the last stored entry is listed first.
            for (item in arr.reversed()) {
                dataList.add(Gson().fromJson(item.asJsonObject, LogData::class.java))
            }
        }

        activity.setView()
    }

    override fun getData(): ArrayList<Any> {
        return dataList
    }

    override fun dataRefresh(isSuccess: Boolean) {
        if (isSuccess)
        activity.updateView()
    }

    override fun sendError(err: String) {
        activity.errToastShow(err)
    }

}
