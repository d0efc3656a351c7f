package com.naver.gfpsdk;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.RenderType;

import app.ads.AdFeedbackOption;
import app.ads.AdInstance;
import app.ads.AdMuteFeedback;
import app.ads.MediaData;

import com.naver.gfpsdk.mediation.NativeAssetProvider;
import com.naver.gfpsdk.mediation.NativeNormalApi;

/**
 * Base for a loaded native ad. Subclasses supply the assets, the media data, the view binding, the
 * readiness check and destruction. Loading is reported through NativeAdListener2.
 */
public abstract class NativeAdBase2 implements AdInstance, NativeAssetProvider {

    /**
     * Interface definition for a callback to be invoked when an GfpNativeAd is loaded.
     */
    public interface NativeAdListener2 {
        /**
         * Called when an GfpNativeAd has been successfully loaded.
         *
         * @param nativeAd The {@link NativeAdBase2} that has been loaded.
         */
        void onNativeAdLoaded(NativeAdBase2 nativeAd);
    }

    public NativeAdBase2() {
    }

    /**
     * The int argument is ignored. This constructor behaves exactly like the no-argument one.
     */
    public NativeAdBase2(int i) {
    }

    public abstract NativeNormalApi getNativeApi();

    /**
     * Return the ad's icon option if it exists.
     *
     * @return The ad's icon option or null if none exists.
     */
    @Nullable
    public abstract AdFeedbackOption getIcon3();

    /**
     * Return the ad's title string if it exists.
     *
     * @return The ad's title or null if none exists.
     */
    @Nullable
    public abstract String getTitle3();

    /**
     * Return the ad's media data.
     *
     * @return The ad's media data.
     */
    @NonNull
    public abstract MediaData getMediaView();

    /**
     * Bind the view this NativeAdBase object.
     *
     * @param nativeAdView The container view in which the NativeAdBase will be rendered.
     */
    public abstract void bindView(View nativeAdView);

    /**
     * Destroy this NativeAdBase2 object.
     */
    public abstract void destroy();

    /**
     * Check is this binding a video AD.
     *
     * @return true for Videos ad, false for Non-Videos.
     */
    public abstract boolean isVideo();

    public abstract RenderType getAssetView();

    public abstract boolean isReady();

    public abstract void setEventListener(AdMuteFeedback state);
}
