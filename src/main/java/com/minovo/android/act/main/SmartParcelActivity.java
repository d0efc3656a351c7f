/*
 * Shows a parcel-tracking web page from the "url" extra with its own back, forward, home, refresh
 * and close buttons. The button header is shown only for addresses on the parcel-tracker host.
 * Link interception sends main-site links back to MainActivity and VIP links on through
 * goActivity, and lets any other link load in place. The back button walks web history with
 * special cases for parcel pages. Once no history remains it hides the soft keyboard if needed and
 * closes the activity.
 */
package com.minovo.android.act.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.network.WebViewManager;

public class SmartParcelActivity extends BaseActivity implements View.OnClickListener{

    WebViewManager mWebView;
    String mUrl;
    ProgressBar pbWide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
        }

        setContentView(R.layout.act_smart_parcel);


        mWebView = (WebViewManager)findViewById(R.id.wv_webmanager);
        pbWide = (ProgressBar)findViewById(R.id.pb_wide);
        mWebView.initWebViewManager(this, pbWide, "android", this);
        mWebView.loadUrl(mUrl);

        // The navigation header is shown only for parcel-tracker addresses and hidden for any
        // other.
        if(mUrl.contains("http://parcel-tracker.example")) {
            findViewById(R.id.ll_web_header).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_web_header).setVisibility(View.GONE);
        }


        findViewById(R.id.before).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }


    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {

        // The main-site check comes first, so an address matching both constants goes to
        // MainActivity.
        if(url.contains(Cons.MAIN_URL)) {

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;

        } else if(url.contains(Cons.VIP_URL)) {

            // The VIP link is passed to goActivity with app parameters added, and returning true
            // cancels the in-view load.
            goActivity(2, ((ApplicationMinovo) getApplication()).appendAppParam(url), null, true);

            return true;
        }



        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.before:
                // With no history, back closes the screen, hiding the keyboard first when an input
                // method is accepting text.
                if (!mWebView.canGoBack()) {

                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) { // verify if the soft keyboard is open
                        hideSoftKeyboard(mWebView);
                    }
                    finish();
                    overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
                } else {
                    WebBackForwardList list = mWebView.copyBackForwardList();

                    // History is inspected only when at least two earlier entries exist. For
                    // example, at index 3: if the current page is a parcel list, go back one; if
                    // entry 2 is an ajax parcel page, skip it with -2 to land on index 1;
                    // otherwise go back one. At index 1 or below it is a plain goBack.
                    if (list.getCurrentIndex() > 1) {

                        WebHistoryItem currentItem = list.getItemAtIndex(list.getCurrentIndex());
                        WebHistoryItem prevItem = list.getItemAtIndex(list.getCurrentIndex() - 1);

                        if (currentItem.getUrl().contains("http://parcel-tracker.example/parcel/lists/")) {
                            // step back once from the parcel list page

                            mWebView.goBack();

                        } else if (prevItem.getUrl().contains("http://parcel-tracker.example/parcel/") && prevItem.getUrl().contains("ajax")) {

                            // skip the ajax parcel page by going back two steps

                            mWebView.goBackOrForward(-2);

                        } else {
                            mWebView.goBack();
                        }

                    } else {
                        mWebView.goBack();
                    }

                }
                break;

            case R.id.next:
                // Forward is a no-op when there is no forward history.
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.home:

                // Returns to an existing MainActivity, clearing the activities above it.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
                break;
            case R.id.refresh:

                mWebView.reload();

                break;
            case R.id.close:

                finish();
                overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
                break;
        }
    }

    /**
     * Hides the keyboard using the window token of the activity's currently focused view, reaching
     * the activity by casting the view's context.
     */
    public void hideSoftKeyboard(View view) {
        Activity activity = (Activity) view.getContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and nulled before the base class tears the activity down.
        if(mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
