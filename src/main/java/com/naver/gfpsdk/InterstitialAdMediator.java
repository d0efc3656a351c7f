/*
 * Mediator for interstitial ads that reports load results to an InterstitialAdManagerBase and acts
 * on the adapter held in the inherited eventLogger. When an adapter is ready, it is wrapped in an
 * InterstitialAdapterForwarder together with the request and the manager, then attached. isLoaded,
 * isAdInvalidated and showAd reach that adapter only if it is a GfpInterstitialAdAdapter. Success,
 * failure and load errors go to the manager while it is set, and clear drops the manager so later
 * events go nowhere.
 */
package com.naver.gfpsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.InterstitialAdMutableParam;
import ad.view.ProductType;

import ads.ApiException;
import ads.util.Preconditions2;

import app.ads.AdError2;
import app.ads.FillResult;
import app.ads.GfpSdk;
import app.ads.InterstitialAdManagerBase;
import app.ads.InterstitialAdapterForwarder;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.MediatorType;
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter;

import java.util.Collections;
import java.util.Set;

public final class InterstitialAdMediator extends AdMediator<GfpInterstitialAdAdapter, InterstitialAdMutableParam> {
    public static final String TAG = "InterstitialAdMediator";

    @Nullable
    public InterstitialAdManagerBase interstitialAdListener;

    public InterstitialAdMediator(@NonNull Context context, @NonNull AdParam adParam,
                                  @NonNull InterstitialAdManagerBase interstitialAdManager) {
        super(context, adParam, false);
        this.interstitialAdListener = interstitialAdManager;
    }

    @Override
    public Set<MediatorType> getSupportedTypes() {
        return Collections.singleton(MediatorType.INTERSTITIAL);
    }

    @Override
    public ProductType getAdType() {
        return ProductType.INTERSTITIAL;
    }

    /**
     * The value starts at -1 so a missing manager falls back to the default. Example: an expire
     * time of 5000 returns 5000, while 0, a negative value or no manager returns the SDK's
     * interstitial request timeout.
     */
    @Override
    public long getTimeoutMillis() {
        long timeoutMillis = -1;
        if (interstitialAdListener != null) {
            timeoutMillis = interstitialAdListener.getExpireTime();
        }
        if (timeoutMillis > 0) {
            return timeoutMillis;
        } else {
            return GfpSdk.getSdkProperties().getInterstitialAdRequestTimeout();
        }
    }

    /**
     * instanceof is false for null as well, so with no adapter set yet this returns false;
     * isLoaded behaves the same.
     */
    public boolean isAdInvalidated() {
        if (eventLogger.getAdapter() instanceof GfpInterstitialAdAdapter) {
            GfpInterstitialAdAdapter adapter = (GfpInterstitialAdAdapter) eventLogger.getAdapter();
            return adapter.isAdInvalidated();
        }
        return false;
    }

    public boolean isLoaded() {
        if (eventLogger.getAdapter() instanceof GfpInterstitialAdAdapter) {
            GfpInterstitialAdAdapter adapter = (GfpInterstitialAdAdapter) eventLogger.getAdapter();
            return adapter.isLoaded();
        }
        return false;
    }

    /**
     * Returns the adapter's own result. Any exception from showAd is reported as
     * INTERSTITIAL_RENDERING_ERROR through onShowFailed, or only logged when there is no manager,
     * and false is returned. An adapter of another type also gives false, with nothing reported.
     */
    public boolean showAd(@NonNull Activity activity) {
        if (eventLogger.getAdapter() instanceof GfpInterstitialAdAdapter) {
            try {
                GfpInterstitialAdAdapter adapter = (GfpInterstitialAdAdapter) eventLogger.getAdapter();
                return adapter.showAd(activity);
            } catch (Exception e) {
                if (interstitialAdListener != null) {
                    GfpError adError = GfpError.create(AdError2.INTERSTITIAL_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD", e.getMessage(), FillResult.ERROR);
                    interstitialAdListener.onShowFailed(adError);
                } else {
                    NasLogger.logError(TAG, "Failed to show interstitial ad. Because the InterstitialAdManager is null, error is not passed to the callback and are only logged");
                }
            }
        }
        return false;
    }

    @Override
    public void onAdapterReady(@NonNull GfpInterstitialAdAdapter adapter) {
        eventLogger.setAdapter(new InterstitialAdapterForwarder(adapter, Preconditions2.requireNonNull(request), Preconditions2.requireNonNullOrDefault(interstitialAdListener, null, 2, null)));
        eventLogger.attach();
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        if (interstitialAdListener != null) {
            interstitialAdListener.sendCustomEvent(json);
        }
    }

    @Override
    public void onFailure(String adapterCode, String adapterMessage) {
        super.onFailure(adapterCode, adapterMessage);
        if (interstitialAdListener != null) {
            interstitialAdListener.sendCustomEventWithData(adapterCode, adapterMessage);
        }
    }

    @Override
    public void onAdFailed(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        if (interstitialAdListener != null) {
            interstitialAdListener.onLoadFailed(error);
        }
    }

    @Override
    public void onAdResult(@NonNull ApiException error) {

    }

    @Override
    public void clear() {
        super.clear();
        interstitialAdListener = null;
    }
}
