/*
 * Banner settings held in final fields: size type, optional targeting and test mode. They are
 * built through a builder whose defaults are a FIXED size, no targeting and test mode off. The
 * constructor copies the builder's fields once, so changing the builder after build does not
 * affect options already built.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdParams;
import app.ads.BannerSize;

public class BannerAdOptions {
    public final BannerSize adType;
    @Nullable
    public final AdParams targeting;
    public final boolean testMode;

    public BannerAdOptions(BannerAdOptionsBuilder builder) {
        this.adType = builder.adType;
        this.targeting = builder.targeting;
        this.testMode = builder.testMode;
    }

    @NonNull
    public BannerSize getAdType() {
        return adType;
    }

    @Nullable
    public AdParams getTargeting() {
        return targeting;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Each setter returns the builder for chaining. build can be called repeatedly, each time
     * producing separate options from the current field values.
     */
    public static final class BannerAdOptionsBuilder {
        public BannerSize adType = BannerSize.FIXED;
        @Nullable
        public AdParams targeting = null;
        public boolean testMode = false;

        public BannerAdOptionsBuilder() {}

        public BannerAdOptionsBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public BannerAdOptionsBuilder setAdType(BannerSize adType) {
            this.adType = adType;
            return this;
        }

        public BannerAdOptionsBuilder setTargeting(AdParams targeting) {
            this.targeting = targeting;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(this);
        }
    }
}
