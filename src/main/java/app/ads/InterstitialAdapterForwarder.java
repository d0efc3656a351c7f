/*
 * Bridges a mediation interstitial adapter to an interstitial manager and an event listener.
 * attach requests the ad with this object as the listener. Each callback updates the manager and
 * then forwards to the listener when one is set. Close and start events reach only the manager,
 * and load failures reach only the listener.
 */
package app.ads;

import ad.view.InterstitialAdMutableParam;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter;
import com.naver.gfpsdk.mediation.InterstitialAdapterListener;

public final class InterstitialAdapterForwarder extends AdAdapterWrapper<GfpInterstitialAdAdapter> implements InterstitialAdapterListener {

    @NonNull
    public final InterstitialAdMutableParam adData;
    @NonNull
    public final InterstitialAdManagerBase adHolder;

    public InterstitialAdapterForwarder(@NonNull GfpInterstitialAdAdapter adapter, @NonNull InterstitialAdMutableParam adData, @NonNull InterstitialAdManagerBase adHolder) {
        super(adapter);
        this.adData = adData;
        this.adHolder = adHolder;
    }

    /**
     * The base attach runs first, so its setup is in place before the adapter can report back.
     */
    @Override
    public void attach(@NonNull AdEventListener2 listener, com.naver.gfpsdk.internal.AdCallEvent adCallEvent) {
        super.attach(listener, adCallEvent);
        adapter.requestAd(adData, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter) {
        adHolder.notifyClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter) {
        adHolder.notifyClosed();
    }

    @Override
    public void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError) {
        if (listener != null) {
            listener.onLoadError(gfpError);
        }
    }

    @Override
    public void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter, @NonNull GfpError gfpError) {
        adHolder.onShowFailed(gfpError);
        if (listener != null) {
            listener.onAdError(gfpError);
        }
    }

    /**
     * The manager is told first, so any state its onAdLoaded sets is in place when the listener
     * receives the manager.
     */
    @Override
    public void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter) {
        adHolder.onAdLoaded();
        if (listener != null) {
            listener.onAdLoaded(adHolder);
        }
    }

    /**
     * The start is reported to the manager as an impression, and the listener gets no call.
     */
    @Override
    public void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter) {
        adHolder.notifyImpression();
    }
}
