/*
 * Holds the setup for one ad slot that can be served as a banner, a native ad or a simple native
 * ad, and runs one UnifiedAdMediator per load. It relays the mediator's results and events to the
 * listeners the caller registered. The setBannerOptions, setNativeOptions and
 * setNativeSimpleOptions methods OR bits into flags and collect adapter classes, and they are
 * meant to be called before any load method. Each load releases the previous mediator and builds a
 * new one, which reads flags and timeout back from this object. destroy nulls the listeners and
 * the loaded ad, and it makes later loads fail their precondition check.
 */
package com.naver.gfpsdk;

import ads.util.ClickHandler;
import ads.util.Preconditions2;

import app.ads.AdInstance;
import app.ads.AdListenerAdapter;
import app.ads.GfpResponseInfo;
import app.ads.AdSize2;
import app.ads.BannerAd;
import app.ads.BooleanCallback;
import app.ads.ExpandableAdEvent;
import app.ads.NativeSimpleAd;

import ads.ApiException;
import ads.AdManager.LoadCallback;
import ads.AdManager.ShowCallback;
import ads.AdType;
import ads.AdManager;

import ad.view.EventCallback;
import ad.view.UnifiedAdMutableParam;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.IntRange;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.ProviderRegistry;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

// Handles unified ad loading, lifecycle and callback dispatch
public final class UnifiedAdApi {
    /**
     * Bit flags combined in flags. FLAG_BASE is set by the constructor, so flags is never zero.
     */
    public static final int FLAG_BASE = 0x0001;
    public static final int FLAG_BANNER = 0x0002;
    public static final int FLAG_NATIVE = 0x0004;
    public static final int FLAG_NATIVE_SIMPLE = 0x0008;
    /**
     * Thrown by setNativeOptions and setNativeSimpleOptions when template-based simple native
     * options and plain native options are both requested.
     */
    public static final String NATIVE_TEMPLATE_ERROR_MESSAGE = "When using the Native Template (GfpNativeSimpleAdOptions.GfpNativeTemplateOptions), the setNativeAd() method cannot be utilized.";

    public static final String TAG = "UnifiedAdApi";

    public final Context context;
    /**
     * Adapter classes the mediator may pick from. Because it is a set, adding the same registry
     * group twice has no effect.
     */
    @VisibleForTesting
    public final Set<Class<? extends GfpAdAdapter>> adapterClasses;
    @VisibleForTesting
    public AdParam adRequest;
    @VisibleForTesting
    public boolean destroyed;

    @Nullable
    @VisibleForTesting
    public AdListenerAdapter listener;
    @Nullable
    @VisibleForTesting
    public EventCallback eventListener;
    @Nullable
    @VisibleForTesting
    public BooleanCallback adInfo;
    @Nullable
    @VisibleForTesting
    public BannerAdApi.BannerAdListener bannerListener;
    @Nullable
    @VisibleForTesting
    public NativeAdBase2.NativeAdListener2 nativeListener;
    @Nullable
    @VisibleForTesting
    public NativeSimpleAdBase.NativeSimpleAdListener nativeSimpleListener;
    @Nullable
    @VisibleForTesting
    public AdDedupeManager.DedupeCallback loadListener;
    @Nullable
    @VisibleForTesting
    public ShowCallback cacheListener;
    @VisibleForTesting
    public BannerAdOptions bannerOptions;
    @VisibleForTesting
    public GfpNativeAdOptions nativeOptions;
    @VisibleForTesting
    public GfpNativeSimpleAdOptions nativeSimpleOptions;
    @Nullable
    @VisibleForTesting
    public UnifiedAdMediator mediator;
    @Nullable
    @VisibleForTesting
    public ClickHandler adExtras;
    /**
     * Bitwise OR of the FLAG_ constants. Bits are only ever added; no code path clears them.
     */
    public int flags;
    @VisibleForTesting
    public boolean cacheMode;
    /**
     * Set when the simple native options carry template options. In that case native ads are
     * rendered through the template, and setNativeOptions is refused.
     */
    @VisibleForTesting
    public boolean nativeTemplate = false;
    /**
     * Zero or negative values make the mediator use the SDK-wide unified request timeout instead.
     */
    @VisibleForTesting
    public long timeout;
    /**
     * Last ad delivered by the mediator. The notify methods pass it to the listener's ad-taking
     * callbacks and skip those callbacks while it is null.
     */
    @VisibleForTesting
    public AdInstance ad;
    /**
     * Set only by loadAdResponse and cleared by loadAd, so it reflects the response behind the
     * current load.
     */
    @VisibleForTesting
    public AdCallResponse adResponse;

