/*
 * Decides whether to fetch and show a server-driven personal notice popup, and shows it. getData
 * first checks a "not before" timestamp kept in the activity's mShared store through isShowDelay,
 * then requests the popup JSON; a usable reply goes to the inner dialog's show, which checks a
 * start/end window from the JSON before filling its views. Most paths that end without showing
 * report false to the listener. The dialog's delay-close button writes the next allowed time
 * through saveData, and later isShowDelay calls read it.
 */
package com.minovo.android.util;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class InfoAlertPersonal
{
    /**
     * Host activity that owns the mShared store for the delay value; while it is null or
     * finishing, getData only reports false.
     */
    BaseActivity mAct ;

    /**
     * Replaced on each getData call and read later by the callbacks and the dialog, so a newer
     * request takes over the listener an older one would report to.
     */
    InfoAlertPersonalListener mListener ;

    public interface InfoAlertPersonalListener
    {
        void isShow(boolean isShow) ;
    }

    public InfoAlertPersonal(BaseActivity act)
    {
        this.mAct = act ;
    }


    /**
     * strCallFrom is appended unescaped as the t1 value, e.g. "main" gives ...&t1=main. The
     * request is made only when the activity is alive and isShowDelay allows it; otherwise the
     * listener hears false at once.
     */
    public void getData(String strCallFrom, InfoAlertPersonalListener listener)
    {
        mListener = listener ;

        if (mAct != null && !mAct.isFinishing() && isShowDelay())
        {
            // The version comes through an ApplicationMinovo cast, so the activity's application
            // must be that class.
            String servletAddr = "/api/appInfoPopup_personal.jsp?app_type=A&version="+ ((ApplicationMinovo)mAct.getApplication()).getVer() +"&t1=";
            servletAddr += strCallFrom ;
            Utils.Print(Cons.BASE_URL + servletAddr);

            // The body arrives as a raw string and is parsed below, so malformed JSON ends in the
            // catch rather than in the HTTP layer.
            RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, true).getStringResponse(Cons.BASE_URL + servletAddr), new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String result)
                {
                    try
                    {
                        // The activity is rechecked because it may have finished while the request
                        // was in flight. Replies of ten characters or fewer count as no popup,
                        // e.g. "{}" (two characters) reports false without parsing.
                        if (mAct != null && !mAct.isFinishing() && result != null && !Utils.isEmpty(result.toString()) && result.toString().length() > 10)
                        {
                            new InfoAlertPersonalDialog(mAct).show(new JSONObject(result));
                        }
                        else
                            mListener.isShow(false) ;
                    }
                    catch (Exception e)
                    {
                        mListener.isShow(false) ;
                    }
                }

                @Override
                public void onFailed(Throwable throwable)
                {
                    // Network or server errors are reported the same way as an empty reply.
                    mListener.isShow(false) ;
                }
            });
        }
        else
            mListener.isShow(false) ;
    }

    // 현재 날짜에서 nDelay 일 후 0시를 저장 (nDelay 가 0 이면 초기값)
    private void saveData(int nDelay)
    {
        // A zero term writes the same literal isShowDelay uses as its default, so it resets the
        // stored value.
        if ( nDelay == 0 )
        {
            ((BaseActivity) mAct).mShared.setValue("InfoAlertPersonalDelay", "1900010100");
        }
        else
        {
            // Adding nDelay days on a Seoul-zone calendar and zeroing hour and minute gives
            // midnight of that day, e.g. a term of 7 gives hour 00 seven days ahead. Seconds stay
            // as they are, but the yyyyMMddHH pattern drops them.
            Locale locale = Locale.KOREA;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), locale); // 현재 시간
            calendar.add(Calendar.DATE, nDelay);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);


            SimpleDateFormat simpleDateFormat = Utils.getDefaultDateFormat("yyyyMMddHH", locale);
            String strTemp = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));

            ((BaseActivity) mAct).mShared.setValue("InfoAlertPersonalDelay", strTemp);
        }
    }

    // 타이밍 체크 true 면 보여주면 됀다. false 면 pass 해야 됀다
    private boolean isShowDelay()
    {
        // Defaults to showing; only a negative DateCompare result against the current time turns
        // it off. A missing key reads as the literal saveData(0) writes.
        boolean isShow = true ;

        // 저장된 날짜와 현재 시간을 체크한다
        String strSetingTime = ((BaseActivity)mAct).mShared.getStringValue("InfoAlertPersonalDelay", "1900010100") ; // 설정한 시간

        // Same pattern saveData writes with, so the stored value parses back to the hour.
        SimpleDateFormat simpleDateFormat = Utils.getDefaultDateFormat("yyyyMMddHH", Locale.KOREA);
        Date todate = new Date();

        if (Utils.DateCompare( strSetingTime, todate, simpleDateFormat)  < 0)  // 설정한 시간이 아직 지나지 않았으면 팝업이 보여지지 않는다
            isShow =  false ;

        return isShow ;
    }


    /**
     * Non-static inner class, so it reaches the outer mListener and saveData; its own mAct shadows
     * the outer field.
     */
    public class InfoAlertPersonalDialog extends Dialog implements android.view.View.OnClickListener
    {
        BaseActivity mAct ;

        TextView tv_infoalert_personal_title, tv_infoalert_personal_desc, tv_infoalert_personal_desc_go ;
        Button btn_infoalert_personal_delay_close, btn_infoalert_personal_close ;
        View v_infoalert_personal_tail_line ;

        String strTxtButtonLinkUrl, strImgDescLinkUrl ; // 확인 버튼, 본문버튼 클릭시에 연결될 링크 주소
        int NoShowTerm  ; // 1 일때 하루, 7 일때 1주일...

        public InfoAlertPersonalDialog(BaseActivity act)
        {
            super(act);

            mAct = act ;

            // Must run before setContentView, since Android rejects window feature requests once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.dialog_infoalert_personal);

            strTxtButtonLinkUrl = "" ;
            strImgDescLinkUrl = "" ;
            NoShowTerm = 0 ;

            tv_infoalert_personal_title = (TextView)findViewById(R.id.tv_infoalert_personal_title) ;
            tv_infoalert_personal_desc = (TextView)findViewById(R.id.tv_infoalert_personal_desc) ;
            tv_infoalert_personal_desc_go = (TextView)findViewById(R.id.tv_infoalert_personal_desc_go) ;
            tv_infoalert_personal_desc_go.setOnClickListener(this);

            btn_infoalert_personal_delay_close = (Button)findViewById(R.id.btn_infoalert_personal_delay_close) ;
            btn_infoalert_personal_delay_close.setOnClickListener(this);

            btn_infoalert_personal_close = (Button)findViewById(R.id.btn_infoalert_personal_close);
            btn_infoalert_personal_close.setOnClickListener(this);

            v_infoalert_personal_tail_line = (View) findViewById(R.id.v_infoalert_personal_tail_line) ;
        }

        /**
         * Shows only when the activity is alive, the start/end window holds and the title, body
         * and tail objects exist; getJSONObject throws for a missing one, which the catch turns
         * into a false report. If the activity is gone it returns without calling the listener.
         */
        public void show(JSONObject oJson)
        {
            if (mAct != null && !mAct.isFinishing())
            {
                try
                {
                    // Window bounds use minute precision (yyyyMMddHHmm), unlike the hour-precision
                    // delay value.
                    SimpleDateFormat simpleDateFormat = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA);

                    String strStart = oJson.optString("start", "0") ;
                    String strEnd = oJson.optString("end", "0") ;

                    // A missing start or end returns without showing and calls isShow(false) on
                    // the listener.
                    if (strStart.equals("0") || strEnd.equals("0"))
                    {
                        mListener.isShow(false) ;
                        return;
                    }

                    Date todate = new Date();

                    // The dialog shows only when the start comparison is at least 0 and the end
                    // comparison is below 0. Either other case calls isShow(false) and returns.
                    if (Utils.DateCompare( strStart, todate, simpleDateFormat)  < 0
                            || Utils.DateCompare( strEnd, todate, simpleDateFormat)  >= 0  )
                    {
                        mListener.isShow(false) ;
                        return ;
                    }

                    JSONObject oTiltle = oJson.getJSONObject("title");
                    String strTitle = oTiltle.optString("txtTitle", "");
                    String strTitleTextColor = oTiltle.optString("txtTitleBgColor", "");

                    JSONObject oBody = oJson.getJSONObject("body");
                    String strDesc = oBody.optString("txtDesc", "");


                    String strBtnJango = oBody.optString("txtButtonTxt", "");
                    String strBtnColor = oBody.optString("txtButtonBgColor", "");
                    // Kept in a field because onClick reads it when the button view is tapped.
                    strTxtButtonLinkUrl = oBody.optString("txtButtonNewLinkUrl", "");

                    if (Utils.isEmpty(strTitle))
                        tv_infoalert_personal_title.setVisibility(View.GONE);
                    else
                    {
                        tv_infoalert_personal_title.setVisibility(View.VISIBLE);
                        tv_infoalert_personal_title.setText(Html.fromHtml(strTitle), TextView.BufferType.SPANNABLE);
                    }

                    if (Utils.isEmpty(strDesc))
                        tv_infoalert_personal_desc.setVisibility(View.GONE);
                    else
                    {
                        tv_infoalert_personal_desc.setVisibility(View.VISIBLE);
                        tv_infoalert_personal_desc.setText(Html.fromHtml(strDesc), TextView.BufferType.SPANNABLE);
                    }

                    if (Utils.isEmpty(strBtnJango))
                        tv_infoalert_personal_desc_go.setVisibility(View.GONE);
                    else
                    {
                        tv_infoalert_personal_desc_go.setVisibility(View.VISIBLE);
                        tv_infoalert_personal_desc_go.setText(Html.fromHtml(strBtnJango), TextView.BufferType.SPANNABLE);
                        tv_infoalert_personal_desc_go.setBackgroundResource(R.drawable.corner_333333_17);
                    }

                    JSONObject oTail = oJson.getJSONObject("tail");
                    String strNoShowMsg = oTail.optString("NoShowMsg", "");
                    // optInt gives 0 when the key is absent or not convertible, and a zero term
                    // hides the delay button and its divider, so that button is only tappable with
                    // a nonzero term.
                    NoShowTerm = oTail.optInt("NoShowTerm", 0);

                    if ( NoShowTerm == 0)
                    {
                        btn_infoalert_personal_delay_close.setVisibility(View.GONE);
                        v_infoalert_personal_tail_line.setVisibility(View.GONE);
                    }
                    else
                    {
                        btn_infoalert_personal_delay_close.setVisibility(View.VISIBLE);
                        btn_infoalert_personal_delay_close.setText(strNoShowMsg);

                        v_infoalert_personal_tail_line.setVisibility(View.VISIBLE);
                    }

                    // 보여주면 된다
                    super.show();
                }
                catch (Exception e)
                {
                    if (mListener != null)
                        mListener.isShow(false) ;
                }
            }
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btn_infoalert_personal_delay_close:  // 닫기 -> NoShowTerm 일 동안 안보기
                    // Stores a date NoShowTerm days ahead, which isShowDelay compares against on
                    // later getData calls.
                    int nTerm = NoShowTerm ;
                    saveData(nTerm) ;

                    dismiss();
                    break;

                case R.id.tv_infoalert_personal_desc_go:  // 확인 액션
                    // With no link URL the tap is ignored and the dialog stays open.
                    if ( !Utils.isEmpty(strTxtButtonLinkUrl))
                    {
                        // Hands the link to the activity's URL routing with null for the other two
                        // arguments, then closes the popup.
                        mAct.shouldOverrideUrlLoading(null, strTxtButtonLinkUrl, null);
                        dismiss();
                    }
                    break ;

                case R.id.btn_infoalert_personal_close: // 닫기
                    dismiss();
                    break;
            }
        }
    }
}
