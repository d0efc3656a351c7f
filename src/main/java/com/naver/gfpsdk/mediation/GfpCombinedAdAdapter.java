/*
 * Base class for mediation adapters whose provider may return either a banner view or a native ad,
 * with each outcome turned into tracking events and listener calls. creativeType starts as
 * UNKNOWN. The adLoaded overload the subclass calls sets it to BANNER or NATIVE, later events are
 * tagged with it, and destroy resets it. requestAd stores the banner options, native options,
 * click handler and listener before internalRequestAd, and preRequestAd requires all three to be
 * non-null. A banner is marked LOADED and RENDERED and observed as soon as it loads. A native ad
 * is only marked LOADED; RENDERED waits for startTrackingView, and view observation waits for
 * trackViewSuccess.
 */
package com.naver.gfpsdk.mediation;

import ads.util.Preconditions2;

import app.ads.AdError2;
import app.ads.AdSize2;
import app.ads.FillResult;

import ad.view.CreativeType;
import ad.view.UnifiedAdMutableParam;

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
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;

public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {
    public static final String LOG_TAG = "GfpCombinedAdAdapter";

    /**
     * Set by requestAd and nulled by destroy. Callback sites go through getCombinedAdapterListener
     * so a null field is replaced by a no-op listener.
     */
    protected CombinedAdapterListener adapterListener;
    @VisibleForTesting
    public CreativeType creativeType = CreativeType.UNKNOWN;
    protected BannerAdOptions bannerAdOptions;
    protected GfpNativeAdOptions nativeAdOptions;

    public GfpCombinedAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull Ad ad,
                                @NonNull EventReporter eventReporter,
                                @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    @VisibleForTesting
    public final CombinedAdapterListener getCombinedAdapterListener() {
        // When no listener is set, this lazily installs one whose methods all do nothing and keeps
        // it in the field for later calls.
        if (adapterListener == null) {
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                                       @NonNull NativeNormalApi nativeVideoApi) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter,
                                       @NonNull View adView,
                                       @Nullable AdSize2 adSize) {
                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adapter,
                                         @NonNull GfpError error) {
                }

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adapter,
                                        @NonNull GfpError error) {
                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdRendered(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    public final CreativeType getCreativeType() {
        return creativeType;
    }

    @Nullable
    public abstract View getBannerAdView();

    @Nullable
    public abstract AdSize2 getBannerAdSize();

    /**
     * Final and returns nothing, unlike the banner adapter's version. The event is tagged with the
     * current creative type, and getBannerAdSize() is attached whatever that type is.
     */
    public final void adRenderedImpression() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("adRenderedImpression[%s]", getCreativeType())));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType());
            builder.setBannerAdSize(getBannerAdSize());
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, builder.build());
            getCombinedAdapterListener().onAdRendered(this);
        }
    }

    /**
     * Reached through onActiveView; it sends OCCURRED_VIEWABLE_IMPRESSION and then onAdImpression.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("adViewableImpression[%s]", getCreativeType())));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType());
            builder.setBannerAdSize(getBannerAdSize());
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, builder.build());
            getCombinedAdapterListener().onAdImpression(this);
        }
    }

    @Override
    public final void adClicked() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("adClicked[%s]", getCreativeType())));

        if (isActive()) {
            // The base-class click handling runs first, and only while active, before the tagged
            // CLICKED event and listener call.
            super.adClicked();
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType());
            builder.setBannerAdSize(getBannerAdSize());
            fireEvent(AdapterEventType.CLICKED, builder.build());
            getCombinedAdapterListener().onAdClicked(this);
        }
    }

    @Override
    public void adLoadError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        builder = builder.setError(error);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, builder.build());
        getCombinedAdapterListener().onLoadError(this, error);
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        builder = builder.setError(error);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, builder.build());

        getCombinedAdapterListener().onStartError(this, error);
    }

    public final void adRequested() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adRequested"));

        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    public final void adLoaded() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage("adLoaded[Banner]"));

        if (isActive()) {
            // The type is set before the view check, so even the null-view branch leaves
            // creativeType as BANNER.
            creativeType = CreativeType.BANNER;

            // A null banner view raises a no-fill error and returns before any state is saved or
            // any ack is sent.
            if (getBannerAdView() == null) {
                adError(GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }
            // A banner counts as rendered on load, so LOADED then RENDERED are saved together and
            // observing starts on the banner view at once.
            saveState(AdapterState.LOADED);
            saveState(AdapterState.RENDERED);
            startViewObserver(getBannerAdView());
            getCombinedAdapterListener().onAdLoaded(GfpCombinedAdAdapter.this, getBannerAdView(), getBannerAdSize());
        }

        // When the adapter is inactive this ack still goes out, tagged with whatever type was set
        // before, UNKNOWN if none.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        builder = builder.setCreativeType(getCreativeType());
        builder.setBannerAdSize(getBannerAdSize());
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(builder
                .setEventTrackingStatType(FillResult.NORMAL)
                .build());
    }

    /**
     * The log line reads creativeType before it is set below, so it shows the previous value,
     * UNKNOWN on a first load.
     */
    public final void adLoaded(NativeNormalApi nativeVideoApi) {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("adLoaded[%s]", getCreativeType())));

        if (isActive()) {
            creativeType = CreativeType.NATIVE;
            // Only LOADED is saved here; RENDERED waits until the subclass calls
            // startTrackingView.
            saveState(AdapterState.LOADED);
            getCombinedAdapterListener().onAdLoaded(this, nativeVideoApi);
        }

        // Unlike the banner ack, this report carries no banner size.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        builder = builder.setCreativeType(getCreativeType());
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(builder
                .setEventTrackingStatType(FillResult.NORMAL)
                .build());
    }

    public final void adAttached() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("adAttached[%s]", getCreativeType())));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType());
            builder.setBannerAdSize(getBannerAdSize());
            fireEvent(AdapterEventType.ATTACHED, builder.build());
        }
    }

    /**
     * Marks a native ad as RENDERED while active, and does nothing else.
     */
    public final void startTrackingView() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("startTrackingView[%s]", getCreativeType())));

        if (isActive()) {
            saveState(AdapterState.RENDERED);
        }
    }

    /**
     * TRACKED_VIEW is fired before observing starts on the given view, so visibility callbacks
     * such as onActiveView follow this event.
     */
    public final void trackViewSuccess(@NonNull View view) {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("trackViewSuccess[%s]", getCreativeType())));

        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null);
            startViewObserver(view);
        }
    }

    public final void untrackView() {
        NasLogger.logInfo(LOG_TAG, createEventLogMessage(String.format("untrackView[%s]", getCreativeType())));

        // Observing is paused before UNTRACKED_VIEW is fired; trackViewSuccess starts it again on
        // a view.
        if (isActive()) {
            pauseViewObserver();
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null);
        }
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Both option sets are required even though only one creative type will load.
        Preconditions2.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions2.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * 어댑터 구현체를 통해 광고를 요청한다.
     *
     * @param mutableParam 상태 변경이 가능한 광고 파라미터
     * @param listener     유니파이드 광고 어댑터 리스너
     */
    public final void requestAd(@NonNull UnifiedAdMutableParam mutableParam,
                                @NonNull CombinedAdapterListener listener) {
        // Options and click handler are stored before the listener, and all of them are set before
        // internalRequestAd runs.
        bannerAdOptions = mutableParam.getBannerAdOptions();
        nativeAdOptions = mutableParam.getNativeAdOptions();
        clickHandler = mutableParam.getClickHandler();

        adapterListener = listener;
        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();

        adapterListener = null;
        // After the base-class teardown the listener is dropped and the type goes back to UNKNOWN,
        // so getCreativeType no longer reports the loaded type.
        creativeType = CreativeType.UNKNOWN;
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        // Final, so viewability always goes through adViewableImpression, which subclasses may
        // override.
        adViewableImpression();
    }
}
