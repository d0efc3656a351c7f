package com.naver.gfpsdk;

import ad.MediationListener;
import ad.view.ProductType;

import ads.AdManager;
import ads.ApiException;

import app.ads.AdAdapterHolder;
import app.ads.AdEventListener2;
import app.ads.AdInstance;
import app.ads.GfpResponseInfo;
import app.ads.GfpSdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.CallSuper;
import androidx.annotation.RestrictTo;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdCallEvent;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.MediationProcessor;
import com.naver.gfpsdk.internal.MediatorType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import java.util.Set;

/**
 * Runs mediation for one ad request. The constructor initializes the SDK if needed and wires a
 * MediationProcessor and an AdAdapterHolder to the same AdCallEvent record. A load call stores the
 * request, registers this object as the processor's listener and starts the processor with the
 * subclass's ad type and timeout. Processor callbacks come back here: adapter pick or load errors
 * hand off to finishMediation, and a loaded ad clears the queue and timeout. A final result or a
 * mediation failure goes to the subclass hook before clear() tears everything down.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AdMediator<ADAPTER extends GfpAdAdapter, REQ> implements MediationListener<ADAPTER>,
        EventReporter.TrackingCallback, AdEventListener2 {

    public static final String TAG = "AdMediator";

    /**
     * This single event record, registered through the inspector, is shared by the processor and
     * the adapter holder and is parsed by getAdDataProvider, so all of them see the same logged
     * state.
     */
    public AdCallEvent config = GfpAdInspector.EventRecorder.recordAdCallEvent(new AdCallEvent());
    public final MediationProcessor<ADAPTER> mediatorCore;
    public final Context context;

    @Nullable
    public AdManager.ShowCallback adListener;
    public final AdParam requestInfo;
    public final AdAdapterHolder eventLogger;
    @Nullable
    public REQ request;

    public abstract void onAdResult(@NonNull ApiException result);

    public abstract void onAdFailed(@NonNull GfpError error);

    public abstract Set<MediatorType> getSupportedTypes();

    public abstract ProductType getAdType();

    public abstract long getTimeoutMillis();

    @Override
    @CallSuper
    public void onSuccess(String message) {
        config.logEventReport(message);
    }

    @Override
    @CallSuper
    public void onFailure(String message, String extraData) {
        config.logEventReportFailure(message, extraData);
    }

    public AdMediator(@NonNull Context context, @NonNull AdParam requestInfo, boolean isNative) {
        // Initialization is done on demand, so constructing a mediator does not require the app to
        // have initialized the SDK first.
        if (!InternalGfpSdk.isInitializedSynchronized()) {
            GfpSdk.initialize(context);
        }
        this.context = context;
        this.requestInfo = requestInfo;
        this.mediatorCore = new MediationProcessor<>(context, requestInfo, config, isNative);
        this.eventLogger = new AdAdapterHolder(this, config);
    }

    @Override
    public final void onAdapterPickFailed(@NonNull GfpError error) {
        NasLogger.logWarn(TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // A pick failure does not end mediation here; finishing releases the current adapter and
        // hands control back to the processor to start rendering or fail.
        finishMediation();
    }

    @Override
    @CallSuper
    public void onLoadError(@NonNull GfpError error) {
        finishMediation();
    }

    @Override
    public final void onAdResultReceived(@NonNull ApiException result) {
        onAdResult(result);
        // Clearing runs after the hook so the subclass sees the result before the request and
        // adapter are released.
        clear();
    }

    @Override
    @CallSuper
    public void onAdLoaded(@NonNull AdInstance result) {
        // Once an ad has loaded, the processor's remaining adapter queue and its pending timeout
        // are both cleared.
        mediatorCore.clearAdQueue();
        mediatorCore.cancelTimeout();
    }

    @Override
    public final void onMediationFailed(@NonNull GfpError error) {
        NasLogger.logError(TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        onAdFailed(error);
        clear();
    }

    @Nullable
    public final String getMediatorId() {
        return eventLogger.getProviderName();
    }

    @CallSuper
    public void clear() {
        // The processor is cancelled before the holder is released and the request is nulled; an
        // override must call super so this teardown still runs.
        mediatorCore.cancel();
        eventLogger.release();
        request = null;
    }

    @CallSuper
    public void loadAd(@NonNull AdCallResponse response, @NonNull Set<Class<? extends ADAPTER>> adapterClass, @NonNull REQ request) {
        config.logAdParam(requestInfo, getSupportedTypes());
        // The request is stored before the processor starts because the subclasses' onAdapterReady
        // passes it through requireValue.
        this.request = request;
        mediatorCore.setMediationListener(this);
        mediatorCore.startWithResponse(getAdType(), response, adapterClass, getTimeoutMillis(), this);
    }

    @CallSuper
    public void loadAdLegacy(@NonNull Set<Class<? extends ADAPTER>> adapterClass, @NonNull REQ request) {
        config.logAdParam(requestInfo, getSupportedTypes());
        this.request = request;
        mediatorCore.setMediationListener(this);
        mediatorCore.requestMediation(getAdType(), adapterClass, getTimeoutMillis(), this);
    }

    public void loadAdWithListener(@NonNull Set<Class<? extends ADAPTER>> adapterClass, @NonNull REQ request,
                            @Nullable AdManager.ShowCallback listener) {
        this.adListener = listener;
        loadAdLegacy(adapterClass, request);
    }

    public final GfpResponseInfo getAdDataProvider() {
        return GfpResponseInfo.parse(config);
    }

    @Nullable
    public final AdContextInfo getAdContextInfo() {
        return eventLogger.getAdContextInfo();
    }

    public final void finishMediation() {
        eventLogger.release();
        mediatorCore.startRenderingOrFail();
    }
}
