/*
 * Callback contract through which a banner adapter reports back: a load result carrying the view
 * and an optional size, then rendering, clicks, impressions, mute, metadata and size changes. Load
 * failures and start failures arrive on separate methods. Every method receives the reporting
 * adapter, so one listener can serve several adapters.
 */
package com.naver.gfpsdk.mediation;

import app.ads.AdSize2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public interface BannerAdapterListener {

    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View view, @Nullable AdSize2 adSize);

    void onAdRendered(@NonNull GfpBannerAdAdapter adapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, AdSize2 adSize);
}