    /**
     * The ad request may be replaced later by loadAd or loadAdResponse.
     */
    public UnifiedAdApi(@NonNull Context context, @NonNull AdParam adRequest) {
        this.context = context;
        this.adRequest = adRequest;
        this.adapterClasses = new HashSet<>();
        this.flags = FLAG_BASE;
    }

    public static String getTag() {
        return TAG;
    }

    // Loads a cached ad response if available, otherwise falls back to a regular ad load
    public void loadFromCache(@Nullable AdDedupeManager.DedupeCallback callback) {
        AdType cacheType = getCacheType();
        final String adUnitId = adRequest.getAdUnitId();
        if (cacheType == null || adUnitId == null) {
            NasLogger.logWarn(TAG, "No valid cache type or adUnitId found.");
            loadAd(adRequest, callback);
            return;
        }

        // Both results check destroyed first. If destroy ran while the lookup was in flight, no
        // new mediator is started; otherwise loadAd's precondition would throw.
        AdManager.loadAd(context, adUnitId, cacheType, new LoadCallback() {
                    @Override
                    public void onLoaded(@NotNull AdCallResponse adCallResponse) {
                        if (!destroyed) {
                            loadAdResponse(adCallResponse, adRequest, callback);
                        }
                    }

                    @Override
                    public void onError(@NotNull ApiException error) {
                        if (!destroyed) {
                            loadAd(adRequest, callback);
                        }
                    }
                }, true,
                new ShowCallback() {
                    @Override
                    public void onSuccess() {
                        NasLogger.logDebug(TAG, "Cached ad to disk successfully: " + adUnitId);
                    }

                    @Override
                    public void onError(@NotNull ApiException error) {
                        NasLogger.logWarn(TAG, "Failed to cache ad to disk:" + error.getMessage());
                    }
                });
    }

    /**
     * The listener is called before ad is updated, so code running inside that callback still sees
     * the previous value in ad.
     */
    public void onMediatorLoaded(@NonNull BannerAd bannerManager) {
        if (bannerListener != null) {
            bannerListener.onBannerEvent(bannerManager);
        }

        ad = bannerManager;
    }

    /**
     * When the simple native options carry template options, native ads come back through this
     * path. setNativeSimpleOptions registers native adapters for exactly that case. The native ad
     * is then wrapped in a NativeSimpleAd and handed to the simple listener instead of the native
     * listener.
     */
    public void onNativeAdLoaded(@NonNull NativeAdBase2 nativeAdManager) {
        if (nativeSimpleOptions != null && nativeSimpleOptions.getSimpleOptions() != null && nativeSimpleListener != null) {
            nativeSimpleListener.onNativeSimpleAdLoaded(new NativeSimpleAd(nativeSimpleOptions, nativeAdManager));
        } else if (nativeListener != null) {
            nativeListener.onNativeAdLoaded(nativeAdManager);
        }

        ad = nativeAdManager;
    }

    public void onNativeSimpleAdLoaded(@NonNull NativeSimpleAdBase simpleNativeManager) {
        if (nativeSimpleListener != null) {
            nativeSimpleListener.onNativeSimpleAdLoaded(simpleNativeManager);
        }

        ad = simpleNativeManager;
    }

