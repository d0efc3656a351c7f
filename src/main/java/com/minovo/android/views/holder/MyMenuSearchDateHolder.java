package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;

/**
 * Date row of the my-menu recent search list: shows the date (yyyy.MM.dd) its keywords were searched on.
 */
public class MyMenuSearchDateHolder extends RecyclerView.ViewHolder {
    TextView tv_date;

    public MyMenuSearchDateHolder(View v) {
        super(v);
        tv_date = (TextView) v.findViewById(R.id.tv_mymenu_search_date);
    }

    public void onBind(BaseActivity act, String date) {
        tv_date.setText(date);
    }
}
