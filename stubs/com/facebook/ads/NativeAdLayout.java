// Stand-in for Meta Audience Network SDK's com.facebook.ads.NativeAdLayout (6.x API; only 5.8.0 is served): an empty container.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
