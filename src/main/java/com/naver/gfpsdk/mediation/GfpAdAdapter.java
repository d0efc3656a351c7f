/*
 * Base class for a mediation adapter that loads one ad and tracks it through the REQUESTED,
 * LOADED, RENDERED and DESTROYED states. internalRequestAd marks the request, runs preRequestAd to
 * capture adInfo, arms a main-thread load timeout, and then hands off to the subclass's
 * doRequestAd. saveState records a timestamp per state and cancels the timeout on load or destroy,
 * while adError routes a failure to adLoadError or adStartError by the current state. Once a view
 * exists, startViewObserver wires visibility callbacks into overridable hooks and fireEvent, which
 * logs breadcrumbs, feeds the attached AdCallEvent and reports tracking events.
 */
package com.naver.gfpsdk.mediation;

import ads.util.ClickHandler;
import ads.util.MainThreadTimer;
import ads.util.Preconditions2;

import visibility.ViewObserverEntry;
import visibility.ViewVisibilityObserver;
import visibility.ImpressionTimesCallback;

import app.ads.AdError2;
import app.ads.BooleanCallback;
import app.ads.FillResult;
import app.ads.GfpSdk;

import ad.view.AdLoadable;
import ad.view.CreativeType;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.AdInfo2;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.TrackingEvent;
import com.naver.gfpsdk.internal.VideoAdCommonParam;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

public abstract class GfpAdAdapter implements AdLoadable {

    public static final String TAG = GfpAdAdapter.class.getSimpleName();
    /**
     * Keys used in extraParameters; this class itself reads ACTIVE_VIEW_IMP_TYPE in the
     * constructor and CACHED_TIME_MILLIS in getElapsedTimeMillisFromCaching.
     */
    public static final String VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";
    public static final String CACHED_TIME_MILLIS = "cached_time_millis";
    public static final String ADCALL_RES_TIME = "adcall_response_time";
    public static final String GFP_NO = "gfp_no";

    /**
     * Visible fraction that the user-interest observer is registered with.
     * IMPRESSION_INTERVAL_MILLIS below is both that observer's duration and the second checkpoint
     * of the full-visibility impression times.
     */
    public static final double VIEWABLE_RATIO = 0.5;
    public static final long IMPRESSION_INTERVAL_MILLIS = 1000;

    protected final Context context;
    protected final AdParam adParam;
    protected final EventReporter eventReporter;
    protected final Ad ad;
    protected final Bundle extraParameters;
    protected final MainThreadTimer timeoutAction;
    @VisibleForTesting
    public AdapterState state = AdapterState.DESTROYED;
    @Nullable
    protected ClickHandler clickHandler = null;
    /**
     * Default ratio and duration for the active-view callback; the constructor replaces it when
     * the extras carry a parcelable under ACTIVE_VIEW_IMP_TYPE.
     */
    protected ActiveViewImpressionType activeViewImpressionType =
            ActiveViewImpressionType.Companion.getFIFTY_PERCENT_PLUS_1S();
    protected AdInfo2 adInfo;
    protected ViewVisibilityObserver viewObserver;
    protected boolean activateObservingOnBackground = false;
    protected AdCallEvent event = null;
    @VisibleForTesting
    public Long requestTimeMillis = null;
    @VisibleForTesting
    public Long loadTimeMillis = null;
    @VisibleForTesting
    public Long renderTimeMillis = null;
    /**
     * A value of -1 means no pending click. adClicked stores the click time, and the onHidden
     * callback reads it and resets it to measure a bounce.
     */
    public final AtomicLong clickTimeMillis = new AtomicLong(-1);

