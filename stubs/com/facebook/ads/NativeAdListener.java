// Stand-in for Meta Audience Network SDK's com.facebook.ads.NativeAdListener (6.x API; only 5.8.0 is served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
