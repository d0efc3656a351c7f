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
public class SimpleNativeAd extends com.naver.gfpsdk.o_2 {
   public final com.naver.gfpsdk.y_2 adInstance;


    @VisibleForTesting
    public NativeSimpleApi simpleApi;
    public final com.naver.gfpsdk.AdParam adParam;

    public SimpleNativeAd(com.naver.gfpsdk.AdParam adParam, @NonNull com.naver.gfpsdk.y_2 adInstance) {
        this.adParam = adParam;
        this.adInstance = adInstance;
    }

    @NonNull
    @Override
    public com.naver.gfpsdk.AdParam getAdParam() {
        return adParam;
    }

    @Override
    public NativeSimpleApi a() {
        return simpleApi;
    }

    /**
     * Sets the inspector event id on the API before storing it, in the same order as
     * NormalNativeAd.
     */
    public void attachSimpleApi(@NonNull NativeSimpleApi api) {
        api.inspectorEventId = adInstance.f.Z;
        this.simpleApi = api;
    }

    @NonNull
    @Override
    public MediaData d() {
        if (simpleApi != null) {
            return simpleApi.getMediaData();
        }
        // An empty MediaDataImpl keeps the result non-null before an API is attached.
        return new MediaDataImpl();
    }

    @Override
    public void g(View view) {
        if (simpleApi != null) {
            simpleApi.registerFriendlyObstructionView(view);
        }
    }

    @Override
    public void destroy() {
        // Destroys the underlying ad object; simpleApi is left in place.
        adInstance.v();
    }

    @Override
    @Nullable
    public AdContextInfo getAdContextInfo() {
        return adInstance.d.f();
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
        return adInstance.d.c();
    }

    @NonNull
    @Override
    public GfpResponseInfo getResponseInfo() {
        return GfpResponseInfo.parseEvent(adInstance.f);
    }

    @Nullable
    @Override
    public String getInspectorEventId() {
        if (adInstance != null) {
            return adInstance.f.Z;
        }
        return null;
    }

    public void clearInspectorEventId() {
        if (simpleApi != null) {
            simpleApi.inspectorEventId = null;
        }
    }

    @Nullable
    @Override
    public String e() {
        if (simpleApi != null) {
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
    public boolean f() {
        if (simpleApi != null) {
            return simpleApi.isAdInvalidated();
        }
        // With no API attached the ad counts as invalidated.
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
