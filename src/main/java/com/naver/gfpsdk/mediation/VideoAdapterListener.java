/*
 * Callback contract that a video adapter reports to. Load and start errors carry a GfpError. The
 * remaining methods are playback events that pass only the adapter.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/** Receives the events of a GfpVideoAdAdapter. */
public interface VideoAdapterListener {

    void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

    /**
     * A failure at start is reported here, separate from onLoadError.
     */
    void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error);

    void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

    void onAdStarted(@NonNull GfpVideoAdAdapter adapter);

    void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

    void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

    void onAdResumed(@NonNull GfpVideoAdAdapter adapter);

    void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);

    void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);
}
