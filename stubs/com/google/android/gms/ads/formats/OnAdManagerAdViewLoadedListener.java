// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adManagerAdView);
}
