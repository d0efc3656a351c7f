// Stand-in for Amazon APS SDK's com.amazon.device.ads.DTBAdBannerListener (not on Maven Central): a banner view's events.
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdBannerListener {
    void onAdLoaded(View view);

    void onAdFailed(View view);

    void onAdClicked(View view);

    void onAdLeftApplication(View view);

    void onAdOpen(View view);

    void onAdClosed(View view);

    void onImpressionFired(View view);
}
