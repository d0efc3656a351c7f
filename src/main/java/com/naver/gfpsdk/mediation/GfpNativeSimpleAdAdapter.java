/*
 * Connects a mediated native simple ad to the SDK. The provider side calls the
 * NativeSimpleApi.Callback methods, which lead into the ad… methods. Those methods log, check
 * isActive(), fire tracking events tagged with the NATIVE creative type and the current
 * resolveResult, and notify the adapter listener. requestAd stores the options, click handler,
 * interest listener, listener and disk-cache flag, and preRequestAd and onPrepared depend on them.
 * View tracking keeps a weak reference to the rendered view, and destroy drops the listeners and
 * empties that view.
 */
package com.naver.gfpsdk.mediation;

import ads.util.Preconditions2;

import app.ads.BooleanCallback;
import app.ads.ExpandableAdEvent;
import app.ads.FillResult;

import ad.view.CreativeType;
import ad.view.NativeSimpleAdMutableParam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AutoPlayConfig;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;

import java.lang.ref.WeakReference;

public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements NativeSimpleApi.Callback { // NOSONAR
    public static final String TAG8 = "GfpNativeSimpleAdAdapter";
    /**
     * Set by requestAd from the mutable param; preRequestAd throws while it is still null.
     */
    protected GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * The constructor assigns it from the extras or, when the extras lack it or hold null, a fresh
     * default, so it is non-null after construction.
     */
    protected AutoPlayConfig autoPlayConfig;
    /**
     * Chosen per request in requestAd; onPrepared reads it to decide between adCached and
     * adLoaded.
     */
    protected boolean diskCacheMode;
    /**
     * Weak reference to the view last passed to onTrackViewSuccess, so the adapter does not keep
     * that view alive; onUntrackView and destroy clear it.
     */
    @Nullable
    @VisibleForTesting
    public WeakReference<View> viewRef = null;
    /**
     * Added to the queries of the attach, click, rendered and viewable impression, ack impression
     * and both error events; destroy resets it to null.
     */
    @VisibleForTesting(otherwise = 4)
    public NativeAdResolveResult resolveResult;
    /**
     * Receives adapter outcomes; callers go through getSimpleAdapterListener, which substitutes a
     * do-nothing listener while this is null.
     */
    @VisibleForTesting
    public NativeSimpleAdapterListener simpleAdapterListener;
    /**
     * Copied from the request param by requestAd and returned by getUserShowInterestListener;
     * destroy nulls it.
     */
    @Nullable
    protected BooleanCallback userShowInterestListener;

    public GfpNativeSimpleAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad data,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters) {
        super(context, adParam, data, eventReporter, extraParameters);

        // The key check skips the lookup when no config was passed, and the null check below also
        // covers a key stored with a null value.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = (AutoPlayConfig) extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    //region ## Api Processes and Callbacks #####################################################################

    @VisibleForTesting
    public void adAttached() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adAttached"));

        // Each event method here gates on isActive(), so a callback arriving while it reports
        // false fires nothing and notifies no one.
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE);
            builder.setNativeAdResolveResult(resolveResult);
            fireEvent(AdapterEventType.ATTACHED, builder.build());
        }
    }

    /**
     * Disk-cache counterpart of adLoaded: it marks LOADED and notifies the listener the same way,
     * but reports no ack impression.
     */
    public final void adCached(@NonNull NativeSimpleApi nativeSimpleApi) {
        NasLogger.logInfo(TAG8, createEventLogMessage("adCached"));

        if (isActive()) {
            saveState(AdapterState.LOADED);
            getSimpleAdapterListener().onAdLoaded(this, nativeSimpleApi);
        }
    }

    @Override
    public final void adClicked() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adClicked"));

        if (isActive()) {
            // The superclass click handling runs before the CLICKED event and the listener
            // callback.
            super.adClicked();

            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE);
            builder.setNativeAdResolveResult(resolveResult);
            fireEvent(AdapterEventType.CLICKED, builder.build());
            getSimpleAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Not gated on isActive(), so the error event and listener callback happen in every state; the
     * ad call response time comes from the extras, where Bundle.getLong yields 0 for a missing
     * key.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        builder.setNativeAdResolveResult(resolveResult);
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, errorBuilder.build());
        getSimpleAdapterListener().onLoadError(this, error);
    }

    /**
     * Only the state change and listener callback depend on isActive(); the ack impression below
     * is reported in every case, with response time, NATIVE type, ad call time, time since
     * caching, a NORMAL fill result and the resolve result.
     */
    public final void adLoaded(@NonNull NativeSimpleApi nativeSimpleApi) {
        NasLogger.logInfo(TAG8, createEventLogMessage("adLoaded"));

        if (isActive()) {
            saveState(AdapterState.LOADED);
            getSimpleAdapterListener().onAdLoaded(this, nativeSimpleApi);
        }

        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        EventReporterQueries.Builder creativeBuilder = builder.setCreativeType(CreativeType.NATIVE);
        creativeBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        creativeBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        EventReporterQueries.Builder statBuilder = creativeBuilder.setEventTrackingStatType(FillResult.NORMAL);
        statBuilder.setNativeAdResolveResult(resolveResult);
        eventReporter.reportAckImpression(statBuilder.build());
    }

    public final void adMuted() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adMuted"));

        if (isActive()) {
            fireEvent(AdapterEventType.MUTED, new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());
            getSimpleAdapterListener().onAdMuted(this);
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void adRenderedImpression() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adRenderedImpression"));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE);
            builder.setNativeAdResolveResult(resolveResult);
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, builder.build());
            getSimpleAdapterListener().onAdRendered(this);
        }
    }

    public final void adRequested() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adRequested"));

        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Same reporting as adLoadError but with the start error time, OCCURRED_START_ERROR and
     * onStartError, and likewise not gated on isActive().
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        builder.setNativeAdResolveResult(resolveResult);
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, errorBuilder.build());
        getSimpleAdapterListener().onStartError(this, error);
    }

    @VisibleForTesting
    public void adViewableImpression() {
        NasLogger.logInfo(TAG8, createEventLogMessage("adViewableImpression"));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE);
            builder.setNativeAdResolveResult(resolveResult);
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, builder.build());
            getSimpleAdapterListener().onAdImpression(this);
        }
    }

    /**
     * The event and its type must be non-null, because the type name is read for the log line
     * before the isActive() check.
     */
    public final void expandableAdEventFired(ExpandableAdEvent expandableAdEvent) {
        NasLogger.logInfo(TAG8, createEventLogMessage("expandableAdEvent") + expandableAdEvent.getType().name());

        if (isActive()) {
            getSimpleAdapterListener().onExpandableAdEvent(this, expandableAdEvent);
        }
    }

    /**
     * Unlike the other events, this one is fired without an isActive() check and with empty
     * queries.
     */
    public final void lazyRenderMediaFailed() {
        fireEvent(AdapterEventType.LAZY_RENDER_MEDIA_FAILED, new EventReporterQueries.Builder().build());
    }

    @CallSuper
    @Override
    public void destroy() {
        // Listeners and references are released only after the superclass teardown; a later
        // callback then gets a fresh do-nothing listener from getSimpleAdapterListener.
        super.destroy();

        simpleAdapterListener = null;
        userShowInterestListener = null;

        if (resolveResult != null) {
            resolveResult = null;
        }

        if (viewRef != null) {
            View ref = viewRef.get();
            // Only a ViewGroup has children to remove; a plain View, or a reference already
            // collected, is just released.
            if (ref instanceof ViewGroup) {
                ((ViewGroup) ref).removeAllViews();
            }
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Every API error reported by the provider goes to adError, after its code, sub code and
     * message are logged.
     */
    @Override
    public void onApiError(@NonNull GfpError error) {
        NasLogger.logWarn(TAG8, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        adError(error);
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * diskCacheMode picks the branch: true goes to adCached with no ack impression, false goes to
     * adLoaded, which reports one.
     */
    @Override
    public void onPrepared(@NonNull NativeSimpleApi nativeSimpleApi) {
        if (diskCacheMode) {
            adCached(nativeSimpleApi);
        } else {
            adLoaded(nativeSimpleApi);
        }
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    /**
     * The view is tracked first, firing the event and starting the observer when active, and then
     * its reference is kept so destroy can empty it.
     */
    @Override
    public void onTrackViewSuccess(@NonNull View viewResponse) {
        trackViewSuccess(viewResponse);
        viewRef = new WeakReference<>(viewResponse);
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Observation pauses only when active, but the view reference is dropped in every state, so
     * destroy will no longer empty that view.
     */
    @Override
    public void onUntrackView() {
        untrackView();

        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Throws through Preconditions2 when requestAd has not stored the options or the listener;
     * overriding subclasses must call super.
     */
    @CallSuper
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        Preconditions2.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Preconditions2.checkNotNull(simpleAdapterListener, "Adapter listener is null.");
    }

    public final void privacyClicked() {
        NasLogger.logInfo(TAG8, createEventLogMessage("privacyClicked"));

        if (isActive()) {
            fireEvent(AdapterEventType.PRIVACY_CLICKED, new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());
        }
    }

    /**
     * All fields are assigned before internalRequestAd so the request sees this call's values;
     * getNativeSimpleAdOptions must return non-null, since isActivateObservingOnBackground is read
     * from it.
     */
    public final void requestAd(
            @NonNull NativeSimpleAdMutableParam adParam,
            @NonNull NativeSimpleAdapterListener adapterListener,
            boolean diskCacheMode) {

        GfpNativeSimpleAdOptions adOptions = adParam.getNativeSimpleAdOptions();
        this.nativeSimpleAdOptions = adOptions;
        this.clickHandler = adParam.getClickHandler();
        this.userShowInterestListener = adParam.getUserShowInterestListener();
        this.simpleAdapterListener = adapterListener;
        this.activateObservingOnBackground = adOptions.isActivateObservingOnBackground();
        this.diskCacheMode = diskCacheMode;

        internalRequestAd();
    }

    /**
     * Only moves the state to RENDERED when active; no tracking event is fired here.
     */
    public void startTrackingView() {
        NasLogger.logInfo(TAG8, createEventLogMessage("startTrackingView"));

        if (isActive()) {
            saveState(AdapterState.RENDERED);
        }
    }

    /**
     * Fires TRACKED_VIEW and starts the view observer on the given view, both only when active.
     */
    public void trackViewSuccess(@NonNull View viewResponse) {
        NasLogger.logInfo(TAG8, createEventLogMessage("trackViewSuccess"));

        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null);
            startViewObserver(viewResponse);
        }
    }

    @VisibleForTesting
    public void untrackView() {
        NasLogger.logInfo(TAG8, createEventLogMessage("untrackView"));

        if (isActive()) {
            pauseViewObserver();
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null);
        }
    }

    /**
     * Lazily installs a listener whose methods do nothing, so callers never get null, for example
     * after destroy cleared the field; each later call reuses it until the field is replaced or
     * nulled again.
     */
    public NativeSimpleAdapterListener getSimpleAdapterListener() {
        if (simpleAdapterListener == null) {
            simpleAdapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
                    // default listener
                }

                @Override
                public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeSimpleAdApi) {
                    // default listener
                }

                @Override
                public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
                    // default listener
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onAdRendered(@NonNull GfpNativeSimpleAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableAdEvent) {
                    // default listener
                }

                @Override
                public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {
                }
            };
        }

        return simpleAdapterListener;
    }

    @Override
    @Nullable
    public BooleanCallback getUserShowInterestListener() {
        return userShowInterestListener;
    }
}
