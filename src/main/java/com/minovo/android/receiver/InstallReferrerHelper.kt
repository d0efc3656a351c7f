/*
 * Reads the install referrer from the Play install referrer service and passes it to the app as a
 * broadcast. A single shared helper comes from getInstance. Each connect call builds a new client.
 * When setup reports OK, connect reads the referrer details on an IO coroutine, logs them, sets
 * check_install_referer to false, closes the connection and sends the setInstallScheme broadcast
 * with the referrer string under sendscheme. No other setup result, and no service disconnect,
 * triggers any action.
 */
package com.minovo.android.receiver

import android.content.Context
import android.content.Intent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.minovo.android.AppLog
import com.minovo.android.util.MinovoPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallReferrerHelper private constructor() {

    /**
     * Must be assigned by connect before any use. The listener and coroutine read this property,
     * not a local copy, so they act on the client assigned most recently.
     */
    private lateinit var referrerClient: InstallReferrerClient

    fun connect(context: Context) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // The referrer is read off the setup callback thread, on the IO
                        // dispatcher.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val response = referrerClient.installReferrer
                                // Referrer 정보
                                val referrerUrl = response.installReferrer
                                val responseInstallBeginTimestampSeconds = response.installBeginTimestampSeconds
                                AppLog.log("-- referrerUrl> $referrerUrl, $responseInstallBeginTimestampSeconds")

                                val prefs = MinovoPrefs.getInstance(context)
                                prefs.putBoolean("check_install_referer", false)

                                referrerClient.endConnection()

                                val intent = Intent().apply {
                                    action = "setInstallScheme" // 사용자 정의 action
                                    putExtra("sendscheme", referrerUrl)
                                    // Only receivers in the com.minovo.android package get this
                                    // broadcast.
                                    setPackage("com.minovo.android")
                                }
                                context.sendBroadcast(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The connection is closed on this path too, so the client is
                                // released whether or not the read succeeds.
                                referrerClient.endConnection()
                            }

                        }


                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
    }

    companion object {
        @Volatile
        private var instance: InstallReferrerHelper? = null

        @JvmStatic
        fun getInstance(): InstallReferrerHelper {
            // The volatile read skips the lock once an instance exists. The second check inside
            // synchronized stops two threads that both saw null from each creating a helper.
            return instance ?: synchronized(this) {
                instance ?: kotlin.run {
                    val ins = InstallReferrerHelper()
                    instance = ins
                    ins
                }
            }
        }
    }
}
