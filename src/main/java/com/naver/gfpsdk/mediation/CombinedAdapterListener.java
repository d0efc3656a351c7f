/*
 * Callback contract for an adapter whose load can end either as a native ad object or as a ready
 * view with an optional size, hence the two onAdLoaded overloads. The other methods report
 * rendering, clicks, impressions, and load or start failures.
 */
package com.naver.gfpsdk.mediation;

import app.ads.AdSize2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

public interface CombinedAdapterListener {

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeAd);
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View view, @Nullable AdSize2 adSize);

    void onAdRendered(@NonNull GfpCombinedAdAdapter adapter);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);
}
