/*
 * Base banner view that holds the request parameters, the options and the mediator that loads the
 * ad, and forwards ad and inspector events to listeners. loadAd replaces any existing mediator
 * with a new BannerAdMediator that loads through the registered banner adapter classes. Setters
 * and loadAd work only while the mediator is null or a BannerAdMediator; a view built with any
 * other mediator type rejects them with UnsupportedOperationException. Every event method checks
 * its listener for null, so after destroy nulls both listeners and clears the mediator, events are
 * dropped.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.BannerAdMutableParam;
import ad.view.EventCallback;
import ad.view.InspectorOpenTouchDetector;

import ads.util.Preconditions2;

import androidx.annotation.VisibleForTesting;
import annotations2.LoadMarker;
import androidx.annotation.IntRange;

import app.ads.AdAdapterHolder;
import app.ads.AdSize2;
import app.ads.BannerEventStub;
import app.ads.BannerSize;
import app.ads.GfpResponseInfo;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.ProviderRegistry;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

/**
 * Base view that extends {@link RelativeLayout} and implements {@link BannerAdApi}.
 */
public abstract class BannerAdViewBase extends RelativeLayout implements BannerAdApi {

    public static final String TAG = "GfpBannerAdViewBase";

    public static final String METHOD_NOT_AVAILABLE_MESSAGE = "Method not available in GfpBannerAdView loaded through GfpAdLoader.";

    /**
     * Built with this view; it receives every touch in dispatchTouchEvent before normal dispatch.
     */
    public final InspectorOpenTouchDetector touchListener;

    /**
     * Set by destroy and never cleared; once it is true, loadAd refuses to run.
     */
    public boolean destroyed = false;

    public AdParam adParam;
    @Nullable
    public AdMediator<?, ?> adMediator;
    /**
     * Null until it is set or first read through getBannerAdOptions, which fills in a default.
     */
    @VisibleForTesting
    @Nullable
    public BannerAdOptions bannerAdOptions;
    /**
     * Zero unless setTimeoutMillis is called; only stored and returned here.
     */
    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    @Nullable
    public BannerEventStub adListener;
    @VisibleForTesting
    @Nullable
    public AdSize2 bannerAdSize;
    @VisibleForTesting
    @Nullable
    public EventCallback inspectorListener;

    public BannerAdViewBase(@NonNull final Context context, @NonNull final AdParam adParam) {
        super(context);
        this.adParam = adParam;
        touchListener = new InspectorOpenTouchDetector(this);
    }

    /**
     * The given mediator becomes adMediator. Unless it is a BannerAdMediator, canSetProperties
     * returns false, and the setters and loadAd throw until the mediator is cleared.
     */
    public BannerAdViewBase(@NonNull final Context context, @NonNull final AdParam adParam, @NonNull final UnifiedAdMediator unifiedAdMediator) {
        this(context, adParam);
        this.adMediator = unifiedAdMediator;
    }

    public void notifyAdClicked() {
        if (adListener != null) {
            adListener.onRequest(this);
        }
    }

    /**
     * The size is stored before the listener is notified, so a listener that calls getBannerAdSize
     * sees the new value; onAdSizeLoaded follows the same order.
     */
    public void onAdSizeChanged(@NonNull final AdSize2 adSize) {
        this.bannerAdSize = adSize;
        if(adListener != null) {
            adListener.onClose(this);
        }
    }

    public void setInspectorListener(EventCallback inspectorListener) {
        this.inspectorListener = inspectorListener;
    }

    /**
     * The error is logged first; with no listener set it is only logged.
     */
    public void onAdError(final GfpError adError) {
        NasLogger.logWarn(TAG, "adError: code[%d] subCode[%s] message[%s]",
                adError.getErrorCode(),
                adError.getErrorSubCode(),
                adError.getErrorMessage()
        );
        if (adListener != null) {
            adListener.onError(this, adError);
        }
    }

