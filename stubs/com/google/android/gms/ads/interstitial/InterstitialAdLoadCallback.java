// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
