/*
 * Base listener whose methods are empty, so subclasses override only what they use. The one method
 * with a body, onAdError, forwards to the deprecated onAdErrorLegacy. Subclasses that override
 * only the legacy form therefore still receive errors.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.IntRange;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public class AdListenerAdapter {
    public void onAdRequested(@NonNull AdInstance adInstance) {
    }

    public void onAdLoaded(@NonNull AdInstance adInstance) {
    }

    public void onAdMetaLoaded(@NonNull AdInstance adInstance, Map<String, String> map) {
    }

    public void onAdImpression(@NonNull AdInstance adInstance) {
    }

    public void onAdClicked(@NonNull AdInstance adInstance) {
    }

    /**
     * Progress is annotated as non-negative, but nothing here checks it.
     */
    public void onAdProgress(@NonNull AdInstance adInstance, @IntRange(from = 0L) int progress) {
    }

    public void onAdRewardLoaded(@NonNull AdInstance adInstance, AdSize2 rewards) {
    }

    public void onAdRewarded(AdSize2 rewards) {
    }

    /**
     * adInstance may be null, and it is not passed on to the legacy method. An override that does
     * not call super stops the legacy callback from firing.
     */
    public void onAdError(@Nullable AdInstance adInstance, GfpError gfpError, GfpResponseInfo responseInfo) {
        this.onAdErrorLegacy(gfpError, responseInfo);
    }

    @Deprecated
    public void onAdErrorLegacy(GfpError gfpError, GfpResponseInfo adResponseInfo) {
    }

    public void onExpandableEvent(@NonNull AdInstance adInstance, ExpandableAdEvent expandableAdEvent) {
    }

    @Deprecated
    public void onExpandableLegacy(ExpandableAdEvent expandableAdEvent) {
    }

    @Deprecated
    public void onAdMetaLegacy(Map<String, String> map) {
    }

    @Deprecated
    public void onAdOpenedLegacy() {
    }

    @Deprecated
    public void onAdClosedLegacy() {
    }

    @Deprecated
    public void onAdDestroyedLegacy() {
    }
}
