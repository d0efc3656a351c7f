// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.nativead.MediaView (20+ API; only 19.0.1 is served): an empty container.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
