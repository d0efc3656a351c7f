/*
 * Hosts one web page inside the sliding-menu base screen, loading the "url" extra in onCreate and
 * again whenever a new intent arrives. The WebViewManager view owns the page and reports back
 * through the onWebViewManager_ callbacks, which keep mUrl on the last finished page and stop the
 * pull-to-refresh spinner. Pull-to-refresh, logout completion and a RESULT_OK result for request
 * code 5055 all reload the current page. Back steps through web history only when the DefineVo
 * flag allows it; otherwise the activity closes.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchActivity;
import com.minovo.android.extend.activity.BaseGNBSlidingMenuActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

public class GnbPageActivity extends BaseGNBSlidingMenuActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the address from the latest intent, then is overwritten by each finished page, so
     * after a redirect it holds the final address.
     */
    String mUrl;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar mProgress;
    WebViewManager mWebViewManager;
    String strSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lp);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mWebViewManager = (WebViewManager)findViewById(R.id.wv);
        mProgress = (ProgressBar)findViewById(R.id.pb_wide);
        // Passes this activity as the callback target and the progress bar to drive; this has to
        // run before any loadUrl call.
        mWebViewManager.initWebViewManager(this, mProgress, "android", this);

        strSearch = "";
        // Without a "url" extra the web view stays blank until onNewIntent supplies one.
        if(getIntent() != null && getIntent().hasExtra("url")) {
            mUrl = getIntent().getStringExtra("url");
            mWebViewManager.loadUrl(mUrl);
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
    protected void onStop() {
        Utils.Print("BaseActivity onStop " + strPackageName);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);

        // Replaces the stored intent so later getIntent() calls see the new extras instead of the
        // launching ones.
        setIntent(intent);

        if(intent.hasExtra("url")) {
            String url = intent.getStringExtra("url");
            // A null or empty url skips loading, but mUrl is still overwritten below, so it can
            // become null or empty.
            if (!TextUtils.isEmpty(url)) {
                mWebViewManager.loadUrl(url);
            }
            mUrl = url;
        }
    }

    @Override
    public void onGNBActClickDetail(int detailIdx) {

    }


    @Override
    public void goSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivityForResult(intent, 1);

        overridePendingTransition(R.anim.activity_anim_down_to_up, R.anim.activity_anim_null);
    }


    @Override
    public void onBackPressed() {

        Utils.Print("mWebViewManager.canGoBack() " + mWebViewManager.canGoBack());
        // Web history is used only when the shared flag is on and there is a page to return to;
        // with the flag off, back closes the activity even if history exists.
        if (DefineVo.getInstance().isMinovoLpBack()) {
            if (mWebViewManager != null && mWebViewManager.canGoBack()) {
                mWebViewManager.goBack();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {

        if (mWebViewManager != null) {

            // The manager is destroyed and nulled first, so the null-guarded handlers below skip
            // it from then on.
            mWebViewManager.destroy();
            mWebViewManager = null;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.removeAllViews();
        }
        // Clears the content root through Utils.removeAllView and directly before the base class
        // tears down.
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
        // Exit animation is applied after super.finish so it replaces the default transition.
        overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load every link itself.
        return false;
    }

    @Override
    public void onWebViewManager_onPageStart(String url) {
        Utils.Print("lpActivity onWebViewManager_loadUrl " + url);
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);

        Utils.Print("lpActivity onWebViewManager_onPageFinished " + url);

        // Stops the spinner that onRefresh started.
        mSwipeRefreshLayout.setRefreshing(false);
        mUrl = url;
    }

    @Override
    public void onWebViewManager_logoutComplete() {
        super.onWebViewManager_logoutComplete();

        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        return mWebViewManager;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(resultCode == RESULT_OK) {

            // Only request code 5055 reloads; goSearchActivity uses request code 1, which this
            // method does not handle.
            if(requestCode == 5055)
            {

                if (mWebViewManager != null) {
                    mWebViewManager.reload();
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        if (mWebViewManager != null) {

            // The spinner is cleared again in onWebViewManager_onPageFinished once the reload
            // completes.
            mWebViewManager.reload();
        }
    }
}
