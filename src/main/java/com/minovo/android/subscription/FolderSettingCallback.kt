/*
 * Handles the server's answer to a folder settings request made from a MinovoBaseActivity. A JSON
 * code of 200 marks the subscription state as changed in preferences and then reports true to the
 * ResultCallback. Any other code, or a transport error, shows a one-button alert instead. The
 * ResultCallback is called only on success, and a null result returns without any feedback.
 */
package com.minovo.android.subscription

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.gson.JsonParser
import com.minovo.android.util.MinovoPrefs
import app.network.ApiCallback
import app.main.activity.MinovoBaseActivity
import callback.ResultCallback

class FolderSettingCallback(private val activity: MinovoBaseActivity, private val callback: ResultCallback<Boolean>) : ApiCallback<String> {

    override fun onSuccess(result: String?) {
        if (result == null ){
            return
        }


        // The trim predicate drops spaces and control characters at both ends before parsing.
        val jo = JsonParser().parse(result.trim { it <= ' ' }).asJsonObject
        val code = jo["code"].asInt
        if ( code == 200 ) {
            // The flag is written before the callback runs, so anything the callback triggers
            // already sees it.
            MinovoPrefs.getInstance(activity).putBoolean("SUBSCRIBE_STATE_CHANGE", true)

            callback.onResult(true)

        } else {
            // A msg that is absent or JSON null falls back to the default duplicate-name text.
            var message: String? = jo["msg"]?.takeUnless { it.isJsonNull }?.asString
            if ( message == null ) {
                message = "이미 사용중인 폴더명 입니다."
            }
            val alertDialog = AlertDialog.Builder(activity)

            alertDialog.setMessage(message)

            alertDialog.setPositiveButton(
                "확인",
                DialogInterface.OnClickListener { dialog, which -> onWarningConfirmClick(dialog, which) })

            alertDialog.show()
        }
    }

    override fun onError(error: Throwable) {
        val alertDialog = AlertDialog.Builder(activity)

        alertDialog.setMessage("데이터 호출에 실패했습니다. 잠시 후 다시 시도해 주세요.")

        alertDialog.setPositiveButton(
            "확인",
            DialogInterface.OnClickListener { dialog, which -> onConfirmClick(dialog, which) })

        alertDialog.show()
    }


    private fun onConfirmClick(dialog: DialogInterface?, which: Int) {

    }


    private fun onWarningConfirmClick(dialog: DialogInterface?, which: Int) {

    }

}
