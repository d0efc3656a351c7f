/*
 * Binds one message's data to the row and keeps its link for later taps. OnBind fills the views
 * and stores mobile_url, and onClick opens that stored link through the activity, so OnBind must
 * run before a tap has anything to follow.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.PushPersonalMinpriceCellVo;

/**
 * One personal lowest-price message of the notification list: goods image, title, text and
 * received date. A tap opens the goods link. Keys as in the alarm list's messages (m_title,
 * m_contents, msg_img_url, rcv_dt, mobile_url).
 */
public class PushPersonalMinpriceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseActivity mAct;
    ImageView iv_image;
    TextView tv_title, tv_name, tv_date;
    String mUrl;

    public PushPersonalMinpriceHolder(View itemView, BaseActivity act) {
        super(itemView);
        mAct = act;
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_date = itemView.findViewById(R.id.tv_date);
        itemView.setOnClickListener(this);
    }

    public void OnBind(PushPersonalMinpriceCellVo vo) {
        String img = vo.data.optString("msg_img_url");
        // The image loads only when a URL exists; with an empty one, a recycled row keeps its
        // earlier picture.
        if (iv_image != null && !Utils.isEmpty(img)) GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_image);
        if (tv_title != null) tv_title.setText(Utils.convertHtml(vo.data.optString("m_title")));
        if (tv_name != null) tv_name.setText(Utils.convertHtml(vo.data.optString("m_contents")));
        if (tv_date != null) tv_date.setText(vo.data.optString("rcv_dt"));
        // optString gives an empty string for a missing key, and onClick treats that as no link.
        mUrl = vo.data.optString("mobile_url");
    }

    @Override
    public void onClick(View v) {
        // A tap without an activity or a link is ignored, for example before binding or on a
        // message without a link.
        if (mAct != null && !Utils.isEmpty(mUrl)) mAct.goLinkActivity(mUrl);
    }
}
