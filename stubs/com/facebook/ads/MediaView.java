// Stand-in for Meta Audience Network SDK's com.facebook.ads.MediaView (6.x API; only 5.8.0 is served): an empty container.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
