/*
 * Base class for video ad adapters. Subclasses report provider progress by calling the final
 * lifecycle methods (adLoaded, adStarted, adCompleted and the others). Each one logs the call, and
 * only while isActive() holds does it update state, fire a report event and forward to the
 * VideoAdapterListener. requestAd must run first: it stores the mutable param, click handler and
 * listener, then calls internalRequestAd, and preRequestAd checks that those values are present.
 * getAdapterListener falls back to a no-op listener, so callbacks that arrive before requestAd or
 * after destroy do not fail on a null listener.
 */
package com.naver.gfpsdk.mediation;

import ads.util.Preconditions2;

import app.ads.FillResult;

import ad.view.VideoAdMutableParam;
import ad.view.CreativeType;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

/**
 * <p>{@link GfpVideoAdAdapter} represents a class that provides the Video Ads.</p>
 */
public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    public static final String TAG = "GfpVideoAdAdapter";

    /**
     * Set by requestAd; preRequestAd rejects the request when this value, or the ad position in
     * its video ad options, is null.
     */
    protected VideoAdMutableParam videoAdMutableParam;

    /**
     * Public only for tests; null until requestAd or getAdapterListener assigns it, and reset to
     * null by destroy.
     */
    @VisibleForTesting
    public VideoAdapterListener adapterListener;

    public GfpVideoAdAdapter(@NonNull Context context,
                             @NonNull AdParam adParam,
                             @NonNull Ad ad,
                             @NonNull EventReporter eventReporter,
                             @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * The ack impression at the end is reported whether or not the adapter is active; only the
     * LOADED state and the listener call depend on isActive().
     */
    public final void adLoaded() {
        NasLogger.logInfo(TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this);
        }
        EventReporter eventReporter = this.eventReporter;
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        // Later setters are called on the builder returned here, and that builder is the one that
        // is built and reported.
        EventReporterQueries.Builder videoBuilder = builder.setCreativeType(CreativeType.VIDEO);
        // Bundle.getLong yields 0 when no "adcall_response_time" entry was passed in the extra
        // parameters.
        videoBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        videoBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(videoBuilder.setEventTrackingStatType(FillResult.NORMAL).build());
    }

    @Override
    public void adLoadError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, errorBuilder.build());
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Only moves the state to RENDERED; it fires no event and does not notify the listener.
     */
    public final void adRequestedToStart() {
        NasLogger.logInfo(TAG, createEventLogMessage("adRequestedToStart"));
        if (isActive()) {
            saveState(AdapterState.RENDERED);
        }
    }

    public final void adRequested() {
        NasLogger.logInfo(TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Fires the rendered impression with creative type VIDEO before telling the listener, so the
     * report precedes any listener reaction.
     */
    public final void adStarted() {
        NasLogger.logInfo(TAG, createEventLogMessage("adStarted"));
        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
            getAdapterListener().onAdStarted(this);
        }
    }

    public final void adAttached() {
        NasLogger.logInfo(TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            fireEvent(AdapterEventType.ATTACHED,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
        }
    }

    /**
     * Unlike the lifecycle methods, this and the two VAST loggers below run regardless of
     * isActive().
     */
    public void onMediaFilePlayed(@NonNull String mediaFile) {
        event.logMediaFilePlayed(this, mediaFile);
    }

    public void onRequestVast(@NonNull String vastTagUrl) {
        event.logVastRequest(this, vastTagUrl);
    }

    public void onVastReceived(@NonNull String vast) {
        event.logVastReceived(this, vast);
    }

    public final void adCompleted() {
        NasLogger.logInfo(TAG, createEventLogMessage("adCompleted"));
        if (isActive()) {
            fireEvent(AdapterEventType.COMPLETED, null);
            getAdapterListener().onAdCompleted(this);
        }
    }

    public final void adSkipped() {
        NasLogger.logInfo(TAG, createEventLogMessage("adSkipped"));
        if (isActive()) {
            fireEvent(AdapterEventType.SKIPPED, null);
            getAdapterListener().onAdSkipped(this);
        }
    }

    /**
     * Reports the viewable impression only; the listener has no callback for it.
     */
    public final void adViewableImpression() {
        NasLogger.logInfo(TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
        }

    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, errorBuilder.build());
        getAdapterListener().onStartError(this, error);
    }

    @Override
    public final void adClicked() {
        NasLogger.logInfo(TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            super.adClicked();
            fireEvent(AdapterEventType.CLICKED,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
            getAdapterListener().onAdClicked(this);
        }
    }

    public final void adPaused() {
        NasLogger.logInfo(TAG, createEventLogMessage("adPaused"));
        if (isActive()) {
            fireEvent(AdapterEventType.PAUSED, null);
            getAdapterListener().onAdPaused(this);
        }
    }

    public final void adResumed() {
        NasLogger.logInfo(TAG, createEventLogMessage("adResumed"));
        if (isActive()) {
            fireEvent(AdapterEventType.RESUMED, null);
            getAdapterListener().onAdResumed(this);
        }
    }

    /**
     * Subclasses return the controller the host uses to start, pause, resume and release playback.
     */
    public abstract InStreamVideoPlayerController getPlayerController();

    /**
     * Lazily installs a listener whose methods do nothing, so every caller can invoke it without a
     * null check.
     */
    public final VideoAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {
                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter adapter,
                                        @NonNull GfpError error) {
                    // Empty implementation.
                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter adapter,
                                         @NonNull GfpError error) {
                    // Empty implementation.
                }

                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
                    // Empty implementation.
                }
            };
        }

        return adapterListener;
    }

    /**
     * The fields are assigned before internalRequestAd so the request, and the checks in
     * preRequestAd, see this param and listener.
     */
    public final void requestAd(@NonNull VideoAdMutableParam videoAdMutableParam,
                                @NonNull VideoAdapterListener adapterListener) {
        this.videoAdMutableParam = videoAdMutableParam;
        clickHandler = videoAdMutableParam.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Check ad mutable params.
        Preconditions2.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.");

        // Check ad mutable params.
        Preconditions2.checkNotNull(videoAdMutableParam.getVideoAdOptions().getAdPosition(),
                "Linear ad type is null.");

        // Check adapter listener.
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }
}
