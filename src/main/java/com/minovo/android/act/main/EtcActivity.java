/*
 * Full-screen web page that loads the url intent extra after rewriting it with
 * Utils.ChangeUrlNGIT. onCreate connects the WebViewManager to its progress bar and popup frame
 * before the first load. The manager's URL callback decides which links load directly in this
 * view. Back walks the page history or closes a popup before it leaves the screen. onDestroy tears
 * down the manager and every view under the content root before the base class runs.
 */
package com.minovo.android.act.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

public class EtcActivity extends BaseActivity {

	String mUrl;
	WebViewManager mWebViewManager;
    ProgressBar mProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_etc);

        // The intent extra named url is the only source of the page address.
        mUrl = getIntent().getStringExtra("url");
        mUrl = Utils.ChangeUrlNGIT(mUrl,this) ;

        mWebViewManager	= (WebViewManager) findViewById(R.id.wv_wide);

        mProgress = (ProgressBar) findViewById(R.id.pb_wide);
			
        // Initialisation runs before loadUrl, so the progress bar and the popup frame are attached
        // by the time of the first load.
        mWebViewManager.initWebViewManager(this, mProgress, "android", this,(FrameLayout)findViewById(R.id.frame_webview_popup));
        mWebViewManager.loadUrl(mUrl);
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		mUrl.indexOf("mobilefirst");
	}

	@Override
	public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("EtcActivity shouldOverrideUrlLoading url "+url);
		// A URL that contains the close marker sends the view back one page when there is history.
		// Processing then continues to the page list below.
		if (url.contains(DefineVo.getInstance().getGoClose()) && view.canGoBack()){
			view.goBack();
		}
        //지정된 페이지 URL이면 웹뷰에서 직접 로드한다
        if(DefineVo.getInstance().getIF_ETC_PAGE_URL()!=null && DefineVo.getInstance().getIF_ETC_PAGE_URL().length>0) {
            // Each configured page string is tested with contains. The first match loads the URL
            // directly in this view and returns false. A URL that matches nothing returns true.
            for(int i=0;i<DefineVo.getInstance().getIF_ETC_PAGE_URL().length;i++) {
                if(url.contains(DefineVo.getInstance().getIF_ETC_PAGE_URL()[i])==true) {
                    view.loadUrl(url);
                    return false;
                }
            }
        }

		return true;
	}

	@Override
	public void onWebViewManager_reload() {
		super.onWebViewManager_reload();

		if(mWebViewManager!=null)mWebViewManager.reload();
	}

	@Override
	public void onBackPressed() {
		// goBackOrClosePopup runs only when the manager reports history. Otherwise the default
		// back behaviour closes the screen.
		if(mWebViewManager.canGoBack()){
			mWebViewManager.goBackOrClosePopup();
		}else {
			super.onBackPressed();
		}

	}
	@Override
	public void finish() {
		super.finish();
        // finishWithAnimation runs after super.finish, so the exit transition applies to this
        // finish.
        finishWithAnimation();
	}

	@Override
	protected void onDestroy() {
        // The manager is destroyed and set to null first, so a later reload callback finds null
        // and skips it.
        if(mWebViewManager!=null){
            mWebViewManager.destroy();
            mWebViewManager = null;
        }
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        if(rootView!=null) {
            // Utils.removeAllView runs on the root before its direct children are dropped with
            // removeAllViews.
            Utils.removeAllView(rootView);
            rootView.removeAllViews();
        }
		super.onDestroy();
	}
}
