/*
 * Handles the subscription-count API response by reading the integer "cnt" field of a JSON object
 * body. It saves the count in MinovoPrefs under MY_SUBSCRIPT_COUNT and then passes it to the
 * activity. A null body is ignored, and a failure or an unparsable body only prints a stack trace.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import com.google.gson.JsonParser

class SubscriptCountCallback(private val activity: MinovoBaseActivity) : ApiCallback<String> {
        override fun onFailure(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun onSuccess(response: String?) {
            response ?: return
            try {
                val responseJson = JsonParser().parse(response.trim()).asJsonObject
                val count = responseJson["cnt"].asInt
                // The count is saved first, then shown on screen.
                MinovoPrefs.getInstance(activity).putInt("MY_SUBSCRIPT_COUNT", count)
                activity.setSubscriptCount(count)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
