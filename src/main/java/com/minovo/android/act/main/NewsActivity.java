package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

public class NewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    String mUrl;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar mProgress;
    WebViewManager mWebViewManager;
    String strTitle;
    String strEndTitle;
    String mPrevUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_news);

        // getStringExtra gives null when the extra is missing; TextUtils.isEmpty treats null and
        // "" alike.
        mUrl = getIntent().getStringExtra("url");

        if (TextUtils.isEmpty(mUrl)) {
            // Returning after finish keeps the views and web view from being set up at all.
            finish();
            return;
        }

        // strEndTitle becomes the suffix of the header text set in onWebViewManager_getGuidTitle.
        if (mUrl.contains("from=guide")) {
            strTitle = "구매가이드";
            strEndTitle = "구매가이드";
        } else {
            strTitle = "오늘의 뉴스";
            strEndTitle = "뉴스";
        }

        findViewById(R.id.btn_actionbar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mWebViewManager = (WebViewManager)findViewById(R.id.wv);
        mProgress = (ProgressBar)findViewById(R.id.pb_wide);
        mWebViewManager.initWebViewManager(this, mProgress, "android", this);

        // Pinch zoom is enabled with the on-screen zoom buttons hidden, and the wide viewport lets
        // the page's own viewport setting apply.
        WebSettings webSettings = mWebViewManager.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);

        mWebViewManager.loadUrl(((ApplicationMinovo) getApplication()).MustappendAppParam(mUrl));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);

        // A new intent without "url" keeps the current page.
        if (intent != null && intent.hasExtra("url")) {
            mUrl = intent.getStringExtra("url");
            mWebViewManager.loadUrl(((ApplicationMinovo) getApplication()).MustappendAppParam(mUrl));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebViewManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebViewManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back never walks web history here; it always closes the screen.
        finish();
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        // Records every address that passes through interception.
        mPrevUrl = url;
        Utils.Print("newsActivity onWebViewManager_shouldOverrideUrlLoading " + url);
        // With history, the popup-close link steps back and is consumed; without history it falls
        // through to the final return true, so it is swallowed and nothing happens.
        if(url.contains("appcall://popupClose")) {
            if (view.canGoBack()) {
                view.goBack();
                return true;
            }
        } else {

            // News-detail links are reloaded with app parameters added, and returning true cancels
            // the original load; any other link loads unchanged.
            if (url.contains(DefineVo.getInstance().getIF_NEWS_DETAIL())) {
                view.loadUrl(((ApplicationMinovo) getApplication()).appendAppParam(url));
                return true;
            }
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {

        if (mWebViewManager != null) {
            mWebViewManager.destroy();
            mWebViewManager = null;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.removeAllViews();
        }
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        if (vg != null) {
            Utils.removeAllView(vg);
            vg.removeAllViews();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the top-edge exit animation instead of the side one.
        overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out_top);
    }

    @Override
    public void onRefresh() {
        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);

        Utils.Print("onWebViewManager_onPageFinished url " + url);

        // Stops the spinner started by onRefresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onWebViewManager_getGuidTitle(String strTitle) {
        // Ignored once the activity is finishing.
        if (!isFinishing()) {
            TextView tv = (TextView) findViewById(R.id.actionbar_title);
            // The parameter shadows the strTitle field; for a guide address the header shows the
            // reported title, a space, then the guide suffix.
            tv.setText(strTitle + " " + strEndTitle);
        }
    }
}
