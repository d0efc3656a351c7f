// Stand-in for Meta Audience Network SDK's com.facebook.ads.AdListener (6.x API; only 5.8.0 is served).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
