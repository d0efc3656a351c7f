// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.initialization.OnInitializationCompleteListener (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
