package app.ads;

import ad.view.VideoAdMutableParam;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.BaseInStreamAdManager;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.VideoAdapterListener;

/**
 * Forwards adapter callbacks to two targets. listener2 gets the playback events. The attached
 * listener gets load, click and error events, and only when one is attached.
 */
public final class VideoAdapterEventForwarder
extends AdAdapterWrapper<GfpVideoAdAdapter>
implements VideoAdapterListener {
    @NonNull
    public final VideoAdMutableParam videoRequest;
    public final BaseInStreamAdManager listener2;

    public VideoAdapterEventForwarder(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter, @NonNull VideoAdMutableParam videoAdMutableParam, @NonNull BaseInStreamAdManager videoAd) {
        super(gfpVideoAdAdapter);
        this.videoRequest = videoAdMutableParam;
        this.listener2 = videoAd;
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
        this.listener2.notifyAdCompleted();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        this.listener2.notifyAdSkipped();
    }

    @Override
    public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        // The player controller reaches listener2 before the listener hears of the load, so it is
        // in place when that callback runs.
        this.listener2.notifyControllerReady(adapter.getPlayerController());
        if (this.listener != null) {
            this.listener.onAdLoaded(this.listener2);
        }
    }

    @Override
    public void onAdPaused(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.listener2.notifyAdPrepared();
    }

    @Override
    public void onAdResumed(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.listener2.notifyAdPaused();
    }

    @Override
    public void onAdSkipped(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.listener2.notifyAdShown();
    }

    @Override
    public void onAdStarted(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter) {
        this.listener2.notifyAdClosed();
    }

    /**
     * Load errors reach only the attached listener. listener2 is not told.
     */
    @Override
    public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError gfpError) {
        if (this.listener != null) {
            this.listener.onLoadError(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull GfpVideoAdAdapter gfpVideoAdAdapter, @NonNull GfpError gfpError) {
        // Start errors reach both targets, listener2 first.
        this.listener2.reportAdError(gfpError);
        if (this.listener != null) {
            this.listener.onAdError(gfpError);
        }
    }
}
