package com.naver.gfpsdk.mediation;

import app.ads.ExpandableAdEvent;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * Listener interface for receiving events and updates about the state of a {@link GfpNativeSimpleAdAdapter}.
 * It notifies about successful ad load, errors, user interactions, and other major events during the ad lifecycle.
 *
 * @see GfpNativeSimpleAdAdapter
 * @see NativeSimpleApi
 */
public interface NativeSimpleAdapterListener {

    /**
     * Called when the ad has been successfully loaded and is ready to be displayed.
     *
     * @param adapter the adapter that loaded the ad.
     * @param api     the {@link NativeSimpleApi} instance to provide access to ad assets and functionality.
     */
    void onAdLoaded(
            @NonNull GfpNativeSimpleAdAdapter adapter,
            @NonNull NativeSimpleApi api);


    /**
     * Called when the ad fails to load.
     *
     * @param adapter the adapter where the error occurred.
     * @param error   the error that occurred during the ad loading process.
     */
    void onLoadError(
            @NonNull GfpNativeSimpleAdAdapter adapter,
            @NonNull GfpError error);


    /**
     * Called when the ad fails to start or render.
     *
     * @param adapter the adapter where the error occurred.
     * @param error   the error that occurred during the ad starting process.
     */
    void onStartError(
            @NonNull GfpNativeSimpleAdAdapter adapter,
            @NonNull GfpError error);


    /**
     * Called when the ad has been successfully rendered on the screen.
     *
     * @param adapter the adapter that rendered the ad.
     */
    void onAdRendered(
            @NonNull GfpNativeSimpleAdAdapter adapter);


    /**
     * Called when the ad has been clicked by the user.
     *
     * @param adapter the adapter where the click occurred.
     */
    void onAdClicked(
            @NonNull GfpNativeSimpleAdAdapter adapter);


    /**
     * Called when an impression has occurred.
     *
     * @param adapter the adapter where the impression occurred.
     */
    void onAdImpression(
            @NonNull GfpNativeSimpleAdAdapter adapter);


    /**
     * Called when the ad has been muted.
     *
     * @param adapter the adapter where the mute action occurred.
     */
    void onAdMuted(
            @NonNull GfpNativeSimpleAdAdapter adapter);


    /**
     * Called when an event related to an expandable ad is triggered.
     *
     * @param adapter the adapter where the event occurred.
     * @param event   the type of expandable ad event.
     */
    void onExpandableAdEvent(
            @NonNull GfpNativeSimpleAdAdapter adapter,
            @NonNull ExpandableAdEvent event);
}
