package com.minovo.android.views;

import android.view.View;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.SponsorBListVo;

/** The AD badge of a list card (view R.id.ad_badge of the card, when its layout has one). */
public class BadgeView {
    private final View badge;

    public BadgeView(View itemView) {
        badge = itemView.findViewById(R.id.ad_badge);
    }

    /** Shows the badge for an ad product and returns whether it is shown. */
    public boolean setBadge(PelvaTorListVo vo) {
        return show(vo != null && vo.isAdProdFlag());
    }

    /** Sponsor items are ads, so they always carry the badge. */
    public boolean setBadge(SponsorBListVo vo) {
        return show(vo != null);
    }

    public void hidden() {
        show(false);
    }

    private boolean show(boolean visible) {
        if (badge != null) badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }
}
