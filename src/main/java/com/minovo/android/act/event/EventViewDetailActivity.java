/*
 * Shows a web page in a WebViewManager, taking its address from the "url" intent extra. onCreate
 * inflates the layout and calls initWebView, which rebuilds the address with buildEventUrl so the
 * app parameters chk_id, os, app and verand carry current values, then loads it, sets an OK result
 * and reports a screen name picked from the page file in the address. The swipe-to-refresh layout
 * starts disabled and a scroll listener enables it only while the page sits at the top. A pull, a
 * refresh request or an OK result for request code 5055 reloads the page, and a finished load
 * stops the spinner.
 */
package com.minovo.android.act.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;

/**
 * WebViewManager를 사용하는 이벤트,회원가입,아이디/비번 찾기 등의 페이지 웹뷰 액티비티
 *
 */
public class EventViewDetailActivity extends MinovoBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the rebuilt address from buildEventUrl, not the raw extra.
     */
    public String url;
    public WebViewManager      webViewManager	    = null;

    public BlockSwipeRefreshLayout  swipeRefreshLayout	= null;
    public void initWebView(){

        webViewManager = (WebViewManager) findViewById(R.id.event_webview);
        ProgressBar pbLoading = (ProgressBar) findViewById(R.id.progress_bar);

        // The activity is passed both as the manager's host and as a listener argument, and the
        // last argument is the frame inside the layout.
        webViewManager.initWebView(this, pbLoading, "android", this, (FrameLayout) findViewById(R.id.webview_frame));

        String strUrl = null;
        try{

            // An absent extra yields null here rather than an exception, so only a thrown
            // exception reaches the fallback host address.
            strUrl = (String)getIntent().getStringExtra("url");
            AppUtils.log("EventViewDetailActivity " + strUrl);

        }catch(Exception e){

            strUrl = Constants2.HTTPS_HOST_URL;

        }


        // A null or empty address closes the screen before anything loads, which also skips the
        // result and tracking below.
        if(AppUtils.isEmpty(strUrl)){

            finish();
            return;

        }

        url	= buildEventUrl(strUrl);

        // When the manager is disabled nothing loads, but the result and screen tracking below
        // still run.
        if (webViewManager.isEnabled()) {

            webViewManager.loadUrl(url);

        } // end if

        // The caller gets RESULT_OK with its own launch intent back, even if the user only backs
        // out.
        setResult(RESULT_OK, getIntent());

        Uri uriCurrent = Uri.parse(url);

        // The first matching substring wins, so an address containing both join.jsp and agree.jsp
        // is tracked as "join"; an address matching none is not tracked.
        if(url.contains("join.jsp"))
        {
            ((ApplicationMinovo)getApplication()).trackScreen(this, "join");
        }
        else if(url.contains("agree.jsp"))
        {
            ((ApplicationMinovo)getApplication()).trackScreen(this, "join_minovo");
        }
        else if(url.contains("idpw.jsp"))
        {
            ((ApplicationMinovo)getApplication()).trackScreen(this, "find_ID_PW");
        }
        else if(url.contains("myAuth.jsp"))
        {
            // The test is a substring match on the whole address, not a parsed query parameter.
            if(url.contains("f=m"))
            {
                ((ApplicationMinovo)getApplication()).trackScreen(this, "login_certify_sns");
            }
            else
            {
                ((ApplicationMinovo)getApplication()).trackScreen(this, "login_certify");
            }
        }
    }

    // 기존 앱 파라미터는 제거하고 현재 값으로 다시 붙인다
    public String buildEventUrl(String baseUrl) {
        Uri baseUri = Uri.parse(baseUrl);
        Uri.Builder builder = new Uri.Builder()
                .scheme(baseUri.getScheme())
                .authority(baseUri.getAuthority())
                .path(baseUri.getPath())
                .fragment(baseUri.getFragment());

        String chkId = AppUtils.getChkId(prefs, this);
        // Each kept name is copied with every value it has, so a repeated key like tag=a&tag=b
        // survives.
        for (String queryName : baseUri.getQueryParameterNames()) {
            // The four app parameters are dropped here so they appear exactly once, with fresh
            // values, after the copied ones.
            if (queryName.equals("app") || queryName.equals("verand") ||
                    queryName.equals("chk_id") || queryName.equals("os")) {
                continue;
            }
            for (String queryValue : baseUri.getQueryParameters(queryName)) {
                builder.appendQueryParameter(queryName, queryValue);
            }
        }

        builder.appendQueryParameter("chk_id", chkId);
        builder.appendQueryParameter("os", "a");
        builder.appendQueryParameter("app", "Y");
        builder.appendQueryParameter("verand", getAppVersion());

        return builder.build().toString();
    }


    @Override
    public void onRefresh() {

        if (webViewManager != null){

            webViewManager.reload();

        }

    }

    /**
     * The null check matters because onDestroy clears the field.
     */
    @Override
    public void onRefreshRequested(){

        if (webViewManager != null){

            webViewManager.reload();

        }

    }



    @Override
    public void finish() {
        super.finish();
        // Because this runs inside finish, every close path gets the exit transition, including
        // the early close in initWebView.
        applyExitAnimation();

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data){

        // A non-OK result returns at once, so it never reaches super.onActivityResult.
        if(resultCode != RESULT_OK){
            return;
        }

        switch(reqCode){
            case 5055: {
                if(webViewManager != null)
                    webViewManager.reload();

            }break;

        }

        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_view_detail);

        AppUtils.log("EventViewDetailActivity");

        initWebView();

        LinearLayout ll_quick_bottom = (LinearLayout)findViewById(R.id.ll_quick_bottom);
        ll_quick_bottom.setVisibility(View.GONE);


        swipeRefreshLayout = (BlockSwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        // Pulling stays off until the scroll listener below sees the page at its top.
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color);
        swipeRefreshLayout.setOnRefreshListener(this);



        // At scrollY 0 a downward pull refreshes. Anywhere lower, the pull is disabled so the
        // gesture scrolls the page instead.
        swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (webViewManager != null) {

                        if (webViewManager.getScrollY() == 0)

                            swipeRefreshLayout.setEnabled(true);

                        else

                            swipeRefreshLayout.setEnabled(false);

                }
            }
        });

    }


    @Override
    public void onResume(){
        super.onResume();
    }



    @Override
    public void onDestroy(){

        // Clearing the field makes the later refresh and result callbacks skip the reload.
        if(webViewManager != null){
            webViewManager.destroy();
            webViewManager = null;
        }
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.removeAllViews();
        }

        super.onDestroy();
    }

    @Override public void onWebViewManager_onPageFinished(WebView view, String url) {
        // This stops the spinner after any load, whether it came from a pull or a refresh request.
        swipeRefreshLayout.setRefreshing(false);
    }


}//-- class
