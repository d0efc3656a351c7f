/*
 * Drives one rewarded ad through the states IDLE, LOADING, LOADED, ERROR and DESTROYED. loadAd
 * releases any earlier manager and creates a new GfpRewardedAdManager with this object as its
 * callback target. The manager reports back through onLoadSuccess, onLoadFailed and the notify
 * methods, which forward to the current listener when one is set. A reward earned while LOADED
 * enables requestServerVerification, whose outcome arrives through verificationCallback. After
 * destroy, loadAd is rejected by its state check.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import ad.view.EventCallback;
import ad.view.RewardCallbackParam;
import ad.view.RewardVerificationCallback;
import ad.view.RewardedAdMutableParam;

import ads.util.ClickHandler;
import ads.util.Preconditions2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.IntRange;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpRewardedAdManager;
import com.naver.gfpsdk.internal.ProviderRegistry;
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter;

public abstract class BaseRewardedAd
extends Ad {
    public static final String TAG = InitAdLoader.class.getSimpleName();
    public final Context context;
    @VisibleForTesting
    public EventCallback eventCallback;
    @VisibleForTesting
    public GfpRewardedAdManager adLoader;
    @VisibleForTesting
    public AdEventListener listener;
    /**
     * Created with default options by getVerificationParams when it is still unset.
     */
    @VisibleForTesting
    public AdOptions verificationParams;
    /**
     * Milliseconds, annotated as non-negative at its setter.
     */
    @VisibleForTesting
    public long verificationTimeout;
    /**
     * Filled in by onLoadSuccess from the manager's rewarded ad info, and null until then, as
     * hasRewardCallbackParam reports.
     */
    @VisibleForTesting
    public RewardCallbackParam rewardCallbackParam;
    /**
     * Written by the synchronized load, result and listener methods, and also by destroy.
     */
    @VisibleForTesting
    public AdInstance.LoadState state = AdInstance.LoadState.IDLE;
    /**
     * Holds the last load error, which setListener replays to a listener set after the failure.
     */
    @VisibleForTesting
    public GfpError error = null;
    /**
     * Set by onRewardEarned and cleared by release, so it resets on each new load and on destroy.
     * requestServerVerification needs it to be true.
     */
    @VisibleForTesting
    public boolean rewardGranted = false;
    public AdParam adParam;
    public ClickHandler requestInfo;
    /**
     * Handed to the adapter in onLoadSuccess together with the reward param. Each callback
     * forwards only if a listener is set.
     */
    public RewardVerificationCallback verificationCallback = new RewardVerificationCallback(){

        @Override
        public void onSuccessServerRewardVerification() {
            if (BaseRewardedAd.this.listener != null) {
                BaseRewardedAd.this.listener.onAdClicked(BaseRewardedAd.this);
            }
        }

        @Override
        public void onFailedServerRewardVerification(@NonNull GfpError gfpError) {
            if (BaseRewardedAd.this.listener != null) {
                BaseRewardedAd.this.listener.onAdFailedToShow(BaseRewardedAd.this, gfpError);
            }
        }

        @Override
        public void onReceiveErrorServerRewardVerification() {
            if (BaseRewardedAd.this.listener != null) {
                BaseRewardedAd.this.listener.onAdImpression(BaseRewardedAd.this);
            }
        }
    };

    public BaseRewardedAd(@NonNull Context context, @NonNull AdParam adParam) {
        // Keeps the application context, so the ad does not hold on to the Activity it was created
        // from.
        this.context = context.getApplicationContext();
        this.adParam = adParam;
    }

    public void setVerificationParams(AdOptions adOptions) {
        this.verificationParams = adOptions;
    }

    public void setVerificationTimeout(@IntRange(from = 0L) long timeoutMS) {
        this.verificationTimeout = timeoutMS;
    }

    /**
     * Asks the current adapter to close. With no manager or no adapter, it only logs a warning.
     */
    @Override
    public void close() {
        GfpRewardedAdAdapter rewardedAdapter = this.adLoader != null ? this.adLoader.getRewardedAdapter() : null;
        if (rewardedAdapter != null) {
            rewardedAdapter.requestToClose();
        } else {
            NasLogger.logWarn(TAG, "close: current reward callback param is null");
        }
    }

    @Override
    public boolean isShowing() {
        return this.adLoader != null && this.adLoader.isAdLoaded();
    }

    @Override
    public boolean isPlaying() {
        return this.adLoader != null && this.adLoader.isAdInvalidated();
    }

    @Override
    public boolean hasRewardCallbackParam() {
        return this.rewardCallbackParam != null;
    }

    /**
     * Clears the callbacks before release so that no listener hears later events, then marks the
     * ad DESTROYED, after which loadAd fails its state check.
     */
    @Override
    public void destroy() {
        this.eventCallback = null;
        this.listener = null;
        this.verificationCallback = null;
        this.release();
        this.state = AdInstance.LoadState.DESTROYED;
    }

    /**
     * Needs both a granted reward and the LOADED state, and otherwise only logs. For example,
     * after onRewardEarned on a loaded ad, this calls the adapter's requestAdVerification.
     */
    @Override
    public void requestServerVerification() {
        if (this.rewardGranted && this.state == AdInstance.LoadState.LOADED) {
            GfpRewardedAdAdapter rewardedAdapter = this.adLoader.getRewardedAdapter();
            if (rewardedAdapter != null) {
                rewardedAdapter.requestAdVerification();
            } else {
                NasLogger.logWarn(TAG, "tryToGetVerifiedAd: current reward callback param is null");
            }
        } else {
            NasLogger.logWarn(TAG, "Not ready to request server verification");
        }
    }

    /**
     * Returns false when no loadAd has created a manager yet.
     */
    @Override
    public boolean show(@NonNull Activity activity) {
        if (this.adLoader != null) {
            return this.adLoader.showRewardedAd(activity);
        }
        return false;
    }

    public void notifyOpened() {
        if (this.listener != null) {
            this.listener.onAdShown(this);
        }
    }

    public void notifyClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked(this);
        }
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Stores the error before notifying, so a listener set later can still receive it through
     * setListener.
     */
    public synchronized void onLoadFailed(GfpError error) {
        this.state = AdInstance.LoadState.ERROR;
        this.error = error;
        NasLogger.logWarn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (this.listener != null) {
            this.listener.onAdFailedToLoad(this, error);
        }
    }

    public void sendEvent(String eventName) {
        if (this.eventCallback != null) {
            this.eventCallback.onEvent(eventName);
        }
    }

    public void sendEventWithParam(String eventName, String param) {
        if (this.eventCallback != null) {
            this.eventCallback.onEventWithParam(eventName, param);
        }
    }

    public void notifyRewarded() {
        if (this.listener != null) {
            this.listener.onAdExpired(this);
        }
    }

    public void onShowFailed(GfpError error) {
        NasLogger.logWarn(TAG, "failedToShow: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (this.listener != null) {
            this.listener.onAdFailedToShow(this, error);
        }
    }

    /**
     * Marks the reward as granted after notifying the listener, which enables
     * requestServerVerification.
     */
    public void onRewardEarned() {
        if (this.listener != null) {
            this.listener.onAdClosed(this);
        }
        this.rewardGranted = true;
    }

    /**
     * Drops the manager and the granted flag but leaves state unchanged.
     */
    @VisibleForTesting
    public void release() {
        if (this.adLoader != null) {
            this.adLoader.clear();
        }
        this.adLoader = null;
        this.rewardGranted = false;
    }

    public void notifyClosed() {
        if (this.listener != null) {
            this.listener.onAdLoaded(this);
        }
    }

    /**
     * Creates and keeps default options on first use, so the result is never null.
     */
    @NonNull
    public AdOptions getVerificationParams() {
        if (this.verificationParams == null) {
            AdOptions.Builder builder = new AdOptions.Builder();
            this.verificationParams = new AdOptions(builder);
        }
        return this.verificationParams;
    }

    public long getVerificationTimeout() {
        return this.verificationTimeout;
    }

    /**
     * After marking the ad LOADED and notifying the listener, takes the reward param from the
     * manager. When both that param and the adapter exist, it hands them to the adapter together
     * with verificationCallback. A null reward param leaves verification unset, and
     * hasRewardCallbackParam then stays false.
     */
    public synchronized void onLoadSuccess() {
        this.state = AdInstance.LoadState.LOADED;
        if (this.listener != null) {
            this.listener.onAdCompleted(this);
        }
        if (this.adLoader != null && (this.rewardCallbackParam = this.adLoader.getRewardedAdInfo()) != null) {
            GfpRewardedAdAdapter rewardedAdapter = this.adLoader.getRewardedAdapter();
            if (rewardedAdapter != null) {
                rewardedAdapter.setRewardCallbackParam(this.rewardCallbackParam, this.verificationCallback);
            }
        }
    }

    public boolean isDestroyed() {
        return this.state == AdInstance.LoadState.DESTROYED;
    }

    /**
     * Replays the current outcome to the new listener at once. LOADED gets the load-success
     * callback, and ERROR gets the stored error, or a generic internal error if none was stored.
     * Other states wait for later events, and passing null just removes the listener.
     */
    public synchronized void setListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
        if (adEventListener != null) {
            if (this.state == AdInstance.LoadState.LOADED) {
                adEventListener.onAdCompleted(this);
            } else if (this.state == AdInstance.LoadState.ERROR) {
                if (this.error != null) {
                    adEventListener.onAdFailedToLoad(this, this.error);
                } else {
                    adEventListener.onAdFailedToLoad(this, GfpError.create(AdError2.LOAD_ERROR, "GFP_INTERNAL_ERROR"));
                }
            }
        }
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    /**
     * Order matters here. release drops any previous manager and the reward flag before the state
     * becomes LOADING and a new manager is built with this object as its callback target. The
     * request carries the verification params, created if unset, and requestInfo.
     */
    @Override
    public synchronized void loadAd() {
        Preconditions2.checkState(!this.isDestroyed(), "Cannot load ad after destroy. (it is no longer available)");
        this.release();
        this.state = AdInstance.LoadState.LOADING;
        this.adLoader = new GfpRewardedAdManager(this.context, this.adParam, this);
        RewardedAdMutableParam rewardedAdMutableParam = new RewardedAdMutableParam(this.getVerificationParams(), this.requestInfo);
        this.adLoader.loadAdLegacy(ProviderRegistry.rewardedAdapterClasses, rewardedAdMutableParam);
    }

    /**
     * This getter and the following ones return null until the first loadAd creates a manager, and
     * again after release.
     */
    @Override
    @Nullable
    public AdContextInfo getAdContextInfo() {
        return this.adLoader != null ? this.adLoader.getAdContextInfo() : null;
    }

    @Override
    public AdParam getAdParam() {
        return this.adParam;
    }

    @Override
    public String getAdProviderName() {
        return this.adLoader != null ? this.adLoader.getMediatorId() : null;
    }

    @Override
    @Nullable
    public String getInspectorEventId() {
        return this.adLoader != null ? this.adLoader.config.getUuid() : null;
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return this.adLoader != null ? GfpResponseInfo.parse(this.adLoader.config) : null;
    }

}
