// Stand-in for Amazon APS SDK's com.amazon.device.ads.DTBAdUtil (not on Maven Central): dp to device pixels.
package com.amazon.device.ads;

import android.content.res.Resources;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    public static int sizeToDevicePixels(int sizeInDp) {
        return Math.round(sizeInDp * Resources.getSystem().getDisplayMetrics().density);
    }
}
