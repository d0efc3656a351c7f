// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.formats.AdManagerAdViewOptions (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {
    public static class Builder {
        public AdManagerAdViewOptions build() {
            return new AdManagerAdViewOptions();
        }
    }
}
