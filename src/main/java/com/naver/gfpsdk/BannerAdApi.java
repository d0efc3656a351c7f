/*
 * Banner ad contract adding load, destroy and banner-size lookup to AdInstance, with a banner
 * event listener.
 */
package com.naver.gfpsdk;

import app.ads.AdInstance;
import app.ads.AdSize2;
import app.ads.BannerAd;

public interface BannerAdApi extends AdInstance {
    void loadAd();
    AdSize2 getBannerAdSize();
    void destroy();

    interface BannerAdListener {
        void onBannerEvent(BannerAd bannerAd);
    }
}
