/*
 * Shows an event detail page in a web view and reloads it after a successful login.
 * initializeWebView needs a content view holding R.id.webview and R.id.pb_wide. It picks the URL
 * from the "url" extra or Cons.DEPART_URL, rewrites the host for the dev server target and appends
 * app parameters. A background task then adds the device check id and OS flag and loads the result
 * on the UI thread.
 */
package com.minovo.android.extend.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;

import java.lang.ref.WeakReference;

public class BaseEventDetailActivity  extends BaseActivity {
    public String mUrl;
    private WebViewManager mWebViewManager;

    public void initializeWebView() {
        mWebViewManager = findViewById(R.id.webview);
        mWebViewManager.initWebViewManager(this, (ProgressBar) findViewById(R.id.pb_wide), "android", this);
        try {
            mUrl = getIntent().getStringExtra("url");
            // getStringExtra returns null for a missing extra, so both that case and a thrown
            // exception fall back to Cons.DEPART_URL.
            if (mUrl == null) {
                mUrl = Cons.DEPART_URL;
            }
            Utils.Print("EventViewDetailActivity " + mUrl);
        } catch (Exception e) {
            mUrl = Cons.DEPART_URL;
        }

        if(Cons.SERVER_TARGET.equals("dev")){
            if(mUrl.contains("http://m.minovo.com/mobilefirst")){
                mUrl = mUrl.replaceAll("http://m.minovo.com/mobilefirst", "http://dev.minovo.com/mobilefirst");
            }

        }
        mUrl = ((ApplicationMinovo)getApplication()).appendAppParam(mUrl);
        LoadUrl loadUrlTask = new LoadUrl(this);
        loadUrlTask.execute(mUrl);
        Utils.Print("detail ----- > " + mUrl);
    }

    /**
     * Static with a weak reference so the pending task does not keep the activity alive.
     */
    static class LoadUrl extends AsyncTask<String, Void, String> {
        WeakReference<BaseEventDetailActivity> activityReference;

        public LoadUrl(BaseEventDetailActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... strings) {
            if(activityReference.get()!=null){
                return addChkId(strings[0], activityReference.get());
            }else {
                // With the activity gone, the URL comes back unchanged and onPostExecute skips
                // loading it.
                return strings[0];
            }

        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);
            Utils.Print("EventViewDetailActivity last url " + url);
            try{
                // Loads only while the activity is alive and the web view is enabled; a web view
                // already nulled by onDestroy raises NullPointerException, which the catch prints.
                if(activityReference.get()!=null&&activityReference.get().mWebViewManager.isEnabled()) {

                    activityReference.get().mWebViewManager.loadUrl(url);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    private static String addChkId(String url, BaseActivity baseActivity) {
        String chkId = Utils.getAndroidId(baseActivity.mShared, baseActivity );
        // Picks the separator by whether a query exists: "page" becomes "page?chk_id=ID&os=a" and
        // "page?a=1" becomes "page?a=1&chk_id=ID&os=a", before the app parameters are appended.
        url += (url.contains("?") ? "&chk_id=" : "?chk_id=") + chkId;
        url += "&os=a";
        url = ((ApplicationMinovo)baseActivity.getApplication()).MustappendAppParam(url);
        return url;
    }

    @Override
    protected void onDestroy() {
        if(mWebViewManager!=null){
            mWebViewManager.destroy();
            mWebViewManager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("EventViewDetailActivity last shouldOverrideUrlLoading " + url);
        return false;
    }

    @Override
    public void onWebViewManager_reload() {
        super.onWebViewManager_reload();
        if(mWebViewManager!=null){
            mWebViewManager.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for Cons.LOGIN_RESULT reloads the page; cancelled and other results leave
        // it as is.
        switch (resultCode) {

            case RESULT_OK:
                switch (requestCode) {
                    case Cons.LOGIN_RESULT:
                        Utils.Print("EventViewDetailActivity onActivityResult ");
                        if(mWebViewManager!=null){
                            mWebViewManager.reload();
                        }
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }
}
