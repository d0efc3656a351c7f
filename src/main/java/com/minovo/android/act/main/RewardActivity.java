package com.minovo.android.act.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.util.Constants2;

/**
 * Reward / e-money screen: shows the reward web page given in the "url" extra (the reward main
 * page when absent). Back steps through the page history before closing.
 */
public class RewardActivity extends MinovoBaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url == null || url.isEmpty() ? Constants2.URL_REWARD : url);
    }

    /**
     * Called by the page (appShowEmoneyDetail) to show e-money entry cntCode (0: none) with its
     * point status. The native detail sheet (EmoneyDetailBottomView) needs an extend BaseActivity
     * host, which this screen is not, so the request is only logged here.
     */
    public void onEmoneyBottomViewVisible(int cntCode, int pointStatus) {
        android.util.Log.d("RewardActivity", "e-money detail " + cntCode + " status " + pointStatus);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