    /**
     * Invoked by the mediator's onAdCallResponse. It passes the ad call response to the load
     * listener's onLoaded.
     */
    public void onAdFailed(@NonNull AdCallResponse adCallResponse) {
        if (loadListener != null) {
            loadListener.onLoaded(adCallResponse);
        }
    }

    @VisibleForTesting
    public void releaseMediator() {
        if (mediator != null) {
            mediator.clear();
        }
        mediator = null;
    }

    /**
     * destroyed is set first so pending cache callbacks in loadFromCache stop. The mediator is
     * released last, after every listener is gone.
     */
    public void destroy() {
        this.destroyed = true;
        eventListener = null;
        adInfo = null;
        bannerListener = null;
        nativeListener = null;
        nativeSimpleListener = null;
        loadListener = null;
        listener = null;
        cacheListener = null;
        nativeTemplate = false;
        ad = null;
        releaseMediator();
    }

    /**
     * Like the other notify methods, this calls the legacy callback without the ad first. The
     * ad-taking callback follows only once an ad has loaded.
     */
    public void notifyMetaChanged(@NonNull Map<String, String> meta) {
        if (listener != null) {
            listener.onAdMetaLegacy(meta);
            if (ad != null) {
                listener.onAdMetaLoaded(ad, meta);
            }
        }
    }

    public void notifyImpression() {
        if (listener != null) {
            listener.onAdClosedLegacy();
            if (ad != null) {
                listener.onAdLoaded(ad);
            }
        }
    }

    public void notifyClick() {
        if (listener != null) {
            listener.onAdOpenedLegacy();
            if (ad != null) {
                listener.onAdRequested(ad);
            }
        }
    }

    public void notifyMuted() {
        if (listener != null) {
            listener.onAdDestroyedLegacy();
            if (ad != null) {
                listener.onAdImpression(ad);
            }
        }
    }

    public void notifyExpandable(ExpandableAdEvent e) {
        if (listener != null) {
            listener.onExpandableLegacy(e);
            if (ad != null) {
                listener.onExpandableEvent(ad, e);
            }
        }
    }

    public void notifyAdEvent(@NonNull AdSize2 rewardType) {
        if (listener != null) {
            listener.onAdRewarded(rewardType);
            if (ad != null) {
                listener.onAdRewardLoaded(ad, rewardType);
            }
        }
    }

    /**
     * Unlike the other notify methods, this passes ad even when it is still null.
     */
    public void notifyLoadStatus(@IntRange(from = 0L) int percent) {
        if (listener != null) {
            listener.onAdProgress(ad, percent);
        }
    }

    /**
     * Reaches the callback passed to loadAndCache.
     */
    public void notifyCacheError(@NonNull ApiException error) {
        if (cacheListener != null) {
            cacheListener.onError(error);
        }
    }

    /**
     * Calls the load listener's onCancelled; triggered by the mediator's onCancel.
     */
    public void notifyLoadComplete() {
        if (loadListener != null) {
            loadListener.onCancelled();
        }
    }

    /**
     * Fires only once an ad is loaded; before that the event is dropped.
     */
    public void notifyRendered() {
        if (listener != null && ad != null) {
            listener.onAdClicked(ad);
        }
    }

    public void notifyEventName(String eventName) {
        if (eventListener != null) {
            eventListener.onEvent(eventName);
        }
    }

    public void notifyEventWithParams(String name, String payload) {
        if (eventListener != null) {
            eventListener.onEventWithParam(name, payload);
        }
    }

    public AdParam getAdRequest() {
        return adRequest;
    }

    public AdCallResponse getAdResponse() {
        return adResponse;
    }

    public void setAdInfo(@NonNull BooleanCallback adInfo) {
        this.adInfo = adInfo;
    }

    public void setEventListener(EventCallback eventListener) {
        this.eventListener = eventListener;
    }

    public void setAdExtras(@Nullable ClickHandler extras) {
        this.adExtras = extras;
    }

