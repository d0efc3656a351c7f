/*
 * On bind, moves the presenter's single AdView into this cell's frame. An Android view can have
 * only one parent, so binding another cell takes the banner away from the earlier one.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.GoogleAdsVo;

/**
 * List cell that shows the presenter's loaded Google banner. The one AdView moves into whichever
 * cell binds it; with no AdView loaded the cell is hidden.
 */
public class GoogleAdsHolder extends RecyclerView.ViewHolder {
    ListCommonPresenter mPresenter;
    FrameLayout frame_lp_google_ads;

    public GoogleAdsHolder(View itemView, ListCommonPresenter presenter) {
        super(itemView);
        mPresenter = presenter;
        frame_lp_google_ads = itemView.findViewById(R.id.frame_lp_google_ads);
    }

    public void onBind(GoogleAdsVo vo) {
        AdView adView = mPresenter.getAdView();
        if (frame_lp_google_ads == null || adView == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // When the banner is already in this frame, it is left in place untouched.
        if (adView.getParent() != frame_lp_google_ads) {
            // The banner is detached from its old parent first, because adding a view that still
            // has a parent throws IllegalStateException.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame_lp_google_ads.removeAllViews();
            frame_lp_google_ads.addView(adView);
        }
    }
}
