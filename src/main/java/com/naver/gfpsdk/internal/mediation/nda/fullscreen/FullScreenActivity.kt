/*
 * Runs a full-screen ad screen that reports its lifecycle and window-focus state to the rest of
 * the app through broadcasts. onCreate reads a channel id and an optional orientation from the
 * launching intent, applies immersive settings and registers itself with FullScreenAd. Only then
 * does it send the ready-to-show broadcast. Every broadcast carries the channel id under one fixed
 * key and is limited to this app's package, so the receivers for that channel can tell which ad it
 * is about. The shown flag follows window focus so that resume, pause and focus changes send shown
 * and hidden without repeating the same state.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ads.util.setScreenOrientation
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

class FullScreenActivity : AppCompatActivity() {

    @VisibleForTesting
    var orientation = DEFAULT_ORIENTATION

    /**
     * Whether the window currently has focus; drives the shown and hidden broadcasts.
     */
    private var shown = true

    @VisibleForTesting
    var receiveChannelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receiveChannelId = intent.getStringExtra(EXTRA_RECEIVE_CHANNEL_ID) ?: ""
        orientation = intent.getIntExtra(EXTRA_ORIENTATION, DEFAULT_ORIENTATION)
        applyFullScreenSettings()
        // Registration happens before the ready_to_show broadcast, so the activity is already
        // registered when receivers react to it.
        FullScreenAd.registerActivity(this@FullScreenActivity)

        sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        NasLogger.logInfo(TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    override fun onResume() {
        super.onResume()
        // Reports shown on resume only while the window is still treated as focused; a focus
        // change reports it otherwise.
        if (shown) {
            sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports hidden on pause only if focus was already lost; if focus is still held, the flag
        // stays true.
        if (!shown) {
            sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onDestroy() {
        sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.destroy")
        // Clears the orientation request set in applyFullScreenSettings before the activity goes
        // away.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        NasLogger.logInfo(TAG, "activity onBackPressed")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Skips repeat values, so each focus gain or loss sends at most one shown or hidden
        // broadcast.
        if (shown == hasFocus) {
            return
        }

        shown = hasFocus
        if (hasFocus) {
            sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new Configuration, which is Parcelable, to receivers as an extra under
        // gfp_new_config.
        sendStateBroadcast("com.naver.gfpsdk.nda.fullscreen.config_change", mapOf("gfp_new_config" to newConfig))
    }

    private fun applyFullScreenSettings() {
        // With no orientation extra the value stays at the Int.MIN_VALUE sentinel, and the
        // activity locks its current orientation instead.
        if (orientation != DEFAULT_ORIENTATION) {
            setScreenOrientation(orientation)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        supportActionBar?.hide()
        // Android R and later hide the system bars through WindowInsetsController and allow
        // drawing into short-edge cutouts. Older versions use the deprecated systemUiVisibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
    }

    private fun sendStateBroadcast(action: String, extras: Map<String, Parcelable>? = null) {
        val intent = Intent(action).apply {
            putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
            extras?.forEach { putExtra(it.key, it.value) }
            // setPackage limits delivery to receivers in this app's own package.
            setPackage(packageName)
        }
        NasLogger.logInfo(TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    companion object {
        private const val TAG = "FullScreenActivity"
        private const val DEFAULT_ORIENTATION = Int.MIN_VALUE
        private const val EXTRA_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"
        private const val EXTRA_ORIENTATION = "gfp_orientation"

        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, FullScreenActivity::class.java)
        }

        fun launch(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }
}
