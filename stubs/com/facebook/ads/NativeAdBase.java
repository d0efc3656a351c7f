// Stand-in for Meta Audience Network SDK's com.facebook.ads.NativeAdBase (6.x API; only 5.8.0 is served): a load never fills, so the ad has no assets.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The payload would tell a native from a native banner ad; without the network it is read as a native ad. */
    public static NativeAdBase fromBidPayload(Context context, String placementId, String bidPayload) {
        return new NativeAd(context, placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Never requests an ad; it passes the listener to AdError.postNoFill, so each asset getter
     * below keeps returning null.
     */
    public void loadAd(NativeLoadAdConfig config) {
        AdError.postNoFill(this, config.listener);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public static class NativeLoadAdConfig {
        final AdListener listener;

        NativeLoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private AdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores the cache flag; the next two calls likewise ignore icon size and bid payload, so
         * only the listener reaches the built config.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withPreloadedIconView(int width, int height) {
            return this;
        }

        public NativeAdLoadConfigBuilder withBid(String bidPayload) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
