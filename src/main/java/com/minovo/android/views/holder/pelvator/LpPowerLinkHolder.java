package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.NaverPowerVo;

/**
 * One Naver power link ad in the price comparison list: headline, description and display URL.
 * A tap opens the ad's link.
 */
public class LpPowerLinkHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    TextView tv_power_link_title, tv_power_link_desc, tv_power_link_url;
    NaverPowerVo.NaverPowerLinkVo.PowerlinkAds mVo;

    public LpPowerLinkHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        tv_power_link_title = itemView.findViewById(R.id.tv_power_link_title);
        tv_power_link_desc = itemView.findViewById(R.id.tv_power_link_desc);
        tv_power_link_url = itemView.findViewById(R.id.tv_power_link_url);
        itemView.setOnClickListener(this);
    }

    /** Items other than a power link ad leave the cell as it is. */
    public void onBind(Object item) {
        if (!(item instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds)) return;
        mVo = (NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) item;
        if (tv_power_link_title != null) tv_power_link_title.setText(mVo.getHeadline());
        if (tv_power_link_desc != null) tv_power_link_desc.setText(mVo.getDescription());
        if (tv_power_link_url != null) tv_power_link_url.setText(mVo.getDisplayUrl());
    }

    @Override
    public void onClick(View v) {
        if (mVo == null) return;
        mPresenter.doEventTrackerFA("powerlink");
        mPresenter.goActivityUseADUrl(mVo.getLinkUrl());
    }
}
