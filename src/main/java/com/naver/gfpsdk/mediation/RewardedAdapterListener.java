package com.naver.gfpsdk.mediation;

import app.ads.RewardItem2;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

/**
 * <p>This listener is notified by the adapter when the state of the vendor SDK changes.</p>
 */
public interface RewardedAdapterListener {

    /**
     * <p>Called when an rewarded ad has been loaded successfully.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     */
    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <p>Called when an rewarded ad failed to load.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     * @param error   the {@link GfpError}.
     */
    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter,
                          @NonNull GfpError error);

    /**
     * <p>Called when an rewarded ad failed to be displayed.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     * @param error   the {@link GfpError}.
     */
    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter,
                          @NonNull GfpError error);

    /**
     * <p>Called when ad displayed on the screen.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     */
    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <p>Called when a rewarded ad was completed.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     * @param reward  the {@link RewardItem2}.
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter,
                       @NonNull RewardItem2 reward);

    /**
     * <p>Called when a rewarded ad was clicked.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     */
    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <p>Called when a rewarded ad was closed.</p>
     *
     * @param adapter the {@link GfpRewardedAdAdapter}.
     */
    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);
}
