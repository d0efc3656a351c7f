package com.naver.gfpsdk;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdInstance;
import app.ads.MediaData;

import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeSimpleAdBase implements AdInstance, NativeSimpleAssetProvider {
    /**
     * Assets are stored by string key. putAsset overwrites any existing entry under the same key.
     */
    public final Map<String, Object> assets = new HashMap<>();

    public NativeSimpleAdBase() {}

    public abstract NativeSimpleApi getNativeSimpleApi();

    /**
     * Return the ad's media data.
     *
     * @return The ad's media data.
     */
    @NonNull
    public abstract MediaData getMediaView();

    /**
     * Return the ad's title string if it exists.
     *
     * @return The ad's title or null if none exists.
     */
    @Nullable
    public abstract String getTitle();

    public void putAsset(@NonNull String key, @NonNull Object asset) {
        assets.put(key, asset);
    }

    @NonNull
    public Map<String, Object> getAssets() {
        // Returns a shallow copy, so changes to the returned map do not reach this object, though
        // the asset objects themselves are shared.
        return new HashMap<>(assets);
    }

    public void setAssets(@NonNull Map<String, Object> assets) {
        // The stored assets are fully replaced. Passing this object's own assets map empties it,
        // because the map is cleared before the copy.
        this.assets.clear();
        this.assets.putAll(assets);
    }

    /**
     * Interface definition for a callback to be invoked when an GfpNativeSimpleAd is loaded.
     */
    public interface NativeSimpleAdListener {
        /**
         * Called when an GfpNativeSimpleAd has been successfully loaded.
         *
         * @param nativeSimpleAd The {@link NativeSimpleAdBase}.
         */
        void onNativeSimpleAdLoaded(NativeSimpleAdBase nativeSimpleAd);
    }

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract void bindView(View nativeSimpleAdView);
}