    public void setCacheMode(boolean cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setTimeout(@IntRange(from = 0L) long timeout) {
        this.timeout = timeout;
    }

    public void setListener(@NonNull AdListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Returns Memory only for native alone and Disk only for simple native alone. For example,
     * flags 0x5 (base plus native) yields Memory, while 0xD (native plus simple) or any value with
     * the banner bit yields null.
     */
    @Nullable
    public AdType getCacheType() {
        if (hasFlag(FLAG_BANNER)) {
            return null;
        }

        if (hasFlag(FLAG_NATIVE) && hasFlag(FLAG_NATIVE_SIMPLE)) {
            return null;
        }

        if (hasFlag(FLAG_NATIVE)) {
            return AdType.Memory.INSTANCE;
        }

        if (hasFlag(FLAG_NATIVE_SIMPLE)) {
            return AdType.Disk.INSTANCE;
        }

        return null;
    }

    @VisibleForTesting
    public UnifiedAdMutableParam buildAdConfig() {
        BannerAdOptions effectiveBannerOptions = bannerOptions == null
                ? new BannerAdOptions(new BannerAdOptions.BannerAdOptionsBuilder())
                : bannerOptions;
        GfpNativeAdOptions effectiveNativeOptions = nativeOptions == null
                ? new GfpNativeAdOptions.Builder().build()
                : nativeOptions;
        GfpNativeSimpleAdOptions effectiveSimpleOptions = nativeSimpleOptions == null
                ? new GfpNativeSimpleAdOptions.Builder().build()
                : nativeSimpleOptions;

        return new UnifiedAdMutableParam(effectiveBannerOptions, effectiveNativeOptions,
                effectiveSimpleOptions, adExtras, adInfo);
    }

    /**
     * Null before the first load and after destroy, because both leave mediator null.
     */
    public GfpResponseInfo getAdInfo() {
        return mediator != null ? GfpResponseInfo.parse(mediator.config) : null;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Every bit of flag must be set. For flags 0x5, hasFlag(0x4) computes 0x5 & 0x4 = 0x4 and
     * returns true, while hasFlag(0x2) gives 0 and returns false.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Reported by the mediator when loading fails. Unlike onAdError, this also tells the load
     * listener that the load failed.
     */
    public void onFailedToLoad(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (loadListener != null) {
            loadListener.onFailed();
        }

        if (listener != null) {
            listener.onAdError(ad, error, getAdInfo());
        }
    }

    public void onAdError(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (listener != null) {
            listener.onAdError(ad, error, getAdInfo());
        }
    }

    /**
     * Combined adapters are added only when banner and native are both set. setNativeOptions has
     * the mirrored check, so the two setters can be called in either order.
     */
    public void setBannerOptions(@NonNull BannerAdOptions bannerOptions, @NonNull BannerAdApi.BannerAdListener listener) {
        flags |= FLAG_BANNER;
        this.bannerOptions = bannerOptions;
        this.bannerListener = listener;
        adapterClasses.addAll(ProviderRegistry.bannerAdapterClasses);
        if (hasFlag(FLAG_NATIVE)) {
            adapterClasses.addAll(ProviderRegistry.combinedAdapterClasses);
        }
    }

    public void setNativeOptions(@NonNull GfpNativeAdOptions nativeOptions, @NonNull NativeAdBase2.NativeAdListener2 listener) {
        // A template from setNativeSimpleOptions already took over the native options, so plain
        // native options are rejected.
        if (nativeTemplate) {
            throw new IllegalStateException(NATIVE_TEMPLATE_ERROR_MESSAGE);
        }

        flags |= FLAG_NATIVE;
        this.nativeOptions = nativeOptions;
        this.nativeListener = listener;
        adapterClasses.addAll(ProviderRegistry.nativeAdapterClasses);
        if (hasFlag(FLAG_BANNER)) {
            adapterClasses.addAll(ProviderRegistry.combinedAdapterClasses);
        }
    }

    /**
     * Template options switch nativeTemplate on, take their native options from the template and
     * register native adapters, without setting FLAG_NATIVE. The flag, options, listener and
     * simple adapter classes are already recorded when the FLAG_NATIVE check throws.
     */
    public void setNativeSimpleOptions(@NonNull GfpNativeSimpleAdOptions nativeSimpleOptions, @NonNull NativeSimpleAdBase.NativeSimpleAdListener listener) {
        flags |= FLAG_NATIVE_SIMPLE;
        this.nativeSimpleOptions = nativeSimpleOptions;
        this.nativeSimpleListener = listener;
        adapterClasses.addAll(ProviderRegistry.nativeSimpleAdapterClasses);
        GfpNativeTemplateOptions templateOptions = nativeSimpleOptions.getSimpleOptions();
        if (templateOptions != null) {
            if (hasFlag(FLAG_NATIVE)) {
                throw new IllegalStateException(NATIVE_TEMPLATE_ERROR_MESSAGE);
            }
            nativeTemplate = true;
            nativeOptions = templateOptions.getNativeAdOptions();
            adapterClasses.addAll(ProviderRegistry.nativeAdapterClasses);
        }
    }

    public void loadAd(@NonNull AdParam request, @Nullable AdDedupeManager.DedupeCallback callback) {
        // The old mediator is released before the destroyed check, so even a rejected call leaves
        // no mediator running.
        releaseMediator();
        Preconditions2.checkState(!this.destroyed, "Cannot load ad after destroy. (it is no longer available)");
        // No response backs this load, so any earlier one is dropped from getAdResponse.
        this.adResponse = null;
        this.adRequest = request;
        this.loadListener = callback;
        // Each load gets a fresh mediator in non-auto view mode. It calls back into this object
        // until it is released.
        this.mediator = new UnifiedAdMediator(context, request, this, false);
        this.mediator.loadAdLegacy(adapterClasses, buildAdConfig());
    }

    /**
     * Chooses the cache path only when setCacheMode(true) was called; otherwise loads directly
     * with the stored request.
     */
    public void loadAdAuto(@Nullable AdDedupeManager.DedupeCallback callback) {
        if (this.cacheMode) {
            this.loadFromCache(callback);
        } else {
            this.loadAd(adRequest, callback);
        }
    }

    /**
     * Same sequence as loadAd, except the mediator serves the given response instead of requesting
     * one.
     */
    public void loadAdResponse(@NonNull AdCallResponse adResponse, @NonNull AdParam request, @Nullable AdDedupeManager.DedupeCallback callback) {
        releaseMediator();
        Preconditions2.checkState(!this.destroyed, "Cannot load ad after destroy. (it is no longer available)");
        this.adResponse = adResponse;
        this.adRequest = request;
        this.loadListener = callback;
        this.mediator = new UnifiedAdMediator(context, request, this, false);
        this.mediator.loadAd(adResponse, adapterClasses, buildAdConfig());
    }

    /**
     * Reuses the request already stored.
     */
    public void handleResponse(@NonNull AdCallResponse response, @Nullable AdDedupeManager.DedupeCallback callback) {
        loadAdResponse(response, adRequest, callback);
    }

    /**
     * Unlike the other loads, this leaves adRequest, adResponse and the load listener untouched.
     * The mediator runs in auto view mode, and the callback also becomes cacheListener so that
     * mediator errors reach it.
     */
    public void loadAndCache(@NonNull AdParam request, @Nullable ShowCallback callback) {
        releaseMediator();
        Preconditions2.checkState(!this.destroyed, "Cannot load ad after destroy. (it is no longer available)");
        this.cacheListener = callback;
        this.mediator = new UnifiedAdMediator(context, request, this, true);
        this.mediator.loadAdWithListener(adapterClasses, buildAdConfig(), callback);
    }

    /**
     * Source-only marker annotation with no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdLoadType {
    }
}
