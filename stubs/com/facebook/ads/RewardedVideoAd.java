// Stand-in for Meta Audience Network SDK's com.facebook.ads.RewardedVideoAd (6.x API; only 5.8.0 is served): a load never fills, so there is never an ad to show.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * Never requests an ad; it passes the listener to AdError.postNoFill, so isAdLoaded stays
     * false.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        AdError.postNoFill(this, config.listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static class RewardedVideoLoadAdConfig {
        final AdListener listener;

        RewardedVideoLoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private AdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdExtendedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The experience type is ignored here and never reaches the config.
         */
        public RewardedVideoAdLoadConfigBuilder withAdExperience(AdExperienceType type) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String bidPayload) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
