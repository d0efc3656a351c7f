/*
 * Turns callbacks from a native ad API and from view tracking into adapter state changes, event
 * reports and listener calls. requestAd stores the options, click handler, interest listener,
 * adapter listener and cache flag, then starts internalRequestAd; preRequestAd checks that the
 * options and listener were set. The API answers through onPrepared, which goes to adCached or
 * adLoaded depending on diskCacheMode, or through onApiError, which goes to adError. Most event
 * methods act only while isActive(), fire an event tagged with the NATIVE creative type and then
 * notify the listener from getAdapterListener. The tracked view is held weakly from
 * onTrackViewSuccess until onUntrackView or destroy.
 */
package com.naver.gfpsdk.mediation;

import ads.util.ViewUtils;
import ads.util.Preconditions2;

import app.ads.BooleanCallback;
import app.ads.FillResult;

import ad.view.CreativeType;
import ad.view.NativeAdMutableParam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.AutoPlayConfig;
import com.naver.gfpsdk.GfpNativeAdOptions;

import java.lang.ref.WeakReference;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {

    public static final String NATIVE_LOG_TAG = GfpNativeAdAdapter.class.getSimpleName();
    @VisibleForTesting
    @Nullable
    public WeakReference<View> viewRef = null;
    protected GfpNativeAdOptions nativeAdOptions;
    @Nullable
    protected BooleanCallback userShowInterestListener;
    /**
     * Set by requestAd and read in onPrepared: true sends a prepared ad to adCached, which skips
     * the ack impression report, and false sends it to adLoaded.
     */
    protected boolean diskCacheMode;
    /**
     * Never null once the constructor finishes, because a default is put in place when the extras
     * do not supply one.
     */
    protected AutoPlayConfig autoPlayConfig;
    @VisibleForTesting
    public NativeAdapterListener adapterListener;

    public GfpNativeAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull Ad ad, @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
        // When the key is missing or maps to null, the check below installs a default
        // AutoPlayConfig, so later code can use the field without a null test.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    /**
     * Called when the ad view data successfully notified to API.
     */
    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    /**
     * Called when the ad is loaded.
     *
     * @param nativeNormalApi The native ad API
     */
    public final void adLoaded(@NonNull final NativeNormalApi nativeNormalApi) {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }

        // The ack impression report is built and sent whether or not the adapter is active; only
        // the state change and listener call above depend on isActive().
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        builder = builder.setCreativeType(CreativeType.NATIVE);
        // Bundle.getLong returns 0 when the key is absent, so a request without an ad call
        // response time reports 0 here.
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(
            builder
                .setEventTrackingStatType(FillResult.NORMAL)
                .build()
        );
    }

    /**
     * Called when the ad is cached.
     *
     * @param nativeNormalApi The native ad API
     */
    public final void adCached(@NonNull final NativeNormalApi nativeNormalApi) {
        // Same state change and listener call as adLoaded, but no ack impression is reported for
        // an ad served from the disk cache.
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adCached"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        // Both fields are assigned by requestAd, so these checks hold only when requestAd ran
        // before the request started.
        Preconditions2.checkNotNull(this.nativeAdOptions, "Native ad options is null.");
        Preconditions2.checkNotNull(this.adapterListener, "Adapter listener is null.");
    }

    /**
     * Callback for when the native ad API finishes successfully.
     *
     * @param nativeNormalApi The native ad API.
     */
    @Override
    public void onPrepared(@NonNull final NativeNormalApi nativeNormalApi) {
        // Example: requestAd(param, listener, true) leads to adCached here, so the listener sees
        // onAdLoaded but no ack impression is reported.
        if (diskCacheMode) {
            adCached(nativeNormalApi);
        } else {
            adLoaded(nativeNormalApi);
        }
    }

    /**
     * Callback for when the native ad API finishes with error.
     *
     * @param gfpError error for failed case
     */
    @Override
    public void onApiError(@NonNull GfpError gfpError) {
        NasLogger.logWarn(NATIVE_LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]", gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        // The error is logged with its code, sub code and message first; what adError does with it
        // is decided by the base class.
        adError(gfpError);
    }

    /**
     * Called when the ad is attached.
     */
    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * Called when the ad becomes actively viewable.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Requests a native ad.
     *
     * @param nativeAdMutableParam Parameters for configuring the native ad request.
     * @param listener             Listener for handling native ad events.
     * @param diskCacheMode        Whether the loaded ad is reported as cached.
     */
    public final void requestAd(@NonNull NativeAdMutableParam nativeAdMutableParam, @NonNull NativeAdapterListener listener, final boolean diskCacheMode) {
        // nativeAdOptions must not be null, since it is dereferenced a few lines below and would
        // throw before preRequestAd could check it.
        nativeAdOptions = nativeAdMutableParam.getNativeAdOptions();
        // Replaced even when the param returns null, so a second request clears a handler from an
        // earlier one.
        clickHandler = nativeAdMutableParam.getClickHandler();
        userShowInterestListener = nativeAdMutableParam.getUserShowInterestListener();
        adapterListener = listener;
        // Background observing is turned on exactly when the muted option is set.
        activateObservingOnBackground = nativeAdOptions.isMutedOption();
        this.diskCacheMode = diskCacheMode;
        // Runs last so that every field above is in place before preRequestAd checks them.
        internalRequestAd();
    }

    /**
     * Called when the ad is failed to load.
     *
     * @param gfpError Error info for failed case
     */
    @Override
    public void adLoadError(@NonNull GfpError gfpError) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        builder = builder.setError(gfpError);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            builder.build()
        );
        // Reported and passed to the listener without an isActive() check, unlike the success
        // paths.
        getAdapterListener().onLoadError(this, gfpError);
    }

    /**
     * Called when the ad is failed to show.
     *
     * @param gfpError Error info for failed case
     */
    @Override
    public void adStartError(@NonNull GfpError gfpError) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        builder = builder.setError(gfpError);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            builder.build()
        );
        // As with load errors, the start error reaches the listener whether or not the adapter is
        // active.
        getAdapterListener().onStartError(this, gfpError);
    }

    /**
     * Called when it records the viewable impression.
     */
    public void adViewableImpression() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            // The listener hears of the impression only after the viewable impression event has
            // been fired.
            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Called when an ad is clicked by the user.
     */
    @Override
    public final void adClicked() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            super.adClicked();
            fireEvent(
                AdapterEventType.CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Called when an ad slot is clicked.
     *
     * @param slotIndex The index of the clicked slot.
     */
    public final void adSlotClicked(int slotIndex) {
        // No event is reported for a slot click; only the listener is told which slot index was
        // clicked.
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adSlotClicked: " + slotIndex));
        if (isActive()) {
            getAdapterListener().onAdSlotClicked(this, slotIndex);
        }
    }

    /**
     * Called when the ad is attached.
     */
    @VisibleForTesting
    public final void adAttached() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.ATTACHED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
        }
    }

    /**
     * Called when an ad is muted by the user.
     */
    public final void adMuted() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adMuted"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.MUTED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * Called when the associated ad view is rendered.
     */
    public final void adRenderedImpression() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdRendered(this);
        }
    }

    /**
     * Called when requests the ad to another provider.
     */
    public final void adRequested() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Called when the ad view data successfully notified to API.
     */
    public final void startTrackingView() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("startTrackingView"));
        if (isActive()) {
            // Marks the adapter as rendered once the API has accepted the ad view data.
            saveState(AdapterState.RENDERED);
        }
    }

    /**
     * Called when lazily rendering the media fails.
     */
    public final void lazyRenderMediaFailed() {
        // Unlike the other events, this one is fired without an isActive() check, with no log line
        // and with no creative type in the query.
        fireEvent(
            AdapterEventType.LAZY_RENDER_MEDIA_FAILED,
            new EventReporterQueries.Builder()
                .build()
        );
    }

    /**
     * Called when an ad privacy clicked by the user.
     */
    public final void privacyClicked() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("privacyClicked"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.PRIVACY_CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
        }
    }

    /**
     * Called when the given ad view is tracked; starts observing the view.
     *
     * @param view                 ad view to link to adapter.
     */
    public final void trackViewSuccess(@NonNull final View view) {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("trackViewSuccess"));
        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null);
            // The observer starts only after the tracked view event, and neither happens while
            // inactive.
            startViewObserver(view);
        }
    }

    /**
     * Called when the ad view is untracked; pauses observing the view.
     */
    public final void untrackView() {
        NasLogger.logInfo(NATIVE_LOG_TAG, createEventLogMessage("untrackView"));
        if (isActive()) {
            // Observing is paused before the untracked event fires, so no observer callbacks
            // follow that report.
            pauseViewObserver();
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null);
        }
    }

    @Override
    public void onTrackViewSuccess(@NonNull View view) {
        // The reference is stored even when trackViewSuccess skipped its work because the adapter
        // was inactive, so destroy can still release the view.
        trackViewSuccess(view);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onUntrackView() {
        untrackView();
        // Guarded so a second untrack, or one without a prior track, does nothing further.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        // After this, any later getAdapterListener call installs a fresh empty listener instead of
        // reaching the old one.
        adapterListener = null;
        userShowInterestListener = null;

        if (viewRef != null) {
            // The view may already have been collected, in which case get() returns null, the
            // instanceof test fails and only the reference is cleared.
            View view = viewRef.get();
            if (view instanceof GfpNativeAdView) {
                // Only the inner view group found by this tag is released, not the whole
                // GfpNativeAdView.
                ViewGroup vg = ((GfpNativeAdView) view).findViewGroupWithTag("gfp__ad__inner_ad_view");
                if (vg != null) {
                    ViewUtils.release(vg);
                }
            }
            viewRef.clear();
            viewRef = null;
        }
    }

    public final NativeAdapterListener getAdapterListener() {
        // Callers never receive null: an empty listener whose methods do nothing is created and
        // stored, so events arriving after destroy or before requestAd are dropped silently.
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {

                }

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {

                }

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {

                }

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {

                }

                @Override
                public void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int index) {

                }

                @Override
                public void onAdRendered(@NonNull GfpNativeAdAdapter adapter) {

                }

                @Override
                public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {

                }
            };
        }
        return adapterListener;
    }

    @Override
    @Nullable
    public BooleanCallback getUserShowInterestListener() {
        // May be null when the request param supplied none or after destroy cleared it.
        return userShowInterestListener;
    }
}
