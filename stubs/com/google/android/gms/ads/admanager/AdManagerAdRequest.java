// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.admanager.AdManagerAdRequest (20+ API; only 19.0.1 is served): no network reads the targeting, so the builder keeps none of it.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    public static class Builder {
        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
