// Stand-in for Amazon APS SDK's com.amazon.device.ads.DTBAdView (not on Maven Central): the SDK that renders a bid is absent, so every fetch fails.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {

    private DTBAdBannerListener listener;

    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Without the APS renderer no creative can be shown for the bid: the listener is told the ad failed. */
    public void fetchAd(String bidInfo) {
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
