// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.MediaContent (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();
}
