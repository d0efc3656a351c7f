/*
 * Base for a loaded native simple ad. Subclasses supply assets, media data and a
 * NativeSimpleAdTracker, while this class keeps the tracked GfpNativeSimpleAdView, weak references
 * to friendly obstruction views and a map of local extras. trackView hands the live obstruction
 * views and the extras to the tracker; untrackView releases the view and clears both the extras
 * and the obstruction list. Tracker exceptions do not propagate: they are turned into a
 * NATIVE_RENDERING_ERROR and passed to Callback.onApiError.
 */
package com.naver.gfpsdk.mediation;

import app.ads.MediaData;
import app.ads.ImageAsset;
import app.ads.BackgroundColorProvider;
import app.ads.TextStyle;
import app.ads.AdError2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.RestrictTo;

/**
 * Native Simple ad provided from the adapter
 *
 * @see NativeSimpleAssetProvider
 */
public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    public static final String TAG = "NativeSimpleApi";

    @NonNull
    protected final GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    @NonNull
    protected final Callback callback;

    /**
     * Restricted to library use; null until set from outside this class.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String inspectorEventId = null;

    /**
     * trackView calls onStartTrackingView and then onTrackViewSuccess, untrackView calls
     * onUntrackView, and either one calls onApiError when the tracker throws.
     */
    public interface Callback {
        void onPrepared(@NonNull NativeSimpleApi api);
        void onStartTrackingView();
        void onTrackViewSuccess(@NonNull View adView);
        void onUntrackView();
        void onApiError(@NonNull GfpError error);
    }

    public abstract boolean isAdInvalidated();

    public abstract @Nullable String getMediaAltText();

    /**
     * Returns the {@link MediaData} object of this ad.
     *
     * @return A {@link MediaData} object.
     */
    public abstract @NonNull MediaData getMediaData();

    /**
     * This and the three extra-asset getters below return null by default, meaning the asset is
     * absent; subclasses override the ones they support.
     */
    @Nullable
    @Override
    public BackgroundColorProvider getAdStyleOption() {
        return null;
    }

    @Nullable
    @Override
    public String getExtraText(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public ImageAsset getExtraImage(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public TextStyle getExtraTextWithOption(@NonNull String key) {
        return null;
    }

    public NativeSimpleApi(@NonNull GfpNativeSimpleAdOptions adOptions,
                           @NonNull Callback callback) {
        this.nativeSimpleAdOptions = adOptions;
        this.callback = callback;
    }

    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    /**
     * Held weakly, so tracking does not keep the view alive; getTrackedAdView returns null once it
     * is collected.
     */
    @Nullable
    public WeakReference<GfpNativeSimpleAdView> trackedAdView = null;
    /**
     * Weak references, so registered views can still be collected; the list is emptied by every
     * untrackView call.
     */
    public final List<WeakReference<View>> friendlyObstructionViews = new ArrayList<>();
    public @NonNull Map<String, Object> localExtras = new HashMap<>();

    /**
     * Returns a key that can be used to identify the rendering ad.
     *
     * @return A visual key or null if not available.
     */
    @Nullable
    public String getVisualKey() {
        return null;
    }

    /**
     * The same view may be registered twice; collectTrackedViews collapses duplicates into a set.
     */
    public void registerFriendlyObstructionView(View view) {
        this.friendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Copies the entries into the existing map, so later changes to the caller's map are not seen
     * here.
     */
    public void setLocalExtras(@NonNull Map<String, Object> localExtras) {
        this.localExtras.clear();
        this.localExtras.putAll(localExtras);
    }

    /**
     * A second call replaces the previous view after a warning. If the tracker throws,
     * trackedAdView stays set to the new view and onTrackViewSuccess is skipped.
     */
    public void trackView(@NonNull GfpNativeSimpleAdView adView) {
        try {
            if (getTrackedAdView() != null) {
                NasLogger.logWarn(TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }
            trackedAdView = new WeakReference<>(adView);
            callback.onStartTrackingView();
            getTracker().trackView(adView, collectTrackedViews(), localExtras);
            callback.onTrackViewSuccess(adView);
        } catch (Exception e) {
            callback.onApiError(GfpError.create(
                    AdError2.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.getMessage()
            ));
        }
    }

    /**
     * A mismatched view only triggers a warning; the stored view is still cleared and the tracker
     * is given the argument view.
     */
    public void untrackView(@NonNull GfpNativeSimpleAdView adView) {
        try {
            if (getTrackedAdView() != adView) {
                NasLogger.logWarn(TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }
            trackedAdView = null;
            getTracker().untrackView(adView);
            callback.onUntrackView();
            // The extras are cleared only when the tracker and callback succeed, so they survive a
            // failed untrack.
            localExtras.clear();
        } catch (Exception e) {
            callback.onApiError(GfpError.create(
                    AdError2.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    e.getMessage()
            ));
        }
        // Outside the try block, so obstruction views are dropped even when untracking fails.
        friendlyObstructionViews.clear();
    }

    @Nullable
    public GfpNativeSimpleAdView getTrackedAdView() {
        if (trackedAdView != null) {
            return trackedAdView.get();
        }
        return null;
    }


    /**
     * Skips references whose views have been collected; the HashSet removes duplicates, so two
     * registrations of one view yield one entry.
     */
    private Set<View> collectTrackedViews() {
        Set<View> trackedViews = new HashSet<>();
        for (WeakReference<View> reference : friendlyObstructionViews) {
            View view = reference.get();
            if (view != null) {
                trackedViews.add(view);
            }
        }
        return trackedViews;
    }
}
