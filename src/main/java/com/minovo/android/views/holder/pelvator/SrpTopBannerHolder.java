package com.minovo.android.views.holder.pelvator;

import android.view.View;

import com.minovo.android.util.pelvator.ListCommonPresenter;

/**
 * Top banner of a search result page: the LP top banner with its own click tracking.
 */
public class SrpTopBannerHolder extends LpTopBannerHolder {

    public SrpTopBannerHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);
    }

    @Override
    public void onClick(View v) {
        mVo.callLink(mPresenter.getmAct());
        mPresenter.doEventTrackerFA("banner_srp_top");
        mPresenter.goActivityUseADUrl(mVo.ALT);
    }
}
