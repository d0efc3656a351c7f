/*
 * Wraps an InterstitialRewardVideoAdView, registers itself as that view's listener and relays its
 * callbacks to a caller-supplied AdListener, with this wrapper as the reported source.
 * loadRewardVideoAd loads in load-only mode, and showRewardVideoAd later displays the ad once
 * onReceivedAd has marked one as pending. startRewardVideoAd loads with the load-only flag
 * cleared. Skip, close and failure callbacks stop the view's loading before the listener hears of
 * them.
 */
package com.mitetix.admixerssp.ads;

import android.annotation.TargetApi;
import android.content.Context;

import annotations2.MinApiLevel;

@TargetApi(21)
@MinApiLevel(21)
public class RewardInterstitialVideoAd implements AdListener {
    private final InterstitialRewardVideoAdView adView;
    private AdListener listener;
    public boolean hasInterstitial = false;
    public boolean isLoadOnly = false;

    public RewardInterstitialVideoAd(Context context) {
        adView = new InterstitialRewardVideoAdView(context);
        adView.setAdViewListener(this);
    }

    public void closeRewardVideoAd() {
        if (adView != null)
            adView.closeInterstitialVideoAd();
    }
    public void loadRewardVideoAd() {
        isLoadOnly = true;
        adView.startLoad(true);
    }
    public void onDestroy() {
        stopRewardVideoAd();
    }

    @Override
    public void onEventAd(Object adView, AdEvent event) {
        // Skip and close both end loading on the wrapped view first, and the event is still
        // forwarded to the listener afterwards.
        if (AdEvent.SKIPPED.equals(event))
            stopRewardVideoAd();
        if (AdEvent.CLOSE.equals(event))
            stopRewardVideoAd();
        if (listener != null)
            listener.onEventAd(this, event);
    }

    @Override
    public void onFailedToReceiveAd(Object adView, String extra, int errorCode, String errorMsg) {
        stopRewardVideoAd();
        if (listener != null)
            listener.onFailedToReceiveAd(this, extra, errorCode, errorMsg);
    }

    @Override
    public void onReceivedAd(String extra, Object adView) {
        // Marks a received ad as pending so a later showRewardVideoAd call can display it.
        hasInterstitial = true;
        if (listener != null)
            listener.onReceivedAd(extra, this);
    }

    public void setAdInfo(AdInfo adInfo) {
        adView.setAdInfo(adInfo);
    }
    public void setListener(AdListener listener) {
        this.listener = listener;
    }
    public void showRewardVideoAd() {
        // Showing needs both a load-only request and a pending ad. The flag is cleared before
        // showing, so a second call does nothing until another ad is received.
        if (!isLoadOnly) return;
        if (!hasInterstitial) return;
        hasInterstitial = false;
        adView.showInterstitialVideoAd();
    }
    public void startRewardVideoAd() {
        isLoadOnly = false;
        adView.startLoad(false);
    }
    public void stopRewardVideoAd() {
        if (adView != null)
            adView.stopLoad();
    }
}
