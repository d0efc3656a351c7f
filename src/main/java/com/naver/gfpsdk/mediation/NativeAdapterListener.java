/*
 * Callback contract that a native adapter reports to. Every call names the adapter that raised it.
 * onAdLoaded also hands over the NativeNormalApi of the loaded ad, and the two error callbacks
 * carry a GfpError.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/** Receives the events of a GfpNativeAdAdapter. */
public interface NativeAdapterListener {

    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);

    /**
     * index is passed through as the adapter gives it; this interface sets no range for it.
     */
    void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int index);

    void onAdRendered(@NonNull GfpNativeAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeAdAdapter adapter);
}
