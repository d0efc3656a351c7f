/*
 * Adds a bottom navigation bar and an overflow popup to an activity that shows a web page through
 * mWebView. A subclass calls setContentView with a layout holding the tab and popup views; that
 * call binds them and wires the tab listeners, while initializePopup must be called separately to
 * wire the popup buttons. Page start and finish events keep the forward icon in step with the web
 * view's history, and back presses and the back tab go through historyBack. The popup's capture
 * button and onRequestPermissionsResult share request code 2983, so a capture can finish after a
 * permission prompt.
 */
package com.minovo.android.extend.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.OverseaActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.social.SocialMoaActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;

public class BottomTabActivity extends BaseActivity {

    private View                mTabBefore          = null;
    private View                mTabNext            = null;
    private View                mTabHome            = null;
    private View                mTabRefresh         = null;

    private View                mTabmenu            = null;
    private ImageView btn_more         = null;

    private View                mTabClose           = null;

    public WebViewManager mWebView;

    /**
     * Reset to false by every setContentView call, so setSubActivity only sticks if called after
     * the layout is set.
     */
    boolean                   fSubActivity;      // 서브엑티비티 여부

    private View              popupBox = null;

    @Override
    public void setContentView(int layoutResID) {

        // Views are looked up only after super inflates the layout; every id below must exist in
        // it, or popupBox is null and the next call throws.
        super.setContentView(layoutResID);

        fSubActivity     = false; // 서브엑티비티 여부

        mTabBefore      = findViewById(R.id.ll_tab_before);
        mTabNext        = findViewById(R.id.ll_tab_next);
        mTabHome        = findViewById(R.id.ll_tab_home);
        mTabRefresh     = findViewById(R.id.ll_tab_refresh);
        mTabmenu        = findViewById(R.id.tab_menu);
        btn_more        = findViewById(R.id.btn_more);
        mTabClose       = findViewById(R.id.ll_tab_close);
        popupBox = findViewById(R.id.popup);
        // A tap on the popup area itself closes the open popup through the same toggle the menu
        // tab uses.
        popupBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabbarToggle();
            }
        });

        popupBox.setVisibility(View.GONE);

        // mWebView must be assigned before any tab is tapped, because every tab listener uses it.
        initializeTabListener();

    }


    @Override
    public void onWebViewManager_onPageStart(String url) {
        super.onWebViewManager_onPageStart(url);

        // The forward icon is chosen when a page starts loading and again when it finishes, so it
        // reflects canGoForward at both points.
        ImageView iv = findViewById(R.id.ivtab_next);
        if(mWebView.canGoForward()) {
            iv.setImageResource(R.drawable.icon_28_222_arrow_02);
        }
        else {
            iv.setImageResource(R.drawable.toolbar_next_2);
        }
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);
        ImageView iv = findViewById(R.id.ivtab_next);
        if(view.canGoForward()) {
            iv.setImageResource(R.drawable.icon_28_222_arrow_02);
        }
        else {
            iv.setImageResource(R.drawable.toolbar_next_2);
        }
    }

    public void setSubActivity(boolean fSubActivity){
        this.fSubActivity = fSubActivity;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see the new extras instead of the
        // launch ones.
        setIntent(intent);

        boolean refresh = intent.getBooleanExtra("refresh",false);

        // A true "refresh" extra wins over a "url" extra; an empty or null url is ignored and the
        // current page stays.
        if(refresh) {

            mWebView.reload();

        } else if(intent.hasExtra("url")) {

            String url = intent.getStringExtra("url");
            if(!TextUtils.isEmpty(url)){
                mWebView.loadUrl(url);
            }

        }

    }

    @Override
    protected void onDestroy() {
        // finishWithAnimation runs before the superclass teardown.
        finishWithAnimation();
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

        historyBack();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.Print("onActivityResult requestCode "+requestCode+" resultCode "+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        Utils.Print("onActivityResult requestCode "+requestCode+" resultCode "+resultCode);

        // Reloads only when the login screen returns RESULT_OK, so the page picks up the signed-in
        // state.
        if(requestCode == Cons.LOGIN_RESULT && resultCode == RESULT_OK) {
            mWebView.reload();
        }
    }


    /**
     * 초기 설정
     */
    private void initPopupRightMargin() {
        Utils.Print("initPopupRightMargin popupBox " + popupBox);
        // Measuring with UNSPECIFIED gives the popup's natural width even while it is hidden.
        // Example: a screen width of 1080 gives tab width 180; with a popup width of 400, padding
        // is 900 - 400 - (100 * 2 / 7) = 900 - 400 - 28 = 472, in integer math.
        popupBox.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int tabBtnWidth = Cons.MAIN_SCREEN_WIDTH / 6;
        int popupWidth = popupBox.getMeasuredWidth();
        int margineRight = 0;
        int add = 2;
        int position = 7;
        int padding = tabBtnWidth * 5 - popupWidth - (popupWidth/4) * add / 7;
        popupBox.setPadding(padding,0,margineRight, Utils.pxFromDp(this,position));
        popupBox.setVisibility(View.GONE);
    }

    /**
     * 탭바 팝업 토글 온/오프
     */
    public void setTabbarToggle() {
        // Besides showing or hiding the popup, the toggle swaps the more-button icon, so the icon
        // always matches the popup state.
        if(popupBox.getVisibility() == View.VISIBLE){
            popupBox.setVisibility(View.GONE);
            btn_more.setImageResource(R.drawable.icon_28_222_more);
        }else{
            popupBox.setVisibility(View.VISIBLE);
            btn_more.setImageResource(R.drawable.toolbar_more_press);
        }

    }

    public void gonePopupBox() {
        if(popupBox.getVisibility() == View.VISIBLE){
            popupBox.setVisibility(View.GONE);
            btn_more.setImageResource(R.drawable.icon_28_222_more);
        }

    }
    /**
     * 웹뷰 히스토리가 있으면 백 아니면 엑티비티를 종료한다.
     * 팝업이 있는 경우 팝업 Visible false
     */
    public boolean historyBack() {
        // The back-history check is taken before any action, so the return value can be true even
        // when the call only closed the popup.
        boolean flag = mWebView.canGoBack();

        Utils.Print("BottomTabActivity historyBack "+flag);


        // Order matters: an open popup is closed first, then web history is walked, and the
        // activity finishes only when neither applies.
        if(popupBox.getVisibility() == View.VISIBLE){
            popupBox.setVisibility(View.GONE);
            btn_more.setImageResource(R.drawable.icon_28_222_more);
        }else if(flag) {
            mWebView.goBack();
        } else {
            finish();
            finishWithAnimation();
        }

        return flag;
    }

    /**
     * 탭바 온클릭 관련 리스너
     */
    public void initializeTabListener() {

        mTabBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                // In a plain screen, back closes the activity at once. In a sub-activity, or when
                // strPackageName contains the OverseaActivity or SocialMoaActivity class name, it
                // steps back through web history first.
                if(!fSubActivity && !strPackageName.contains(OverseaActivity.class.getSimpleName()) && !strPackageName.contains(SocialMoaActivity.class.getSimpleName())) {
                    finish();
                }else{
                    historyBack();
                }
            }
        });

        mTabNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                if(mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });

        mTabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                Intent intent = new Intent(mContext,MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and drops
                // activities above it instead of stacking a new copy; this one is then finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityAddAnimation(intent,-1);
                finish();
            }
        });

        mTabRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                mWebView.reload();
            }
        });

        mTabClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                Utils.Print("onclick historyBack fSubActivity "+ fSubActivity);
                // Unlike the back tab, close finishes at once, whatever web history remains.
                finish();
            }
        });

        mTabmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(BottomTabActivity.this);
                setTabbarToggle();
            }
        });
    }

    /**
     * 탭바 팝업 존재하는 버튼 리스너
     */
    public void initializePopup() {
        // This button starts hidden, so its listener only runs if a subclass makes it visible
        // again.
        findViewById(R.id.popup_socalmoa_btn).setVisibility(View.GONE);
        findViewById(R.id.popup_socalmoa_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabbarToggle();
                String url = Cons.SOCIAL_URL+"?ver="+((ApplicationMinovo)getApplication()).getVer();
                Utils.Print("strPackageName "+strPackageName);
                // Inside an OverseaActivity screen the social page opens in a new
                // SocialMoaActivity and this screen finishes; elsewhere the current web view
                // clears its history and loads it in place.
                if(strPackageName.contains(OverseaActivity.class.getSimpleName()) || strPackageName.contains(OverseaActivity.class.getSimpleName())){
                    Intent intent = new Intent(mContext, SocialMoaActivity.class);
                    intent.putExtra("url", url);
                    startActivityAddAnimation(intent, -1);
                    finish();
                }else{
                    mWebView.clearHistory();
                    mWebView.loadUrl(url);
                }


            }
        });
        findViewById(R.id.popup_oversea_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabbarToggle();
                Utils.Print("strPackageName "+strPackageName);
                String url = Cons.GLOBAL_URL;
                // Mirror of the social button: an OverseaActivity screen loads the global page in
                // place, and any other screen hands it to a new OverseaActivity and finishes.
                if(strPackageName.contains(OverseaActivity.class.getSimpleName()) || strPackageName.contains(OverseaActivity.class.getSimpleName())){
                    mWebView.clearHistory();
                    mWebView.loadUrl(url);
                }else{
                    Intent intent = new Intent(mContext, OverseaActivity.class);
                    intent.putExtra("url", url);
                    startActivityAddAnimation(intent, -1);
                    finish();
                }

            }
        });

        findViewById(R.id.popup_capture_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the storage permission missing, a user who has already denied it gets a
                // toast; otherwise the system prompt is shown and onRequestPermissionsResult
                // finishes the capture.
                if (ContextCompat.checkSelfPermission(BottomTabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    if(ActivityCompat.shouldShowRequestPermissionRationale(BottomTabActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 사용자가 1회 이상 권한 승인을 거부했을 경우 호출됩니다.
                        Toast.makeText(BottomTabActivity.this, "저장 권한이 거부되어 화면 캡쳐기능을 사용 할 수 없습니다", Toast.LENGTH_SHORT).show();
                    } else {
                        // This request code must match the case in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(BottomTabActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2983);
                    }
                } else {
                    // The popup is open when its button is tapped, so toggling closes it before
                    // the window's decor view is captured.
                    setTabbarToggle();
                    Utils.capture(mContext,getWindow().getDecorView());
                }

            }
        });

        findViewById(R.id.popup_browser_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the cleaned current URL from getUrl in an external app that handles
                // ACTION_VIEW. The popup stays open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
                startActivity(intent);

            }
        });

        findViewById(R.id.popup_url_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabbarToggle();

                int sdk = Build.VERSION.SDK_INT;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds the cleaned URL from getUrl, not the raw web view address.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", getUrl()));
                clipboard.setText(getUrl());
                Toast.makeText(mContext, "URL이 클립보드에 저장되었습니다.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private String getUrl() {
        String url = mWebView.getUrl();
        Uri uri = Uri.parse(url);
        StringBuilder builder = new StringBuilder(uri.toString().split("[?]")[0]);
        builder.append("?");
        String params;
        String key,value;
        Utils.Print("getUrl "+uri.toString());
        if(uri.toString().split("[?]").length>1) {
            params = uri.toString().split("[?]")[1];

            String[] paramSplit = params.split("&");
            for (int i = 0; i < paramSplit.length; i++) {
                // The limit of 2 keeps any further "=" characters inside the value.
                String[] data = paramSplit[i].split("=", 2);
                if (data.length == 2) {
                    key = data[0];
                    value = data[1];
                    if (!key.equals("app") && !key.equals("verand") && !key.equals("ver") && !key.equals("adid")) {
                        builder.append(key).append("=").append(value).append("&");
                    }
                }
            }
        }

        // Only the "dev" server target shows the cleaned URL as a toast.
        if(Cons.SERVER_TARGET.equals("dev")){
             Toast.makeText(this, builder.toString().substring(0,(builder.length()-1)), Toast.LENGTH_SHORT).show();
        }

        // The last character is always a trailing "&" or the lone "?", so cutting it leaves either
        // the kept parameters or the bare address.
        return builder.toString().substring(0,(builder.length()-1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2983: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setTabbarToggle();
                    Utils.capture(mContext,getWindow().getDecorView());
                } else {
                    Toast.makeText(this, "저장 권한이 거부되어 화면 캡쳐기능을 사용 할 수 없습니다", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
