package com.naver.gfpsdk.mediation;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.view.MediaDataImpl;
import ad.view.RenderType;
import app.ads.ImageAsset;
import app.ads.MediaData;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.GfpNativeTemplateOptions;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class NativeTemplateApiTest {

    static class TemplateView extends FrameLayout implements NativeTemplateAdView {
        TemplateView(Context context) { super(context); }
        @Override public void bind(GfpNativeAdView adView, NativeAssetProvider assetProvider, RenderingOptions renderingOptions) {}
        @Override public void onUserShowInterestChanged(boolean showInterest, NativeAssetProvider assetProvider, RenderingOptions renderingOptions) {}
    }

    /** untrackView drops the template view's interest observer; it must not leave its view tree listeners registered. */
    @Test
    public void untrackViewLeavesNoVisibilityListenerOnTemplateView() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateView[] created = new TemplateView[1];
        GfpNativeSimpleAdOptions options = new GfpNativeSimpleAdOptions.Builder().setSimpleOptions(new GfpNativeTemplateOptions(
                new GfpNativeAdOptions.Builder().build(),
                Collections.singletonMap("default_visual_key", c -> created[0] = new TemplateView(c)))).build();
        NativeTemplateApi api = new NativeTemplateApi(options, new NativeNormalApi(new GfpNativeAdOptions.Builder().build(), new NativeNormalApi.Callback() {
            @Override public void onPrepared(NativeNormalApi a) {}
            @Override public void onStartTrackingView() {}
            @Override public void onTrackViewSuccess(android.view.View v) {}
            @Override public void onUntrackView() {}
            @Override public void onApiError(GfpError e) {}
        }) {
            @Override public MediaData getMediaData() { return new MediaDataImpl(); }
            @Override public String getMediaAltText() { return null; }
            @Override public boolean isAdInvalidated() { return false; }
            @Override public String getIconAltText() { return null; }
            @Override public RenderType getRenderType() { return null; }
            @Override public NativeNormalAdTracker<? extends ViewGroup> getTracker() { return null; }
            @Override public String getTitle() { return null; }
            @Override public String getCallToAction() { return null; }
            @Override public ImageAsset getIcon() { return null; }
            @Override public ImageAsset getImage() { return null; }
            @Override public String getBody() { return null; }
            @Override public String getAdvertiserName() { return null; }
            @Override public String getSocialContext() { return null; }
        });
        GfpNativeSimpleAdView adView = new GfpNativeSimpleAdView(context);

        api.trackView(adView);
        api.untrackView(adView);

        assertNull(ReflectionHelpers.getField(created[0].getViewTreeObserver(), "mOnGlobalLayoutListeners"));
    }
}
