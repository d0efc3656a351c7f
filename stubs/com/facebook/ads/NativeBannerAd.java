// Stand-in for Meta Audience Network SDK's com.facebook.ads.NativeBannerAd (6.x API; only 5.8.0 is served).
package com.facebook.ads;

import android.view.View;

public class NativeBannerAd extends NativeAdBase {
    public void registerViewForInteraction(View container, View iconView) {
    }
}
