package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.IntRange;

import app.ads.AdListenerAdapter;
import app.ads.BooleanCallback;

/**
 * The AdRequestWrapper class is responsible for wrapping a {@link UnifiedAdApi} request.
 */
public class AdRequestWrapper {
    /**
     * Every method delegates to this request, so the listener is the wrapper's only state of its
     * own.
     */
    @NonNull
    public final UnifiedAdApi request;
    /**
     * Null until setListener is called, and null again after release. load and notifyAdLoaded pass
     * whatever it holds at call time.
     */
    public AdDedupeManager.DedupeCallback listener;

    /**
     * Creates a new instance of AdRequestWrapper with the given {@link UnifiedAdApi}.
     *
     * @param request The UnifiedAdApi to wrap.
     */
    public AdRequestWrapper(@NonNull UnifiedAdApi request) {
        this.request = request;
    }

    /**
     * Gets the AdParam of the ad request.
     *
     * @return The AdParam of the ad request.
     */
    public AdParam getAdParam() {
        return request.adRequest;
    }

    /**
     * Sets the DedupeCallback for the ad request.
     *
     * @param listener The DedupeCallback for the ad request.
     */
    public void setListener(@NonNull AdDedupeManager.DedupeCallback listener) {
        this.listener = listener;
    }

    /**
     * Releases the ad request.
     */
    public void release() {
        // The listener is cleared first, so a later load or notifyAdLoaded on this wrapper passes
        // null instead of the old callback.
        this.listener = null;
        request.destroy();
    }

    /**
     * Whether the request is cancelled.
     *
     * @return True if the request is cancelled or false otherwise.
     */
    public boolean isCancelled() {
        // Cancellation is read from the wrapped request's destroyed flag, so a request destroyed
        // anywhere else also counts as cancelled here.
        return request.destroyed;
    }

    /**
     * Passes the current listener to the wrapped request.
     */
    public void notifyAdLoaded() {
        // Passes the listener held at call time, which is null if setListener was never called or
        // release has run.
        request.loadAdAuto(listener);
    }

    /**
     * Loads the ad.
     *
     * @param adParam The AdParam for the ad request.
     */
    public void load(@NonNull AdParam adParam) {
        request.loadAd(adParam, listener);
    }

    /**
     * The AdRequestBuilder class is responsible for building an AdRequestWrapper.
     * <p>
     * This class has methods that allow you to configure the ad loading behavior.
     */
    public static abstract class AdRequestBuilder<T extends AdRequestBuilder<T>> {
        /**
         * Every setter writes straight into this one instance, which is created in the
         * constructor. build() hands on this same object rather than a copy.
         */
        @NonNull
        public final UnifiedAdApi request;

        /**
         * Creates a new instance of AdRequestBuilder with the given context and AdParam.
         *
         * @param context The Context of the ad.
         * @param adParam The AdParam of the ad.
         */
        public AdRequestBuilder(@NonNull Context context, @NonNull AdParam adParam) {
            request = new UnifiedAdApi(context, adParam);
        }

        /**
         * Sets the callback for the ad request.
         *
         * @param listener The callback of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T setCallback(@NonNull final AdListenerAdapter listener) {
            // Replaces any earlier callback. Only the last one set is kept.
            request.listener = listener;
            return self();
        }

        @NonNull
        public T withListener(@NonNull BannerAdApi.BannerAdListener listener) {
            // Uses the builder defaults: FIXED size, no targeting and test mode off.
            final BannerAdOptions options = new BannerAdOptions.BannerAdOptionsBuilder().build();
            return withOptionsAndListener(options, listener);
        }

        /**
         * Sets the BannerAdOptions and BannerAdListener for the ad request.
         *
         * @param options  The BannerAdOptions of the ad request.
         * @param listener The BannerAdListener of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T withOptionsAndListener(@NonNull BannerAdOptions options, @NonNull BannerAdApi.BannerAdListener listener) {
            request.setBannerOptions(options, listener);
            return self();
        }

        /**
         * Sets whether the ad request is enabled.
         *
         * @param enabled Whether the ad request is enabled.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T setEnabled(boolean enabled) {
            request.cacheMode = enabled;
            return self();
        }

        /**
         * Sets the NativeAdListener for the ad request.
         *
         * @param listener The NativeAdListener of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T withNativeListener(@NonNull NativeAdBase2.NativeAdListener2 listener) {
            // Default native options from an unconfigured builder.
            final GfpNativeAdOptions options = new GfpNativeAdOptions.Builder().build();
            return withNativeListenerAndParams(options, listener);
        }

        /**
         * Sets the NativeAdOptions and NativeAdListener for the ad request.
         *
         * @param options  The NativeAdOptions of the ad request.
         * @param listener The NativeAdListener of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T withNativeListenerAndParams(@NonNull GfpNativeAdOptions options,
                                             @NonNull NativeAdBase2.NativeAdListener2 listener) {
            request.setNativeOptions(options, listener);
            return self();
        }

        /**
         * Sets the NativeSimpleAdListener for the ad request.
         *
         * @param listener The NativeSimpleAdListener of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T withNativeSimpleListener(@NonNull final NativeSimpleAdBase.NativeSimpleAdListener listener) {
            // The options come from an unconfigured builder, so they carry that builder's default
            // values.
            final GfpNativeSimpleAdOptions.Builder builder = new GfpNativeSimpleAdOptions.Builder();
            final GfpNativeSimpleAdOptions options = builder.build();
            return withNativeSimpleOptionsAndListener(options, listener);
        }

        /**
         * Sets the NativeSimpleAdOptions and NativeSimpleAdListener for the ad request.
         *
         * @param options  The NativeSimpleAdOptions of the ad request.
         * @param listener The NativeSimpleAdListener of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T withNativeSimpleOptionsAndListener(@NonNull GfpNativeSimpleAdOptions options,
                                                    @NonNull NativeSimpleAdBase.NativeSimpleAdListener listener) {
            request.setNativeSimpleOptions(options, listener);
            return self();
        }

        /**
         * Sets the timeout for the ad request.
         *
         * @param timeoutMillis The timeout of the ad request.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T setTimeoutMillis(@IntRange(from = 0L) long timeoutMillis) {
            // Stored as given. The @Min bound is only an annotation, and no check is made here.
            request.timeout = timeoutMillis;
            return self();
        }

        /**
         * Sets the format of the ad.
         *
         * @param format The format of the ad.
         * @return This AdRequestBuilder instance. For chaining.
         */
        @NonNull
        public T setFormat(@NonNull BooleanCallback format) {
            request.adInfo = format;
            return self();
        }

        /**
         * Builds the AdRequestWrapper.
         *
         * @return A new AdRequestWrapper for configured result.
         */
        public UnifiedAdManager build() {
            // The manager receives the builder's request itself. Setters called on this builder
            // after build still change what that manager uses. Calling build twice gives two
            // managers that share one request.
            return new UnifiedAdManager(request);
        }

        /**
         * Returns this AdRequestBuilder instance.
         *
         * @return This AdRequestBuilder instance.
         */
        public abstract T self();
    }
}
