package com.minovo.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.util.AppUtils;

/**
 * The newest alarm as a bar on a list screen (R.id.my_alarm_view): its title. A tap hides the bar,
 * opens the alarm's link (mobile url, else pc url) through the screen's link routing and is passed
 * on to the screen's click listener.
 */
public class MyAlarmView extends LinearLayout {
    private final TextView titleView;

    public MyAlarmView(Context context) {
        this(context, null);
    }

    public MyAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setData(final BaseActivity activity, final View.OnClickListener listener, final AlarmData data) {
        titleView.setText(data.getMTitle());
        setOnClickListener(v -> {
            setVisibility(View.GONE);
            String url = AppUtils.normalizeUrl(TextUtils.isEmpty(data.getMobileUrl()) ? data.getPcUrl() : data.getMobileUrl());
            if (!TextUtils.isEmpty(url)) activity.goLinkActivity(url);
            if (listener != null) listener.onClick(v);
        });
    }

    /** The same as setData (the name the category screen uses). */
    public void setActivity(BaseActivity activity, View.OnClickListener listener, AlarmData data) {
        setData(activity, listener, data);
    }
}
