/*
 * Connects a mediated rewarded ad to the SDK. Provider-side code calls the ad… methods, which log,
 * check isActive(), fire tracking events tagged with the creative type from the ad data, and
 * notify a RewardedAdapterListener. requestAd stores the options, listener and click handler
 * before internalRequestAd. adLoaded then starts an expiration timer on the main thread unless the
 * subclass delay equals INVALID_EXPIRE_TIME. showAd succeeds once and stops that timer, and
 * isAdInvalidated combines expiry, inactivity and a prior show. Optional server reward
 * verification runs as a background task and passes the parsed status both to a registered
 * callback and to this adapter's own hooks.
 */
package com.naver.gfpsdk.mediation;

import ads.util.ClickHandler;
import ads.util.MainThreadTimer;
import ads.util.Preconditions2;

import app.ads.AdError2;
import app.ads.AdOptions;
import app.ads.FillResult;
import app.ads.RewardItem2;

import ad.view.CreativeType;
import ad.view.RawResponseMapper;
import ad.view.ResponseStatus;
import ad.view.RewardCallbackParam;
import ad.view.RewardCallbackRequest;
import ad.view.RewardCallbackResponse;
import ad.view.RewardVerificationCallback;
import ad.view.RewardedAdMutableParam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;

import tasks.Tasks;
import tasks.VerificationSession;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpRewardedAdAdapter extends GfpAdAdapter implements RewardVerificationCallback {
    public static final String TAG6 = "GfpRewardedAdAdapter";
    /**
     * Delay value from getExpirationDelay that means no expiration timer is scheduled;
     * INVALID_ELAPSED_TIME reuses the same -1.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;
    /**
     * Set by onAdExpired when the timer fires, or by adExpired; nothing here resets it, so an
     * expired instance stays invalidated.
     */
    protected final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    /**
     * Turns true on the first accepted showAd; any later call is refused with a rendering error.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    protected AdOptions rewardedAdOptions;
    /**
     * Created lazily by requestAdVerification and supplies the cancellation token for the reward
     * callback request; the load and start error paths cancel and drop it.
     */
    public VerificationSession verificationSession = null;
    /**
     * While null, requestAdVerification returns without doing anything.
     */
    public RewardCallbackParam rewardCallbackParams = null;
    /**
     * Optional outside receiver of verification results, told before this adapter's own hooks in
     * each case.
     */
    @VisibleForTesting
    public RewardVerificationCallback rewardCallback = null;
    /**
     * Bound to the main looper, so onAdExpired runs on the main thread; showAd, stopAllAction and
     * destroy cancel it.
     */
    @VisibleForTesting
    public final MainThreadTimer expirationTimer = new MainThreadTimer(new Handler(Looper.getMainLooper()));
    /**
     * Callers read it through getAdapterListener, which replaces null with a do-nothing listener.
     */
    @VisibleForTesting
    public RewardedAdapterListener adapterListener;

    /**
     * Instantiates a new rewarded ad adapter.
     *
     * @param context         the context
     * @param adParam         the ad request
     * @param data            the ad response data
     * @param eventReporter   the event reporter
     * @param extraParameters the extra parameters
     */
    public GfpRewardedAdAdapter(
            @NonNull Context context, @NonNull AdParam adParam,
            @NonNull Ad data,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters) {
        super(context, adParam, data, eventReporter, extraParameters);
    }

    public abstract boolean isLoaded();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void requestToClose() {}

    /**
     * showAd calls this before its duplicate check, so a repeated showAd still moves the state to
     * RENDERED and fires ATTACHED when active.
     */
    public final void adAttached() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adAttached"));

        if (isActive()) {
            saveState(AdapterState.RENDERED);
            fireEvent(AdapterEventType.ATTACHED,
                    new EventReporterQueries.Builder()
                            .setCreativeType(getCreativeType())
                            .build());
        }
    }

    @Override
    public void destroy() {
        // Cancelling the timer keeps onAdExpired from firing after teardown; nulling the listener
        // makes later callbacks reach a do-nothing listener.
        super.destroy();

        // cancel timer
        expirationTimer.cancel();
        adapterListener = null;
    }

    /**
     * Sets the same flag as onAdExpired, without its warning log; overriding subclasses must call
     * super so the flag is still set.
     */
    @CallSuper
    public void adExpired() {
        isAdExpiration.set(true);
    }

    @Override
    public final void adClicked() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adClicked"));

        if (isActive()) {
            super.adClicked();
            fireEvent(AdapterEventType.CLICKED, new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build());
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * The caller's time since impression goes into the CLOSED event queries before the listener is
     * told.
     */
    public final void adClosed(Long elapsedTimeSinceImpression) {
        NasLogger.logInfo(TAG6, createEventLogMessage("adClosed"));

        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType());
            builder.setElapsedTimeMillis(elapsedTimeSinceImpression);
            fireEvent(AdapterEventType.CLOSED, builder.build());
            getAdapterListener().onAdClosed(this);
        }
    }

    /**
     * reward must be non-null, because its type and amount are read for the log line before the
     * isActive() check; the listener receives the same reward item.
     */
    public final void adCompleted(@NonNull RewardItem2 reward) {
        NasLogger.logInfo(TAG6, createEventLogMessage(String.format(
                Locale.getDefault(), "adCompleted: type[%s], amount[%d]", reward.getType(), reward.getAmount())));

        if (isActive()) {
            fireEvent(AdapterEventType.COMPLETED, new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build());
            getAdapterListener().onAdCompleted(this, reward);
        }
    }

    /**
     * Not gated on isActive(): the error event and onAdFailedToLoad always happen, with the ad
     * call time read from the extras (0 when the key is missing).
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        // A leftover verification session is cancelled and dropped first, so a later
        // requestAdVerification creates a fresh one.
        if (verificationSession != null) {
            NasLogger.logWarn(TAG6, "adLoadError - is it recycled?");
            verificationSession.cancel();
            verificationSession = null;
        }

        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, errorBuilder.build());

        getAdapterListener().onAdFailedToLoad(this, error);
    }

    public final void adLoaded() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adLoaded"));

        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this);
            // Example: a delay of 3600000 schedules onAdExpired that many milliseconds after load,
            // while -1 schedules nothing; getExpirationDelay is called twice, once for the check
            // and once for the schedule.
            if (getExpirationDelay().longValue() != INVALID_EXPIRE_TIME) {
                expirationTimer.schedule(getExpirationDelay(), this::onAdExpired);
            }
        }

        // The ack impression is reported in every state, unlike the listener callback and timer
        // above, and tagged with a NORMAL fill result.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        EventReporterQueries.Builder creativeBuilder = builder.setCreativeType(getCreativeType());
        creativeBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        creativeBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(creativeBuilder.setEventTrackingStatType(FillResult.NORMAL).build());
    }

    public final void adRequested() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adRequested"));

        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Same session cleanup and reporting as adLoadError, but with the start error time,
     * OCCURRED_START_ERROR and onAdFailedToShow.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        if (verificationSession != null) {
            NasLogger.logWarn(TAG6, "adStartError - is it recycled?");
            verificationSession.cancel();
            verificationSession = null;
        }

        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        EventReporterQueries.Builder errorBuilder = builder.setError(error);
        errorBuilder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        errorBuilder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, errorBuilder.build());

        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * For this ad type the rendered impression is fired here at start, while adAttached fires only
     * ATTACHED.
     */
    public final void adStarted() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adStarted"));

        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build());
            getAdapterListener().onAdStarted(this);
        }
    }

    /**
     * Fires only the tracking event when active; no listener method is called for viewable
     * impressions.
     */
    public final void adViewableImpression() {
        NasLogger.logInfo(TAG6, createEventLogMessage("adViewableImpression"));

        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build());
        }
    }

    /**
     * SUCCESS and FAIL go to the success and failure hooks, and any other status goes to the error
     * hook. In each branch the outside rewardCallback, if set, is told before this adapter's own
     * method.
     */
    @VisibleForTesting
    public void handleRewardStatus(ResponseStatus status) {
        NasLogger.logDebug(TAG6, "handleRewardStatus: " + status.name());

        if (status == ResponseStatus.SUCCESS) {
            if (rewardCallback != null) {
                rewardCallback.onSuccessServerRewardVerification();
            }
            onSuccessServerRewardVerification();
        } else if (status == ResponseStatus.FAIL) {
            // The FAIL branch builds one REWARDED_ERROR here and passes it to both receivers.
            GfpError error = GfpError.create(
                    AdError2.REWARDED_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Receive reject status from server");

            if (rewardCallback != null) {
                rewardCallback.onFailedServerRewardVerification(error);
            }
            onFailedServerRewardVerification(error);
        } else {
            if (rewardCallback != null) {
                rewardCallback.onReceiveErrorServerRewardVerification();
            }
            onReceiveErrorServerRewardVerification();
        }
    }

    /**
     * Example: loaded, active and not yet shown gives false; after showAd, after the timer fires,
     * or once isActive() reports false, it gives true.
     */
    public boolean isAdInvalidated() {
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    /**
     * Throws through Preconditions2 when requestAd has not stored the options or the listener;
     * overriding subclasses must call super.
     */
    @CallSuper
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        Preconditions2.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Preconditions2.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void requestAd(@NonNull RewardedAdMutableParam adParam, @NonNull RewardedAdapterListener adapterListener) {
        AdOptions adOptions = adParam.getRewardedAdOptions();
        this.rewardedAdOptions = adOptions;
        this.adapterListener = adapterListener;
        // the param's click handler wins; otherwise fall back to the one from the ad options
        ClickHandler paramClickHandler = adParam.getClickHandler();
        if (paramClickHandler != null) {
            this.clickHandler = paramClickHandler;
        } else {
            ClickHandler optionsClickHandler = adOptions.getHandler();
            // When neither source supplies a handler, clickHandler keeps whatever value it already
            // had.
            if (optionsClickHandler != null) {
                this.clickHandler = optionsClickHandler;
            }
        }

        internalRequestAd();
    }

    /**
     * Returns early until setRewardCallbackParam has supplied params. It reuses an existing
     * session and submits verifyServerReward to a background task. An exception from that task is
     * logged by class name and reported as a verification error, first to rewardCallback and then
     * to this adapter.
     */
    public void requestAdVerification() {
        if (rewardCallbackParams == null) { // callback not set
            return;
        }

        if (verificationSession == null) {
            verificationSession = new VerificationSession();
        }

        Tasks.submitOnBackground(this::verifyServerReward).addOnFailureListenerDefault(e -> {
            NasLogger.logWarn(TAG6, "requestAdVerification failed - " + e.getClass().getSimpleName());
            if (rewardCallback != null) {
                rewardCallback.onReceiveErrorServerRewardVerification();
            }
            onReceiveErrorServerRewardVerification();
        });
    }

    @NonNull
    public abstract Long getExpirationDelay();

    /**
     * Maps the ad data's creative type value through CreativeType.fromValue; every event query in
     * this class uses it.
     */
    public CreativeType getCreativeType() {
        return CreativeType.fromValue(ad.getCreativeType());
    }

    /**
     * Sets the parameters and callback for server-side reward verification.
     */
    public void setRewardCallbackParam(RewardCallbackParam rewardCallbackParams, RewardVerificationCallback callback) {
        // Both are stored as given, and requestAdVerification reads them when it runs, so passing
        // null params turns verification off.
        this.rewardCallbackParams = rewardCallbackParams;
        this.rewardCallback = callback;
    }

    /**
     * Requires non-null rewardCallbackParams and verificationSession, which requestAdVerification
     * ensures before submitting. The request uses a copy of the params, their optional timeout and
     * the session's cancellation token. handleRewardStatus runs within this same call, so the
     * hooks run on the thread that calls it.
     */
    public final RewardCallbackResponse verifyServerReward() throws Exception {
        RewardCallbackRequest.Factory request = new RewardCallbackRequest.Factory(rewardCallbackParams.copyWithNulls());
        RewardCallbackResponse response = RawResponseMapper.fetchResponse(request, rewardCallbackParams.getCallTimeoutMillisOrNull(), verificationSession.cancellationToken());
        handleRewardStatus(ResponseStatus.fromResponse(response));

        return response;
    }

    /**
     * Lazily installs a do-nothing listener so callbacks never get null, for example after destroy
     * cleared the field.
     */
    public final RewardedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {
                @Override
                public void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError error) {
                    // default listener
                }

                @Override
                public void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError error) {
                    // default listener
                }

                @Override
                public void onAdStarted(@NonNull GfpRewardedAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardItem2 reward) {
                    // default listener
                }

                @Override
                public void onAdClicked(@NonNull GfpRewardedAdAdapter adapter) {
                    // default listener
                }

                @Override
                public void onAdClosed(@NonNull GfpRewardedAdAdapter adapter) {
                    // default listener
                }
            };
        }

        return adapterListener;
    }

    /**
     * The three verification hooks only log here; handleRewardStatus and the failure path of
     * requestAdVerification call them after any outside callback.
     */
    @Override
    public void onFailedServerRewardVerification(@NonNull GfpError error) {
        NasLogger.logDebug(TAG6, "onFailedServerRewardVerification");
    }

    @Override
    public void onReceiveErrorServerRewardVerification() {
        NasLogger.logDebug(TAG6, "onReceiveErrorServerRewardVerification");
    }

    @Override
    public void onSuccessServerRewardVerification() {
        NasLogger.logDebug(TAG6, "onSuccessServerRewardVerification");
    }

    /**
     * Always calls adAttached first, then refuses a repeat show by reporting a rendering error
     * through adError and returning false. On the first call it cancels the expiration timer, so
     * onAdExpired no longer fires, and records the call so isAdInvalidated turns true. Overriding
     * subclasses must call super.
     */
    @CallSuper
    public boolean showAd(Activity activity) {
        adAttached();

        if (showAdCalled.get()) {
            adError(GfpError.create(
                    AdError2.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", getClass().getSimpleName())));
            return false;
        }

        expirationTimer.cancel();
        showAdCalled.set(true);
        return true;
    }

    @Override
    public void stopAllAction() {
        // Cancels the expiration timer after the superclass stop.
        super.stopAllAction();
        expirationTimer.cancel();
    }

    /**
     * Timer callback scheduled by adLoaded; it logs the class and configured delay, then sets the
     * flag that isAdInvalidated reads.
     */
    private void onAdExpired() {
        NasLogger.logWarn(TAG6, String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.", getClass().getSimpleName(), getExpirationDelay()));
        isAdExpiration.set(true);
    }
}
