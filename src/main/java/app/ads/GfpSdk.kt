package app.ads

import ads.util.Preconditions2
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.naver.gfpsdk.internal.b_2
import sdk.properties.SdkProperties
import sdk.properties.UserProperties

object GfpSdk {

    interface InitError {

        val isRecoverable: Boolean

        val message: String
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface InitListener {
        fun onFailure(error: InitError)
    }

    /**
     * Read through on every access, never cached here.
     */
    @JvmStatic
    val sdkProperties: SdkProperties get() = b_2.a.Q()

    @JvmStatic
    val userProperties: UserProperties get() = b_2.a.S()

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, initResultListener: InitListener? = null) {
        b_2.l(context, initResultListener)
    }

    @JvmStatic
    val isInitialized: Boolean get() = b_2.U()

    @JvmStatic
    fun checkWebView(webView: WebView, resultCallback: (Boolean) -> Unit) {
        // The UI-thread check comes before the delegate call.
        Preconditions2.checkUiThread("WebView checking must be run on UI Thread.")
        b_2.q(webView, resultCallback)
    }

    /**
     * Reaches the same call as registerWebView but accepts any View.
     */
    @JvmStatic
    fun registerView(webView: View) {
        Preconditions2.checkUiThread("WebView must be registered on UI Thread.")
        b_2.p(webView)
    }

    @JvmStatic
    fun registerWebView(webView: WebView) {
        Preconditions2.checkUiThread("WebView must be registered on UI Thread.")
        b_2.p(webView)
    }

    @JvmStatic
    fun pause() {
        b_2.Z()
    }

    @JvmStatic
    fun resume() {
        b_2.a0()
    }

    @JvmStatic
    fun setSdkProperties(sdkProperties: SdkProperties) {
        b_2.a.i(sdkProperties)
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        b_2.a.j(userProperties)
    }
}
