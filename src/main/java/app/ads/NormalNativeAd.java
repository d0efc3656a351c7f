/*
 * Adapts a NativeNormalApi to NativeAdBase2 around a UnifiedAdMediator fixed at construction. The
 * mediator answers provider name, context info, response info and the inspector event id, while
 * attachNativeApi later installs the api and stamps it with the mediator config's uuid. Content
 * getters forward to the api behind a null check, several under different names: getTitle3 reads
 * getVisualKey, getIcon3 reads getAdChoicesData, isVideo reads isCustomAdChoicesEnabled. destroy
 * clears only the mediator.
 */
package app.ads;

import ad.view.MediaDataImpl;
import ad.view.RenderType;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.mediation.NativeNormalApi;

/**
 * Content comes from nativeApi once it is attached. Until then most getters return null, media
 * data is an empty MediaDataImpl, and isReady() reports true.
 */
public class NormalNativeAd extends com.naver.gfpsdk.NativeAdBase2
{
    /**
     * Its getters are called without a null check, so it must be non-null from the constructor on.
     */
    public final com.naver.gfpsdk.UnifiedAdMediator adInstance;

    @VisibleForTesting
    public NativeNormalApi nativeApi;
    public final com.naver.gfpsdk.AdParam adParam;

    public NormalNativeAd(@NonNull com.naver.gfpsdk.AdParam adParam, @NonNull com.naver.gfpsdk.UnifiedAdMediator adInstance) {
        this.adParam = adParam;
        this.adInstance = adInstance;
    }

    @NonNull
    @Override
    public com.naver.gfpsdk.AdParam getAdParam() {
        return adParam;
    }

    @Override
    public NativeNormalApi getNativeApi() {
        return nativeApi;
    }

    @Override
    @Nullable
    public AdFeedbackOption getIcon3() {
        if (nativeApi != null) {
            return nativeApi.getAdChoicesData();
        }
        return null;
    }

    @NonNull
    @Override
    public MediaData getMediaView() {
        if (nativeApi != null) {
            return nativeApi.getMediaData();
        }
        // A new empty MediaDataImpl on each call before attach, so callers get a non-null value
        // but not the same object twice.
        return new MediaDataImpl();
    }

    @Override
    public void bindView(View view) {
        if (nativeApi != null) {
            // Before attach the view is neither registered nor remembered, so binding must happen
            // after attachNativeApi to take effect.
            nativeApi.registerFriendlyObstructionView(view);
        }
    }

    @Override
    public RenderType getAssetView() {
        if (nativeApi != null) {
            return nativeApi.getRenderType();
        }
        return null;
    }

    @Override
    public void destroy() {
        // nativeApi stays set, so content getters keep forwarding to it after destroy.
        adInstance.clear();
    }

    @Override
    public void setEventListener(AdMuteFeedback callback) {
        if (nativeApi != null) {
            // The callback is handed to the api's muteAd; with no api it is dropped.
            nativeApi.muteAd(callback);
        }
    }

    @Override
    @Nullable
    public AdContextInfo getAdContextInfo() {
        return adInstance.getAdContextInfo();
    }

    @Override
    public String getAdProviderName() {
        return adInstance.getMediatorId();
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return GfpResponseInfo.parse(adInstance.config);
    }

    @Override
    public String getInspectorEventId() {
        // Read from the mediator config, so clearInspectorEventId does not change what this
        // returns.
        return adInstance.config.getUuid();
    }

    /**
     * Blanks the id only on the attached api; the mediator config keeps its uuid.
     */
    public void clearInspectorEventId() {
        if (nativeApi != null) {
            nativeApi.setInspectorEventId(null);
        }
    }

    public void attachNativeApi(@NonNull NativeNormalApi api) {
        // Stamped before the api is stored, so once getters see the api it already carries the
        // uuid getInspectorEventId reports.
        api.setInspectorEventId(adInstance.config.getUuid());
        this.nativeApi = api;
    }

    @Override
    @Nullable
    public String getTitle3() {
        if (nativeApi != null) {
            return nativeApi.getVisualKey();
        }
        return null;
    }

    @Override
    public boolean isReady() {
        if (nativeApi != null) {
            // Returns the api's isAdInvalidated answer as is; with no api the answer is true.
            return nativeApi.isAdInvalidated();
        }
        return true;
    }

    @Override
    public boolean isVideo() {
        if (nativeApi != null) {
            return nativeApi.isCustomAdChoicesEnabled();
        }
        return false;
    }

    @Override
    @Nullable
    public BackgroundColorProvider getAdStyleOption() {
        if (nativeApi != null) {
            return nativeApi.getAdStyleOption();
        }
        return null;
    }

    @Override
    public String getAdvertiserName() {
        if (nativeApi != null) {
            return nativeApi.getAdvertiserName();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getAdvertiserNameWithOption() {
        if (nativeApi != null) {
            return nativeApi.getAdvertiserNameWithOption();
        }
        return null;
    }

    @Override
    public String getBody() {
        if (nativeApi != null) {
            return nativeApi.getBody();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getBodyWithOption() {
        if (nativeApi != null) {
            return nativeApi.getBodyWithOption();
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        if (nativeApi != null) {
            return nativeApi.getCallToAction();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getCallToActionWithOption() {
        if (nativeApi != null) {
            return nativeApi.getCallToActionWithOption();
        }
        return null;
    }

    @Override
    @Nullable
    public ImageAsset getExtraImage(@NonNull String extraImageKey) {
        // The key is passed through unchanged to the api's lookup; no api gives null.
        if (nativeApi != null) {
            return nativeApi.getExtraImage(extraImageKey);
        }
        return null;
    }

    @Override
    @Nullable
    public String getExtraText(@NonNull String extraTextKey) {
        if (nativeApi != null) {
            return nativeApi.getExtraText(extraTextKey);
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getExtraTextWithOption(@NonNull String extraTextKey) {
        if (nativeApi != null) {
            return nativeApi.getExtraTextWithOption(extraTextKey);
        }
        return null;
    }

    @Override
    public ImageAsset getIcon() {
        if (nativeApi != null) {
            return nativeApi.getIcon();
        }
        return null;
    }

    @Override
    public ImageAsset getImage() {
        if (nativeApi != null) {
            return nativeApi.getImage();
        }
        return null;
    }

    @Override
    public String getNotice() {
        if (nativeApi != null) {
            return nativeApi.getNotice();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getNoticeWithOption() {
        if (nativeApi != null) {
            return nativeApi.getNoticeWithOption();
        }
        return null;
    }

    @Override
    public String getSocialContext() {
        if (nativeApi != null) {
            return nativeApi.getSocialContext();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getSocialContextWithOption() {
        if (nativeApi != null) {
            return nativeApi.getSocialContextWithOption();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (nativeApi != null) {
            return nativeApi.getTitle();
        }
        return null;
    }

    @Override
    @Nullable
    public TextStyle getTitleWithOption() {
        if (nativeApi != null) {
            return nativeApi.getTitleWithOption();
        }
        return null;
    }

}
