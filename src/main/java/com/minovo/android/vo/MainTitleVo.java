package com.minovo.android.vo;

import android.view.View;

/** A section title row of a home tab: title, sub title, whether it has a "more" button and its click; topmargin adds the top gap. */
public class MainTitleVo {
    public String title;
    public String subTitle;
    public boolean fMore;
    public View.OnClickListener listener;
    public boolean topmargin;

    public MainTitleVo(String title, String subTitle, boolean fMore, View.OnClickListener listener) {
        this.title = title;
        this.subTitle = subTitle;
        this.fMore = fMore;
        this.listener = listener;
    }
}
