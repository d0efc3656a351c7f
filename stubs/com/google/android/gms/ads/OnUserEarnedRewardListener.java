// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.OnUserEarnedRewardListener (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
