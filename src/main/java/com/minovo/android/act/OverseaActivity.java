/*
 * Shows the URL from the launching intent's "url" extra in the web view. Before loading, it
 * appends a ver parameter holding the app version and, when the mobile subdomain constant contains
 * "stage", swaps the mobile host for the stage host. The URL then goes to resolveUrlWithToken with
 * handleUrl as callback. handleUrl loads URLs carrying freetoken in the web view and opens any
 * other URL through an ACTION_VIEW intent before closing this screen. shouldInterceptBack2 routes
 * back presses to goBackOrFinish, which walks web history before finishing; logout and finish
 * requests reload the page.
 */
package com.minovo.android.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.main.activity.WebViewActivity;

public class OverseaActivity extends WebViewActivity {
    public ProgressBar progressBar;

    public OverseaActivity() {
        super();
    }

    /**
     * Reports true every time, marking the event as handled; the navigation itself is done by
     * goBackOrFinish.
     */
    @Override
    public boolean shouldInterceptBack2() {
        goBackOrFinish();
        return true;
    }

    /**
     * Returns false on every path, so a caller cannot tell whether it went back or closed the
     * screen.
     */
    @Override
    public boolean goBackOrFinish() {
        AppUtils.log("OverseaActivity historyBack ");
        if (webViewManager != null) {
            if (webViewManager.canGoBack()) {
                webViewManager.goBackOrClosePopup();
            } else {
                finish();
            }
        } else {
            finish();
        }
        return false;
    }

    /**
     * Decodes the URL and returns true on the first match of "freetoken="; the loop body returns
     * at once, so it never runs twice. Example: "p?freetoken%3Dx" decodes to "p?freetoken=x" and
     * yields true. A malformed percent escape makes URLDecoder throw IllegalArgumentException,
     * which is not caught here.
     */
    public final boolean isFreeTokenUrl(String url) {

        try {
            url = URLDecoder.decode(url, "UTF-8");
            Pattern pattern = Pattern.compile("freetoken=.*[&/]?");
            Matcher matcher = pattern.matcher(url);

            while (matcher.find()) {

                String param = matcher.group(0);
                // Because .* runs to the end of the line, this keeps everything after the first
                // '=', e.g. "x&y=1" for "freetoken=x&y=1"; the value is only logged.
                param = param.substring(param.indexOf('=') + 1);
                AppUtils.log("params ===> param " + param);
                return true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFinishRequested() {
        if (webViewManager != null) {
            webViewManager.reload();
        }

    }

    /**
     * URLs without a token leave the app through ACTION_VIEW, and this activity closes behind
     * them.
     */
    public final void handleUrl(String url) {
        if (isFreeTokenUrl(url)) {
            webViewManager.loadUrlInternal(url);
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivityWithAnimation(intent, -1);
            finish();
        }
    }

    /**
     * Every finish call, including those in goBackOrFinish and handleUrl, plays the exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setSubActivity(true);

        String url = this.getIntent().getStringExtra("url");

        // WebView
        webViewManager = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar);
        webViewManager.initWebView(this, progressBar, "android", this, (FrameLayout) findViewById(R.id.frame_container));

        // A missing or empty url extra closes the screen, after the web view has already been
        // initialised.
        if (AppUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (!url.contains("ver=")) {
            StringBuilder sb = new StringBuilder(url);
            sb.append((url.contains("?")) ? "&ver=" : "?ver=");
            sb.append(((ApplicationMinovo) getApplication()).loadAppVersion());
            url = sb.toString();
        }

        // Only the literal host "m.mall.example" is replaced, so URLs on other hosts pass through
        // unchanged.
        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
            url = url.replace("m.mall.example", Constants2.STAGE_HOST);
        }
        resolveUrlWithToken(url, this::handleUrl);

        ((ApplicationMinovo) getApplication()).trackScreen(this, "oversea");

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
    public void onWebViewManager_logoutComplete() {
        if (webViewManager != null) {
            webViewManager.reload();
        }
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.log("OverseaActivity onWebViewManager_shouldOverrideUrlLoading url ", url);
        // Only global-mall paths are kept in this web view; any other URL gets false and stays
        // with the caller.
        if (url.contains(Constants2.GLOBAL_M_PATH) || url.contains(".mall.example/global/m")) {
            webViewManager.loadUrlInternal(url);
            return true;
        }
        return false;
    }

}
