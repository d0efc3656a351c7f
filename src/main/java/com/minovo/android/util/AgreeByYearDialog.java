/*
 * Yearly re-consent popup for advertising and information push messages. show() fills in each
 * consent's state and date and picks a title image, and it closes the dialog at once when neither
 * consent needs renewing. The button handler turns the two stored agreement flags into an approve
 * type and sends it encrypted to push_approve.jsp. On a Y result it records the server's
 * registration date through PushAgreeManager. show() must run before a click for the flags to
 * carry anything.
 */
package com.minovo.android.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 1년이 지났을 때 광고, 정보 수신 재동의 여부 팝업
 */
public class AgreeByYearDialog extends Dialog implements View.OnClickListener {
    BaseActivity mAct;
    ImageView iv_push_agree_overyear_title;
    TextView tv_push_agree_overyear_ad;
    TextView tv_push_agree_overyear_info;
    SharedPrefManager mShare;
    /**
     * Copied from show()'s fOkAdCheck and fOkInfoCheck; they decide which consents the button
     * approves again.
     */
    boolean fOkAdReCheck, fOkInfoReCheck;

    public AgreeByYearDialog(BaseActivity _act) {
        super(_act);
        mAct = _act;
        mShare = SharedPrefManager.getInstance(mAct);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_push_agree_overyear);
        // Not cancelable, so back press cannot close it; only the button or show()'s own dismiss
        // can.
        setCancelable(false);
        iv_push_agree_overyear_title = findViewById(R.id.iv_push_agree_overyear_title);
        tv_push_agree_overyear_ad = findViewById(R.id.tv_push_agree_overyear_ad);
        tv_push_agree_overyear_info = findViewById(R.id.tv_push_agree_overyear_info);
        findViewById(R.id.btn_push_agree_ver).setOnClickListener(this);
        // Start false, so a click before show() maps to an empty type and sends nothing.
        fOkAdReCheck = false;
        fOkInfoReCheck = false;
    }

    public void show(boolean fAdReCheck, boolean fOkAdCheck, String adCheckDate, boolean fInfoReCheck, boolean fOkInfoCheck, String infoCheckDate) {
        // The window is shown before the texts are set, and it may be dismissed again below when
        // nothing needs renewing.
        super.show();
        fOkAdReCheck = fOkAdCheck;
        fOkInfoReCheck = fOkInfoCheck;
        // An agreed consent shows the passed date string in parentheses; otherwise it shows only
        // the not-agreed label.
        if(fOkAdCheck)
            tv_push_agree_overyear_ad.setText("동의 (" + adCheckDate + ")");
        else
            tv_push_agree_overyear_ad.setText("미동의 ");
        if(fOkInfoCheck)
            tv_push_agree_overyear_info.setText("동의 (" + infoCheckDate + ")");
        else
            tv_push_agree_overyear_info.setText("미동의 ");

        // Ad renewal takes precedence for the title image; with both renewal flags false there is
        // nothing to ask, so the dialog closes.
        if(fAdReCheck) {
            iv_push_agree_overyear_title.setImageResource(R.drawable.popup_adagree01);
        } else if(fInfoReCheck) {
            iv_push_agree_overyear_title.setImageResource(R.drawable.popup_adagree03);
        }
        else {
            dismiss();
        }
    }

    /**
     * dialog button click
     * @param v
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_push_agree_ver) {
            final String type;
            // Example: ad agreed and info not agreed gives "ad"; both agreed gives "all".
            if(fOkAdReCheck && fOkInfoReCheck) {
                type = "all";
            } else if(fOkAdReCheck) {
                type = "ad";
            } else if(fOkInfoReCheck) {
                type = "info";
            } else {
                type = "";
            }

            // With neither consent agreed, the click does nothing and the dialog stays open.
            if(Utils.isEmpty(type))
                return;

            RsaCipher crsa = new RsaCipher();
            String sPDParam = "";
            String urlPDParam = "";
            // Formats the approval time as twelve digits, year through minute, in the Korean
            // locale.
            SimpleDateFormat dfFormat = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA);
            Date currDate = new Date();

            sPDParam = "chk=2";                                                                                             //고정
            // The left operand is already a String, so each char is appended rather than summed,
            // giving app_id=1001.
            sPDParam += "&app_id=" + '1' + '0' + '0' + '1';                                                             //APPID 고정값
            sPDParam += "&app_type=A";                                                                                  //고정
            sPDParam += "&user_data=" + Utils.getAndroidId(mAct.mShared, mAct); //디바이스
            sPDParam += "&approve_type=" + type;                                                                        //all: 전체동의 , ad: 광고성 정보, info: 일반정보
            sPDParam += "&approve_yn=Y";                                                                               //Y, N
            sPDParam += "&approve_date=" + dfFormat.format(currDate);                 //동의처리날짜 yyyyMMddHHmm
            sPDParam += "&ver=" + ((ApplicationMinovo) mAct.getApplication()).getVer();
            // The whole query string is encrypted with RsaCipher and sent as the single pd value.
            StringBuilder sRSAPDParam = new StringBuilder(crsa.encrypt(sPDParam));
            Utils.Print("SettingActivity push_approve param " + sRSAPDParam.toString());

            //RSA 값의 / 는 _ 로, + 는 - 로 변경
            char cRSAPDParam;
            // Swaps characters in place, so the length and every other character stay the same.
            for(int i = 0; i < sRSAPDParam.length(); i++) {
                cRSAPDParam = sRSAPDParam.charAt(i);
                if(cRSAPDParam == '/')
                    sRSAPDParam.setCharAt(i, '_');
                if(cRSAPDParam == '+')
                    sRSAPDParam.setCharAt(i, '-');
            }
            urlPDParam = sRSAPDParam.toString();
            Utils.Print("PushAgreeManager url " + Cons.BASE_URL + "/push_approve.jsp?pd=" + urlPDParam);

            // Asynchronous: the callbacks run after the dismiss below, so they use mAct for their
            // toasts.
            RxJava2ApiCallHelper.call(
                    ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, true)
                            .getStringResponsePostPDData(
                                    Cons.BASE_URL + "/push_approve.jsp",
                                    urlPDParam
                            )
                    , new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                String sResult = Utils.getData(obj, "result");
                                // Only "Y" stores the consent, and the server's regdate becomes
                                // the stored date for the approved type or types.
                                if(sResult.equals("Y")) {
                                    String sRegDate = Utils.getData(obj, "regdate");

                                    if(type.equals("all")) {
                                        PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(mAct)).enableAllPush(sRegDate);
                                    } else if(type.equals("ad")) {
                                        PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(mAct)).enablePushAd(sRegDate);
                                    } else if(type.equals("info")) {
                                        PushAgreeManager.getInstance().setPrefs(MinovoPrefs.getInstance(mAct)).enablePushInfo(sRegDate);
                                    }

                                    dismiss();
                                } else if(sResult.equals("N")) {
                                    Toast.makeText(mAct, "업데이트에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mAct, "네트워크 접속에 실패 했습니다.\n다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Utils.Print("SettingActivity onResponse " + e.toString());
                                Toast.makeText(mAct, "네트워크 접속에 실패 했습니다.\n다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // Transport failure only logs and shows a toast; no consent preference
                            // is changed.
                            Utils.Print("AgreeByYearDialog onErrorResponse " + throwable.getLocalizedMessage());
                            Toast.makeText(mAct, "네트워크 접속에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    });

            // Closes right after the request is issued, whatever its outcome; the dismiss in
            // onSuccess then acts on an already closed dialog.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
