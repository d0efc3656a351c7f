/*
 * Context helpers: one applies the SDK theme as the night-mode bits of a copied configuration, and
 * the others find an Activity behind context wrappers and add FLAG_ACTIVITY_NEW_TASK when starting
 * an activity from a non-Activity context.
 */
package ad.view

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import app.ads.GfpSdk
import app.ads.ThemeMode

object NightModeContextHelper {

    fun wrapWithNightMode(base: Context): Context {
        val sdk = GfpSdk.sdkProperties
        val themeMode = sdk.theme
        return base.createConfigurationContext(Configuration(base.resources.configuration).apply {
            // Only the night bits change, because the other uiMode bits survive the mask; a theme
            // other than DARK or LIGHT gives UNDEFINED.
            uiMode = when (themeMode) {
                ThemeMode.DARK -> Configuration.UI_MODE_NIGHT_YES
                ThemeMode.LIGHT -> Configuration.UI_MODE_NIGHT_NO
                else -> Configuration.UI_MODE_NIGHT_UNDEFINED
            } or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        })
    }

    fun isActivityContext(context: Context?): Boolean {
        if (context is Activity) {
            return true
        }
        if (context is Application || context is Service) {
            return false
        }
        // Recurses through baseContext until an Activity, an Application, a Service or a
        // non-wrapper decides the result.
        return if (context !is ContextWrapper) {
            false
        } else isActivityContext(context.baseContext)
    }

    fun startActivitySafely(context: Context, intent: Intent) {
        if (!NightModeContextHelper.isActivityContext(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }
}
