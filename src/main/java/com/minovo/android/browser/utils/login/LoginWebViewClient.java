/*
 * Passes page lifecycle and navigation events from the login WebView to a LoginListener, and
 * serves bundled files to the page. Before each forwarded event it checks that the weakly held
 * listener and activity still exist and that the activity is neither finishing nor destroyed.
 * Resource requests go through a WebViewAssetLoader that maps /assets/ and /res/ paths to the
 * app's assets and resources.
 */
package com.minovo.android.browser.utils.login;

import androidx.webkit.WebViewAssetLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovo.android.util.AppUtils;
import com.minovo.android.util.MinovoPrefs;

import java.lang.ref.WeakReference;

import app.main.activity.MinovoBaseActivity;

public class LoginWebViewClient extends WebViewClient {

    public int errorCount;
    public MinovoPrefs webViewHelper;
    public WeakReference<MinovoBaseActivity> activityRef;
    public WeakReference<MinovoBrowserLoginWebViewManager.LoginListener> listenerRef;
    public WebViewAssetLoader assetLoader;
    public String redirectUrl;
    public String loginUrl;
    public String lastUrl;
    public String pendingUrl;

    public static final String PACKAGE_SCHEME = "package";
    public Context context;

    /**
     * Prefs are fetched for the activity at construction time; context keeps a strong reference to
     * the activity alongside the weak activityRef.
     */
    public LoginWebViewClient(MinovoBaseActivity activity, MinovoBrowserLoginWebViewManager.LoginListener listener ) {
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);
        webViewHelper = MinovoPrefs.getInstance(activityRef.get());
        // Serves local /assets/ and /res/ paths to the WebView
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(activity))
                .addPathHandler("/res/", new WebViewAssetLoader.ResourcesPathHandler(activity))
                .build();

        context = activity;

    }


    /**
     * Cookies are flushed and the base class runs before the listener reacts to the finished page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        AppUtils.log("MinovoBrowserLoginWebViewClient onPageFinished start "  );
        AppUtils.flushWebCookies();
        super.onPageFinished(view, url);

        MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
        Activity activity = activityRef.get();
       if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            listener.onPageFinished(view, url);
        }

    }

    /**
     * Here the listener hears of the new URL before the base class handles the page start.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppUtils.log("MinovoBrowserLoginWebViewClient onPageStarted start "  );

        MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
        Activity activity = activityRef.get();
        if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            listener.onPageStarted(url);
        }
        super.onPageStarted(view, url, favicon);

    }

    /**
     * Only URLs the asset loader recognises get a local response; for any other URL it returns
     * null, and the WebView loads the request over the network as usual.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return assetLoader.shouldInterceptRequest(request.getUrl());
    }


    /**
     * A listener that returns true claims the URL, and the WebView does not load it; otherwise, or
     * when the listener or activity is gone, the base class decides.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        MinovoBrowserLoginWebViewManager.LoginListener listener = listenerRef.get();
        Activity activity = activityRef.get();
        if (listener != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (listener.shouldOverrideLoad(view,url)) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


}
