package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.PushListCellVo;

/**
 * One news-box notice of the notification list: title and received date. A tap opens the
 * notice's mobile link. Keys as in the alarm list's messages (n_title, rcv_dt, mobile_url).
 */
public class PushListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseActivity mAct;
    TextView tv_title, tv_date;
    String mUrl;

    public PushListHolder(View itemView, BaseActivity act) {
        super(itemView);
        mAct = act;
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_date = itemView.findViewById(R.id.tv_date);
        itemView.setOnClickListener(this);
    }

    public void OnBind(PushListCellVo vo) {
        if (tv_title != null) tv_title.setText(Utils.convertHtml(vo.data.optString("n_title")));
        if (tv_date != null) tv_date.setText(vo.data.optString("rcv_dt"));
        mUrl = vo.data.optString("mobile_url");
    }

    @Override
    public void onClick(View v) {
        if (mAct != null && !Utils.isEmpty(mUrl)) mAct.goLinkActivity(mUrl);
    }
}
