/*
 * Gives static access to InternalGfpSdk. Initialization, property access and WebView registration
 * all delegate to it, and the WebView calls first pass a UI-thread check. The property getters and
 * setters read and write the same InternalGfpSdk properties.
 */
package app.ads

import ads.util.Preconditions2
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.naver.gfpsdk.internal.InternalGfpSdk
import sdk.properties.SdkProperties
import sdk.properties.UserProperties

object GfpSdk {

    interface InitError {

        val isRecoverable: Boolean

        val message: String
    }

    fun interface InitListener {
        fun onFailure(error: InitError)
    }

    @JvmStatic
    val sdkProperties: SdkProperties get() = InternalGfpSdk.sdkProperties

    @JvmStatic
    val userProperties: UserProperties get() = InternalGfpSdk.userProperties

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, initResultListener: InitListener? = null) {
        InternalGfpSdk.initialize(context, initResultListener)
    }

    @JvmStatic
    val isInitialized: Boolean get() = InternalGfpSdk.isInitializedSynchronized

    /**
     * The UI-thread check runs before anything reaches InternalGfpSdk.
     */
    @JvmStatic
    fun checkWebView(webView: WebView, resultCallback: (Boolean) -> Unit) {
        Preconditions2.checkUiThread("WebView checking must be run on UI Thread.")
        InternalGfpSdk.checkWebView(webView, resultCallback)
    }

    /**
     * Accepts any View, unlike registerWebView, but both go through the same UI-thread check to
     * the same attachWebView call.
     */
    @JvmStatic
    fun registerView(webView: View) {
        Preconditions2.checkUiThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.attachWebView(webView)
    }

    @JvmStatic
    fun registerWebView(webView: WebView) {
        Preconditions2.checkUiThread("WebView must be registered on UI Thread.")
        InternalGfpSdk.attachWebView(webView)
    }

    @JvmStatic
    fun pause() {
        // InternalGfpSdk keeps no pausable state in this build, so there is nothing to pause.
    }

    @JvmStatic
    fun resume() {
        // Nothing was paused (see pause), so there is nothing to resume.
    }

    @JvmStatic
    fun setSdkProperties(sdkProperties: SdkProperties) {
        InternalGfpSdk.sdkProperties = sdkProperties
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        InternalGfpSdk.userProperties = userProperties
    }
}
