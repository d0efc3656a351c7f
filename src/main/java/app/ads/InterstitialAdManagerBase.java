/*
 * Drives one interstitial ad through load, show and teardown by delegating to an
 * InterstitialAdMediator that is rebuilt on every load, while keeping its own LoadState and last
 * GfpError. loadAd and loadAdWith both go through createLoadRequest, which guards against use
 * after destroy, releases the old mediator, marks LOADING and builds a new mediator that is handed
 * this manager. onAdLoaded and onLoadFailed record LOADED or ERROR and notify the NativeEventStub
 * listener. Readiness, expiry, show and metadata queries ask the current mediator and answer false
 * or null when there is none. Custom events go to the separate EventCallback instead.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.EventCallback;
import ad.view.InterstitialAdMutableParam;
import ads.util.ClickHandler;
import ads.util.Preconditions2;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.IntRange;

import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.GfpError;

public class InterstitialAdManagerBase extends AbstractInterstitialAd
{
    public static final String LOG_TAG = "GfpInterstitialAdManagerBase";
    public final Context context;
    public com.naver.gfpsdk.AdParam adParam;
    public ClickHandler targeting = null;
    @VisibleForTesting
    public com.naver.gfpsdk.InterstitialAdMediator currentAd;

    @VisibleForTesting
    public AdInstance.LoadState state = AdInstance.LoadState.IDLE;
    /**
     * Last load failure, kept so setListener can replay it to a listener attached after the
     * failure.
     */
    @VisibleForTesting
    public GfpError error = null;

    @VisibleForTesting
    public ThemeConfig requestOptions;

    @VisibleForTesting
    public long expireTime;

    @VisibleForTesting
    public EventCallback callback;
    @VisibleForTesting
    public NativeEventStub listener;


    public InterstitialAdManagerBase(@NonNull Context context, @NonNull com.naver.gfpsdk.AdParam adParam) {
        // Keeps the application context rather than the one passed in, so the manager does not
        // hold an Activity or other short-lived context alive.
        this.context = context.getApplicationContext();
        this.adParam = adParam;
    }


    @Override
    public boolean isReady() {
        if (currentAd != null) {
            return currentAd.isLoaded();
        }
        return false;
    }

    @Override
    public boolean isExpired() {
        if (currentAd != null) {
            return currentAd.isAdInvalidated();
        }
        return false;
    }

    @Override
    public boolean show(@NonNull Activity activity) {
        if (currentAd != null) {
            return currentAd.showAd(activity);
        }
        return false;
    }

    @Override
    public void destroy() {

        // Both receivers are dropped before release, so nothing is notified during or after
        // teardown; DESTROYED then makes the guard in createLoadRequest reject any later load.
        this.callback = null;
        this.listener = null;

        releaseAd();

        state = AdInstance.LoadState.DESTROYED;

    }

    @Override
    public synchronized void loadAd() {
        // createLoadRequest must run first because it installs the mediator the next line calls.
        InterstitialAdMutableParam param = createLoadRequest();
        currentAd.loadAdLegacy(com.naver.gfpsdk.internal.ProviderRegistry.interstitialAdapterClasses, param);
    }

    public void loadAdWith(com.naver.gfpsdk.internal.AdCallResponse response) {
        InterstitialAdMutableParam param = createLoadRequest();
        currentAd.loadAd(response, com.naver.gfpsdk.internal.ProviderRegistry.interstitialAdapterClasses, param);
    }

    public final InterstitialAdMutableParam createLoadRequest() {
        // Checked before any state changes, so a rejected load leaves the destroyed manager
        // untouched.
        Preconditions2.checkState(!isDestroyed(), "Cannot load ad after destroy. (it is no longer available)");
        // The previous mediator is cleared before being replaced, so repeated loads do not leave
        // an old one attached.
        releaseAd();
        state = AdInstance.LoadState.LOADING;
        // Reads adParam now, so a setAdParam call only affects the next load, not the ad already
        // loaded.
        currentAd = new com.naver.gfpsdk.InterstitialAdMediator(context, adParam, this);
        return new InterstitialAdMutableParam(getRequestOptions(), targeting);
    }

    @Override
    public com.naver.gfpsdk.AdParam getAdParam() {
        return adParam;
    }

    public void setAdParam(@NonNull com.naver.gfpsdk.AdParam adParam) {
        this.adParam = adParam;
    }

    @Nullable
    @Override
    public String getAdProviderName() {
        if (currentAd != null) {
            return currentAd
                    .getMediatorId();
        }
        return null;
    }

    @Nullable
    @Override
    public AdContextInfo getAdContextInfo() {
        if (currentAd != null) {
            return currentAd.getAdContextInfo();
        }
        return null;
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        if (currentAd != null) {
            return currentAd.config.getUuid();
        }
        return null;
    }

    @Nullable
    @Override
    public GfpResponseInfo getResponseInfo() {
        if (currentAd != null) {
            return GfpResponseInfo.parse(currentAd.config);
        }
        return null;
    }

    public Boolean isDestroyed() {
        return state == AdInstance.LoadState.DESTROYED;
    }

    public void setTargeting(ClickHandler targeting) {
        this.targeting = targeting;
    }

    public void setCallback(EventCallback callback) {

        this.callback = callback;
    }

    @NonNull
    public ThemeConfig getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new ThemeConfig.Builder()
                    .build();
        }
        return requestOptions;
    }

    @VisibleForTesting
    public void releaseAd() {
        if (currentAd != null) {
            currentAd.clear();
        }
        currentAd = null;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(@IntRange(from = 0L) long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Synchronized with setListener, so a listener attached concurrently is notified exactly once:
     * either this call sees it, or setListener sees LOADED and replays it.
     */
    public synchronized void onAdLoaded() {
        state = AdInstance.LoadState.LOADED;
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public synchronized void onLoadFailed(GfpError fromGfpError) {
        state = AdInstance.LoadState.ERROR;
        error = fromGfpError;
        // Logs code, subcode and message before notifying, so the failure is recorded even when no
        // listener is set.
        com.naver.ads.NasLogger.logWarn(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", fromGfpError.getErrorCode(), fromGfpError.getErrorSubCode(), fromGfpError.getErrorMessage());
        if (listener != null) {
            listener.onError(this, fromGfpError);
        }
    }


    /**
     * Replays a finished outcome at once. Example: a load failed before any listener existed, so
     * state is ERROR and error holds that failure; the new listener gets onError with it, or a
     * generic LOAD_ERROR if error is null. Passing null only detaches.
     */
    public synchronized void setListener(NativeEventStub listener) {
        this.listener = listener;

        if (listener != null) {
            if (state == AdInstance.LoadState.LOADED) {
                listener.onClick((InterstitialAdManagerBase) this);
            } else if (state == AdInstance.LoadState.ERROR) {
                if (error != null) {
                    listener.onError((InterstitialAdManagerBase) this, error);
                } else {
                    listener.onError((InterstitialAdManagerBase) this, GfpError.create(AdError2.LOAD_ERROR, "GFP_INTERNAL_ERROR"));
                }
            }
        }
    }


    public void notifyClicked() {
        if (listener != null) {
            listener.onRequest(this);
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.onRender(this);
        }
    }

    /**
     * Unlike onLoadFailed, leaves state and error untouched, so a later setListener never replays
     * a show failure.
     */
    public void onShowFailed(GfpError fromGfpError) {
        com.naver.ads.NasLogger.logWarn(LOG_TAG, "failedToShow: code[%d] subCode[%s] message[%s]", fromGfpError.getErrorCode(), fromGfpError.getErrorSubCode(), fromGfpError.getErrorMessage());
        if (listener != null) {
            listener.onError(this, fromGfpError);
        }
    }

    public void sendCustomEvent(String customEventSource) {
        // Events are dropped when no callback is set, including after destroy has cleared it.
        if (callback != null) {
            callback.onEvent(customEventSource);
        }
    }

    public void sendCustomEventWithData(String customEventSource, String eventData) {
        if (callback != null) {
            callback.onEventWithParam(customEventSource, eventData);
        }
    }


    public void notifyImpression() {
        if (listener != null) {
            listener.onImpression(this);
        }
    }
}
