package com.naver.gfpsdk.mediation;

import ads.util.MainThreadTimer;
import ads.util.Preconditions2;

import app.ads.AdError2;
import app.ads.ThemeConfig;
import app.ads.FillResult;

import ad.view.InterstitialAdMutableParam;
import ad.view.CreativeType;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

/**
 * Base for interstitial adapters. Lifecycle callbacks report events and notify the listener only
 * while isActive() holds. The load and start error paths always report and notify. Nothing in this
 * class clears showAdCalled or isAdExpiration once they are set.
 */
public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {

    public static final String INTERSTITIAL_LOG_TAG = GfpInterstitialAdAdapter.class.getSimpleName();
    /**
     * -1 means no value. INVALID_ELAPSED_TIME shares it.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;
    protected final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    @VisibleForTesting
    public final MainThreadTimer scheduler = new MainThreadTimer(new Handler(Looper.getMainLooper()));
    protected ThemeConfig interstitialAdOptions;
    @VisibleForTesting
    public InterstitialAdapterListener adapterListener;

    public GfpInterstitialAdAdapter(@NonNull Context context, @NonNull AdParam adParam, @NonNull Ad ad, @NonNull EventReporter eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Called when the ad is loaded.
     */
    public final void adLoaded() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this);
            // A delay of -1 turns expiry off. Any other value starts a timer that sets
            // isAdExpiration unless showAd, stopAllAction or destroy cancels it first.
            if (!getExpirationDelay().equals(-1L)) {
                scheduler.schedule(
                    getExpirationDelay(),
                    () -> {
                        NasLogger.logWarn(INTERSTITIAL_LOG_TAG, String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.", getClass().getSimpleName(), getExpirationDelay()));
                        isAdExpiration.set(true);
                    }
                );
            }
        }
        // The ack impression is reported even when the adapter is no longer active. A missing
        // adcall_response_time key reads as 0.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
            .setCreativeType(getCreativeType());
        builder.setResponseTimeMillis(getAckImpressionTimeMillis());
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        eventReporter.reportAckImpression(
            builder
                .setEventTrackingStatType(FillResult.NORMAL)
                .build()
        );
    }

    /**
     * Called when the ad is attached.
     */
    public final void adAttached() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            saveState(AdapterState.RENDERED);
            fireEvent(
                AdapterEventType.ATTACHED,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
        }
    }

    /**
     * Called when an ad is clicked by the user.
     */
    @Override
    public final void adClicked() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            super.adClicked();
            fireEvent(
                AdapterEventType.CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Called when an ad is closed by the user.
     *
     * @param elapsedTimeMillis Elapsed time since the ad was first displayed.
     */
    public final void adClosed(final Long elapsedTimeMillis) {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adClosed"));
        if (isActive()) {
            EventReporterQueries.Builder builder = new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType());
            // The value is unboxed, so a null elapsedTimeMillis throws NullPointerException.
            builder.setElapsedTimeMillis(elapsedTimeMillis.longValue());
            fireEvent(
                AdapterEventType.CLOSED,
                builder.build()
            );
            getAdapterListener().onAdClosed(this);
        }
    }

    /**
     * Called when the ad fails to load.
     *
     * @param error Contains details about the error.
     */
    @Override
    public void adLoadError(@NonNull final GfpError error) {
        // This is not gated by isActive(), so load errors are always reported and passed to the
        // listener.
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getLoadErrorTimeMillis());
        builder = builder.setError(error);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            builder.build()
        );
        getAdapterListener().onAdFailedToLoad(this, error);
    }

    /**
     * Called when requests the ad to another provider.
     */
    public final void adRequested() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Called when the ad is failed to show.
     *
     * @param error Contains details about the error.
     */
    @Override
    public void adStartError(@NonNull final GfpError error) {
        EventReporterQueries.Builder builder = new EventReporterQueries.Builder();
        builder.setResponseTimeMillis(getStartErrorTimeMillis());
        builder = builder.setError(error);
        builder.setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"));
        builder.setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching());
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            builder.build()
        );
        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * Called when an ad opens a full-screen view.
     */
    public final void adStarted() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adStarted"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdStarted(this);
        }
    }

    /**
     * Called when it records the viewable impression.
     */
    public final void adViewableImpression() {
        NasLogger.logInfo(INTERSTITIAL_LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        scheduler.cancel();
        // Later callbacks then reach the no-op listener from getAdapterListener.
        adapterListener = null;
    }

    /**
     * When no listener is set, this installs and stores one that ignores every callback. Callbacks
     * after destroy therefore do not throw. Because it is stored, calling this before requestAd
     * also satisfies the preRequestAd check.
     */
    public final InterstitialAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new InterstitialAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull final GfpInterstitialAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull final GfpInterstitialAdAdapter adapter, @NonNull final GfpError gfpError) {

                }

                @Override
                public void onAdFailedToShow(@NonNull final GfpInterstitialAdAdapter adapter, @NonNull final GfpError gfpError) {

                }

                @Override
                public void onAdStarted(@NonNull final GfpInterstitialAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull final GfpInterstitialAdAdapter adapter) {

                }

                @Override
                public void onAdClosed(@NonNull final GfpInterstitialAdAdapter adapter) {

                }
            };
        }
        return adapterListener;
    }

    /**
     * Retrieves the CreativeType of the adapter.
     *
     * @return The CreativeType associated with this adapter.
     */
    public CreativeType getCreativeType() {
        return CreativeType.fromValue(ad.getCreativeType());
    }

    /**
     * Starts the process of showing the interstitial ad.
     *
     * @param activity The activity used to show the ad.
     * @return True if the ad is requested to show; false, otherwise.
     */
    @CallSuper
    public boolean showAd(@NonNull final Activity activity) {
        // The attach event is reported before the repeat check, so every call reports it,
        // including rejected ones.
        adAttached();
        // Only the first call passes this check. Later calls report a rendering error and return
        // false. Expiry is not checked here, so callers use isAdInvalidated() before showing.
        if (showAdCalled.get()) {
            adError(
                GfpError.create(
                    AdError2.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    String.format(
                        "%s has already been tried or shown.",
                        getClass().getSimpleName()
                    )
                )
            );
            return false;
        } else {
            // The timer is cancelled before the flag is set, so an ad that has been shown is never
            // marked expired afterwards.
            scheduler.cancel();
            showAdCalled.set(true);
        }
        return true;
    }

    /**
     * Gets the delay until the ad is determined to have expired since it was loaded.
     *
     * @return The delay to get expiration of the ad.
     */
    @NonNull
    public abstract Long getExpirationDelay();

    /**
     * Whether the ad is loaded.
     *
     * @return True if the ad is loaded; false, otherwise.
     */
    public abstract boolean isLoaded();

    /**
     * Checks whether the ad is invalidated.
     *
     * @return True if the ad is considered invalidated, whether due to expiration, inactivation, or other reasons; otherwise, false.
     */
    public boolean isAdInvalidated() {
        // Returns true after expiry, after deactivation, or after a first successful showAd.
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        // Both fields are set by requestAd. A null here makes the request fail.
        Preconditions2.checkNotNull(this.interstitialAdOptions, "Interstitial ad options is null.");
        Preconditions2.checkNotNull(this.adapterListener, "Adapter listener is null.");
    }

    /**
     * Requests an interstitial ad.
     *
     * @param interstitialAdMutableParam Parameters for configuring the interstitial ad request.
     * @param listener                   Listener for handling interstitial ad events.
     */
    public final void requestAd(@NonNull final InterstitialAdMutableParam interstitialAdMutableParam, @NonNull final InterstitialAdapterListener listener) {
        this.interstitialAdOptions = interstitialAdMutableParam.getInterstitialAdOptions();
        this.adapterListener = listener;
        // A null click handler keeps the one already set.
        if (interstitialAdMutableParam.getClickHandler() != null) {
            clickHandler = interstitialAdMutableParam.getClickHandler();
        }
        internalRequestAd();
    }

    @Override
    public void stopAllAction() {
        super.stopAllAction();
        // Also stops the expiration timer, so a stopped ad is not marked expired later.
        scheduler.cancel();
    }
}
