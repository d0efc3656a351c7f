package com.minovo.android.browser.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.vo.MainEclubBannerVo;

/**
 * The home eclub popup: shows the popup banner's title. Once closed it stays hidden until
 * limitTime, which is stored under DIM_HOME_EVENTPOPUP (the key the home screen checks).
 */
public class MainEclubDailog extends Dialog {

    public MainEclubDailog(MinovoBaseActivity activity, MainEclubBannerVo.PopupBanner popupBanner, long limitTime) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView title = new TextView(activity);
        int pad = AppUtils.dpToPx(activity, 20);
        title.setPadding(pad, pad, pad, pad);
        title.setText(popupBanner != null ? popupBanner.getTitle1() : "");
        setContentView(title);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(d -> SharedPrefManager.getInstance(activity).setValue("DIM_HOME_EVENTPOPUP", limitTime));
    }
}
