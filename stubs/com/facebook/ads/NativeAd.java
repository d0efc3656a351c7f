// Stand-in for Meta Audience Network SDK's com.facebook.ads.NativeAd (6.x API; only 5.8.0 is served).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public enum AdCreativeType { IMAGE, VIDEO, CAROUSEL, UNKNOWN }

    public NativeAd(Context context, String placementId) {
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.UNKNOWN;
    }

    public float getAspectRatio() {
        return 0f;
    }

    /**
     * Does nothing here, whereas the SDK registers these views for clicks and impressions.
     */
    public void registerViewForInteraction(View container, MediaView mediaView, View iconView, List<View> clickableViews) {
    }
}
