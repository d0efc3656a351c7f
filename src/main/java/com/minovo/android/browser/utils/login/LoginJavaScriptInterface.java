/*
 * Relays calls made by the login page's JavaScript into LoginListener callbacks. Each
 * @JavascriptInterface method is entered on a WebView background thread, so it posts a Runnable to
 * the activity's UI thread and forwards the call from there. Inside the Runnable the weak
 * references are read again, and the call is dropped unless the listener still exists and the
 * activity is alive, not finishing and not destroyed. Only weak references are held, so the bridge
 * does not keep the activity, WebView or listener from being collected.
 * MinovoBrowserLoginWebViewManager registers it under the JavaScript name "android".
 */
package com.minovo.android.browser.utils.login;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.minovo.android.AppLog;

import com.minovo.android.util.AppUtils;

import java.lang.ref.WeakReference;

import app.main.activity.MinovoBaseActivity;

public class LoginJavaScriptInterface {
    @JavascriptInterface
    public void sendLog(final String urlText, final String docText) {
    }

    /**
     * Every reference is weak; a null listener, which the two-argument constructor passes, turns
     * each forwarded call into a no-op because the liveness check fails.
     */
    public LoginJavaScriptInterface(MinovoBaseActivity activity, WebView webView,
                                    MinovoBrowserLoginWebViewManager.LoginListener listener) {
        activityRef = new WeakReference<>(activity);
        webViewRef = new WeakReference<>(webView);
        listenerRef = new WeakReference<>(listener);
    }
    public LoginJavaScriptInterface(MinovoBaseActivity activity, WebView webView) {
        this(activity, webView, null);
    }


    /**
     * Public, and read on the UI thread inside each posted Runnable, so replacing a reference
     * redirects later deliveries, including ones already posted.
     */
    public WeakReference<MinovoBrowserLoginWebViewManager.LoginListener> listenerRef;
    public WeakReference<MinovoBaseActivity> activityRef;
    public WeakReference<WebView> webViewRef;

    /**
     * Forwards the page's HTML text unchanged to onProcessHtml.
     */
    @JavascriptInterface
    public void processHTML(String html) {
        AppUtils.log("MinovoBrowserLoginJavaScriptInterface processHTML start "    );
        // Copied into a final local so the anonymous Runnable can capture it.
        final String data = html;
        // The bridge thread must not touch views or the listener directly; posting moves the work
        // to the main thread, and if the caller is already on it, runOnUiThread runs the Runnable
        // at once.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run 333444");
                // Read again here rather than before posting, since the referents can be collected
                // or the activity closed while the Runnable waits in the queue.
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                // Skips delivery into an activity that is finishing or destroyed, so listeners
                // never act on a screen that is going away.
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onProcessHtml(data);
                }
            }
        });
    }

    @JavascriptInterface
    public void onNewWebview() {
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onNewWebview "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run 333444wew");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onNewWebview();
                }
            }
        });
    }

    /**
     * Parameterless success signal; it forwards an empty string as the script, while onLoginSucess
     * below forwards the page's message to the same listener method.
     */
    @JavascriptInterface
    public void onLoginSuccess(){
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onLoginSuccess "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run 333444wew");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onLoginSuccess("");
                }
            }
        });
    }


    /**
     * Spelled differently from onLoginSuccess, so the page can call either name; both end in
     * listener.onLoginSuccess, this one with msg exactly as the page passed it.
     */
    @JavascriptInterface
    public void onLoginSucess(final String msg ){
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onLoginSucess "  , msg  );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run 333444wew");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onLoginSuccess(msg);
                }
            }
        });
    }

    @JavascriptInterface
    public void onLoginFail(){
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onLoginFail "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run wewrwrwr233");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onLoginFail();
                }
            }
        });
    }

    /**
     * Lets the page ask the app to start the login step; forwarded as onRunLogin.
     */
    @JavascriptInterface
    public void runLogin(){
        AppLog.log("MinovoBrowserLoginJavaScriptInterface runLogin "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run wewrwrwr233");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onRunLogin();
                }
            }
        });
    }

    /**
     * Failure with a payload: msg is passed through as the script argument of onLoginFailData,
     * unlike onLoginFail, which carries nothing.
     */
    @JavascriptInterface
    public void onLoginFailData(String msg){
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onLoginFailData "  , msg  );
        final String scriptStr = msg;
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run onLoginFailData");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onLoginFailData(scriptStr);
                }
            }
        });
    }

    /**
     * Forwarded as onLogoutSuccess with no data.
     */
    @JavascriptInterface
    public void logoutSuccess() {
        AppLog.log("MinovoBrowserLoginJavaScriptInterface logoutSuccess "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run wewrwrwr233");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onLogoutSuccess();
                }
            }
        });
    }

    /**
     * The message is logged without its text and then handed unchanged to listener.onError.
     */
    @JavascriptInterface
    public void onError(final String message) {
        AppLog.log("MinovoBrowserLoginJavaScriptInterface onError "    );
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run onError");
                MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
                Activity activity = activityRef.get();
                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onError(message);
                }
            }
        });
    }
}
