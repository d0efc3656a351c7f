// Stand-in for Meta Audience Network SDK's com.facebook.ads.AdOptionsView (6.x API; only 5.8.0 is served): the AdChoices icon view, empty without the network.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setSingleIcon(boolean singleIcon) {
    }
}
