package com.naver.gfpsdk;

import ads.ApiException;

import ads.util.Preconditions2;

import ad.view.BannerAdMutableParam;
import ad.view.ProductType;

import app.ads.BannerAdapterForwarder;
import app.ads.GfpSdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.MediatorType;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Collections;
import java.util.Set;

/**
 * Specializes mediation for banner ads and forwards outcomes to a BannerAdViewBase. When the
 * processor reports a ready banner adapter, the adapter is wrapped with the stored request and the
 * view in a BannerAdapterForwarder and attached. Failures and inspector messages are relayed to
 * the view while it is still set. clear() drops the view, so later callbacks reach only the base
 * logging.
 */
public final class BannerAdMediator extends AdMediator<GfpBannerAdAdapter, BannerAdMutableParam> {

    public static final String TAG = "BannerAdMediator";

    @Nullable
    @VisibleForTesting
    public BannerAdViewBase listener;

    public BannerAdMediator(@NonNull Context context, @NonNull AdParam requestInfo, @NonNull BannerAdViewBase view) {
        super(context, requestInfo, false);
        this.listener = view;
    }

    @Override
    public void onAdResult(@NonNull ApiException error) {

    }

    @Override
    public void onAdapterReady(@NonNull GfpBannerAdAdapter adapter) {
        // The request must already have been stored by loadAd or loadAdLegacy, since requireValue
        // is applied to it here.
        eventLogger.setAdapter(new BannerAdapterForwarder(adapter, Preconditions2.requireValue(request),
                Preconditions2.checkNotNullDefault(listener, null, 2, null)));
        eventLogger.attach();
    }

    @Override
    public void onAdFailed(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }

    @Override
    public void onSuccess(String message) {
        // The base class logs the message to the event record first, and only then is it passed to
        // the view's onInspectorError.
        super.onSuccess(message);
        if (listener != null) {
            listener.onInspectorError(message);
        }
    }

    @Override
    public void onFailure(String code, String message) {
        super.onFailure(code, message);
        if (listener != null) {
            listener.onInspectorEvent(code, message);
        }
    }

    @Override
    @CallSuper
    public void onLoadError(@NonNull GfpError error) {
        finishMediation();
    }

    @Override
    public void clear() {
        super.clear();
        // The view is nulled after the base teardown, so the null checks in the callbacks skip it
        // from then on.
        listener = null;
    }

    @Override
    public Set<MediatorType> getSupportedTypes() {
        return Collections.singleton(MediatorType.BANNER);
    }

    @Override
    public ProductType getAdType() {
        return ProductType.BANNER;
    }

    @Override
    public long getTimeoutMillis() {
        // Prefers a positive timeout from the view and otherwise falls back to the SDK banner
        // default. For example, a view value of 0, or no view at all (treated as -1), both yield
        // getBannerAdRequestTimeout().
        final long timeoutMillis = listener != null ? listener.getTimeoutMillis() : -1L;
        return timeoutMillis > 0L ? timeoutMillis : GfpSdk.getSdkProperties().getBannerAdRequestTimeout();
    }

}
