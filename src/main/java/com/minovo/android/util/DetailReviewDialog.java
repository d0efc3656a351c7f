/*
 * Shows a product's detail page from a link inside a WebView in a dialog, next to the shop name,
 * price and delivery text passed in. The constructor inflates the layout and sets up the WebView
 * and its progress callbacks. It then adjusts zoom or viewport settings from labels of the link's
 * host, and finally loads the link with the application's extra parameters. The back button closes
 * the dialog and the mall button hands control to the caller's listener. Closing destroys and
 * detaches the WebView, so showing the same dialog again brings back no page.
 */
package com.minovo.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

public class DetailReviewDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional callback for the mall button; onClick checks it for null, so passing null makes
     * that button do nothing.
     */
    onDialogReviewDialog mListener;
    /**
     * Activity whose Application is cast to ApplicationMinovo when the URL is built, so it must
     * belong to that application class.
     */
    BaseActivity mAct;
    LinearLayout mWebViewContainer;
    ProgressBar mProgress;
    /**
     * WebView from the layout; dismiss destroys it and sets this to null, which is how a second
     * dismiss skips the teardown.
     */
    WebView mWebViewManager;
    String strShopnm;

    /**
     * Raised when the user taps the mall button; the dialog does not close itself when it fires.
     */
    public interface onDialogReviewDialog {
        void onClick();
    }

    /**
     * Every view lookup below needs setContentView to have run first, since a Dialog finds no
     * views before its layout is set.
     */
    public DetailReviewDialog(Context context, BaseActivity act, WebViewManager webViewMgr, String link, String delivery, String shopname, String price, onDialogReviewDialog listener) {
        super(context, R.style.DialogAnimation);
        this.mAct = act;
        this.strShopnm = shopname;
        // The animation style is given both to the Dialog constructor as its theme and to the
        // window attributes here.
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.act_detailreview);

        mListener = listener;
        mWebViewContainer = findViewById(R.id.container_webview);
        mWebViewManager = findViewById(R.id.wv);
        mProgress = findViewById(R.id.pb_wide);


        // These settings are applied before loadUrl below, so the first page renders with them;
        // the host check further down may set some of them again.
        WebSettings webSettings = mWebViewManager.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // 줌 사용 : 핀치 줌 / 버튼 줌
        webSettings.setSupportZoom(true);
        // 와이드 뷰포트 지원
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 이미지 리소스 차단 안 함
        webSettings.setBlockNetworkImage(false);

        webSettings.setTextZoom(100);
        // Passing false clears only the in-memory cache and leaves cache files on disk.
        mWebViewManager.clearCache(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        mWebViewManager.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start resets the bar to zero and shows it; onProgressChanged then
                // advances it and onPageFinished hides it, so every redirect restarts the bar.
                mProgress.setProgress(0);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every followed link itself instead of
                // handing it to another app.
                return false;
            }
        });
        mWebViewManager.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
            }
        });


        // The host is split on dots to find the labels used in the viewport lookup; a link with no
        // host skips this block and keeps the settings made above.
        Uri uri = Uri.parse(link);
        Utils.Print("DetailReviewDialog Host " + uri.getHost());
        if (uri.getHost() != null) {
            String host = uri.getHost();
            String firstLabel = "";
            String secondLabel = "";

            // cnt counts every dot in the host and decides below whether a second label exists.
            int cnt = 0;
            for (int i = 0; i < host.length(); i++) {
                if (host.charAt(i) == '.') {
                    cnt++;
                }
            }
            Utils.Print("DetailReviewDialog cnt " + 0);
            // 첫 번째와 두 번째 '.' 사이의 문자열
            int dotCnt = 0;
            int startIndex = 0;
            int endIndex = 0;
            // Records the position after the first dot and the position of the second dot. For
            // m.shop.example.com the dots sit at 1, 6 and 14, so startIndex is 2, endIndex is 6
            // and firstLabel is shop; for example.com only one dot exists, endIndex stays 0 and
            // firstLabel becomes com.
            for (int i = 0; i < host.length(); i++) {
                if (host.charAt(i) == '.') {
                    dotCnt++;
                    Utils.Print("DetailReviewDialog cnt " + dotCnt);
                    if (dotCnt == 1) {
                        startIndex = i + 1;
                    } else if (dotCnt == 2) {
                        endIndex = i;
                        break;
                    }
                }
            }
            // firstLabel is the label after the first dot, up to the second dot or the end of the host.
            firstLabel = endIndex >= startIndex ? host.substring(startIndex, endIndex) : host.substring(startIndex);

            // A second label is taken only when there are at least three dots; otherwise secondLabel is
            // the literal "empty", which is still looked up below.
            if (cnt > 2) {
                // 두 번째와 세 번째 '.' 사이의 문자열
                int dotCnt2 = 0;
                // Same scan for the second and third dots; with m.shop.example.com this gives
                // startIndex2 7 and endIndex2 14, so secondLabel is example.
                int startIndex2 = 0;
                int endIndex2 = 0;
                for (int i = 0; i < host.length(); i++) {
                    if (host.charAt(i) == '.') {
                        dotCnt2++;
                        Utils.Print("DetailReviewDialog cnt " + dotCnt2);
                        if (dotCnt2 == 2) {
                            startIndex2 = i + 1;
                        } else if (dotCnt2 == 3) {
                            endIndex2 = i;
                            break;
                        }

                    }
                }

                Utils.Print("DetailReviewDialog startIndex " + startIndex + " endIndex " + endIndex);
                secondLabel = host.substring(startIndex2, endIndex2);
            } else {
                secondLabel = "empty";
            }
            Utils.Print("DetailReviewDialog temp " + host + " " + DefineVo.getInstance().getDETAIL_VIEWPORT());
            try {

                // If neither label appears in the configured DETAIL_VIEWPORT value, the page gets
                // the zoom settings; a match gives overview mode with a wide viewport instead.
                // Both sets match values the constructor already applied above.
                if (!DefineVo.getInstance().getDETAIL_VIEWPORT().contains(secondLabel)
                        && !DefineVo.getInstance().getDETAIL_VIEWPORT().contains(firstLabel)) {
                    Utils.Print("DetailReviewDialog zoom ");
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                } else {
                    Utils.Print("DetailReviewDialog viewport  ");
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);

                }
            } catch (Exception e) {
                // If the lookup throws, the zoom settings are used as the fallback.
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
            }
        }


        // Loading comes after all settings and client hooks are in place, so the first page start
        // already drives the progress bar.
        mWebViewManager.loadUrl(((ApplicationMinovo) mAct.getApplication()).appendAppParam(link));
        Utils.Print("DetailReviewDialog url " + link);

        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        ImageButton btnToMall = findViewById(R.id.btn_go_mall);
        btnToMall.setOnClickListener(this);
        btnToMall.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_name)).setText("상세설명");
        ((TextView) findViewById(R.id.tv_title_desc)).setText(Html.fromHtml("본 정보는 <font color='#ff7781'>" + shopname + "</font> 에서 제공하는 상품 상세정보 미리보기 화면 입니다."));
        ((TextView) findViewById(R.id.tv_price)).setText(price);
        ((TextView) findViewById(R.id.tv_delivery_price)).setText(delivery);
        ((TextView) findViewById(R.id.tv_mall_name)).setText(shopname);
    }

    /**
     * Back closes the dialog; the mall button only calls the listener and does not close the
     * dialog itself.
     */
    @Override
    public void onClick(View view) {
        Utils.Print("onClick mListener " + mListener);
        if (view.getId() == R.id.btn_back) {
            this.dismiss();
        } else if (view.getId() == R.id.btn_go_mall) {
            if (mListener != null) {
                mListener.onClick();
            }
        }
    }

    @Override
    public void dismiss() {
        if (mWebViewManager != null) {
            // The WebView is taken out of its parent first, then cleared, stopped and destroyed in
            // that order.
            ViewGroup wvgroup = (ViewGroup) mWebViewManager.getParent();
            if (wvgroup != null) {
                wvgroup.removeView(mWebViewManager);
            }
            mWebViewManager.removeAllViews();
            mWebViewManager.clearFocus();
            mWebViewManager.clearAnimation();
            mWebViewManager.clearHistory();
            mWebViewManager.stopLoading();
            mWebViewManager.destroy();
            // Nulling the field makes a repeated dismiss go straight to the superclass call.
            mWebViewManager = null;
        }
        // The base dismiss runs last, after the WebView is gone, and also runs when the WebView
        // was already torn down.
        super.dismiss();
    }
}
