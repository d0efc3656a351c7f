/*
 * Converts between dp and pixels with the context's display metrics and reads screen size,
 * orientation, memory, connectivity and package facts. Conversions to Int truncate toward zero.
 * getApplicationInfo is the exception to the null-on-failure rule: it lets PackageManager's
 * exception through.
 */
package ads.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.util.TypedValue
import android.view.Surface
import android.view.WindowManager

/** Density conversion and device/app information of the ad SDK. Lookups that fail return null. */
object DeviceUtils {

    /**
     * applyDimension multiplies dp by the display density; at density 2.75, 10 dp gives 27.5 px.
     */
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Truncates, so 27.5 px becomes 27.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dpToPxFloat(context, dp).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * Truncates too: 100 px at density 2.75 gives 36.36..., returned as 36.
     */
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun pixelsToDp(context: Context, px: Int): Int = pxToDp(context, px)

    /**
     * The extension forms get JVM names ending in Ext because their compiled signatures would
     * otherwise clash with the static overloads.
     */
    @JvmName("dpToPxFloatExt")
    fun Context.dpToPxFloat(dp: Float): Float = dpToPxFloat(this, dp)

    @JvmName("dpToPxExt")
    fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

    /**
     * Unlike pxToDp, this keeps the fraction: 100 px at density 2.75 gives about 36.36.
     */
    @JvmName("pixelsToDpExt")
    fun Context.pixelsToDp(px: Int): Float = px / resources.displayMetrics.density

    /**
     * Null only when the resources or display metrics are null.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int? = context.resources?.displayMetrics?.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int? = context.resources?.displayMetrics?.heightPixels

    @JvmStatic
    fun getConfigOrientation(context: Context): Int? = context.resources?.configuration?.orientation

    /**
     * Uses the deprecated defaultDisplay; null when the window service is unavailable.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getDisplayRotation(context: Context): Int? =
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation

    /** An ActivityInfo.SCREEN_ORIENTATION_* value for the activity's current rotation and configuration. */
    @JvmStatic
    fun getDisplayOrientation(activity: Activity): Int {
        // A missing rotation is treated as the natural 0° rotation.
        val rotation = getDisplayRotation(activity) ?: Surface.ROTATION_0
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Combines the rotation with the configuration's landscape flag. ROTATION_90 with a
        // portrait configuration gives REVERSE_PORTRAIT, and ROTATION_270, which reaches the else
        // branch, with a landscape configuration gives REVERSE_LANDSCAPE.
        return when (rotation) {
            Surface.ROTATION_0 -> if (landscape) android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> if (landscape) android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_180 -> if (landscape) android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> if (landscape) android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Fills a new MemoryInfo from ActivityManager; null when the service is unavailable.
     */
    @JvmStatic
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo? =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { am ->
            ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        }

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Any exception while loading the label yields null.
     */
    @JvmStatic
    fun getAppName(context: Context): String? =
        runCatching { context.applicationInfo.loadLabel(context.packageManager).toString() }.getOrNull()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getInstallerPackageName(context: Context): String? = runCatching {
        // API 30 and later read the installer from InstallSourceInfo, while older versions use the
        // deprecated call. Either may return null, and a thrown exception also yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }.getOrNull()

    /**
     * Not wrapped in runCatching, so PackageManager's NameNotFoundException reaches the caller.
     */
    @JvmStatic
    fun getApplicationInfo(context: Context, flags: Int): ApplicationInfo =
        context.packageManager.getApplicationInfo(context.packageName, flags)
}
