/*
 * Hosts a web page inside a pull-to-refresh layout and acts as the web view's callback target.
 * onCreateView reads the URL and root layout from the fragment arguments and inflates the layout.
 * It then wires the swipe listener, initialises the web view with the hosting activity, its
 * progress bar and this fragment, and loads the URL. A pull gesture reloads the page, and each
 * finished page clears the spinner and becomes the new mUrl. Back presses are offered to the web
 * history first through goBackResult.
 */
package com.minovo.android.extend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.ManagedWebViewClient;
import com.minovo.android.util.network.WebViewManager;

public abstract class BasePullWebFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    int mWebViewId;
    int mRootViewId; // layout root id
    ManagedWebViewClient mWebViewClientClass;
    SwipeRefreshLayout mSwipeRefreshLayout;
    int testcnt = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        Utils.Print("BasePullWebFragment onCreate2222 ");
        try{
            // If reading the arguments throws, the URL falls back to Cons.MAIN_URL and the layout
            // to frag_home_web.
            mUrl = getArguments().getString("url");
            mRootViewId = getArguments().getInt("rootid");
            mWebViewId = getArguments().getInt("webviewid");
        }catch (Exception e){
            mUrl = Cons.MAIN_URL;
            mRootViewId = R.layout.frag_home_web;
        }
        Utils.Print("BasePullWebFragment mUrl " + mUrl  + " mRootViewId " + mRootViewId + " mWebViewId " + mWebViewId);
        // Whatever layout is chosen must contain swipe_refresh_layout, wv_home and pb_wide,
        // because those views are looked up by fixed ids below.
        View rootView = inflater.inflate(mRootViewId, container, false);


        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mWebView = rootView.findViewById(R.id.wv_home);
        // The hosting activity has to be a BaseActivity, otherwise this cast throws
        // ClassCastException.
        mWebView.initWebViewManager((BaseActivity) getActivity(), (ProgressBar) rootView.findViewById(R.id.pb_wide), "android", this);
        mWebView.loadUrl(mUrl);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cookie syncing is restarted each time the fragment starts.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clearing the reference after destroy makes reload and onRefresh skip the web view
        // instead of calling into a destroyed one.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if(mSwipeRefreshLayout!=null) mSwipeRefreshLayout.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void reload() {
        Utils.Print("BasePullWebFragment reload ");

        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        Utils.Print("BasePullWebFragment onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        Utils.Print("BasePullWebFragment onResume");
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Utils.Print("BasePullWebFragment onAttach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.Print("BasePullWebFragment onHiddenChanged " + hidden + " " + mUrl);
    }

    public void test(){
        Utils.Print("BasePullWebFragment");
    }

    @Override
    public boolean goBackResult() {
        // Returns true when it consumed the back press by stepping back in web history; false
        // leaves the press to the caller.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        Utils.Print("BasePullWebFragment onRefresh mUrl " + mUrl );
        if (mWebView != null) {
            // The spinner shown by the pull gesture is cleared in onWebViewManager_onPageFinished
            // once the reload completes.
            mWebView.reload();
        }
    }


    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("BasePullWebFragment onWebViewManager_shouldOverrideUrlLoading mUrl " + mUrl);
        // Returning false lets the web view load every URL itself.
        return false;
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);
        // From here on mUrl holds the last finished page rather than the URL from the arguments,
        // and later log lines, including the refresh log, report that page.
        mUrl = url;
        Utils.Print("BasePullWebFragment onWebViewManager_onPageFinished url " + url);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        return mWebView;
    }

    @Override
    public void onWebViewManager_trend_news() {
        Utils.Print("BasePullWebFragment onWebViewManager_trend_news ");
    }

    @Override
    public void onWebViewManager_trend_pickup() {
        Utils.Print("BasePullWebFragment onWebViewManager_trend_pickup ");
    }
}
