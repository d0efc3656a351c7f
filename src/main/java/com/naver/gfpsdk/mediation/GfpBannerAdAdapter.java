/*
 * Base class for banner mediation adapters that turns provider callbacks into tracking events and
 * listener calls. requestAd copies the banner options, click handler, interest listener and
 * adapter listener from the mutable param, derives the layout type, targeting and
 * background-observing flag from the options, then calls internalRequestAd. Subclasses report
 * provider progress through adRequested, adLoaded, the impression, click and mute methods, and
 * size or meta changes. Each one logs, and when isActive() returns true it fires an event tagged
 * BANNER with the current getAdSize() and then notifies the listener. The two error methods skip
 * that active check. destroy drops the listeners, after which callbacks land on a do-nothing
 * listener.
 */
package com.naver.gfpsdk.mediation;

import ads.util.Preconditions2;

import app.ads.AdError2;
import app.ads.AdParams;
import app.ads.AdSize2;
import app.ads.BannerSize;
import app.ads.BooleanCallback;
import app.ads.FillResult;

import ad.view.BannerAdMutableParam;
import ad.view.CreativeType;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdOptions;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;

import java.util.Map;

public abstract class GfpBannerAdAdapter extends GfpAdAdapter {
    public static final String LOG_TAG = "GfpBannerAdAdapter";

    /**
     * Set by requestAd and cleared by destroy. Callback sites read it through getAdapterListener
     * so a null field never causes a NullPointerException there.
     */
    @VisibleForTesting
    public BannerAdapterListener adapterListener;
    protected BannerAdOptions bannerAdOptions;
    /**
     * layoutType and hostParam are filled in requestAd from bannerAdOptions; hostParam may be
     * null, as preRequestAd notes.
     */
    protected BannerSize layoutType;
    protected AdParams hostParam;

    /**
     * Taken from the mutable param in requestAd, may be null, and cleared by destroy.
     */
    @Nullable
    protected BooleanCallback userShowInterestListener;

    public GfpBannerAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull Ad ad, @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    @Nullable
    public abstract AdSize2 getAdSize();

    @Nullable
    public abstract View getAdView();

    /**
     * If no listener is set, this builds one whose methods all do nothing and stores it in the
     * field, so later calls reuse it. Events that come before requestAd or after destroy are
     * dropped, not thrown.
     */
    public final BannerAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize) {}

                @Override
                public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {}

                @Override
                public void onAdRendered(@NonNull GfpBannerAdAdapter adapter) {}

                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {}

                @Override
                public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @Nullable AdSize2 adSize) {}

                @Override
                public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta) {}

                @Override
                public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {}
            };
        }
        return adapterListener;
    }

    @Override
    @Nullable
    public BooleanCallback getUserShowInterestListener() {
        return userShowInterestListener;
    }

    /**
     * Returns true only when the event was fired and the listener told; false means the adapter
     * was not active. Overrides must call super, and they can use the result to know whether the
     * impression counted.
     */
    @CallSuper
    public boolean adRenderedImpression() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER);
            // The size is read at fire time from the abstract getAdSize(), so it is whatever the
            // subclass reports now and may be null.
            builder.setBannerAdSize(getAdSize());
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, builder.build());
            getAdapterListener().onAdRendered(this);
            return true;
        }
        return false;
    }

    /**
     * Reached through onActiveView and tells the listener onAdImpression, not onAdRendered.
     */
    @CallSuper
    public boolean adViewableImpression() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER);
            builder.setBannerAdSize(getAdSize());
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, builder.build());
            getAdapterListener().onAdImpression(this);
            return true;
        }
        return false;
    }

    @Override
    public final void adClicked() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // The base-class click handling runs before the CLICKED event and listener call, and
            // only while active.
            super.adClicked();
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER);
            builder.setBannerAdSize(getAdSize());
            fireEvent(AdapterEventType.CLICKED, builder.build());
            getAdapterListener().onAdClicked(this);
        }
    }

    @CallSuper
    public void adMuted() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adMuted"));
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER);
            builder.setBannerAdSize(getAdSize());
            fireEvent(AdapterEventType.MUTED, builder.build());
            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * There is no isActive() gate, so a load error is always reported and forwarded, even when
     * inactive.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        builder = builder.setError(error);
        // Bundle.getLong returns 0 when the extras hold no "adcall_response_time" key.
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, builder.build());
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Same as adLoadError, but timed with getStartErrorTimeMillis and reported as a start error.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        builder = builder.setError(error);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, builder.build());
        getAdapterListener().onStartError(this, error);
    }

    public final void adRequested() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Active with a view: LOADED then RENDERED are saved, the view observer starts, the listener
     * gets the view and size, then the ack is sent. Active with a null view: a no-fill error is
     * raised and the method returns, so no ack is sent. Inactive: the listener is skipped but the
     * ack is still sent.
     */
    public final void adLoaded() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            if (getAdView() == null) {
                adError(GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }
            // A banner counts as rendered as soon as it loads, so both states are saved back to
            // back, LOADED first.
            saveState(AdapterState.LOADED);
            saveState(AdapterState.RENDERED);
            startViewObserver(getAdView());
            getAdapterListener().onAdLoaded(GfpBannerAdAdapter.this, getAdView(), getAdSize());
        }

        // The ack impression always carries FillResult.NORMAL, plus the response, ad-call and
        // caching timings.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER);
        builder.setBannerAdSize(getAdSize());
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(builder
                .setEventTrackingStatType(FillResult.NORMAL)
                .build());
    }

    public final void adMetaChanged(Map<String, String> result) {
        // The meta map is logged by string concatenation; it reaches the listener only while
        // active.
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adMetaChanged") + result);

        if (isActive()) {
            getAdapterListener().onAdMetaChanged(this, result);
        }
    }

    public final void adSizeChanged() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adSizeChanged") + getAdSize());

        if (isActive()) {
            getAdapterListener().onAdSizeChanged(this, getAdSize());
        }
    }

    /**
     * Reached through onAttached. It fires ATTACHED but calls no listener method.
     */
    public final void adAttached() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adAttached"));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER);
            builder.setBannerAdSize(getAdSize());
            fireEvent(AdapterEventType.ATTACHED, builder.build());
        }
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // These check the fields directly, so requestAd must have set them before this runs.
        Preconditions2.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.");
        // hostParam : null 허용
    }

    /**
     * 어댑터 구현체를 통해 광고를 요청한다.
     *
     * @param mutableParam 상태 변경이 가능한 광고 파라미터
     * @param listener     배너 광고 어댑터 리스너
     */
    public final void requestAd(@NonNull BannerAdMutableParam mutableParam, @NonNull BannerAdapterListener listener) {
        // bannerAdOptions is dereferenced right below, so mutableParam must supply non-null
        // options.
        this.adapterListener = listener;

        bannerAdOptions = mutableParam.getBannerAdOptions();
        clickHandler = mutableParam.getClickHandler();
        userShowInterestListener = mutableParam.getUserShowInterestListener();

        layoutType = bannerAdOptions.getAdType();
        hostParam = bannerAdOptions.getTargeting();
        // Observing while in the background is switched on exactly when the options are in test
        // mode.
        activateObservingOnBackground = bannerAdOptions.isTestMode();

        // Every field above is filled before internalRequestAd runs.
        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        // The base class is torn down first, then the listeners are dropped, so later callbacks
        // fall to the no-op listener.
        super.destroy();

        adapterListener = null;
        userShowInterestListener = null;
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * Final, so a subclass cannot redirect viewability away from adViewableImpression.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }
}
