/*
 * Bridges a simple native mediation adapter to a SimpleNativeAd holder and an event listener.
 * attach requests the ad with this object as the listener and with the constructor's autoRequest
 * flag. A loaded simple API is attached to the holder before the holder is reported as loaded. The
 * other callbacks, expandable ad events included, only forward to the listener when one is set.
 */
package app.ads;

import ad.view.NativeSimpleAdMutableParam;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.NativeSimpleAdapterListener;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

public final class NativeSimpleAdapterForwarder extends AdAdapterWrapper<GfpNativeSimpleAdAdapter> implements NativeSimpleAdapterListener {
    @NonNull
    public final NativeSimpleAdMutableParam adData;
    @NonNull
    public final SimpleNativeAd holder;
    /**
     * This flag is kept for the forwarder's lifetime and is handed to requestAd on each attach.
     */
    public final boolean autoRequest;

    public NativeSimpleAdapterForwarder(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleAdMutableParam adData, @NonNull SimpleNativeAd holder, boolean autoRequest) {
        super(adapter);
        this.adData = adData;
        this.holder = holder;
        this.autoRequest = autoRequest;
    }

    /**
     * The base attach runs first, so its setup is done before the adapter can call back.
     */
    @Override
    public void attach(@NonNull AdEventListener2 listener, com.naver.gfpsdk.internal.AdCallEvent adCallEvent) {
        super.attach(listener, adCallEvent);
        adapter.requestAd(adData, this, autoRequest);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    /**
     * The holder receives the simple API before the listener is called, so the reported holder is
     * already bound to it.
     */
    @Override
    public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeApi) {
        holder.attachSimpleApi(nativeApi);
        if (listener != null) {
            listener.onAdLoaded(holder);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    /**
     * The event object is forwarded as it is, and nothing here inspects it.
     */
    @Override
    public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent event) {
        if (listener != null) {
            listener.onExpandableAdEvent(event);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onLoadError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
