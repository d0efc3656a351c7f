/*
 * Shows one advertisement banner image in a list row and opens its destination when tapped. The
 * constructor sizes the banner and its frame once from the screen width. onBind stores the
 * ADGoodsVo, loads its TARGET image and calls callImage. onClick reads that stored value, so
 * onBind must run before a tap is handled.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.ADGoodsVo;

public class LpTopBannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView iv_lp_top_banner;
    public ImageView iv_lp_top_banner_frame;
    public ADGoodsVo mVo;
    public ListCommonPresenter mPresenter;

    public LpTopBannerHolder(ListCommonPresenter presenter, @NonNull View itemView) {
        super(itemView);
        this.mPresenter = presenter;
        iv_lp_top_banner = itemView.findViewById(R.id.iv_lp_top_banner);
        iv_lp_top_banner.setOnClickListener(this);
        iv_lp_top_banner_frame = itemView.findViewById(R.id.iv_lp_top_banner_frame);

        try {
            // Height follows a 100:640 ratio of the width left after two 5dp margins; for example,
            // a 1080px screen with a 30px margin gives 1050 × 100 / 640 = 164px after integer
            // division.
            int margin = Utils.pxFromDp(mPresenter.getmAct(), 5) * 2;
            // The cast requires RelativeLayout params; a ClassCastException here is caught below.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv_lp_top_banner.getLayoutParams();
            param.height = ((Utils.getScreenWidth(mPresenter.getmAct()) - margin) * 100 / 640);
            param.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            param.topMargin = Utils.pxFromDp(mPresenter.getmAct(), 5) * 2;
            iv_lp_top_banner.setLayoutParams(param);
            // The frame gets the same params object, so it matches the banner's size and top
            // margin exactly.
            iv_lp_top_banner_frame.setLayoutParams(param);
        } catch (Exception e) {
            // keep the default layout params

        }

    }

    public void onBind(ADGoodsVo mVo) {
        this.mVo = mVo;
        GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(), this.mVo.TARGET, iv_lp_top_banner);
        Utils.Print(this.mVo.toString());

        this.mVo.callImage(mPresenter.getmAct());
    }

    @Override
    public void onClick(View v) {
        // Runs in order: callLink, then the "banner_top" tracker event, then navigation built from
        // the bound item's ALT value.
        mVo.callLink(mPresenter.getmAct());
        mPresenter.doEventTrackerFA("banner_top");
        mPresenter.goActivityUseADUrl(mVo.ALT);
    }
}
