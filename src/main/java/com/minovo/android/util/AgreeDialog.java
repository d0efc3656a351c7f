/*
 * Shows a popup that cannot be cancelled, with the current ad and information consent states, and
 * sends the consent to the server when the user confirms. The constructor inflates the layout and
 * wires the confirm button. showAgreement displays the dialog, fills both status texts and stores
 * the two agreed flags that onClick reads later. On confirm, onClick turns those flags into an
 * approve type and posts an RsaCipher-encrypted query string. On a "Y" result it records the
 * returned registration date through PushAgreeManager, using the activity's prefs.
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

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;

import minovo.api.LegacyApi;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 *
 * 광고수신 동의/수신정보 수신 동의 팝업
 *
 */

public class AgreeDialog extends Dialog implements View.OnClickListener {

    /**
     * The owning activity; the confirm request takes its prefs, its application's version and its
     * context for toasts.
     */
    public MinovoBaseActivity context;
    public MinovoPrefs prefs;
    public ImageView adImage;
    public TextView adText;
    public TextView infoText;
    /**
     * Copies of showAgreement's agreeAd and agreeInfo; both start false and decide which approve
     * type is sent on confirm.
     */
    public boolean adAgreed;
    public boolean infoAgreed;


    public AgreeDialog(MinovoBaseActivity context) {
        super(context);
        this.context = context;
        this.prefs = MinovoPrefs.getInstance(this.context);

        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_agree);
        // Back presses and outside touches do not close it, so only showAgreement's fallback or
        // the confirm flow dismiss it.
        setCancelable(false);

        adImage = (ImageView) findViewById(R.id.iv_agree);//이미지 뷰

        adText = (TextView) findViewById(R.id.tv_agree_ad);///동의 (버전)
        infoText = (TextView) findViewById(R.id.tv_agree_info);//동의 버전 2

        findViewById(R.id.btn_confirm).setOnClickListener(this);

        adAgreed = false;
        infoAgreed = false;
    }


    /**
     * The dialog is shown first and the texts are filled afterwards. An agreed flag shows its date
     * in parentheses; otherwise the not-agreed label is shown. adChecked wins over infoChecked
     * when choosing the image, and when neither is set the dialog is dismissed right after being
     * shown.
     */
    public void showAgreement(boolean adChecked, boolean agreeAd, String adRegDate, boolean infoChecked, boolean agreeInfo, String infoRegDate) {
        super.show();

        // Stored here because onClick has no other access to the values passed in.
        adAgreed = agreeAd;
        infoAgreed = agreeInfo;

        if (agreeAd) adText.setText("동의 (" + adRegDate + ")");
        else adText.setText("미동의 ");

        if (agreeInfo) infoText.setText("동의 (" + infoRegDate + ")");
        else infoText.setText("미동의 ");

        if (adChecked) adImage.setImageResource(R.drawable.img_agree_ad);
        else if (infoChecked) adImage.setImageResource(R.drawable.img_agree_info);
        else this.dismiss();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm: {
                // Both flags true gives "all", only ad gives "ad" and only info gives "info"; with
                // both false it stays empty.
                String approve_type = "";

                if (adAgreed && infoAgreed) {
                    approve_type = "all";
                } else if (adAgreed) {
                    approve_type = "ad";
                } else if (infoAgreed) {
                    approve_type = "info";
                }

                // With nothing agreed, the click does nothing and the dialog stays open.
                if ( AppUtils.isEmpty( approve_type))
                    return;
                else
                {
                    RsaCipher cipher = new RsaCipher();

                    // Twelve digits in the Korean locale: year, month, day, hour and minute.
                    String approve_date = AppUtils.getDateFormat("yyyyMMddHHmm", Locale.KOREA).format(new Date());

                    // The whole query string is encrypted as one value, so any new field has to be
                    // appended here, before encrypt is called.
                    StringBuilder param = new StringBuilder("chk=2&app_id=1001&app_type=A&user_data=");
                    param.append(AppUtils.getUserData(context.prefs, context));
                    param.append("&approve_type=" + approve_type);
                    param.append("&approve_yn=Y" + "&approve_date=" + approve_date);
                    param.append("&ver=" + ((ApplicationMinovo) context.getApplication()).loadAppVersion());

                    String string_output = cipher.encrypt(param.toString());

                    StringBuilder sb = new StringBuilder(string_output);
                    AppUtils.log("SettingActivity push_approve param "+sb.toString());

                    // URL-safe 형태로 치환
                    for (int i = 0; i < sb.length(); i++) {
                        // For example, "ab/c+d" becomes "ab_c-d", so the value can travel as the
                        // pd parameter without those characters being read as URL syntax.
                        if (sb.charAt(i) == '/') sb.setCharAt(i, '_');
                        if( sb.charAt(i) == '+') sb.setCharAt(i, '-');
                    }

                    // A final copy is needed because the anonymous callback captures it, and
                    // approve_type is reassigned above.
                    final String approveType = approve_type;

                    String url = Constants2.HTTPS_MOBILE_FIRST_URL;
                    AppUtils.log("PushAgreeManager url "+ url + "/push_approve.jsp?pd="+sb.toString());
                    RxHelper.enqueueCall(
                            RetrofitProvider.getInstance(context).createGsonService(LegacyApi.class,true).postUrlQuery(url + "/push_approve.jsp", sb.toString()),
                            new ApiCallback<String>() {
                                @Override
                                public void onError(Throwable t) {
                                    AppUtils.log("AgreeByYearDialog onErrorResponse "+ t.getLocalizedMessage());
                                    Toast.makeText(context,"네트워크 접속에 실패 했습니다.",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String result = AppUtils.getJsonString(jsonObject, "result");

                                        // Only "Y" saves the consent and closes the dialog. "N"
                                        // and any other value show different failure toasts, and a
                                        // parse exception goes to the catch below.
                                        if (result.equals("Y")) {
                                            String regDate = AppUtils.getJsonString(jsonObject, "regdate");

                                            // The approve type chosen before sending picks which
                                            // PushAgreeManager method stores regDate.
                                            if (approveType.equals("all")) {
                                                PushAgreeManager.getInstance().setPrefs(context.prefs).enableAllPush(regDate);
                                            }
                                            else if (approveType.equals("ad")) {
                                                PushAgreeManager.getInstance().setPrefs(context.prefs).enablePushAd(regDate);
                                            }
                                            else if (approveType.equals("info")) {
                                                PushAgreeManager.getInstance().setPrefs(context.prefs).enablePushInfo(regDate);
                                            }

                                            AgreeDialog.this.dismiss();

                                        } else if (result.equals("N")) {
                                            Toast.makeText(context, "업데이트에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "네트워크 접속에 실패 했습니다.\n다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception e) {
                                        AppUtils.log("SettingActivity onResponse "+ e.toString());
                                        Toast.makeText(context, "네트워크 접속에 실패 했습니다.\n다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    // The dialog closes as soon as the request is queued, without waiting for the
                    // response; the callbacks still show their toasts through the activity
                    // context.
                    this.dismiss();
                    break;
                }


            }
        }
    }
}
