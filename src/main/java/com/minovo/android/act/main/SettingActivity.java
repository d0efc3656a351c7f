/*
 * Settings screen that shows the installed and latest app versions, the login state, member
 * verification and two push-consent toggles, and also offers image-cache clearing, account
 * withdrawal and a long-press info dialog. Consent changes go through push_approve. Callers build
 * a plain query string, which is encrypted and posted, and the JSON reply is routed by a TYPE code
 * that updates stored flags, checkbox icons and a notice dialog. onCreate binds the layout, then
 * asks the server for the current consent state with PUSH_GET, and onResume refreshes the
 * verification block. Login, logout and verification screens return through request code 5055, and
 * onActivityResult uses it to redraw the user name.
 */
package com.minovo.android.act.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.shoppingcloud.log.LogListActivityKt;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.sns.kakao.KakaoLogin;
import com.minovo.android.sns.kakao.KakaoLoginCheckOnListener;
import com.minovo.android.sns.naver.NaverLogin;
import com.minovo.android.sns.naver.NaverLoginCheckOnListener;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.Cons;
import com.minovo.android.util.FirstDataDownload;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.PushAgreeManager;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.DefineVo;
import com.kakao.sdk.common.model.KakaoSdkError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for the consent checkboxes, and its onClick reacts only
 * to ch_alram1 and ch_alram2; other buttons use their own listeners or mOnClick.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Info dialog built on a long press of tv_alram, kept here so onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;

    private Context mContext;

    private ImageButton loginBtn;

    private TextView mCurrentVerTv, mNewVerTv, mUserIdTv;

    /**
     * Consent checkbox buttons: index 0 is the ad toggle bound to flag ALRAM1, index 1 the info
     * toggle bound to ALRAM2, and index 2 is the slot the PUSH_SET_3 branch redraws. initLayout
     * fills the array, so it must run before any push reply is handled.
     */
    ImageButton[] ibCheck;

    int count = 0;

    /**
     * Last known verification state from the my-info request; initCetify draws it first, before
     * any new request returns.
     */
    boolean saveisCertify;

    /**
     * Codes passed as TYPE to push_approve that pick how the reply is handled: PUSH_GET reads the
     * server state, PUSH_SET_ALL sets both toggles at once, and PUSH_SET_1 to PUSH_SET_3 each flip
     * one toggle.
     */
    final int PUSH_GET = 0;

    final int PUSH_SET_ALL = -1;

    final int PUSH_SET_1 = 1;

    final int PUSH_SET_2 = 2;

    final int PUSH_SET_3 = 3;

    private ImageButton chkLab;

    /**
     * Withdrawal confirmation dialog; its "no" button and onDestroy dismiss it through this field.
     */
    AlertDialog unregisterAlert = null;


    /**
     * Shows a non-cancelable notice after a consent change, putting the alarm name strAlarm and
     * the server time into the message. When isNotPush is true the allow notice is shown,
     * otherwise the deny notice; callers pass the toggle's new state here. A date that fails to
     * parse, including null, throws inside the try, and then no dialog appears.
     */
    void DialogPush(String date, String strAlarm, boolean isNotPush) {
        try {

            SimpleDateFormat sdf = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            Date conv = sdf.parse(date);
            // One formatter serves both steps: it parses with the 14-digit yyyyMMddHHmmss pattern,
            // then applyPattern switches it to yyyy-MM-dd HH:mm for display.
            sdf.applyPattern("yyyy-MM-dd HH:mm");

            String conv_date = sdf.format(conv);

            if (isNotPush) {
                new AlertDialog.Builder(mContext)
                        .setTitle("알림 허용 안내")
                        .setMessage("1.전송자: 샘플샵\n"
                                + "2.수신동의 일시: " + conv_date + "\n"
                                + "3.처리 내용 : " + strAlarm + " 수신허용 처리완료")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            } else {
                new AlertDialog.Builder(mContext)
                        .setTitle("알림 거부 안내")
                        .setMessage("1.전송자: 샘플샵\n"
                                + "2.수신거부 일시: " + conv_date + "\n"
                                + "3.처리 내용: " + strAlarm + " 수신거부 처리완료")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }


        } catch (Exception e) {

        }
    }

    /**
     * Order matters here: mContext is set before initLayout, whose listeners build dialogs with
     * it, and initLayout creates ibCheck before push_approve can deliver a reply that redraws
     * those buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_setting);

        mContext = this;

        // Starts unverified, so initCetify's first draw hides the verified label until a my-info
        // reply says otherwise.
        saveisCertify = false;

        TextView tvTitle = (TextView) findViewById(R.id.txt_top_title);
        tvTitle.setText("설정");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initLayout();



        // chk=1 asks for this device's current consent flags, identified by the Android ID and app
        // version; the PUSH_GET branch handles the reply.
        String pushData = "chk=1&app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, this) + "&ver=" + ((ApplicationMinovo) getApplication()).getVer();


        push_approve(pushData, PUSH_GET);

    }

    /**
     * Sends one consent request and handles its reply. The query string in param is encrypted and
     * posted as pd to the push_approve endpoint under Cons.BASE_URL, and a non-cancelable progress
     * dialog covers the screen meanwhile. Both the success and the failure callback dismiss it.
     * The reply is parsed as JSON before TYPE is checked, so every branch needs a JSON body; a
     * parse error falls into the catch and is only logged. The PUSH_GET branch can call this
     * method again with PUSH_SET_ALL.
     */
    void push_approve(final String param, final int TYPE) {

        // A new progress dialog is created on each call and dismissed by that call's own
        // callbacks, so nested calls do not share one.
        final Dialog progressDialog = new Dialog(SettingActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        progressDialog.show();

        RsaCipher crsa = new RsaCipher();
        StringBuilder EncryptSendData = new StringBuilder(crsa.encrypt(param));

        // Rewrites each '/' to '_' and each '+' to '-' in the ciphertext, so "ab+c/d" becomes
        // "ab-c_d". These are the two characters that differ between standard and URL-safe Base64.
        for (int i = 0; i < EncryptSendData.length(); i++) {
            if (EncryptSendData.charAt(i) == '/') {
                EncryptSendData.setCharAt(i, '_');
            }
            if (EncryptSendData.charAt(i) == '+') {
                EncryptSendData.setCharAt(i, '-');
            }
        }

        Utils.Print("SettingActivity push_approve param " + param);

        Utils.Print("SettingActivity EncryptSendData.toString() " + EncryptSendData.toString());
        Utils.Print("SettingActivity url " + Cons.BASE_URL + "/push_approve.jsp" + "?pd=" + EncryptSendData.toString());
        MinovoApiCallService service = ApiHelper.getInstance(this).getService(MinovoApiCallService.class, true);
        RxJava2ApiCallHelper.call(service.getStringResponsePostPDData(Cons.BASE_URL + "/push_approve.jsp", EncryptSendData.toString()), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {

                    Utils.Print("SettingActivity onResponse " + response.trim());
                    progressDialog.dismiss();

                    JSONObject json;

                    json = new JSONObject(response);

                    // bPush is true only when the reply's result field is exactly "Y"; the
                    // single-toggle branches below act only then.
                    boolean bPush = false;

                    if (Utils.getData(json, "result").equals("Y")) {
                        bPush = true;
                    }

                    // regdate is the server's time of the change, passed to DialogPush and stored
                    // as the toggle's _DAY value.
                    String svrDate = Utils.getData(json, "regdate");

                    switch (TYPE) {
                        case PUSH_GET:

                            // getString throws JSONException when a key is absent, so a reply that
                            // lacks any of the three *_PUSH_YN keys skips the update, and the
                            // catch logs it.
                            JSONObject jsonObject = new JSONObject(response.trim());

                            String INFO_PUSH_YN  = jsonObject.getString("INFO_PUSH_YN"); // Y/N
                            String AD_PUSH_YN = jsonObject.getString("AD_PUSH_YN"); // Y/N
                            String PRICE_PUSH_YN = jsonObject.getString("PRICE_PUSH_YN"); // Y/N

                            // When both flags are present, the server's state wins: the checkboxes
                            // and the local ALRAM1 (ad) and ALRAM2 (info) flags are overwritten
                            // with it. Otherwise the locally stored ALRAM value is sent up as an
                            // "all" consent, handled by PUSH_SET_ALL.
                            if (!Utils.isEmpty(INFO_PUSH_YN) && !Utils.isEmpty(AD_PUSH_YN)) {

                                ibCheck[0].setImageResource(AD_PUSH_YN.equals("Y")? R.drawable.event_check2 : R.drawable.event_check);
                                ibCheck[1].setImageResource(INFO_PUSH_YN.equals("Y")? R.drawable.event_check2 : R.drawable.event_check);
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM1",AD_PUSH_YN.equals("Y"));
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM2",INFO_PUSH_YN.equals("Y"));

                            } else {

                                // approve_date is a 12-digit yyyyMMddHHmm stamp in the Korean
                                // locale, the same format onClick sends.
                                String date = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA).format(new Date());

                                boolean pushAllResult = PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM");
                                // Reuses the device and version fields of onCreate's query, with
                                // chk=2, approve_type=all and approve_yn taken from the stored
                                // ALRAM flag.
                                String param = "chk=2&app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, SettingActivity.this) + "&approve_type=all&approve_yn=" + (pushAllResult ? "Y" : "N") + "&approve_date=" +date+ "&ver=" + ((ApplicationMinovo) getApplication()).getVer();
                                push_approve(param,PUSH_SET_ALL);
                            }

                            break;
                        case PUSH_SET_ALL:

                            // This branch tests the raw text for result=ok instead of reading the
                            // result field. On success both toggles take the ALRAM value from
                            // mShared, and both icons are redrawn to match.
                            if (response.trim().contains("result=ok")) {

                                boolean pushAllResult = mShared.getBooleanValue("ALRAM");

                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).setAllAlarm(pushAllResult);
                                ibCheck[0].setImageResource(pushAllResult ? R.drawable.event_check2 : R.drawable.event_check);
                                ibCheck[1].setImageResource(pushAllResult ? R.drawable.event_check2 : R.drawable.event_check);

                            }

                            break;
                        // The request asked for the opposite of the stored ALRAM1, so on success
                        // the stored flag is flipped to match. Example: ALRAM1 is false, onClick
                        // sends approve_yn=Y, the reply has result Y, bBtn becomes true, ALRAM1 is
                        // saved as true, the allow notice shows and the icon turns to
                        // event_check2. If result is not Y, nothing changes.
                        case PUSH_SET_1:

                            if (bPush) {

                                // The server date is saved under ALRAM1_DAY before the flag is
                                // flipped.
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putString("ALRAM1_DAY", svrDate);
                                boolean bBtn = !PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM1");
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM1", bBtn);
                                DialogPush(svrDate, "광고알림", bBtn);
                                ibCheck[0].setImageResource(!bBtn ? R.drawable.event_check : R.drawable.event_check2);
                            }

                            break;

                        // Same flip for the info toggle: ALRAM2, ALRAM2_DAY and the icon at index
                        // 1.
                        case PUSH_SET_2:

                            if (bPush) {
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putString("ALRAM2_DAY", svrDate);
                                boolean bBtn = !PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM2");
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM2", bBtn);
                                DialogPush(svrDate, "정보알림", bBtn);
                                ibCheck[1].setImageResource(!bBtn ? R.drawable.event_check : R.drawable.event_check2);

                            }

                            break;

                        // Same flip for ALRAM3, ALRAM3_DAY and the icon at index 2.
                        case PUSH_SET_3:

                            if (bPush) {
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putString("ALRAM3_DAY", svrDate);
                                boolean bBtn = !PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM3");
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM3", bBtn);
                                DialogPush(svrDate, "가격알림", bBtn);
                                ibCheck[2].setImageResource(!bBtn ? R.drawable.event_check : R.drawable.event_check2);

                            }
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.Print("SettingActivity onResponse " + e.toString());
                }

            }

            // On a network or call failure no flag or icon is touched, so the screen keeps its
            // previous state and only a toast reports the failure.
            @Override
            public void onFailed(Throwable error) {
                Utils.Print("SettingActivity onErrorResponse " + error.getLocalizedMessage());
                progressDialog.dismiss();

                Toast.makeText(SettingActivity.this, "네트워크 접속에 실패 했습니다.", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Every back press, including the top-bar back button that routes here, returns RESULT_OK with
     * the launching intent before finishing.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, getIntent());

        finish();
        finishWithAnimation();
    }

    /**
     * Binds the screen's views and listeners: the cache-clear and withdrawal dialogs, the
     * long-press info dialog, both versions and the update button, the two consent checkboxes from
     * stored flags, the login state and the policy links. onCreate calls it, and onResume calls it
     * again on API level 21 and lower, so listeners are rebound and stored values reread each
     * time.
     */
    private void initLayout() {

        // Both versions default to 0.0.0, so a failed package lookup or an empty stored latest
        // version leaves that side at 0.0.0 in the comparison below.
        String strCurVer = "0.0.0", strNewVer = "0.0.0";
        mCurrentVerTv = (TextView) findViewById(R.id.cuurent_ver);
        mNewVerTv = (TextView) findViewById(R.id.new_ver);
        mUserIdTv = (TextView) findViewById(R.id.user_id);

        /**
         *  이미지 캐쉬 삭제 리스너
         */
        findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("이미지 캐쉬 삭제")
                        .setMessage("현재 저장되어 있는 이미지 캐쉬파일을 삭제합니다.")
                        .setCancelable(true)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {

                            // mShared.clear() wipes every stored value, so the values that must
                            // survive are read first and written back afterwards: PK, AK, the
                            // stored latest version, both consent flags, PUSH_CONFIRM, the user id
                            // and the registration id. A new key that must outlive cache clearing
                            // needs an entry in both lists.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String pk = mShared.getStringValue("PK");
                                String ak = mShared.getStringValue("AK");

                                // 버전체크
                                String v = mShared.getStringValue("minovo_version");

                                boolean alram1 = PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM1");
                                boolean alram2 = PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM2");

                                boolean pushconfirm = mShared.getBooleanValue("PUSH_CONFIRM");
                                String id = mShared.getIDValue();

                                String regi_id = mShared.getStringValue("registration_id");

                                Utils.clearAppImageCache(SettingActivity.this);
                                mShared.clear();


                                mShared.setValueFast("minovo_version", v);

                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM1",alram1);
                                PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).putBoolean("ALRAM2",alram2);

                                mShared.setValueFast("PUSH_CONFIRM", pushconfirm);
                                mShared.setIDValue(id);

                                mShared.setValueFast("PK", pk);
                                mShared.setValueFast("AK", ak);


                                mShared.setValueFast("registration_id", regi_id);

                                mShared.completeFast();



                                // The advertising ID and Android ID are not among the restored
                                // values, so they are looked up again on a background thread after
                                // the clear.
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        Utils.Print("run 65678899");
                                        mShared.getAdID(SettingActivity.this);
                                        Utils.getAndroidId(mShared, SettingActivity.this);
                                    }
                                }).start();

                                Toast.makeText(mContext, "삭제 완료", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });

        // A long press opens a dialog with the advertising ID, Android ID, the AK value, the
        // version and the build time. On targets whose name contains "dev" it also shows the
        // stored TEST_EXCEPTION text and adds a viewer button. Returning false leaves the long
        // press unconsumed.
        findViewById(R.id.tv_alram).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                String android_id = Utils.getAndroidId(mShared, SettingActivity.this);

                String strMessage = "";

                strMessage = "ADID : " + mShared.getAdID(SettingActivity.this) + "\n";

                String strAWSKEY = mShared.getStringValue("AK");

                Utils.Print("awskey " + (Utils.isEmpty(strAWSKEY) ? "empty" : "set"));

                strMessage += android_id + "\n AWSKEY : " + strAWSKEY + "\n" + DefineVo.getInstance().getVersion()+"\n"+"buildtime:"+Utils.getAppBuildTime(SettingActivity.this);

                if (Cons.SERVER_TARGET.contains("dev")) {

                    SharedPrefManager shared_debug = SharedPrefManager.getInstance(SettingActivity.this);
                    String error = shared_debug.getStringValue("TEST_EXCEPTION");
                    strMessage += "\n" + error;
                }
                final String cliptext = strMessage;

                // Only dev targets get the neutral viewer button. In both variants OK copies text
                // to the clipboard: the whole message on dev targets, otherwise only the AK value.
                if (Cons.SERVER_TARGET.contains("dev")) {

                    alertDialog = new AlertDialog.Builder(mContext)
                            .setMessage(strMessage)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Starts from the AK value and swaps in the full message when
                                    // the target name contains "dev", before setting the clip.
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("label", mShared.getStringValue("AK"));
                                    if (Cons.SERVER_TARGET.contains("dev")) {
                                        clip = ClipData.newPlainText("label", cliptext);

                                        Toast.makeText(getApplicationContext(), "sdf", Toast.LENGTH_SHORT).show();
                                    }

                                    clipboard.setPrimaryClip(clip);
                                }
                            }).setNeutralButton("뷰어보기", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The viewer opens only when the target equals "dev" exactly,
                                    // a narrower test than the contains check that added the
                                    // button.
                                    if (Cons.SERVER_TARGET.equals("dev")) {
                                        Intent intent = new Intent(getApplicationContext(), LogListActivityKt.class);
                                        startActivityAddAnimation(intent, -1);
                                    }
                                }
                            })
                            .setCancelable(true)
                            .create();
                } else {

                    alertDialog = new AlertDialog.Builder(mContext)
                            .setMessage(strMessage)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("label", mShared.getStringValue("AK"));
                                    if (Cons.SERVER_TARGET.contains("dev")) {
                                        clip = ClipData.newPlainText("label", cliptext);

                                        Toast.makeText(getApplicationContext(), "sdf", Toast.LENGTH_SHORT).show();
                                    }

                                    clipboard.setPrimaryClip(clip);
                                }
                            })
                            .setCancelable(true)
                            .create();
                }

                if (alertDialog != null)
                    alertDialog.show();

                return false;
            }
        });

        // The installed package's versionName is the current version. If the lookup fails, the
        // label stays unset and 0.0.0 is used in the comparison.
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            strCurVer = packageInfo.versionName;
            mCurrentVerTv.setText(strCurVer);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPrefManager shared = SharedPrefManager.getInstance(SettingActivity.this);
        // minovo_version holds ';'-separated fields, and only the first is shown as the latest
        // version, so "2.3.1;x" shows 2.3.1. An empty value leaves the label unset and 0.0.0 as
        // the latest.
        String getNewVerStr = shared.getStringValue("minovo_version");
        // 버전체크
        if (!TextUtils.isEmpty(getNewVerStr)) {
            String[] aryNewVer = getNewVerStr.split(";");
            // 새로운 버전
            strNewVer = aryNewVer[0];
            mNewVerTv.setText(strNewVer);
        }

        // The update button never shows when IS_ONESTORE_BUILD is set. Otherwise it shows only
        // when Utils.inttoversion ranks the installed version below the latest.
        if (Cons.IS_ONESTORE_BUILD) {
            findViewById(R.id.update_btn).setVisibility(View.GONE);
        } else {
            if (Utils.inttoversion(strCurVer) < Utils.inttoversion(strNewVer)) {
                findViewById(R.id.update_btn).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.update_btn).setVisibility(View.GONE);
            }
        }

        // Only slots 0 and 1 are bound here. Their icons come from the stored flags, with
        // event_check2 meaning on and event_check meaning off, and their taps go to this
        // activity's onClick.
        ibCheck = new ImageButton[3];

        ibCheck[0] = (ImageButton) findViewById(R.id.ch_alram1);

        ibCheck[0].setImageResource(PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM1") ? R.drawable.event_check2 : R.drawable.event_check);
        ibCheck[0].setOnClickListener(this);

        ibCheck[1] = (ImageButton) findViewById(R.id.ch_alram2);
        ibCheck[1].setImageResource(!PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM2") ? R.drawable.event_check : R.drawable.event_check2);
        ibCheck[1].setOnClickListener(this);



        initLogin();

        // The two footer links open the policy page through goMinovoGate, with param 1 and param
        // 2.
        findViewById(R.id.frame_footer_sub1).setOnClickListener(view -> {
            goMinovoGate(Cons.BASE_URL + "/login/policy.jsp?param=1&freetoken=login_sub");
        });

        findViewById(R.id.frame_footer_sub2).setOnClickListener(view -> {
            goMinovoGate(Cons.BASE_URL + "/login/policy.jsp?param=2&freetoken=login_sub");
        });

        /** 개발 서버일 때 버전 정보 표시 */
        View v = findViewById(R.id.view_debug_info);
        // On dev targets a debug line shows versionName_target|buildtime; if the package lookup
        // throws, the line keeps only what was appended before the exception.
        if (Cons.SERVER_TARGET.contains("dev")) {
            v.setVisibility(View.VISIBLE);
            StringBuilder sbVer = new StringBuilder();
            try {
                PackageInfo pi;
                pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                sbVer.append(pi.versionName + "_" + Cons.SERVER_TARGET);
                sbVer.append("|");
                sbVer.append(Utils.getAppBuildTime(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((TextView) findViewById(R.id.build_ver)).setText(sbVer.toString());

        } else {
            v.setVisibility(View.GONE);
        }

        // Withdrawal reads the stored token row. With no social login type or id, an empty token
        // leads to the password check page. For type K or N a fresh token is requested from the
        // matching login wrapper, and when it comes back empty, or the K request fails with a
        // Throwable, the token saved under snstoken is used instead. A null row, any other type, a
        // KakaoSdkError failure or a failed N request ends the flow with nothing opened.
        findViewById(R.id.user_unregister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unregisterAlert = new AlertDialog.Builder(mContext)
                        .setTitle("회원 탈퇴")
                        .setMessage("회원 탈퇴 하시겠습니까?")
                        .setCancelable(true)
                        .setPositiveButton("회원탈퇴", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadDataColums ddc = DataBaseUse.getInstance(SettingActivity.this).readToken();
                                if (ddc != null) {
                                    if (Utils.isEmpty(ddc.getmSocialLoginType()) || Utils.isEmpty(ddc.getmSocialLoginID())) {
                                        // 일반아이디 탈퇴.
                                        sendUserUnreister("");
                                    } else {
                                        final String mToken = shared.getStringValue("snstoken", "");
                                        // 카카오 아이디.
                                        if (ddc.getmSocialLoginType().equals("K")) {
                                            KakaoLogin.Companion.getInstance(SettingActivity.this).getKakaoLoginToken(new KakaoLoginCheckOnListener() {
                                                @Override
                                                public void kakaoLoginSuccess(String accessToken) {

                                                }

                                                @Override
                                                public void kakaoSnsToken(String snsToken, Throwable e) {
                                                    // An empty SDK token falls back to the saved
                                                    // snstoken, whose default is empty, and an empty
                                                    // value then leads to the password check page.
                                                    if (snsToken.isEmpty()) {
                                                        sendUserUnreister(mToken);
                                                    } else {
                                                        sendUserUnreister(snsToken);
                                                    }
                                                }

                                                @Override
                                                public void kakaoLoginFail(KakaoSdkError kakaoSdkError) {

                                                }

                                                @Override
                                                public void kakaoLoginFail(Throwable throwable) {
                                                    AppLog.e("[kakaoLoginFail]" + throwable.getLocalizedMessage());
                                                    sendUserUnreister(mToken);
                                                }
                                            }, SettingActivity.this);
                                        } else if (ddc.getmSocialLoginType().equals("N")) {
                                            // 네이버아이디.
                                            NaverLogin.Companion.getInstance(SettingActivity.this).getNaverSnsToken(new NaverLoginCheckOnListener() {
                                                @Override
                                                public void OnNaverLoginCheckOnListener_getToken(String token) {
                                                    // Same fallback as the K case: an empty token from
                                                    // the N wrapper is replaced by the saved snstoken.
                                                    if (token.isEmpty()) {
                                                        sendUserUnreister(mToken);
                                                    } else {
                                                        sendUserUnreister(token);
                                                    }
                                                }

                                                @Override
                                                public void OnNaverLoginCheckOnListener_Success(String response) {

                                                }

                                                @Override
                                                public void OnNaverLoginCheckOnListener_Fail(String errorCode, String errorMsg) {

                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        })
                        .setNeutralButton("아니오", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                unregisterAlert.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();

                unregisterAlert.show();
            }
        });
    }

    /**
     * Opens the withdrawal web page in EtcTitleActivity, on a host built from Cons.SERVER_TARGET.
     * An empty snstoken marks a regular account and opens the password check page; any other value
     * opens the secede page with that token. Both URLs carry the login token as t1 and the
     * Utils.getPD value for the stored id as pd.
     */
    private void sendUserUnreister(String snstoken) {
        if (snstoken.isEmpty()) {
            String custUrl = "https://" + Cons.SERVER_TARGET + ".pricecompare.example/my/m/pwChk.jsp?t1=" + Utils.getTokenValue(mContext);
            custUrl = custUrl + "&pd=" + Utils.getPD(this, mShared, mShared.getIDValue());

            Intent intent = new Intent(this, EtcTitleActivity.class);
            intent.putExtra("url", custUrl);
            startActivityAddAnimation(intent, -1);
        } else {
            String custUrl = "https://" + Cons.SERVER_TARGET + ".pricecompare.example/my/m/secede.jsp?snstoken=" + snstoken + "&t1=" + Utils.getTokenValue(mContext);
            custUrl = custUrl + "&pd=" + Utils.getPD(this, mShared, mShared.getIDValue());

            Intent intent = new Intent(this, EtcTitleActivity.class);
            intent.putExtra("url", custUrl);
            startActivityAddAnimation(intent, -1);
        }
    }

    /**
     * Shows the user line and switches the button image between logout and login by TokenManager's
     * login state. Regular accounts show the user id; social accounts show the nickname, or the id
     * when the nickname is empty. The logged-in branch reads ddc, so it expects a stored token row
     * whenever isLogin is true.
     */
    private void initLogin() {
        String uid = null;
        DownloadDataColums ddc = DataBaseUse.getInstance(this).readToken();
        if (ddc != null) {
            uid = ddc.getmUserId();
        }
        loginBtn = (ImageButton) findViewById(R.id.login_btn);
        if (TokenManager.getInstance(this).isLogin()) {
            // 일반로그인시 아이디 표시.
            if (Utils.isEmpty(ddc.getmSocialLoginType())) {
                mUserIdTv.setText(uid);
            } else {
                // sns로그인의 경우 닉네임을 표시함.
                if (!Utils.isEmpty(ddc.getNickname())) {
                    mUserIdTv.setText(ddc.getNickname());
                } else {
                    mUserIdTv.setText(uid);
                }
            }
            mUserIdTv.setVisibility(View.VISIBLE);
            loginBtn.setBackgroundResource(R.drawable.logout_btn);
        } else {
            mUserIdTv.setVisibility(View.GONE);
            loginBtn.setBackgroundResource(R.drawable.login_btn);
        }

    }


    /**
     * Draws the verification block at once from the cached saveisCertify. Only when the user is
     * logged in and the MYPAGE_AOS_CERTIFY_SHOW_YN flag is on does it request the my-info JSON and
     * redraw from its certify field. The field counts as verified only when it equals the string
     * "true"; a null reply or a parse error keeps the cached state.
     */
    private void initCetify(boolean isLogin) {
        if (!isLogin ||
                !DefineVo.getInstance().isMYPAGE_AOS_CERTIFY_SHOW_YN()) {
            initCerifyView(isLogin, saveisCertify);
            return;
        }

        initCerifyView(isLogin, saveisCertify);

        FirstDataDownload firstDataDownload = new FirstDataDownload(this, this);
        firstDataDownload.getReQuestMyInfojson(false, new OnComplete<JSONObject>() {
            @Override
            public void OnComplete(JSONObject json) {
                if (json == null) return;

                try {
                    boolean isCertify = Utils.getData(json, "certify").equals("true") ? true : false;
                    saveisCertify = isCertify;
                    initCerifyView(isLogin, saveisCertify);
                } catch (Exception e) {
                    return;
                }

            }
        });

    }

    /**
     * When logged out, both certify frames are hidden. When logged in, both are shown along with
     * either the verified label or the verify button, never both.
     */
    private void initCerifyView(boolean isLogin, boolean isCertify) {
        if (!isLogin) {
            findViewById(R.id.frame_certify_body).setVisibility(View.GONE);
            findViewById(R.id.frame_certify_title).setVisibility(View.GONE);

        } else {
            findViewById(R.id.frame_certify_body).setVisibility(View.VISIBLE);
            findViewById(R.id.frame_certify_title).setVisibility(View.VISIBLE);

            if (isCertify) {
                findViewById(R.id.tv_certify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_certify).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_certify).setVisibility(View.GONE);
                findViewById(R.id.btn_certify).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On every resume it sends log code A00012 and a "setting" tracker event, then refreshes the
     * verification block, so returning from the verification page redraws it. On API level 21 and
     * lower the whole layout is rebound as well.
     */
    @Override
    public void onResume() {
        super.onResume();

        Utils.sendBigLog(SettingActivity.this, "A00012");

        ((ApplicationMinovo) getApplication()).doTracker(this, "setting");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            initLayout();
        }
        initCetify(TokenManager.getInstance(this).isLogin());

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Views are detached and dialogs dismissed before super.onDestroy. alertDialog is dismissed if
     * showing and always cleared, while unregisterAlert is cleared only when it was showing.
     */
    @Override
    protected void onDestroy() {

        ViewGroup mContainer = (ViewGroup) findViewById(android.R.id.content);

        if (mContainer != null) {
            Utils.removeAllView(mContainer);
            mContainer.removeAllViews();
        }

        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
        if (unregisterAlert != null && unregisterAlert.isShowing()) {
            unregisterAlert.dismiss();
            unregisterAlert = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the update, login and verification buttons by view id. Only the update case sets
     * intent, and it is started once at the end.
     */
    public void mOnClick(final View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.update_btn:

                // The update case compares the two version labels as text: any difference opens
                // the store listing, and equal text shows a toast instead.
                if (!mNewVerTv.getText().toString().equals(mCurrentVerTv.getText().toString())) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.minovo.android"));
                } else {
                    Toast.makeText(this, "최신 버전입니다.", Toast.LENGTH_SHORT).show();
                }
                break;
            // When logged out it opens LoginActivity with request code 5055, which
            // onActivityResult handles. When logged in it runs the logout logic, and once that
            // completes it restores the login image, clears the name and hides the verification
            // block.
            case R.id.login_btn:
                if (!TokenManager.getInstance(this).isLogin()) {
                    Utils.Print("SettingActivity LoginGo");
                    startActivityAddAnimation(new Intent(mContext, LoginActivity.class), 5055);
                } else {
                    Utils.Print("SettingActivity LoginOutGo");
                    minovoLogoutLogic("setting", new OnComplete() {
                        @Override
                        public void OnComplete(Object object) {
                            loginBtn.setBackgroundResource(R.drawable.login_btn);
                            mUserIdTv.setText("");

                            initCetify(false);
                        }
                    });

                }
                break;
            // Social accounts get cmdType=&f=m ahead of pd in the verification URL, while regular
            // accounts send pd only; both return through 5055.
            case R.id.btn_certify:
                DownloadDataColums ddc = TokenManager.getInstance(this).readToken();

                if (ddc != null && !Utils.isEmpty(ddc.getmSocialLoginType())) {
                    Intent authIntent = new Intent(this, LoginActivityTitle.class);
                    authIntent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?cmdType=&f=m&pd=" + Utils.getPD(this, mShared, mShared.getIDValue()));
                    startActivityAddAnimation(authIntent, 5055);
                } else {
                    Intent authIntent = new Intent(this, LoginActivityTitle.class);
                    authIntent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?pd=" + Utils.getPD(this, mShared, mShared.getIDValue()));
                    startActivityAddAnimation(authIntent, 5055);
                }
                break;
            default:
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Acts only on RESULT_OK with request code 5055, redrawing the user line and logout button
     * from the token row by the same id-or-nickname rule as initLogin. A null row leaves the
     * screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.Print("SettingActivity onActivityResult resultCode " + resultCode + " requestCode " + requestCode);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 5055:

                        DownloadDataColums ddc = DataBaseUse.getInstance(this).readToken();
                        if (ddc != null) {
                            String uid = ddc.getmUserId();
                            if (Utils.isEmpty(ddc.getmSocialLoginType())) {
                                mUserIdTv.setText(uid);
                            } else {
                                // sns로그인의 경우 닉네임을 표시함.
                                if (!Utils.isEmpty(ddc.getNickname())) {
                                    mUserIdTv.setText(ddc.getNickname());
                                } else {
                                    mUserIdTv.setText(uid);
                                }
                            }
                            mUserIdTv.setVisibility(View.VISIBLE);
                            loginBtn.setBackgroundResource(R.drawable.logout_btn);
                        }

                        break;
                }
        }
    }

    /**
     * Each checkbox tap sends the opposite of the stored flag as approve_yn: with ALRAM1 stored as
     * true, the ad tap sends approve_type=ad and approve_yn=N. The local flag is not changed here;
     * the PUSH_SET_1 or PUSH_SET_2 reply flips it only after the server confirms.
     */
    @Override
    public void onClick(View v) {

        // The date is taken once per tap as a 12-digit yyyyMMddHHmm stamp in the Korean locale.
        String date = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA).format(new Date());

        switch (v.getId()) {
            case R.id.ch_alram1:

                String push_ad1 = "chk=2&app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, this);
                push_ad1 += "&approve_type=ad&approve_yn=" + (!PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean( "ALRAM1") ? "Y" : "N") + "&approve_date=" + date + "&ver=" + ((ApplicationMinovo) getApplication()).getVer();

                push_approve(push_ad1, PUSH_SET_1);

                break;
        }


        // The info toggle is tested after the switch. The two ids differ, so each tap sends at
        // most one request.
        if (v.getId() == R.id.ch_alram2) {
            String push_ad2 = "chk=2&app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, this);
            // "ALRAM2 ? N : Y" is the same inversion as the ad case, written the other way round.
            push_ad2 += "&approve_type=info&approve_yn=" + (PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(SettingActivity.this)).getBoolean("ALRAM2") ? "N" : "Y") + "&approve_date=" + date + "&ver=" + ((ApplicationMinovo) getApplication()).getVer();

            push_approve(push_ad2, PUSH_SET_2);

        }


    }


}
