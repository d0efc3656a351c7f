/*
 * Callback contract that an interstitial adapter reports to. Each call passes the adapter that
 * raised it. Failures carry a GfpError, and failing to load is kept apart from failing to show.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/** Receives the events of a GfpInterstitialAdAdapter. */
public interface InterstitialAdapterListener {

    void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError);

    /**
     * Reported when showing fails; load failures go to onAdFailedToLoad instead.
     */
    void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError);

    void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter);
}
