// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.AdListener (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
