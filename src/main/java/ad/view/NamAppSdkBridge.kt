package ad.view

import android.view.View
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import annotations2.RestrictedApi
import com.naver.ads.NasLogger

/**
 * There is one listener for the whole process, and both callbacks only log.
 */
internal object NamAppSdkBridge : AppEnvBridge.EnvListener {
    private val LOG_TAG = NamAppSdkBridge::class.java.simpleName

    /**
     * This is the object the WebView exposes to JavaScript as namAppSDKBridge.
     */
    val bridge = AppEnvBridge(this)

    override fun onNacUpdated(nac: String?) {
        NasLogger.logInfo(LOG_TAG, "onUpdateNac($nac)")
    }

    override fun onAppEnv(appEnvParam: AppEnvBridge.AppEnvParam) {
        NasLogger.logInfo(LOG_TAG, "onPostAppEnvironment($appEnvParam)")
    }

    @VisibleForTesting
    fun noOp() {
    }

    /**
     * WebView에 `namAppSDKBridge` 자바스크립트 인터페이스를 설치합니다.
     *
     * @param webView 컨테이너 앱 내 WebView 객체
     */
    @JvmStatic
    @RestrictedApi
    fun installBridge(webView: View) {
        addJavascriptInterfaceTo(webView)
    }

    /**
     * WebView 내 `namAppSDKBridge` 객체의 설치 여부를 확인합니다.
     *
     * @param webView 컨테이너 앱 내 WebView 객체
     * @param resultCallback 설치 여부를 전달받는 콜백
     */
    @JvmStatic
    @RestrictedApi
    fun isBridgeInstalled(webView: View, resultCallback: (Boolean) -> Unit) {
        // The result arrives as JSON text "true" or "false". toBoolean maps any other text to
        // false.
        evaluateJavascript2(webView, "javascript:Boolean(window.namAppSDKBridge)") {
            resultCallback.invoke(it.toBoolean())
        }
    }

    private fun addJavascriptInterfaceTo(view: View) {
        // Only a WebView is accepted; any other View throws IllegalArgumentException.
        if (view is WebView) {
            view.addJavascriptInterface(bridge, "namAppSDKBridge")
        } else {
            throw IllegalArgumentException("${view::class.simpleName} is not a supported WebView.")
        }
    }

    /** @param view 컨테이너 앱 내 WebView 객체 */
    private fun evaluateJavascript2(view: View, script: String, callback: (String) -> Unit) {
        if (view is WebView) {
            // The callback runs later with the script's JSON-encoded result, not before this
            // returns.
            view.evaluateJavascript(script, callback)
        } else {
            throw IllegalArgumentException("${view::class.simpleName} is not a supported WebView.")
        }

    }
}
