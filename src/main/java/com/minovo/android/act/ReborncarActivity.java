/*
 * Shows the URL from the launching intent's "url" extra in the web view, after appending a ver
 * parameter with the app version and, when the mobile subdomain constant contains "stage",
 * swapping in the stage host. resolveUrlWithToken hands the result to handleUrl, which loads
 * freetoken URLs in the web view and sends any other URL to an ACTION_VIEW intent before closing.
 * While running, only resale-car redirect URLs are captured in the web view. A successful result
 * from a started activity reloads the page. Each resume reports a screen name chosen from the
 * current URL.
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
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.main.activity.WebViewActivity;

public class ReborncarActivity extends WebViewActivity {
    public ProgressBar progressBar;

    public ReborncarActivity() {
        super();
    }

    /**
     * Returns true on the first "freetoken=" match in the decoded URL; the loop never iterates
     * twice. A malformed percent escape makes URLDecoder throw IllegalArgumentException, which
     * this method does not catch.
     */
    private boolean isFreeTokenUrl(String url) {

        try {
            url = URLDecoder.decode(url, "UTF-8");
            Pattern pattern = Pattern.compile("freetoken=.*[&/]?");
            Matcher matcher = pattern.matcher(url);

            while (matcher.find()) {

                String param = matcher.group(0);
                // Keeps the text after the first '=' of the match, which runs to the end of the
                // line; it is only logged.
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
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        // Only URLs containing the resale-car redirect path are loaded in this web view; all
        // others return false.
        if (url.contains(Constants2.RESELL_CAR_REDIRECT_PATH)) {
            webViewManager.loadUrlInternal(url);
            return true;
        }
        return false;
    }

    /**
     * Example: a URL without freetoken opens in an external viewer, and this screen closes.
     */
    private void handleUrl(String url) {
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
     * Always reports the back event as handled and leaves navigation to goBackOrFinish.
     */
    @Override
    public boolean shouldInterceptBack2() {
        goBackOrFinish();
        return true;
    }

    /**
     * Uses plain goBack rather than the popup-aware call in OverseaActivity, and returns false on
     * every path.
     */
    @Override
    public boolean goBackOrFinish() {
        if (webViewManager != null) {
            if (webViewManager.canGoBack()) {
                webViewManager.goBack();
            } else {
                finish();
                applyExitAnimation();
            }
        } else {
            finish();
            applyExitAnimation();
        }
        return false;
    }

    @Override
    public void onFinishRequested() {
        if (webViewManager != null) {
            webViewManager.reload();
        }

    }

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    /**
     * Reloads only when the started activity reports RESULT_OK; cancelled or other results leave
     * the page as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (webViewManager != null) {
            webViewManager.reload();
        }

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


        // A missing or empty url extra closes the screen once the web view is set up.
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

        // Replaces only the literal host "m.mall.example" with the stage host.
        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
            url = url.replace("m.mall.example", Constants2.STAGE_HOST);
        }

        resolveUrlWithToken(url, this::handleUrl);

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
        // Reports "newcar" when the current URL contains "auto.mall.example/" and "enuricar"
        // otherwise. Nothing is reported when the web view manager is null.
        if (webViewManager != null) {
            if (webViewManager.getUrl().contains("auto.mall.example/")) {
                ((ApplicationMinovo) getApplication()).trackScreen(this, "newcar");
            } else {
                ((ApplicationMinovo) getApplication()).trackScreen(this, "enuricar");
            }
        }
        super.onResume();
    }


    @Override
    public void onWebViewManager_logoutComplete() {
        if (webViewManager != null) {
            webViewManager.reload();
        }
    }

}
