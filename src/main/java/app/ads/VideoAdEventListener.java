/*
 * Callbacks for video ad playback steps, each receiving the current VideoAdInfo. All of them have
 * empty defaults, so implementers override only the steps they track.
 */
package app.ads;

import com.naver.gfpsdk.GfpError;

public interface VideoAdEventListener {
    default void onVideoLoaded(VideoAdInfo videoInfo) {
    }

    default void onVideoStarted(VideoAdInfo videoInfo) {
    }

    default void onVideoReady(VideoAdInfo videoInfo) {
    }

    default void onVideoPaused(VideoAdInfo videoInfo) {
    }

    default void onVideoResumed(VideoAdInfo videoInfo) {
    }

    default void onVideoCompleted(VideoAdInfo videoInfo) {
    }

    default void onVideoSkipped(VideoAdInfo videoInfo) {
    }

    default void onVideoClicked(VideoAdInfo videoInfo) {
    }

    default void onError(GfpError error) {
    }
}
