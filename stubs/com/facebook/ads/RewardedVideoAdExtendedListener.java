// Stand-in for Meta Audience Network SDK's com.facebook.ads.RewardedVideoAdExtendedListener (6.x API; only 5.8.0 is served).
package com.facebook.ads;

public interface RewardedVideoAdExtendedListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardedVideoActivityDestroyed();
}
