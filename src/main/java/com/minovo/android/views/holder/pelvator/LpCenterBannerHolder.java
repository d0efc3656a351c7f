/*
 * A banner row that reuses LpTopBannerHolder's views with a 5dp bottom margin. Binding loads the
 * banner image from the item's TARGET and calls callImage. A tap calls callLink, logs
 * "banner_center" and opens the item's ALT URL.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.RelativeLayout;

import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.ADGoodsVo;

public class LpCenterBannerHolder extends LpTopBannerHolder {

    public LpCenterBannerHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
        // Any failure here, such as the parent not being a RelativeLayout, is swallowed and leaves
        // the inherited layout unchanged; the same params object is given to both views.
        try{
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv_lp_top_banner.getLayoutParams();
            param.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(),5);
            iv_lp_top_banner.setLayoutParams(param);
            iv_lp_top_banner_frame.setLayoutParams(param);

        }catch(Exception e){

        }
    }

    @Override
    public void onBind(ADGoodsVo vo) {
        mVo = vo;

        GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(),mVo.TARGET,iv_lp_top_banner);

        Utils.Print(mVo.toString());

        mVo.callImage(mPresenter.getmAct());

    }

    @Override
    public void onClick(View v) {

        mVo.callLink(mPresenter.getmAct());

        mPresenter.doEventTrackerFA("banner_center");
        mPresenter.goActivityUseADUrl(mVo.ALT);

    }
}
