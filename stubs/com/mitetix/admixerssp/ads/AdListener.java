// Stand-in for the AdMixer SSP SDK's banner AdListener (SDK not available); the callbacks AdBannerHolder implements.
package com.mitetix.admixerssp.ads;

public interface AdListener {
    void onEventAd(Object adUnit, AdEvent adEvent);

    void onFailedToReceiveAd(Object adUnit, String message, int errorCode, String device);

    void onReceivedAd(String adUnit, Object sender);
}
