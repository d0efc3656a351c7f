/*
 * Loads the web page named by the "url" extra into the inherited web view manager. Before loading,
 * it adds the app version to the address and, on stage builds, swaps the host. In
 * onWebViewManager_shouldOverrideUrlLoading, new-deal links reload in place with the version
 * added. Links to the main HTTPS host return to MainActivity and close this screen, and every
 * other link is left to the web view. A finish request or a completed logout reloads the page.
 */
package com.minovo.android.act.social;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.main.activity.WebViewActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.Constants2;

public class SocialMoaActivity extends WebViewActivity {
    public String url;

    public ProgressBar progressBar;

    public SocialMoaActivity() {
        super();
    }

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    @Override
    public boolean shouldInterceptBack2() {
        goBackOrFinish();
        return true;
    }

    @Override
    public void onFinishRequested() {
        if (webViewManager != null) {
            webViewManager.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_moa);
        setSubActivity(true);

        url = getIntent().getStringExtra("url");
        webViewManager = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar);

        webViewManager.initWebView(this, progressBar, "minovo_android", this, findViewById(R.id.web_container));

        // The version is added only when missing, joined with "&" if a query exists: "a/b?x=1"
        // becomes "a/b?x=1&ver=V" and "a/b" becomes "a/b?ver=V".
        if (!url.contains("ver=")) {
            url += (url.contains("?") ? "&ver=" : "?ver=") + ((ApplicationMinovo) getApplication()).loadAppVersion();
        }
        AppLog.d(new StringBuilder("SocialMoa onCreate ").toString(), url);
        // The host swap runs after the version is added and after logging, so the log always shows
        // the unswapped address.
        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {  //스테이지일때만 호스트 변경
            url = url.replace("m.shop.example", Constants2.STAGE_HOST);
        }
        webViewManager.loadUrlInternal(url);

        ((ApplicationMinovo) getApplication()).trackScreen(this, "social");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {

        if (url.contains("shop.example/deal/newdeal")) {
            String nativeurl = url;
            if (!nativeurl.contains("ver=")) {
                nativeurl += (nativeurl.contains("?") ? "&ver=" : "?ver=") + ((ApplicationMinovo) getApplication()).loadAppVersion();
            }
            webViewManager.loadUrlInternal(nativeurl);
            return true;
        }

        if (url.contains(Constants2.HTTPS_HOST_URL)) {
            Intent intent = new Intent(baseContext, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack and drops the
            // screens above it instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityWithAnimation(intent, -1);
            finish();
            return true;
        }

        // Returning false lets the web view load any other address itself.
        return false;
    }

    @Override
    public void onWebViewManager_logoutComplete() {
        if (webViewManager != null) {
            webViewManager.reload();
        }
    }


}
