/*
 * Connects the generic AdMediator to one UnifiedAdApi. It builds a banner, a native and a simple
 * native manager per instance and wraps each adapter the base mediation selects in the matching
 * forwarder. Results and events travel back to the owner through ownerApi. The supported ad types
 * and the timeout are read from the owner's flags and timeout field. clear drops the owner and the
 * managers, and the null checks on ownerApi then silence any late callbacks.
 */
package com.naver.gfpsdk;

import ads.ApiException;
import ads.util.Preconditions2;

import app.ads.AdAdapterWrapper;
import app.ads.AdEventListener2;
import app.ads.AdInstance;
import app.ads.AdSize2;
import app.ads.BannerAd;
import app.ads.BannerAdapterForwarder;
import app.ads.CombinedAdapterForwarder;
import app.ads.ExpandableAdEvent;
import app.ads.NativeAdapterForwarder;
import app.ads.NativeSimpleAdapterForwarder;
import app.ads.NormalNativeAd;
import app.ads.GfpSdk;
import app.ads.SimpleNativeAd;

import ad.view.ProductType;
import ad.view.UnifiedAdMutableParam;

import androidx.annotation.VisibleForTesting;
import annotations2.NoSuperCall;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.MediatorType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UnifiedAdMediator extends AdMediator<GfpAdAdapter, UnifiedAdMutableParam> implements AdEventListener2 {
    public static final String TAG = "UnifiedAdMediator";

    @Nullable
    @VisibleForTesting
    public UnifiedAdApi ownerApi;
    @Nullable
    @VisibleForTesting
    public BannerAd bannerManager;
    @Nullable
    @VisibleForTesting
    public NormalNativeAd nativeManager;
    @Nullable
    @VisibleForTesting
    public SimpleNativeAd nativeSimpleManager;
    /**
     * Passed to the native and simple native forwarders and to the base class as the auto view
     * mode.
     */
    public final boolean nativeViewEnabled;

    /**
     * All three managers are created up front with this mediator as their listener, whichever
     * formats the owner enabled.
     */
    public UnifiedAdMediator(@NonNull Context context, @NonNull AdParam adRequest, @NonNull UnifiedAdApi apiInstance, boolean autoViewMode) {
        super(context, adRequest, autoViewMode);
        this.ownerApi = apiInstance;
        this.bannerManager = new BannerAd(context, adRequest, this);
        this.nativeManager = new NormalNativeAd(adRequest, this);
        this.nativeSimpleManager = new SimpleNativeAd(adRequest, this);
        this.nativeViewEnabled = autoViewMode;
    }

    @Override
    public void onAdFailed(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (ownerApi != null) {
            ownerApi.onFailedToLoad(error);
        }
    }

    @Override
    public ProductType getAdType() {
        return ProductType.BANNER;
    }

    @Override
    public Set<MediatorType> getSupportedTypes() {
        Set<MediatorType> supportedTypes = new HashSet<>();
        if (ownerApi.hasFlag(UnifiedAdApi.FLAG_BANNER)) {
            supportedTypes.add(MediatorType.BANNER);
        }
        if (ownerApi.hasFlag(UnifiedAdApi.FLAG_NATIVE)) {
            supportedTypes.add(MediatorType.NATIVE);
        }
        if (ownerApi.hasFlag(UnifiedAdApi.FLAG_NATIVE_SIMPLE)) {
            supportedTypes.add(MediatorType.NATIVE_SIMPLE);
        }
        return supportedTypes;
    }

    @Override
    public long getTimeoutMillis() {
        long timeoutMillis = ownerApi != null ? ownerApi.timeout : -1;
        if (timeoutMillis > 0) {
            return timeoutMillis;
        }
        return GfpSdk.getSdkProperties().getUnifiedAdRequestTimeout();
    }

    @Override
    public void onSuccess(String eventName) {
        super.onSuccess(eventName);
        if (ownerApi != null) {
            ownerApi.notifyEventName(eventName);
        }
    }

    @Override
    public void onFailure(String eventName, String message) {
        super.onFailure(eventName, message);
        if (ownerApi != null) {
            ownerApi.notifyEventWithParams(eventName, message);
        }
    }

    @Override
    public void onAdapterReady(@NonNull GfpAdAdapter targetAdapter) {
        AdAdapterWrapper adapterWrapper = null;
        final UnifiedAdMutableParam adConfig = Preconditions2.checkNotNull(this.request);
        if (targetAdapter instanceof GfpBannerAdAdapter) {
            final GfpBannerAdAdapter bannerAdapter = (GfpBannerAdAdapter) targetAdapter;
            final BannerAd bannerView = Preconditions2.checkNotNullDefault(bannerManager, null, 2, null);
            adapterWrapper = new BannerAdapterForwarder(bannerAdapter, adConfig.toBannerParam(), bannerView);
        } else if (targetAdapter instanceof GfpNativeAdAdapter) {
            final GfpNativeAdAdapter nativeAdapter = (GfpNativeAdAdapter) targetAdapter;
            final NormalNativeAd nativeView = Preconditions2.checkNotNullDefault(nativeManager, null, 2, null);
            adapterWrapper = new NativeAdapterForwarder(nativeAdapter, adConfig.toNativeParam(), nativeView, nativeViewEnabled);
        } else if (targetAdapter instanceof GfpCombinedAdAdapter) {
            final GfpCombinedAdAdapter combinedAdapter = (GfpCombinedAdAdapter) targetAdapter;
            final BannerAd bannerView = Preconditions2.checkNotNullDefault(this.bannerManager, null, 2, null);
            final NormalNativeAd nativeView = Preconditions2.checkNotNullDefault(this.nativeManager, null, 2, null);
            // The combined forwarder receives the whole unified param and both managers, not a
            // format-specific param.
            adapterWrapper = new CombinedAdapterForwarder(combinedAdapter, adConfig, bannerView, nativeView);
        } else if (targetAdapter instanceof GfpNativeSimpleAdAdapter) {
            GfpNativeSimpleAdAdapter nativeSimpleAdapter = (GfpNativeSimpleAdAdapter) targetAdapter;
            SimpleNativeAd nativeSimpleView = Preconditions2.checkNotNullDefault(nativeSimpleManager, null, 2, null);
            adapterWrapper = new NativeSimpleAdapterForwarder(nativeSimpleAdapter, adConfig.toNativeSimpleParam(), nativeSimpleView, nativeViewEnabled);
        }

        if (adapterWrapper != null) {
            eventLogger.setAdapter(adapterWrapper);
            eventLogger.attach();
        } else {
            finishMediation();
        }
    }

    @Override
    @NoSuperCall
    public void onLoadError(@NonNull GfpError error) {
        finishMediation();
    }

    @Override
    public void onAdReady() {
        if (ownerApi != null) {
            ownerApi.notifyRendered();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (ownerApi != null) {
            ownerApi.notifyLoadStatus(progress);
        }
    }

    @Override
    public void onCancel() {
        if (ownerApi != null) {
            ownerApi.notifyLoadComplete();
        }
    }

    @Override
    public void onAdLoaded(@NonNull AdInstance v) {
        super.onAdLoaded(v);
        if (ownerApi != null) {
            if (v instanceof BannerAd) {
                ownerApi.onMediatorLoaded((BannerAd) v);
            } else if (v instanceof NativeAdBase2) {
                ownerApi.onNativeAdLoaded((NativeAdBase2) v);
            } else if (v instanceof NativeSimpleAdBase) {
                ownerApi.onNativeSimpleAdLoaded((NativeSimpleAdBase) v);
            }
        }
    }

    @Override
    public void onAdCallResponse(@NonNull AdCallResponse v) {
        if (ownerApi != null) {
            ownerApi.onAdFailed(v);
        }
    }

    @Override
    public void onAdError(@NonNull GfpError error) {
        if (ownerApi != null) {
            ownerApi.onAdError(error);
        }
    }

    @Override
    public void onAdImpression() {
        if (ownerApi != null) {
            ownerApi.notifyImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (ownerApi != null) {
            ownerApi.notifyClick();
        }
    }

    @Override
    public void onAdMuted() {
        if (ownerApi != null) {
            ownerApi.notifyMuted();
        }
    }

    @Override
    public void onAdMetaChanged(@NonNull Map<String, String> v) {
        if (ownerApi != null) {
            ownerApi.notifyMetaChanged(v);
        }
    }

    @Override
    public void onAdRewarded(@NonNull AdSize2 v) {
        if (ownerApi != null) {
            ownerApi.notifyAdEvent(v);
        }
    }

    @Override
    public void onExpandableAdEvent(@NonNull ExpandableAdEvent e) {
        if (ownerApi != null) {
            ownerApi.notifyExpandable(e);
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (nativeManager != null) {
            nativeManager.clearInspectorEventId();
        }
        if (nativeSimpleManager != null) {
            nativeSimpleManager.clearInspectorEventId();
        }
        ownerApi = null;
        bannerManager = null;
        nativeManager = null;
        nativeSimpleManager = null;
    }

    @Override
    public void onAdResult(@NonNull ApiException error) {
        if (ownerApi != null) {
            ownerApi.notifyCacheError(error);
        }
    }
}
