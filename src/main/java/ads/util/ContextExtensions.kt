package ads.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/** Context shorthands of the ad SDK (system services and dp conversion). */
fun Context.getConnectivityManager(): ConnectivityManager? = DeviceUtils.getConnectivityManager(this)

fun Context.getTelephonyManager(): TelephonyManager? = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

fun Context.dpToPxFloat(dp: Float): Float = DeviceUtils.dpToPxFloat(this, dp)

fun Context.dpToPixels(dp: Float): Int = DeviceUtils.dpToPx(this, dp)

/** Sets the activity's requested screen orientation (an ActivityInfo.SCREEN_ORIENTATION_* value). */
fun Activity.setScreenOrientation(orientation: Int) {
    requestedOrientation = orientation
}

/** The first locale of the context's configuration, or null when it has none. */
val Context.locale: Locale?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales.get(0)
    else @Suppress("DEPRECATION") resources.configuration.locale
