/*
 * Bridges a mediation native adapter to a native ad holder and an event listener. attach requests
 * the ad with this object as the listener and passes the autoRequest flag given at construction. A
 * loaded native API is attached to the holder, and the holder is then reported as the loaded ad.
 * Every other callback only forwards to the listener when one is set.
 */
package app.ads;

import ad.view.NativeAdMutableParam;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.NativeAdapterListener;
import com.naver.gfpsdk.mediation.NativeNormalApi;

public final class NativeAdapterForwarder extends AdAdapterWrapper<GfpNativeAdAdapter> implements NativeAdapterListener {
    @NonNull
    public final NativeAdMutableParam adData;
    @NonNull
    public final NormalNativeAd holder;
    /**
     * This flag is fixed per forwarder and is passed unchanged to the adapter's requestAd on each
     * attach.
     */
    public final boolean autoRequest;

    public NativeAdapterForwarder(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeAdMutableParam adData, @NonNull NormalNativeAd holder, boolean autoRequest) {
        super(adapter);
        this.adData = adData;
        this.holder = holder;
        this.autoRequest = autoRequest;
    }

    /**
     * The base attach runs before the request, so its setup comes before any adapter callback.
     */
    @Override
    public void attach(@NonNull AdEventListener2 listener, com.naver.gfpsdk.internal.AdCallEvent adCallEvent) {
        super.attach(listener, adCallEvent);
        adapter.requestAd(adData, this, autoRequest);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    /**
     * The clicked slot index is passed on unchanged through the listener's onProgress.
     */
    @Override
    public void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int index) {
        if (listener != null) {
            listener.onProgress(index);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onLoadError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    /**
     * Attaching first means the listener here never receives a holder that lacks its native API.
     */
    @Override
    public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeApi) {
        holder.attachNativeApi(nativeApi);
        if (listener != null) {
            listener.onAdLoaded(holder);
        }
    }
}