    public GfpAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;

        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            // Android 13 and later use the class-typed getParcelable; older releases use the
            // untyped overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType.class);
            } else {
                activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
            }
        }

        // The timer posts to the main looper, so the timeout error is raised on the main thread
        // whichever thread requested the ad.
        timeoutAction = new MainThreadTimer(new Handler(Looper.getMainLooper()));

        // A VAST redirect limit below 1 falls back to 5: 0 or -1 become 5, while 3 stays 3.
        int maxRedirect = ad.getVastMaxRedirect() < 1 ? 5 : ad.getVastMaxRedirect();
        // Writes the shared video settings into the extras bundle that was passed in, so later
        // readers of that bundle see them.
        extraParameters.putParcelable(
                VideoAdCommonParam.VIDEO_AD_COMMON_PARAM_KEY,
                new VideoAdCommonParam(
                        ad.getVastSkippable(),
                        maxRedirect,
                        getTimeoutMillis(ad)
                )
        );
    }

    public final long getTimeoutMillis(@NonNull Ad ad) {
        // Uses the ad's video load timeout only when adInfo exists and the value is above zero; a
        // null adInfo or a value of 0 gives the default.
        if (ad.getAdInfo() != null && ad.getAdInfo().getVideoLoadTimeout() > 0L) {
            return ad.getAdInfo().getVideoLoadTimeout();
        } else {
            return VideoAdCommonParam.DEFAULT_VIDEO_LOAD_TIMEOUT;
        }
    }

    public final void internalRequestAd() {
        // The state must be REQUESTED before preRequestAd runs. That way a failure below reaches
        // adLoadError through adError, and requestTimeMillis is set for getLoadErrorTimeMillis.
        saveState(AdapterState.REQUESTED);

        // Checks if adInfo has a valid data
        try {
            preRequestAd();
        } catch (Exception e) {
            // Any exception from preRequestAd becomes a load-parameter error, and returning here
            // skips both the timeout and doRequestAd.
            GfpError adLoadParamError = GfpError.create(
                    AdError2.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.getMessage()
            );
            adError(adLoadParamError);
            return;
        }

        // 설정된 시간 안에 응답이 없으면 로드 타임아웃 에러로 처리
        long requestTimeoutMillis = adInfo.getTimeout();
        // A timeout of 0 or less arms no timer, so the load then ends only through the subclass.
        if (requestTimeoutMillis > 0) {
            timeoutAction.schedule(requestTimeoutMillis, () -> {
                GfpError loadTimeoutError = GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR,
                        "GFP_ADAPTER_LOAD_TIMEOUT",
                        String.format("%s failed to respond in a timely manner.", getAdapterName()),
                        FillResult.TIMEOUT
                );
                // Runs only if nothing cancelled the timer first; saveState(LOADED), destroy and
                // stopAllAction all cancel it. With the state still REQUESTED, this ends in
                // adLoadError with a TIMEOUT fill result.
                adError(loadTimeoutError);
            });
        }
        // Called after the timer is armed, so a load or failure reported during doRequestAd still
        // finds the timer there to cancel.
        doRequestAd();
    }

    @CallSuper
    public void preRequestAd() throws Exception {
        // An override has to call super, because internalRequestAd calls adInfo.getTimeout() right
        // after this returns.
        adInfo = Preconditions2.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    public abstract void doRequestAd();

    public final String getAdapterName() {
        return getClass().getSimpleName();
    }

    public abstract void adLoadError(@NonNull GfpError error);

    public abstract void adStartError(@NonNull GfpError error);

    @CallSuper
    public void adClicked() {
        // Records the click time that the onHidden callback in startViewObserver turns into a
        // bounce event; overriders must call super.
        clickTimeMillis.set(System.currentTimeMillis());
    }

    /**
     * Hooks called from the view observer: onAttached from the observeOnce callback, onImpress1px
     * from the visible-count callback, and onActiveView once the active-view ratio and time are
     * met. By default they do nothing.
     */
    public void onAttached() {

    }

    public void onImpress1px() {

    }

    public void onActiveView() {

    }

    /**
     * When this returns true, startViewObserver also fires the 1px event and registers the
     * full-visibility checkpoints at 0 and 1000 ms.
     */
    public boolean hasAdditionalImpressionEvents() {
        return false;
    }

    /**
     * A non-null listener makes startViewObserver register a 0.5-ratio, 1000 ms observer that
     * passes it the current visibility.
     */
    @Nullable
    public BooleanCallback getUserShowInterestListener() {
        return null;
    }

    @CallSuper
    public void destroy() {
        // Saving DESTROYED cancels the timeout and clears all timestamps before the observer is
        // torn down; overriders must call super.
        saveState(AdapterState.DESTROYED);

        if (viewObserver != null) {
            stopViewObserver();
        }
    }

    public final void startViewObserver(@NonNull View adAttachedView) {
        // 옵저버가 없으면 새로 만들고, 이미 있으면 대상 뷰만 갱신
        if (viewObserver == null) {

            // Builds one observer for this view with a callback per stage, and each callback
            // forwards to this adapter's hooks and events.
            viewObserver = ViewVisibilityObserver
                    .observeOnce(adAttachedView, (previousEntry, currentEntry) -> {
                        NasLogger.logInfo(TAG, "ViewObserver: onAttached");
                        onAttached();
                    })
                    .onVisibleWithCount(1, 0, (previousEntry, currentEntry) -> {
                        NasLogger.logInfo(TAG, "ViewObserver: onImpress1px");
                        onImpress1px();
                        // The 1px event fires only when hasAdditionalImpressionEvents is true. The
                        // view log needs an AdCallEvent from setEvent and is skipped without one.
                        if (hasAdditionalImpressionEvents()) {
                            fireVImp1pxEvent();
                        }
                        if (event != null) {
                            event.logAdView(this, adAttachedView);
                        }
                    })
                    .onVisibleFor(
                            activeViewImpressionType.getVisibleRatio(),
                            activeViewImpressionType.getVisibleTimeMillis(),
                            (previousEntry, currentEntry) -> {
                                NasLogger.logInfo(TAG, "ViewObserver: onActiveView");
                                onActiveView();
                            }
                    );

            if (hasAdditionalImpressionEvents()) {
                // Requires full visibility. onFulfilled receives the checkpoints reached and fires
                // V_IMP_100 for 0 ms and V_IMP_100P for 1000 ms, each only if that time is in the
                // set.
                viewObserver.onVisibleForTimes(
                        1.0d,
                        SetUtils.setOf(0L, IMPRESSION_INTERVAL_MILLIS),
                        new ImpressionTimesCallback<ViewObserverEntry>() {
                            @Override
                            public void onImpression(@NonNull ViewObserverEntry previousEntry, @NonNull ViewObserverEntry currentEntry) {
                            }

                            @Override
                            public void onFulfilled(@NonNull Set<Long> times) {
                                if (times.contains(0L)) {
                                    fireVImp100Event();
                                }
                                if (times.contains(IMPRESSION_INTERVAL_MILLIS)) {
                                    fireVImp100pEvent();
                                }
                            }
                        }
                );
            }

            BooleanCallback userShowInterestListener = getUserShowInterestListener();
            if (userShowInterestListener != null) {
                // Registered only when a subclass supplies a listener; the callback passes whether
                // the view is visible at that moment.
                viewObserver.onRatioVisible(
                        VIEWABLE_RATIO,
                        IMPRESSION_INTERVAL_MILLIS,
                        (previousEntry, currentEntry) -> userShowInterestListener.onResult(currentEntry.isVisible())
                );
            }

            viewObserver.onHidden((previousEntry, currentEntry) -> {
                long clickTimeMillis = this.clickTimeMillis.get();
                // Only a change from hidden to visible counts as a return. Resetting the click
                // time to -1 first means one click yields at most one bounce. For example, a click
                // at 10000 ms and a return to view at 13500 ms give a bounce time of 3500.
                boolean backToView = !previousEntry.isVisible() && currentEntry.isVisible();
                if (backToView && clickTimeMillis != -1) {
                    this.clickTimeMillis.set(-1);
                    long bounceBackTimeMillis = System.currentTimeMillis() - clickTimeMillis;
                    fireBounceEvent(bounceBackTimeMillis);
                }
            });

            // A new observer starts watching with the background flag. An existing observer is
            // only pointed at the new view and keeps the callbacks already registered.
            viewObserver.observe(activateObservingOnBackground);
        } else {
            viewObserver.observe(adAttachedView, activateObservingOnBackground);
        }
    }

    /**
     * Unlike pauseViewObserver, this drops the observer, so the next startViewObserver builds a
     * fresh one and registers every callback again.
     */
    public final void stopViewObserver() {
        if (viewObserver != null) {
            viewObserver.onDetached();
            viewObserver = null;
        }
    }

    /**
     * Detaches the observer but keeps it, so the next startViewObserver only re-targets it.
     */
    public final void pauseViewObserver() {
        if (viewObserver != null) {
            viewObserver.onDetached();
        }
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        return event == null ? null : event.getUuid();
    }

    public final void addBreadcrumb(@NonNull String category) {
        addBreadcrumb(category, null);
    }

    /**
     * Logs the ad unit, provider, creative type, render type and adapter name, plus the error
     * code, sub code and message when an error is given. The category is lower-cased, so LOADED is
     * logged as adapter.loaded.
     */
    public final void addBreadcrumb(@NonNull String category, @Nullable GfpError error) {
        Map<String, Object> data = new HashMap<>();
        data.put("adUnitId", adParam.getAdUnitId());
        data.put("adProviderName", ad.getAdProviderName());
        data.put("creativeType", ad.getCreativeType());
        data.put("renderType", ad.getRenderType());
        data.put("adapter", getAdapterName());
        if (error != null) {
            data.put("errorCode", error.getErrorCode());
            data.put("errorSubCode", error.getErrorSubCode());
            data.put("errorMessage", error.getErrorMessage());
        }

        InternalGfpSdk.logEvent("adapter." + category.toLowerCase(Locale.ROOT), data);
    }

    public void saveState(AdapterState state) {
        // Every call sets the state, logs a breadcrumb and, if an event is set, logs the state,
        // even when the state is unchanged.
        this.state = state;
        long currentTimeMillis = System.currentTimeMillis();
        switch (state) {
            case REQUESTED:
                this.requestTimeMillis = currentTimeMillis;
                break;
            case LOADED:
                this.loadTimeMillis = currentTimeMillis;
                // Loading cancels the request timeout, so a late timer cannot turn a loaded ad
                // into a load error.
                timeoutAction.cancel();
                break;
            case RENDERED:
                this.renderTimeMillis = currentTimeMillis;
                break;
            case DESTROYED:
            default:
                // DESTROYED clears all three times, so the elapsed-time getters return 0
                // afterwards.
                this.requestTimeMillis = null;
                this.loadTimeMillis = null;
                this.renderTimeMillis = null;
                timeoutAction.cancel();
        }
        addBreadcrumb(state.name());
        if (event != null) {
            event.logAdapterState(this, state);
        }
    }

    public final boolean isActive() {
        // Any state other than DESTROYED counts as active, including REQUESTED before a load.
        return !state.equals(AdapterState.DESTROYED);
    }

    public final void adError(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // The timer is cancelled first so the timeout cannot report a second error; adError itself
        // leaves the state as it is.
        stopAllAction();
        // REQUESTED means the load never finished, so it becomes a load error; LOADED or RENDERED
        // make it a start error, and DESTROYED drops it.
        switch (state) {
            case REQUESTED:
                adLoadError(error);
                break;
            case LOADED:
            case RENDERED:
                adStartError(error);
                break;
            case DESTROYED:
            default:
                break;
        }
    }

    @VisibleForTesting
    public final void fireVImp1pxEvent() {
        NasLogger.logInfo(TAG, createEventLogMessage("fireVImp1pxEvent"));
        // These visibility events are skipped once the state is DESTROYED.
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_1PX,
                    new EventReporterQueries.Builder()
                            .setCreativeType(CreativeType.NATIVE)
                            .build()
            );
        }
    }

    @VisibleForTesting
    public final void fireVImp100Event() {
        NasLogger.logInfo(TAG, createEventLogMessage("fireVImp100Event"));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_100,
                    new EventReporterQueries.Builder()
                            .setCreativeType(CreativeType.NATIVE)
                            .build()
            );
        }
    }

    @VisibleForTesting
    public final void fireVImp100pEvent() {
        NasLogger.logInfo(TAG, createEventLogMessage("fireVImp100pEvent"));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_100P,
                    new EventReporterQueries.Builder()
                            .setCreativeType(CreativeType.NATIVE)
                            .build()
            );
        }
    }

    @VisibleForTesting
    public final void fireBounceEvent(long bounceBackTimeMillis) {
        NasLogger.logInfo(TAG, createEventLogMessage("fireBounceEvent: " + bounceBackTimeMillis));
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
            // Carries only the bounce time; unlike the visibility events, it sets no creative
            // type.
            builder.setBounceBackTimeMillis(bounceBackTimeMillis);
            fireEvent(
                    AdapterEventType.OCCURRED_BOUNCE,
                    builder.build()
            );
        }
    }

    /**
     * Every event gets a breadcrumb and, if an AdCallEvent is set, a log entry. It is reported
     * only when it has both an inspector type and queries, so PAUSED, or any call with null
     * queries, stops at logging.
     */
    public void fireEvent(AdapterEventType eventType, @Nullable EventReporterQueries queries) {
        addBreadcrumb(eventType.name());
        if (event != null) {
            event.logAdapterEvent(this, eventType, queries);
        }
        if (eventType.inspectorType != null && queries != null) {
            eventReporter.reportWithQueries(eventType.inspectorType, queries);
        }
    }

    /**
     * Always reports, since each AdapterErrorType has a non-null inspector type. queries must be
     * non-null because its error is read first.
     */
    public void fireErrorEvent(AdapterErrorType eventType, EventReporterQueries queries) {
        GfpError error = queries.getError();
        addBreadcrumb(eventType.name(), error);
        if (event != null) {
            event.logAdapterError(this, eventType, queries);
        }
        eventReporter.reportWithQueries(eventType.inspectorType, queries);
    }

    public String createEventLogMessage(String message) {
        return String.format("%s(isActive=%b): %s ", getAdapterName(), isActive(), message);
    }

    @CallSuper
    public void stopAllAction() {
        timeoutAction.cancel();
    }

    @NonNull
    public ClickHandler getClickHandler() {
        // An adapter-specific handler takes precedence; otherwise the SDK-wide handler from the
        // GfpSdk properties is used.
        return clickHandler != null ? clickHandler : GfpSdk.getSdkProperties().getClickHandler();
    }

    public void setEvent(AdCallEvent event) {
        this.event = event;
    }

    public AdContextInfo getAdContextInfo() {
        // Must be called only after preRequestAd has set adInfo.
        return adInfo.getAdContextInfo();
    }

    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    public long getAckImpressionTimeMillis() {
        // Load time minus request time: a request at 1000 and a load at 1250 give 250. The result
        // is 0 if either time is unset.
        return loadTimeMillis != null && requestTimeMillis != null ? loadTimeMillis - requestTimeMillis : 0;
    }

    public long getLoadErrorTimeMillis() {
        // Time since the request, or 0 when none is recorded, such as after destroy.
        return requestTimeMillis != null ? System.currentTimeMillis() - requestTimeMillis : 0;
    }

    public long getStartErrorTimeMillis() {
        // Time since rendering, or 0 before RENDERED and after destroy.
        return renderTimeMillis != null ? System.currentTimeMillis() - renderTimeMillis : 0;
    }

    public @Nullable Long getElapsedTimeMillisFromCaching() {
        // A value of -1 marks a missing cache time and yields null. Cached at 5000 and read at
        // 8000, the result is 3000.
        long cachedTimeMillis = extraParameters.getLong(CACHED_TIME_MILLIS, -1);
        return cachedTimeMillis == -1 ? null : System.currentTimeMillis() - cachedTimeMillis;
    }

    /**
     * Events passed to fireEvent. Constants built with the no-argument constructor keep a null
     * inspectorType and are only logged, never reported.
     */
    public enum AdapterEventType {

        REQUESTED_TO_PROVIDER, // No inspector event

        ATTACHED(TrackingEvent.ATTACHED),
        OCCURRED_RENDERED_IMPRESSION(TrackingEvent.RENDERED_IMPRESSION),
        OCCURRED_VIEWABLE_IMPRESSION(TrackingEvent.VIEWABLE_IMPRESSION),
        OCCURRED_V_IMP_1PX(TrackingEvent.V_IMP_1PX),// ViewObserver
        OCCURRED_V_IMP_100(TrackingEvent.V_IMP_100), // ViewObserver
        OCCURRED_V_IMP_100P(TrackingEvent.V_IMP_100P), // ViewObserver
        OCCURRED_BOUNCE(TrackingEvent.BOUNCE), // ViewObserver

        MUTED(TrackingEvent.MUTED),
        PRIVACY_CLICKED(TrackingEvent.PRIV),
        CLICKED(TrackingEvent.CLICKED),

        TRACKED_VIEW, // No inspector event
        UNTRACKED_VIEW, // No inspector event

        PAUSED, // No inspector event
        RESUMED, // No inspector event
        SKIPPED, // No inspector event
        COMPLETED(TrackingEvent.COMPLETED),
        CLOSED(TrackingEvent.CLOSED),

        ACK_IMPRESSION(TrackingEvent.ACK_IMPRESSION),

        LAZY_RENDER_MEDIA_FAILED(TrackingEvent.LAZY_RENDER_MEDIA_FAILED);

        @Nullable
        public TrackingEvent inspectorType = null;

        AdapterEventType(@Nullable TrackingEvent inspectorType) {
            this.inspectorType = inspectorType;
        }

        AdapterEventType() {

        }

        /**
         * Lists the 20 constants in declaration order as a new array; a new constant appears here
         * only if it is also added to this list.
         */
        public static AdapterEventType[] getAll() {
            return new AdapterEventType[]{
                    REQUESTED_TO_PROVIDER,
                    ATTACHED,
                    OCCURRED_RENDERED_IMPRESSION,
                    OCCURRED_VIEWABLE_IMPRESSION,
                    OCCURRED_V_IMP_1PX,
                    OCCURRED_V_IMP_100,
                    OCCURRED_V_IMP_100P,
                    OCCURRED_BOUNCE,
                    MUTED,
                    PRIVACY_CLICKED,
                    CLICKED,
                    TRACKED_VIEW,
                    UNTRACKED_VIEW,
                    PAUSED,
                    RESUMED,
                    SKIPPED,
                    COMPLETED,
                    CLOSED,
                    ACK_IMPRESSION,
                    LAZY_RENDER_MEDIA_FAILED
            };
        }
    }

    /**
     * Error events for fireErrorEvent; each one carries a non-null tracking event.
     */
    public enum AdapterErrorType {
        OCCURRED_LOAD_ERROR(TrackingEvent.LOAD_ERROR),
        OCCURRED_START_ERROR(TrackingEvent.START_ERROR);
        @NonNull
        public final TrackingEvent inspectorType;

        AdapterErrorType(@NonNull TrackingEvent inspectorType) {
            this.inspectorType = inspectorType;
        }

        public static AdapterErrorType[] getAll() {
            return new AdapterErrorType[]{
                    OCCURRED_LOAD_ERROR,
                    OCCURRED_START_ERROR
            };
        }
    }

    /**
     * Lifecycle held in GfpAdAdapter.state: internalRequestAd sets REQUESTED, saveState records
     * LOADED and RENDERED, and destroy sets DESTROYED.
     */
    public enum AdapterState {
        REQUESTED,
        LOADED,
        RENDERED,
        DESTROYED;

        public static AdapterState[] getAll() {
            return new AdapterState[]{
                    REQUESTED,
                    LOADED,
                    RENDERED,
                    DESTROYED
            };
        }
    }
}
