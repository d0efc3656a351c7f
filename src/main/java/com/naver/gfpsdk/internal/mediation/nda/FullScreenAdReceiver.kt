/*
 * Listens for full-screen ad broadcasts and passes them to an AdLifecycleListener. Only intents
 * whose ad-key extra equals receiveChannelId are handled. Each of the five known actions maps to
 * one listener callback, and other actions are only logged. Registering with intentFilter limits
 * delivery to those five actions.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import annotations.ExperimentalApi
import com.naver.ads.NasLogger

internal class FullScreenAdReceiver(
    private val adListener: AdLifecycleListener,
    private val receiveChannelId: String = "",
) : BroadcastReceiver() {

    var intentFilter = IntentFilter().apply {
        addAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        addAction("com.naver.gfpsdk.nda.fullscreen.config_change")
        addAction("com.naver.gfpsdk.nda.fullscreen.shown")
        addAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        addAction("com.naver.gfpsdk.nda.fullscreen.destroy")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored and no callback fires.
        intent ?: return

        if (matchesAdKey(intent).not()) {
            return
        }

        when (intent.action) {
            "com.naver.gfpsdk.nda.fullscreen.ready_to_show" -> {
                adListener.onAdReadyToStart()
            }
            "com.naver.gfpsdk.nda.fullscreen.config_change" -> {
                // API 33 and later use the typed extra lookup; older versions use the untyped one
                // with a safe cast, so a missing or non-Configuration extra reaches the listener
                // as null.
                val newConfig = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<Parcelable>(EXTRA_NEW_CONFIG) as? Configuration
                } else {
                    intent.getParcelableExtra(EXTRA_NEW_CONFIG, Configuration::class.java)
                }
                adListener.onConfigurationChanged(newConfig)
            }
            "com.naver.gfpsdk.nda.fullscreen.shown" -> {
                adListener.onAdShown()
            }
            "com.naver.gfpsdk.nda.fullscreen.hidden" -> {
                adListener.onAdHidden()
            }
            "com.naver.gfpsdk.nda.fullscreen.destroy" -> {
                adListener.onAdDestroyed()
            }
            else -> {
                NasLogger.logDebug("FullScreenBroadcastReceiver", "No target action - ${intent.action}")
            }
        }
    }

    // Only broadcasts addressed to this receiver's channel are handled
    @ExperimentalApi
    fun matchesAdKey(intent: Intent): Boolean = receiveChannelId == intent.getStringExtra(EXTRA_AD_KEY)

    companion object {
        const val EXTRA_AD_KEY = "GFP_FULL_SCREEN_AD_KEY"
        const val EXTRA_NEW_CONFIG = "gfp_new_config"
    }
}
