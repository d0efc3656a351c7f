package app.ads;

import ad.view.VideoAdMutableParam;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.BaseInStreamAdManager;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.VideoAdapterListener;

/**
 * Forwards adapter callbacks to two targets. adManager gets the playback events. The attached
 * listener gets load, click and error events, and only when one is attached.
 */
public final class VideoAdapterEventForwarder
extends AdAdapterWrapper<GfpVideoAdAdapter>
implements VideoAdapterListener {
    @NonNull
    public final VideoAdMutableParam videoRequest;
    public final BaseInStreamAdManager adManager;

    public VideoAdapterEventForwarder(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter, @NonNull VideoAdMutableParam videoAdMutableParam, @NonNull BaseInStreamAdManager videoAd) {
        super(gfpVideoAdAdapter);
        this.videoRequest = videoAdMutableParam;
        this.adManager = videoAd;
    }

    /**
     * The request starts only after super has stored the listener and event, so callbacks raised
     * during requestAd already find them.
     */
    @Override
    public void attach(@NonNull AdEventListener2 adEventListener2, AdCallEvent event) {
        super.attach(adEventListener2, event);
        this.adapter.requestAd(this.videoRequest, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.adManager.notifyAdCompleted();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        this.adManager.notifyAdSkipped();
    }

    @Override
    public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        // The player controller reaches adManager before the listener hears of the load, so it is
        // in place when that callback runs.
        this.adManager.notifyControllerReady(adapter.getPlayerController());
        if (this.listener != null) {
            this.listener.onAdLoaded(this.adManager);
        }
    }

    @Override
    public void onAdPaused(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.adManager.notifyAdPrepared();
    }

    @Override
    public void onAdResumed(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.adManager.notifyAdPaused();
    }

    @Override
    public void onAdSkipped(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.adManager.notifyAdShown();
    }

    @Override
    public void onAdStarted(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.adManager.notifyAdClosed();
    }

    /**
     * Load errors reach only the attached listener. adManager is not told.
     */
    @Override
    public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError gfpError) {
        if (this.listener != null) {
            this.listener.onLoadError(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter, @NonNull GfpError gfpError) {
        // Start errors reach both targets, adManager first.
        this.adManager.reportAdError(gfpError);
        if (this.listener != null) {
            this.listener.onAdError(gfpError);
        }
    }
}
