/*
 * Reports an error to the server in the background and, in non-release builds, also keeps a local
 * copy. Send launches an IO coroutine on the activity's lifecycleScope, so a null activity sends
 * nothing and the work follows the activity's lifecycle. Inside, it trims the error code and
 * message to byte limits and gathers tracking data, user data and the app version into a string
 * map. It then posts the map through MainApi.insertSmLog and logs success or failure from the
 * callback. Exceptions raised while building or sending the report are caught and logged rather
 * than passed to the caller.
 */
package com.minovo.android.util

import android.content.pm.PackageManager

import androidx.lifecycle.lifecycleScope

import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import db.logtest.LogTestItemData

import com.minovo.android.AppLog
import com.minovo.android.combinedoder.test.LogTestItemDatabase

import minovo.api.MainApi

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ShoppingManagerError {

    companion object {

        //에러 발생시 기록
        @JvmStatic
        fun Send(
            context: MinovoBaseActivity?,
            errorCode: String,
            logintp: Int,
            resutlMsg: String,
            errorMsg: String,
            ShopCode: String
        ) {
            // A null activity skips the report entirely. lifecycleScope cancels the coroutine when
            // the activity is destroyed, so a report still being built at that point is not sent.
            context?.let { context ->
                context.lifecycleScope.let { scope ->

                    scope.launch(Dispatchers.IO) {
                        try {
                            val sbErrCode = StringBuffer()
                            // Codes of 32 or more UTF-8 bytes are cut to their first 32 bytes; for
                            // example, a 40-character ASCII code keeps its first 32 characters. A
                            // multibyte character split at byte 32 decodes as a replacement
                            // character.
                            if (errorCode.toByteArray(Charsets.UTF_8).size >= 32) {
                                sbErrCode.append(
                                    String(
                                        errorCode.toByteArray(Charsets.UTF_8),
                                        0,
                                        32,
                                        Charsets.UTF_8
                                    )
                                )
                            } else {
                                sbErrCode.append(errorCode)
                            }

                            // Stays empty if the package lookup fails, and becomes 0.0.0 if the
                            // package reports no versionName.
                            var versionName = ""

                            try {
                                val packageInfo = context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0)
                                versionName = packageInfo.versionName ?: "0.0.0"
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }

                            val localPrefs = MinovoPrefs.getInstance(
                                context
                            )
                            val param = HashMap<String, String>()

                            val userInfo = Utilk.getTrackingParams(context)
                            param["t1"] = userInfo.first
                            param["pd"] = userInfo.second
                            param["mobl_id"] = "1001"
                            param["mobl_cd"] = "A"

                            param["usr_dat"] = AppUtils.getUserData(
                                localPrefs,
                                context
                            )

                            // Staging subdomains (containing "stage") and non-release builds both
                            // send err_tp_cd 3. Only a release build on a non-stage subdomain
                            // sends 1.
                            if (Constants2.MOBILE_SUBDOMAIN.contains("stage") || !Constants2.IS_RELEASE) {
                                param["err_tp_cd"] = "3"
                            } else {
                                param["err_tp_cd"] = "1"
                            }
                            param["err_cd"] = sbErrCode.toString()
                            param["login_tp_cd"] = logintp.toString()

                            // 공백일때 그냥 공백삽입
                            param["rst_msg"] = resutlMsg
                            val messageByte =
                                errorMsg.toByteArray(Charsets.UTF_8)
                            // Messages under 1000 UTF-8 bytes are sent whole, and longer ones are
                            // cut to 899 or 900 bytes.
                            val message = if (messageByte.size < 1000) {
                                errorMsg
                            } else {
                                var i = 0
                                var cnt = 0
                                // Counts the bytes with the high bit set among the first 900.
                                // These are negative as a Kotlin Byte, and in UTF-8 they are the
                                // bytes of non-ASCII characters.
                                while (i < 900) {
                                    if (messageByte[i] < 0) {
                                        cnt++
                                    }
                                    i++
                                }
                                // An odd count shortens the cut by one byte. For example, 3 such
                                // bytes give 899, while all-ASCII text (count 0) gives exactly 900
                                // bytes. Any character still split at the end decodes as a
                                // replacement character.
                                val end = if (cnt % 2 != 0) {
                                    899
                                } else {
                                    900
                                }
                                String(messageByte, 0, end, Charsets.UTF_8)
                            }
                            param["err_msg"] = message

                            param["spm_cd"] = ShopCode
                            param["mobl_vrs"] = versionName

                            // The request is handed to RxHelper together with a callback, and the
                            // server's reply only reaches the app log through that callback.
                            RxHelper.subscribeWithCallback(
                                RetrofitProvider.getInstance(context).createGsonService(
                                    MainApi::class.java,
                                    true
                                ).insertSmLog(param),
                                object : ApiCallback<String> {
                                    override fun onSuccess(result: String?) {
                                        val err =
                                            "[SENDLOG] $errorCode, $resutlMsg, $errorMsg, $ShopCode"
                                        AppLog.log(err)
                                    }

                                    override fun onFailure(throwable: Throwable) {
                                        AppLog.log("[SENDLOGFAIL] ", throwable.localizedMessage)
                                    }
                                }
                            )
                            // The local copy is written whatever the send outcome. msg joins the
                            // result message and the possibly cut message with ||, and failures
                            // here are caught separately so they do not reach the outer handler.
                            if (!Constants2.IS_RELEASE) {
                                try {
                                    var ld: LogTestItemData = LogTestItemData()
                                    ld.insert_time = AppUtils.getCurrentTime()
                                    ld.err_cd = errorCode
                                    ld.msg = "$resutlMsg||$message"
                                    ld.shopcode = ShopCode

                                    var l: LogTestItemDatabase? =
                                        LogTestItemDatabase.getDatabase(context)
                                    // getDatabase may return null, in which case no row is stored.
                                    if (l != null) {
                                        l.getTestLogDao()?.insert(ld)
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (ex: Exception) {
                            // Catches any Exception thrown while building or sending the report,
                            // so the launched coroutine ends with a log line instead of an
                            // uncaught error.
                            AppLog.log("[SENDLOGE] ", ex.localizedMessage)
                        }
                    }
                }

            }
        }
    }
}
