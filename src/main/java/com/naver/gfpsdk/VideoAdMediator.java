package com.naver.gfpsdk;

import ads.ApiException;

import ads.util.Preconditions2;

import ad.view.ProductType;
import ad.view.VideoAdMutableParam;

import app.ads.GfpSdk;
import app.ads.VideoAdapterEventForwarder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.MediatorType;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;

import java.util.Collections;
import java.util.Set;

/**
 * Specializes mediation for in-stream video ads and reports to a BaseInStreamAdManager. A ready
 * video adapter is wrapped with the stored request and the manager in a VideoAdapterEventForwarder
 * and attached. Mediation failures go to reportLoadError, and inspector success and failure
 * messages go to notifyInfo and reportAdError. Each of these is relayed only while the manager is
 * still set.
 */
public final class VideoAdMediator extends AdMediator<GfpVideoAdAdapter, VideoAdMutableParam> {

    public static final String TAG = "VideoAdMediator";

    @Nullable
    public BaseInStreamAdManager listener;

    public VideoAdMediator(@NonNull Context context, @NonNull AdParam adRequest, @NonNull BaseInStreamAdManager listener) {
        super(context, adRequest, false);
        this.listener = listener;
    }

    @Override
    public void onAdResult(@NonNull ApiException error) {

    }

    @Override
    public void onAdapterReady(@NonNull GfpVideoAdAdapter adapter) {
        // The request must already have been stored by a load call before the processor reports a
        // ready adapter, since requireValue is applied to it here.
        eventLogger.setAdapter(new VideoAdapterEventForwarder(adapter, Preconditions2.requireValue(request),
                Preconditions2.checkNotNullDefault(listener, null, 2, null)));
        eventLogger.attach();
    }

    @Override
    public void onAdFailed(@NonNull GfpError error) {
        NasLogger.logError(TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (listener != null) {
            listener.reportLoadError(error);
        }
    }

    @Override
    public void onSuccess(String message) {
        super.onSuccess(message);
        if (listener != null) {
            listener.notifyInfo(message);
        }
    }

    @Override
    public void onFailure(String code, String message) {
        super.onFailure(code, message);
        if (listener != null) {
            listener.reportAdError(code, message);
        }
    }

    @Override
    public void clear() {
        super.clear();
        // The manager is dropped after the base teardown, so later callbacks no longer reach it.
        listener = null;
    }

    @Override
    public Set<MediatorType> getSupportedTypes() {
        return Collections.singleton(MediatorType.INSTREAM);
    }

    @Override
    public ProductType getAdType() {
        return ProductType.INSTREAM_VIDEO;
    }

    @Override
    public long getTimeoutMillis() {
        // Uses the manager's getElapsedTime value when it is positive, otherwise the SDK video
        // request timeout. A null manager gives -1 and therefore falls back to the default.
        final long timeoutMillis = listener != null ? listener.getElapsedTime() : -1L;
        return timeoutMillis > 0L ? timeoutMillis : GfpSdk.getSdkProperties().getVideoAdRequestTimeout();
    }

}
