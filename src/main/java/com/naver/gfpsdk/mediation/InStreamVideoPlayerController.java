package com.naver.gfpsdk.mediation;

import app.ads.VideoAdInfo;
import app.ads.NonLinearAdInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Defines operations to control the player when playing an instream video.
 */
public interface InStreamVideoPlayerController {

    /**
     * Start the video ad playback.
     *
     * @param force pass true if the force to start, or false otherwise.
     */
    void start(boolean force);

    /**
     * Pause the video ad playback.
     */
    void pause();

    /**
     * Resume the video ad playback.
     */
    void resume();

    /**
     * Skip the video ad.
     */
    default void skip() {
    }

    /**
     * Hide the video ad user interface.
     */
    default void hideOverlayUi() {
    }

    /**
     * Show the video ad user interface.
     */
    default void showOverlayUi() {
    }

    /**
     * Called when ad has been clicked by the user.
     */
    default void clickVideoAd() {
    }

    /**
     * Release the player.
     */
    void destroy();

    /**
     * Return information about of the Non-Linear ad.
     *
     * @return the information about of the Non-Linear ad.
     */
    @Nullable NonLinearAdInfo getNonLinearAdInfo();

    /**
     * Returns {@link VideoAdInfo} to provide GFP Video QoE data.
     *
     * @return A instance of {@link VideoAdInfo}.
     */
    @Nullable VideoAdInfo getGfpVideoAdQoeInfo();

    /**
     * Gets the loudness information of the video ad.
     *
     * @return Loudness information.
     */
    @Nullable
    String getLoudnessInfo();

}
