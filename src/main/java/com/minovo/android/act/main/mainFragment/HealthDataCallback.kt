/*
 * Parses a health-data response with a Gson that serializes nulls and hands a non-empty data list,
 * along with the index given at construction, to the listener; progress is hidden on every path.
 */
package com.minovo.android.act.main.mainFragment

import app.health.HealthDataListener
import app.network.ApiCallback
import com.minovo.android.vo.ResponseHealthData
import com.google.gson.GsonBuilder

class HealthDataCallback(private val listener: HealthDataListener?, private val index:Int) : ApiCallback<String> {


    override fun onError(throwable: Throwable) {
        listener?.hideProgress()
        listener?.showError()
    }

    override fun onSuccess(result: String?) {

        try {
            result?.let { it ->
                if (!it.isNullOrEmpty()) {
                    var healthInfo = GsonBuilder().serializeNulls().create().fromJson(it, ResponseHealthData::class.java)
                    if ( !healthInfo.data.isNullOrEmpty() )
                    {
                        listener?.setHealthData(healthInfo.data,index)
                    }
                }
            }
            // A null or empty result, or empty data, only hides progress and shows no error;
            // showError is reserved for exceptions and onError.
            listener?.hideProgress()
        } catch ( e:Exception) {
            e.printStackTrace()
            listener?.hideProgress()
            listener?.showError()
        }

    }
}
