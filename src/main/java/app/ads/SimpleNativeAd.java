/*
 * Wraps a NativeSimpleApi, installed later by attachSimpleApi, around a UnifiedAdMediator fixed at
 * construction. The mediator answers provider name, context info, response info and inspector
 * event id; the api answers content getters, each falling back to null when unattached. On attach
 * the api's public inspectorEventId field is set to the mediator config's uuid, and
 * clearInspectorEventId blanks only that field.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

import ad.view.MediaDataImpl;

/**
 * Represents a simple native ad.
 */
public class SimpleNativeAd extends com.naver.gfpsdk.NativeSimpleAdBase {
   /**
    * Used without null checks in most getters, so it must be non-null from the constructor on.
    */
   public final com.naver.gfpsdk.UnifiedAdMediator adInstance;


    @VisibleForTesting
    public NativeSimpleApi simpleApi;
    public final com.naver.gfpsdk.AdParam adParam;

    public SimpleNativeAd(com.naver.gfpsdk.AdParam adParam, @NonNull com.naver.gfpsdk.UnifiedAdMediator adInstance) {
        this.adParam = adParam;
        this.adInstance = adInstance;
    }

    @NonNull
    @Override
    public com.naver.gfpsdk.AdParam getAdParam() {
        return adParam;
    }

    @Override
    public NativeSimpleApi getNativeSimpleApi() {
        return simpleApi;
    }

    public void attachSimpleApi(@NonNull NativeSimpleApi api) {
        // The field is written before the api is stored, so getters never see the api without its
        // id.
        api.inspectorEventId = adInstance.config.getUuid();
        this.simpleApi = api;
    }

    @NonNull
    @Override
    public MediaData getMediaView() {
        if (simpleApi != null) {
            return simpleApi.getMediaData();
        }
        // A fresh empty MediaDataImpl per call until an api is attached.
        return new MediaDataImpl();
    }

    @Override
    public void bindView(View view) {
        if (simpleApi != null) {
            simpleApi.registerFriendlyObstructionView(view);
        }
    }

    @Override
    public void destroy() {
        // Only the mediator is cleared; simpleApi stays set and getters still forward to it.
        adInstance.clear();
    }

    @Override
    @Nullable
    public AdContextInfo getAdContextInfo() {
        return adInstance.getAdContextInfo();
    }

    @Override
    @Nullable
    public BackgroundColorProvider getAdStyleOption() {
        if (simpleApi != null) {
            return simpleApi.getAdStyleOption();
        }
        return null;
    }

    @Override
    public String getAdProviderName() {
        return adInstance.getMediatorId();
    }

    @NonNull
    @Override
    public GfpResponseInfo getResponseInfo() {
        return GfpResponseInfo.parse(adInstance.config);
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        if (adInstance != null) {
            return adInstance.config.getUuid();
        }
        return null;
    }

    public void clearInspectorEventId() {
        if (simpleApi != null) {
            // getInspectorEventId still returns the uuid, since it reads the mediator config.
            simpleApi.inspectorEventId = null;
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        if (simpleApi != null) {
            // The title comes from the api's getVisualKey.
            return simpleApi.getVisualKey();
        }
        return null;
    }

    @Nullable
    @Override
    public TextStyle getExtraTextWithOption(@NonNull String extraTextKey) {
        if (simpleApi != null) {
            return simpleApi.getExtraTextWithOption(extraTextKey);
        }
        return null;
    }

    @Nullable
    @Override
    public String getExtraText(@NonNull String extraTextKey) {
        if (simpleApi != null) {
            return simpleApi.getExtraText(extraTextKey);
        }
        return null;
    }

    @Nullable
    @Override
    public ImageAsset getExtraImage(@NonNull String extraImageKey) {
        if (simpleApi != null) {
            return simpleApi.getExtraImage(extraImageKey);
        }
        return null;
    }

    @Override
    public boolean isReady() {
        if (simpleApi != null) {
            // Reports the api's isAdInvalidated result unchanged; before attach the answer is
            // true.
            return simpleApi.isAdInvalidated();
        }
        return true;
    }

    @Override
    public ImageAsset getImage() {
        if (simpleApi != null) {
            return simpleApi.getImage();
        }
        return null;
    }

}
