/*
 * Exposes methods to page JavaScript; the WebView manager registers it under the name Android.
 * Calls from the page arrive on a WebView background thread. The order-number method therefore
 * moves to the UI thread before notifying the page listener. The activity, web view and listener
 * are all held weakly, so a dead screen simply drops the call.
 */
package com.minovo.android.browser.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;

import java.lang.ref.WeakReference;

/**
 * JavaScript 인터페이스 클래스
 */
public class MinovoBrowserWebJavaScriptInterface {
    /**
     * Weak references keep page scripts from pinning the activity, view or listener after they are
     * finished.
     */
    public WeakReference<MinovoBaseActivity> activityRef;
    public WeakReference<WebView> webViewRef;
    public WeakReference<MinovoBrowserWebViewManager.PageEventListener> pageListenerRef;

    public MinovoBrowserWebJavaScriptInterface(MinovoBaseActivity activity, WebView webView, MinovoBrowserWebViewManager.PageEventListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.pageListenerRef = new WeakReference<>(listener);
    }

    @JavascriptInterface
    public void getOrderNumberFromJavaScript(final String orderNumber) {
        AppUtils.log("MinovoBrowserWebJavaScriptInterface getOrderNumberFromJavaScript start ");

        // Page scripts call in on a non-UI thread, so the listener call is posted to the
        // activity's UI thread.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read again inside run, because the activity may finish between posting and
                // running.
                MinovoBrowserWebViewManager.PageEventListener listener = pageListenerRef.get();
                Activity activity = activityRef.get();

                if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    listener.onOrderNumberReceived(orderNumber);
                }
            }
        });
    }

    @JavascriptInterface
    public void getTESTHtml(final String html) {
        // Splits on newlines and logs each line separately, so a whole page dump becomes many
        // short log entries.
        final String[] htmlArray = html.split("\n");
        for (String str : htmlArray) {
            AppLog.print(str);
        }
    }
}
