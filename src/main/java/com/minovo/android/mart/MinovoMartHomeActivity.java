/*
 * Shows the mart portal page in a full-screen WebView with JavaScript and DOM storage on, and
 * closes with the base activity's exit animation.
 */
package com.minovo.android.mart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovo.android.util.Cons;

/** Mart home: the mart portal page (Cons.ENURIMART_BRIDGE) in the app. */
public class MinovoMartHomeActivity extends MinovoMartBaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The constant is joined straight to "app=Y", so it must already end in "?" or "&".
        webView.loadUrl(Cons.ENURIMART_BRIDGE + "app=Y");
    }

    @Override
    public void finish() {
        super.finish();
        finishWithAnimation();
    }
}
