// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardItem (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
