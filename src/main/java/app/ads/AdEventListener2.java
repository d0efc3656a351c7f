/*
 * Listener for adapter-level ad events. Only onLoadError and onAdLoaded must be implemented, and
 * every other callback has an empty default that implementers may leave alone.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public interface AdEventListener2 {
    default public void onAdReady() {
    }

    default public void onAdImpression() {
    }

    default public void onAdClicked() {
    }

    default public void onAdMuted() {
    }

    public void onLoadError(@NonNull GfpError error);

    public void onAdLoaded(@NonNull AdInstance adInstance);

    default public void onAdMetaChanged(@NonNull Map<String, String> map) {
    }

    default public void onExpandableAdEvent(@NonNull ExpandableAdEvent event) {
    }

    default public void onAdRewarded(@NonNull AdSize2 adSize) {
    }

    default public void onAdError(@NonNull GfpError error) {
    }

    /**
     * Progress arrives as a plain int, and no range is enforced here.
     */
    default public void onProgress(int progress) {
    }
}
