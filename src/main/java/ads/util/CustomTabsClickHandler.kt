/*
 * Opens ad click-through URLs in a Custom Tab bound to a browser package, using the given context
 * when it is an Activity or else the SDK's current activity. When the library class is missing, no
 * activity or package is found, or every launch throws, the same URLs go to
 * ViewIntentClickHandler.
 */
package ads.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import annotations.PublicApi
import com.naver.ads.NasLogger
import com.naver.ads.internal.AdsSdkManager

class CustomTabsClickHandler : ClickHandler {

    override fun handleClick(context: Context, vararg clickThroughs: String): Boolean {
        // The SDK's current activity may be null, in which case Custom Tabs is skipped and only
        // the fallback runs.
        val activity = context as? Activity ?: AdsSdkManager.getCurrentActivity()
        // Checks by class name before any Custom Tabs type is used, so a missing dependency only
        // logs and then falls through to the fallback.
        if (!ClassLoaders.isClassAvailable(CUSTOM_TABS_INTENT_CLASS)) {
            NasLogger.logError(LOG_TAG, "To use CustomTabsClickHandler, you need to add the `androidx.browser:browser` dependency.")
        } else if (activity != null) {
            val packageName = CustomTabsClient.getPackageName(activity, supportedPackages, false)
            if (packageName == null) {
                NasLogger.logWarn(LOG_TAG, "Unable to find a supported Custom Tabs package name.")
            } else {
                // URLs are tried in order, and the return inside this inline lambda exits
                // handleClick itself, so the first URL that launches wins. A URL that throws is
                // logged and the next one is tried.
                clickThroughs.forEach { clickThrough ->
                    try {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        customTabsIntent.intent.setPackage(packageName)
                        customTabsIntent.launchUrl(activity, Uri.parse(clickThrough))
                        return true
                    } catch (th: Exception) {
                        NasLogger.logWarn(LOG_TAG, th.message)
                    }
                }
            }
        }
        // Fall back to a plain VIEW intent when Custom Tabs could not be used
        return ViewIntentClickHandler().handleClick(context, *clickThroughs)
    }

    companion object {
        const val LOG_TAG = "f"
        const val CUSTOM_TABS_INTENT_CLASS = "androidx.browser.customtabs.CustomTabsIntent"

        @JvmField
        val supportedPackages = listOf("com.android.chrome")

        @PublicApi
        @JvmStatic
        fun isCustomTabsAvailable(): Boolean {
            return ClassLoaders.isClassAvailable(CUSTOM_TABS_INTENT_CLASS)
        }
    }
}
