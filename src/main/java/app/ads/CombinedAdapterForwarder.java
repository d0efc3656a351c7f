/*
 * Bridges a combined mediation adapter that can load either a view-based ad or a native ad. attach
 * requests the ad with this object as the listener. A view result is placed in the banner
 * container and reported as the container, and a native result is attached to the holder and
 * reported as the holder. The other callbacks only forward to the listener when one is set.
 */
package app.ads;

import ad.view.UnifiedAdMutableParam;
import ads.util.ViewUtils;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.CombinedAdapterListener;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.NativeNormalApi;

public class CombinedAdapterForwarder extends AdAdapterWrapper<GfpCombinedAdAdapter> implements CombinedAdapterListener {
    @NonNull
    public final UnifiedAdMutableParam adData;
    @NonNull
    public final com.naver.gfpsdk.BannerAdViewBase container;
    @NonNull
    public final NormalNativeAd holder;

    public CombinedAdapterForwarder(@NonNull GfpCombinedAdAdapter adapter, @NonNull UnifiedAdMutableParam adData, @NonNull com.naver.gfpsdk.BannerAdViewBase container, @NonNull NormalNativeAd holder) {
        super(adapter);
        this.adData = adData;
        this.container = container;
        this.holder = holder;
    }

    /**
     * The container is emptied after the base teardown whichever kind of ad loaded.
     */
    @Override
    public final void destroy() {
        super.destroy();
        container.removeAllViews();
    }

    @Override
    public void attach(@NonNull AdEventListener2 listener, com.naver.gfpsdk.internal.AdCallEvent adCallEvent) {
        super.attach(listener, adCallEvent);
        adapter.requestAd(adData, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    /**
     * Detaching first avoids Android's exception when a child that already has a parent is added.
     * Unlike in the banner forwarder, the reported size is not passed to the container.
     */
    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize) {
        ViewUtils.removeFromParent(adView);
        container.setGravity(Gravity.CENTER);
        container.addView(adView);
        if (listener != null) {
            listener.onAdLoaded(container);
        }
    }

    /**
     * The holder gets the native API before the listener receives it, so the listener sees a
     * holder that is already attached.
     */
    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {
        holder.attachNativeApi(nativeNormalApi);
        if (listener != null) {
            listener.onAdLoaded(holder);
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onLoadError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
