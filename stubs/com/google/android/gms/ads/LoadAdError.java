// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
