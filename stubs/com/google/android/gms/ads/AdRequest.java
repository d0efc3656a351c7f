// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (20+ API; only 19.0.1 is served): a request no network will answer; a load reports no fill on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Posts the no-fill error to the given callback on the main looper. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
