/*
 * Shows a web page under a header whose text comes from the "title" intent extra. The address
 * comes from the "url" extra, and an empty address closes the screen before the web view is set
 * up. The back row calls shouldInterceptBack2, which finishes, and the finish override adds the
 * exit animation to every close. Any result for request code 5055 reloads the page, and onResume
 * reports the policy screen for agreement pages.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.network.WebViewManager;

public class EtcTitleActivity extends MinovoBaseActivity {

    public WebViewManager webViewManager = null;
    public ProgressBar progressBar = null;
    public String url ;
    @Override
    public boolean shouldInterceptBack2() {
        finish();
        return true;
    }
    /**
     * Putting the animation in finish covers both the back row and the early close in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data){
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
        setContentView(R.layout.activity_etc_title);

        String title = getIntent().getStringExtra("title");
        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setText(title);

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldInterceptBack2();
            }
        });


        url = getIntent().getStringExtra("url");
        // This runs before webViewManager is assigned, so after an early close the field stays
        // null and onDestroy skips teardown.
        if(AppUtils.isEmpty(url)){
            finish();
            return;
        }

        webViewManager = (WebViewManager) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        webViewManager.initWebView(this, progressBar, "android", this, (FrameLayout) findViewById(R.id.webview_frame));
        webViewManager.loadUrl(url);

    }

    @Override
    public void onDestroy(){
        if(webViewManager != null){
            webViewManager.destroy();
            webViewManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();

        // The check runs on every resume, so returning to the screen reports the screen again.
        if(url.contains("agreement.jsp"))
        {
            ((ApplicationMinovo)getApplication()).trackScreen(this, "policy_nufari");
        }
    }


}//-- class
