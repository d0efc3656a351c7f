/*
 * Bridges a mediation banner adapter to the SDK's banner view and to an event listener. attach
 * starts the ad request with this object as the adapter's listener. Each adapter callback then
 * updates the container first and forwards to the listener when one is set. A loaded view is moved
 * into the container, and destroy clears the container's views after the base teardown.
 */
package app.ads;

import ad.view.BannerAdMutableParam;
import ads.util.ViewUtils;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.BannerAdapterListener;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

public final class BannerAdapterForwarder extends AdAdapterWrapper<GfpBannerAdAdapter> implements BannerAdapterListener {

    @NonNull
    public final BannerAdMutableParam adData;
    @NonNull
    public final com.naver.gfpsdk.BannerAdViewBase container;

    public BannerAdapterForwarder(@NonNull GfpBannerAdAdapter adapter, @NonNull BannerAdMutableParam adData, @NonNull com.naver.gfpsdk.BannerAdViewBase container) {
        super(adapter);
        this.adData = adData;
        this.container = container;
    }

    /**
     * Views are removed after the base teardown so that the container keeps no leftover ad view.
     */
    @Override
    public void destroy() {
        super.destroy();
        container.removeAllViews();
    }

    /**
     * The base attach runs before requestAd, so whatever it records is in place before the adapter
     * can call back into this forwarder.
     */
    @Override
    public void attach(@NonNull AdEventListener2 listener, com.naver.gfpsdk.internal.AdCallEvent adCallEvent) {
        super.attach(listener, adCallEvent);
        adapter.requestAd(adData, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
        container.notifyAdClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
        container.notifyAdImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    /**
     * The view is detached from any previous parent first, because Android's addView throws if the
     * child already has one. The container is centered and given the reported size, which may be
     * null, before the listener sees it.
     */
    @Override
    public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View view, @Nullable AdSize2 adSize) {
        ViewUtils.removeFromParent(view);
        container.setGravity(Gravity.CENTER);
        container.addView(view);
        container.onAdSizeLoaded(adSize);
        if (listener != null) {
            listener.onAdLoaded(container);
        }
    }

    @Override
    public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> map) {
        container.onAdEvent(map);
        if (listener != null) {
            listener.onAdMetaChanged(map);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {
        container.notifyAdExpanded();
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpBannerAdAdapter adapter) {
        container.notifyAdLoaded();
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, AdSize2 adSize) {
        container.onAdSizeChanged(adSize);
        if (listener != null) {
            listener.onAdRewarded(adSize);
        }
    }

    /**
     * Load errors go only to the listener, while start errors below also reach the container.
     */
    @Override
    public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onLoadError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        container.onAdError(error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
