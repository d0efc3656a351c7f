/*
 * Login screen with ID and password sign-in, social sign-in, and links to ID recovery, password
 * recovery and member join pages, shown in either a normal or an adult-verification layout.
 * onCreate binds the fields and buttons, chooses the layout from the view-mode extra, and starts a
 * social login at once if the intent asks for one. onNewIntent repeats that check. Credentials and
 * social tokens go to TokenManager.LoginCall. SocialLoginManager reports back through the listener
 * callbacks that show and dismiss a loading dialog. The result is RESULT_CANCELED after back and
 * RESULT_OK on any other finish.
 */
package com.minovo.android.act.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.sns.OnSocialLoginManagerListener;
import com.minovo.android.sns.SocialLoginManager;
import com.minovo.android.sns.SocialLoginPopupActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DefineVo;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements View.OnClickListener,View.OnKeyListener,OnSocialLoginManagerListener {

    /**
     * Extra key read by setViewMode. VIEW_MODE_ADULT selects the adult-verification layout, and
     * any other value, or no extra, selects the normal one.
     */
    public static final String EXTRA_VIEW_MODE = "extra_login_view_mode";
    public static final String VIEW_MODE_NORMAL = "login_view_mode_normal";
    public static final String VIEW_MODE_ADULT = "login_view_mode_adult";
    EditText etID;
    EditText etPW;
    /**
     * Hidden web view manager. It is switched to a software layer in onCreate and destroyed in
     * finish.
     */
    MinovoBrowserLoginWebViewManager	mWebViewHiden;
    private View viewLogo;
    private View viewAdult;
    /**
     * One loading dialog shared by the show and dismiss callbacks. Each show replaces it with a
     * new instance.
     */
    Dialog loadingDialog;
    /**
     * Raised by onBackPressed so that finish keeps RESULT_CANCELED instead of overwriting it with
     * RESULT_OK.
     */
    private boolean mBackCanceled = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Every view under the content root is cleared, first through Utils.removeAllView and then
        // with removeAllViews, before super.onDestroy runs.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        if(rootView!=null) {
            Utils.removeAllView(rootView);
            rootView.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        etID = (EditText) findViewById(R.id.et_minovo_id);
        etPW = (EditText) findViewById(R.id.et_minovo_pw);
        // Both fields share onKey, so pressing Enter in either field starts the ID login.
        etID.setOnKeyListener(this);
        etPW.setOnKeyListener(this);

        mWebViewHiden 	= (MinovoBrowserLoginWebViewManager)findViewById(R.id.wv_hiden);
        // The hidden view is switched to a software layer before any login call uses it. Its
        // initBasic takes a MinovoBaseActivity, which this legacy screen is not.
        mWebViewHiden.setLayerSoftWare(true);

        findViewById(R.id.btn_login_title_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn_find_id).setOnClickListener(this);
        findViewById(R.id.btn_find_pw).setOnClickListener(this);
        findViewById(R.id.btn_minovo_login).setOnClickListener(this);
        findViewById(R.id.btn_minovo_join).setOnClickListener(this);

        viewLogo = findViewById(R.id.logo_view);
        viewAdult = findViewById(R.id.adult_view);

        // setViewMode changes viewLogo and viewAdult, so it runs only after both have been looked
        // up.
        setViewMode();
        findViewById(R.id.btn_sns_login_question).setOnClickListener(this);
        findViewById(R.id.btn_sns_login_naver).setOnClickListener(this);
        findViewById(R.id.btn_sns_login_kakao).setOnClickListener(this);

        TextView tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_copy.setText(DefineVo.getInstance().getCopyright());

        //인텐트로 SNS로그인 요청이 전달된 경우 동작하는 로직
        webCallSnsLogin();

        ((ApplicationMinovo) getApplication()).doFacebookEventLogger("login_try");
        ((ApplicationMinovo) getApplication()).doAirBridgeEvent("login_try", "login","");

    }

    private void webCallSnsLogin(){
        //인텐트로 SNS로그인 요청이 전달된 경우 동작하는 로직
        if (getIntent() != null) {
            // A snslogingo value of K starts goSocialLogin_Kakao and N starts goSocialLogin_Naver.
            // Any other non-empty value shows a not-supported toast. A missing or empty value does
            // nothing.
            String snsLogin = getIntent().getStringExtra("snslogingo");
            if (!Utils.isEmpty(snsLogin)) {
                if (snsLogin.equals("K")) {
                    SocialLoginManager.getInstance().setOnSocialLoginManager(this).goSocialLogin_Kakao(this);
                } else if (snsLogin.equals("N")) {
                    SocialLoginManager.getInstance().setOnSocialLoginManager(this).goSocialLogin_Naver(this);
                } else {
                    Toast.makeText(this, "현재버전에서 지원하지 않는 기능입니다..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setViewMode() {
        Bundle bundle = getIntent().getExtras();
        // A null bundle, or a bundle without the key, falls through to the normal layout because
        // getString defaults to VIEW_MODE_NORMAL.
        if(bundle != null && bundle.getString(EXTRA_VIEW_MODE,VIEW_MODE_NORMAL).equals(VIEW_MODE_ADULT)) {
            viewAdult.setVisibility(View.VISIBLE);
            viewLogo.setVisibility(View.GONE);
            findViewById(R.id.ll_view_adult_alert).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_title)).setText("성인인증");
            ((TextView) findViewById(R.id.alert_text)).setText(Html.fromHtml(getString(R.string.login_adult_text)));
        }
        else {
            viewLogo.setVisibility(View.VISIBLE);
            viewAdult.setVisibility(View.GONE);
            findViewById(R.id.ll_view_adult_alert).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_title)).setText("로그인");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ApplicationMinovo) getApplication()).doTracker(this, "login");
        Utils.sendBigLog(this, "A00007");

        //로딩 Dialog를 dismiss한다
        OnSocialLoginManagerListener_dismissLoginDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        //SNS로그인관련 로직 실행중 백키를 누를경우 dialog를  dismiss한다
        OnSocialLoginManagerListener_dismissLoginDialog();
        // RESULT_CANCELED is set and mBackCanceled is raised before super.onBackPressed. The
        // finish call that back triggers then skips RESULT_OK.
        setResult(RESULT_CANCELED,getIntent());
        mBackCanceled = true;
        super.onBackPressed();
    }

    /**
     * Public overload that reports RESULT_OK with the current intent and closes the screen.
     */
    public void setResult() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that webCallSnsLogin reads the new intent's snslogingo extra
        // rather than the one that created the screen.
        setIntent(intent);

        //인텐트로 SNS로그인 요청이 전달된 경우 동작하는 로직
        webCallSnsLogin();
        startWithAnimation();
    }
    @Override
    public void finish() {
        // RESULT_OK is set on every finish except one started by back, and the hidden
        // web view is destroyed before the activity goes away.
        if(!mBackCanceled) setResult(RESULT_OK,getIntent());
        if(mWebViewHiden!=null)mWebViewHiden.destroy();
        super.finish();
        finishWithAnimation();
    }

    @Override
    public void OnSocialLoginManagerListener_goMinovoLogin(String type,String id,String token,boolean reservRegi) {
        // Social sign-in sends the provider token with an empty password, and passes reservRegi
        // through to LoginCall.
        TokenManager.getInstance(this).LoginCall(this,id,"",token,reservRegi);
        return;
    }

    @Override
    public void OnSocialLoginManagerListener_goMinovoJoin(String loginTel) {
        // The join target from the social flow goes through shouldOverrideUrlLoading with a null
        // view and a null third argument.
        shouldOverrideUrlLoading(null,loginTel,null);
    }

    @Override
    public void OnSocialLoginManagerListener_showLoginDialog() {

        // A dialog that is already showing is dismissed first, so loading dialogs never stack.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_progress);
        // Not cancelable, so touches and back on the dialog do not close it. It closes through
        // OnSocialLoginManagerListener_dismissLoginDialog.
        loadingDialog.setCancelable(false);

        loadingDialog.show();

    }

    @Override
    public void OnSocialLoginManagerListener_dismissLoginDialog() {

        // The dismiss is posted to the UI thread so the callback can come from any thread. It is
        // skipped once the activity is finishing or destroyed.
        LoginActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!LoginActivity.this.isFinishing() && !LoginActivity.this.isDestroyed()){
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }

            }
        });
    }

    @Override
    public void OnSocialLoginManagerListener_isSocialLogin(boolean isSocialLogin) {

    }

    /**
     *  sns 회원 가입 환영 alert
     */
    @Override
    public void OnSocialLoginManagerListener_finish(String enuriid,String code) {
        // Welcome alert for a new social member. Its only button closes the dialog without any
        // further action.
        new AlertDialog.Builder(this)
                .setMessage("에누리 가격비교 SNS 회원이 되신 것을 환영합니다.")
                .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {

                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // The three social checks are separate if statements, while the ID login and the link
        // buttons form one else-if chain. Each button ID matches only one branch.
        if(v.getId()==R.id.btn_sns_login_question){
            startActivityAddAnimation(new Intent(this,SocialLoginPopupActivity.class), -1);
        }
        //네이버아디로그인
        if(v.getId()==R.id.btn_sns_login_naver){
            SocialLoginManager.getInstance().setOnSocialLoginManager(this).goSocialLogin_Naver(this);
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","login_sns_naver");
        }
        //카카오계정로그인
        if(v.getId()==R.id.btn_sns_login_kakao){
            SocialLoginManager.getInstance().setOnSocialLoginManager(this).goSocialLogin_Kakao(this);
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","login_sns_kakao");
        }
        //아이디로그인
        if (v.getId() == R.id.btn_minovo_login) {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","login");
            // An empty ID or password shows a toast and returns before any login call.
            if (Utils.isEmpty(etID.getText().toString())) {
                Toast.makeText(this, "ID를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (Utils.isEmpty(etPW.getText().toString())) {
                Toast.makeText(this, "비밀번호를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The ID is lower-cased with the default locale and passed through changeID before
            // LoginCall. The password is sent exactly as typed.
            String id = changeID(etID.getText().toString().toLowerCase(Locale.getDefault()));
            TokenManager.getInstance(this).LoginCall(this, id, etPW.getText().toString(),"");

        } else if (v.getId() == R.id.btn_find_id) {
            Intent intent = new Intent(this, LoginActivityTitle.class);
            // The two recovery buttons open LoginActivityTitle on the same member find URL and
            // differ only in the find query value, id or pw.
            intent.putExtra("initUrl", Cons.MEMBER_FIND_URL+"?find=id");
            startActivityAddAnimation(intent, -1);
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","find_id");

        } else if (v.getId() == R.id.btn_find_pw) {
            Intent intent = new Intent(this, LoginActivityTitle.class);
            intent.putExtra("initUrl", Cons.MEMBER_FIND_URL+"?find=pw");
            startActivityAddAnimation(intent, -1);
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","find_pw");

        } else if (v.getId() == R.id.btn_minovo_join) {
            Intent intent = new Intent(this, LoginActivityTitle.class);
            // Join opens the membership URL taken from DefineVo rather than a fixed constant.
            intent.putExtra("initUrl", DefineVo.getInstance().getMemberJoinUrl());
            startActivityAddAnimation(intent, -1);
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("login","join");

        }

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of Enter acts, so one press starts one login rather than two.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    // A temporary View that carries the login button's ID sends onClick down the
                    // ID login path.
                    View v = new View(this);
                    v.setId(R.id.btn_minovo_login);
                    onClick(v);
                    break;
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still receives the
        // Enter key.
        return false;
    }
}
