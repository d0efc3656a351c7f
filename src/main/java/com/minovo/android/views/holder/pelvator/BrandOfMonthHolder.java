/*
 * Binds one brand entry and keeps it for taps. onBind shows the entry's image, title and
 * description and stores the entry. onClick reads the link from that stored entry, logs a tracking
 * event and then opens the link through the presenter.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.BrandOfMonth;

/**
 * "Brand of the month" banner in a list: image, title and description. A tap opens the brand's
 * link.
 */
public class BrandOfMonthHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    ImageView iv_brand_image;
    TextView tv_brand_title, tv_brand_desc;
    BrandOfMonth.BrandData mVo;

    public BrandOfMonthHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        iv_brand_image = itemView.findViewById(R.id.iv_brand_image);
        tv_brand_title = itemView.findViewById(R.id.tv_brand_title);
        tv_brand_desc = itemView.findViewById(R.id.tv_brand_desc);
        itemView.setOnClickListener(this);
    }

    public void onBind(BrandOfMonth.BrandData vo) {
        mVo = vo;
        // With an empty image URL nothing loads, so a reused row can keep a previous brand's
        // image.
        if (iv_brand_image != null && !Utils.isEmpty(vo.getImageUrl())) GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(), vo.getImageUrl(), iv_brand_image);
        if (tv_brand_title != null) tv_brand_title.setText(vo.getDisplayTitle());
        if (tv_brand_desc != null) tv_brand_desc.setText(vo.getDescription());
    }

    @Override
    public void onClick(View v) {
        // A tap before the first bind, or on a brand without a link, logs nothing and opens
        // nothing.
        if (mVo == null || Utils.isEmpty(mVo.getLinkUrl())) return;
        mPresenter.doEventTrackerFA("brandofmonth");
        mPresenter.goActivityUseUrl(mVo.getLinkUrl());
    }
}
