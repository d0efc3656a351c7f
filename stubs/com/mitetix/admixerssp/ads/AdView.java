// Stand-in for the AdMixer SSP SDK's banner AdView (SDK not available): no ad network, so loadAd
// always reports that no ad was received.
package com.mitetix.admixerssp.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private AdInfo adInfo;
    private AdListener listener;
    private boolean alwaysShowAdView;

    public AdView(Context context) { super(context); }

    public void setAdInfo(AdInfo info) { adInfo = info; }

    public void setAlwaysShowAdView(boolean always) { alwaysShowAdView = always; }

    public void setAdViewListener(AdListener l) { listener = l; }

    public boolean getHasAd() { return false; }

    public void loadAd() {
        if (listener != null) listener.onFailedToReceiveAd(adInfo != null ? adInfo.adUnitId : null, "no ad network", -1, null);
    }

    public void showAd() { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }
}
