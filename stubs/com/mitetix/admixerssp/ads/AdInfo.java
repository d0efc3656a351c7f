// Stand-in for the AdMixer SSP SDK's AdInfo (SDK not available): the ad unit id and mediation flag.
package com.mitetix.admixerssp.ads;

public class AdInfo {
    public final String adUnitId;
    public final boolean useMediation;

    AdInfo(String adUnitId, boolean useMediation) {
        this.adUnitId = adUnitId;
        this.useMediation = useMediation;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean useMediation;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        public Builder setIsUseMediation(boolean use) { useMediation = use; return this; }

        public AdInfo build() { return new AdInfo(adUnitId, useMediation); }
    }
}