    /**
     * The listeners are nulled before clearMediator, and clearMediator also clears bannerAdSize.
     * The view can then accept setters again, but loadAd still fails its destroyed check.
     */
    @Override
    public void destroy() {
        this.destroyed = true;
        this.inspectorListener = null;
        this.adListener = null;
        clearMediator();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchListener.onTouch(BannerAdViewBase.this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public void onInspectorError(final String message) {
        if (inspectorListener != null) {
            inspectorListener.onEvent(message);
        }
    }

    public void onInspectorEvent(final String name, final String data) {
        if (inspectorListener != null) {
            inspectorListener.onEventWithParam(name, data);
        }
    }

    public void onAdEvent(final Map<String, String> data) {
        if (adListener != null) {
            adListener.onMeta(this, data);
        }
    }

    @Override
    @Nullable
    public AdContextInfo getAdContextInfo() {
        // Null when there is no mediator, e.g. before loadAd or after destroy; otherwise read from
        // the mediator's eventLogger. getAdProviderName, getInspectorEventId and getResponseInfo
        // follow the same null rule.
        AdContextInfo adContextInfo = null;
        if (adMediator != null) {
            AdAdapterHolder eventLogger = adMediator.eventLogger;
            adContextInfo = eventLogger.getAdContextInfo();
        }
        return adContextInfo;
    }

    @NonNull
    public abstract BannerAdMutableParam getMutableParam();

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    @Nullable
    public String getAdProviderName() {
        String adProviderName = null;
        if (adMediator != null) {
            AdAdapterHolder eventLogger = adMediator.eventLogger;
            adProviderName = eventLogger.getProviderName();
        }
        return adProviderName;
    }

    /**
     * With no options set, the first read creates FIXED options and keeps them, so later reads
     * return the same object.
     */
    public BannerAdOptions getBannerAdOptions() {
        if (bannerAdOptions == null) {
            bannerAdOptions = new BannerAdOptions.BannerAdOptionsBuilder().setAdType(BannerSize.FIXED).build();
        }

        return bannerAdOptions;
    }

    @Override
    public AdSize2 getBannerAdSize() {
        return bannerAdSize;
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        String inspectorEventId = null;
        if (adMediator != null) {
            AdCallEvent mediatorConfig = adMediator.config;
            inspectorEventId = mediatorConfig.getUuid();
        }
        return inspectorEventId;
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        GfpResponseInfo responseInfo = null;
        if (adMediator != null) {
            AdCallEvent mediatorConfig = adMediator.config;
            responseInfo = GfpResponseInfo.parse(mediatorConfig);
        }
        return responseInfo;
    }

    public void notifyAdImpression() {
        if (adListener != null) {
            adListener.onRender(this);
        }
    }

    public void onAdSizeLoaded(final AdSize2 adSize) {
        this.bannerAdSize = adSize;
        if (adListener != null) {
            adListener.onClick(this);
        }
    }

    public void onAdFailedToLoad(final GfpError error) {
        NasLogger.logWarn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        if (adListener != null) {
            adListener.onError(this, error);
        }
    }

    public void notifyAdLoaded() {
        if (adListener != null) {
            adListener.onImpression(this);
        }
    }

    /**
     * Clears the size together with the mediator, so getBannerAdSize returns null until a new size
     * arrives.
     */
    public void clearMediator() {
        bannerAdSize = null;
        if (adMediator != null) {
            adMediator.clear();
        }
        adMediator = null;
    }

    @Override
    @LoadMarker
    public void loadAd() {
        if (!canSetProperties()) {
            throw new UnsupportedOperationException(METHOD_NOT_AVAILABLE_MESSAGE);
        }
        Preconditions2.checkState(!isDestroyed(), "Cannot load ad after destroy. (it is no longer available)");
        clearMediator();
        AdMediator<GfpBannerAdAdapter, BannerAdMutableParam> adMediator = new BannerAdMediator(this.getContext(), adParam, this);
        adMediator.loadAdLegacy(ProviderRegistry.bannerAdapterClasses, getMutableParam());
        this.adMediator = adMediator;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void notifyAdExpanded() {
        if (adListener != null) {
            adListener.onExpand(this);
        }
    }

    /**
     * True with no mediator at all, such as on a fresh view or after clearMediator.
     */
    public final boolean canSetProperties() {
        return adMediator instanceof BannerAdMediator || adMediator == null;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * Each setter below is guarded the same way and throws instead of changing the field when
     * properties are locked.
     */
    public void setAdListener(BannerEventStub adListener) {
        if (canSetProperties()) {
            this.adListener = adListener;
        } else {
            throw new UnsupportedOperationException(METHOD_NOT_AVAILABLE_MESSAGE);
        }
    }

    public void setAdParam(@NonNull final AdParam adParam) {
        if (canSetProperties()) {
            this.adParam = adParam;
        } else {
            throw new UnsupportedOperationException(METHOD_NOT_AVAILABLE_MESSAGE);
        }
    }

    public void setBannerAdOptions(@NonNull BannerAdOptions bannerAdOptions) {
        if (canSetProperties()) {
            this.bannerAdOptions = bannerAdOptions;
        } else {
            throw new UnsupportedOperationException(METHOD_NOT_AVAILABLE_MESSAGE);
        }
    }

    public void setTimeoutMillis(@IntRange(from = 0L) long timeoutMillis) {
        if (canSetProperties()) {
            this.timeoutMillis = timeoutMillis;
        } else {
            throw new UnsupportedOperationException(METHOD_NOT_AVAILABLE_MESSAGE);
        }
    }
}
