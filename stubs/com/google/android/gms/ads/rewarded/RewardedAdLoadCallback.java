// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
