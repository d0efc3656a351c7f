/*
 * Hosts a web page with no title bar: it loads the "url" intent extra into a WebViewManager inside
 * a pull-to-refresh layout and forwards pause, resume and destroy to the web view. The result sent
 * to the caller starts as RESULT_CANCELED and becomes RESULT_OK only through onFinishRequested;
 * finish reports whatever value is current. Pull-to-refresh and a return from request 5055 both
 * reload the page, and the spinner stops when a page finishes loading.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

import app.main.activity.MinovoBaseActivity;

public class VipNoTitleActivity extends MinovoBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public WebViewManager webView;
    public FrameLayout webContainer;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;

    /**
     * Read by finish and changed only by onFinishRequested.
     */
    public int resultCode = RESULT_CANCELED;
    @Override
    public void onFinishRequested() {
        this.resultCode = RESULT_OK;
        this.finish();
    }
    @Override
    public void onRefresh() {
        this.webView.reload();
    }
    @Override
    public void finish() {
        this.setResult(this.resultCode);
        super.finish();
        this.applyExitAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5055 reloads the page, guarded by the null check because onDestroy clears the
        // field; every request still reaches the base handler.
        if (requestCode == 5055) {
            if (this.webView != null) {
                this.webView.reload();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vip_no_title);
        this.webContainer = (FrameLayout)this.findViewById(R.id.fl_web_container);

        this.refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.swipe_refresh_layout);
        this.refreshLayout.setColorSchemeResources(R.color.refresh_progress);
        this.refreshLayout.setOnRefreshListener(this);
        this.webView = (WebViewManager)this.findViewById(R.id.web_view);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        // initWebView runs before the settings below, so these values replace any it sets for the
        // same options.
        this.webView.initWebView(this, this.progressBar, "android", this, null);
        WebSettings mSettings = this.webView.getSettings();
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setDisplayZoomControls(false);
        if (mSettings.getBlockNetworkImage()) {
            mSettings.setBlockNetworkImage(false);
        }

        mSettings.setTextZoom(100);
        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("url")) {
                this.webView.loadUrl(this.getIntent().getStringExtra("url"));
            }
        }

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first, then detached views are cleared from the refresh layout
        // and the container.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }

        if (this.refreshLayout != null) {
            this.refreshLayout.removeAllViews();
        }

        this.webContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        // Stops the refresh spinner after any page load, whether or not a swipe started it.
        this.refreshLayout.setRefreshing(false);
    }
}
