/*
 * Handles page-load events for a WebView on behalf of a MinovoBaseActivity. When a page starts, it
 * shows the activity's image view, resets the progress bar to zero and tells the callback. When
 * the page finishes, it flushes cookies, hides both views and tells the callback. The activity,
 * progress bar and callback are held through weak references, so each event re-reads them and
 * skips the progress bar and callback once they are gone. URL routing is delegated to the
 * activity's handleUrlLoading, and a load error hides the WebView and shows a network alert
 * dialog.
 */
package com.minovo.android.util.network;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.MinovoPrefs;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import app.main.activity.MinovoBaseActivity;

public class ManagedWebViewClient extends WebViewClient {

    /**
     * Strong reference to the same activity that activityRef holds weakly.
     */
    public Context context;
    public int loadState;
    /**
     * These references do not keep their targets alive, so every handler calls get() and must cope
     * with null.
     */
    public WeakReference<MinovoBaseActivity> activityRef;
    public WeakReference<ProgressBar> progressBarRef;
    public WeakReference<WebViewManager.WebViewCallback> callbackRef;
    /**
     * Preferences instance looked up from the activity once, at construction.
     */
    public MinovoPrefs cacheHelper;

    public ManagedWebViewClient(MinovoBaseActivity activity, ProgressBar progressBar, WebViewManager.WebViewCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.callbackRef = new WeakReference<>(callback);
        cacheHelper = MinovoPrefs.getInstance(this.activityRef.get());
        this.context = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        AppLog.log("[onPageFinished]", url);

        super.onPageFinished(view, url);
        // Cookies are flushed on every finished page, before the views are hidden and before the
        // callback runs.
        AppUtils.flushWebCookies();

        MinovoBaseActivity activity = activityRef.get();
        WebViewManager.WebViewCallback callback = callbackRef.get();
        ProgressBar progressBar = progressBarRef.get();
        if(activity != null) {
            if(activity.imageView != null) {
                activity.imageView.setVisibility(View.GONE);
            }
        }
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        if(callback != null){
            callback.onWebViewManager_onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        MinovoBaseActivity activity = activityRef.get();
        WebViewManager.WebViewCallback callback = callbackRef.get();
        ProgressBar progressBar = progressBarRef.get();
        if(activity.imageView != null) {
            activity.imageView.setVisibility(View.VISIBLE);
        }

        if(progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
        if(callback != null){
            callback.onPageLoadStarted(url);
        }

        // super runs last, after the progress bar has been reset to 0 and the callback has been
        // told of the new URL.
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        MinovoBaseActivity activity = activityRef.get();
        if( view != null) {
            try {
                AppUtils.logDebug("onReceivedError " + failingUrl + " : " + description + " : " + errorCode);
                // The failing WebView is hidden and a dialog asks the user to check the network
                // connection. Any exception from logging, hiding or building the dialog is
                // swallowed, so this error callback never throws.
                view.setVisibility(View.GONE);

                new AlertDialog.Builder(activity)
                        .setMessage("네트워크에 접속할 수 없습니다.\n연결상태를 확인해주세요.")
                        .setPositiveButton("확인", null)
                        .show();
            }catch (Exception ignore) {}
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        Map<String, String> headerMap = request.getRequestHeaders();
        Set<String> keySet = headerMap.keySet();
        for(String key: keySet) {

        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        AppLog.log("first client shouldOverrideUrlLoading ", url);

        // Returns whatever the activity's handleUrlLoading decides, passing the current callback
        // (null once it has been collected) and false. The popup client in WebViewManager passes a
        // null callback instead.
        return activityRef.get().handleUrlLoading(view, url, callbackRef.get(), false);
    }
}
