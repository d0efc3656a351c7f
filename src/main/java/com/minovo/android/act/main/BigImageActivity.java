/*
 * Shows an enlarged detail image by loading the "url" intent extra into a WebViewManager. Pinch
 * zoom is on and the on-screen zoom buttons are hidden. The back row and the back button both go
 * through shouldInterceptBack2, which applies the exit animation and then finishes. A pull, a
 * refresh request or any result for request code 5055 reloads the page, and a finished load stops
 * the spinner. Pause and resume are forwarded to the web view, and onDestroy tears it down.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

/**
 *
 * 상세이미지 확대 WebView
 *
 */
public class BigImageActivity extends MinovoBaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    public ProgressBar        	progressBar = null;

    public SwipeRefreshLayout  swipeRefreshLayout = null;

    public FrameLayout frameLayout = null;

    public WebViewManager webViewManager	    = null;




    /**
     * Returning true reports back as handled. Here the animation is applied before finish, the
     * reverse of the other screens in this package.
     */
    @Override
    public boolean shouldInterceptBack2() {

        applyExitAnimation();
        finish();
        return true;

    }


    @Override
    public void onRefresh() {
        webViewManager.reload();
    }


    @Override
    public void onRefreshRequested() {

        if (webViewManager != null){
            webViewManager.reload();
        }
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data){

        // Unlike the event screen, this reloads for request code 5055 whatever the result code is.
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

        setContentView(R.layout.activity_big_image);

        frameLayout = (FrameLayout)findViewById(R.id.big_image_frame);

        swipeRefreshLayout 			= (SwipeRefreshLayout)	findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color);
        swipeRefreshLayout.setOnRefreshListener(this);

        webViewManager = (WebViewManager) findViewById(R.id.big_image_webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // No frame is passed here, unlike the other web view screens.
        webViewManager.initWebView(this, progressBar, "android", this, null);

        WebSettings webSettings = webViewManager.getSettings();
        webSettings.setSupportZoom(true);
        // Built-in zoom with hidden display controls leaves pinch gestures as the only way to
        // zoom.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Network images are unblocked if the manager's setup blocked them, since the page's only
        // purpose is to show an image.
        if(webSettings.getBlockNetworkImage()){
            webSettings.setBlockNetworkImage(false);
        }

        // Without the extra nothing is loaded and the screen stays empty.
        if(getIntent()!=null && getIntent().hasExtra("url")){
            webViewManager.loadUrl(getIntent().getStringExtra("url"));
        }

        LinearLayout ll = (LinearLayout)findViewById(R.id.ll_back);
        ll.setVisibility(View.VISIBLE);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldInterceptBack2();
            }
        });

        View btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldInterceptBack2();
            }
        });
        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setText("상세 이미지 확대");

    }
    @Override
    public void onPause(){
        super.onPause();
        webViewManager.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        webViewManager.onResume();

    }
    @Override
    public void onDestroy(){
        // Clearing the field lets the null-checked refresh and result callbacks skip the reload
        // after teardown.
        if(webViewManager != null){
            webViewManager.destroy();
            webViewManager = null;
        }
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        swipeRefreshLayout.setRefreshing(false);
    }
}//-- class
