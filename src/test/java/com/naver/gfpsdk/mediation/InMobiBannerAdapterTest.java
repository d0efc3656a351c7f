package com.naver.gfpsdk.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import ad.view.BannerAdMutableParam;
import app.ads.AdError2;
import app.ads.AdSize2;
import app.ads.FillResult;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdOptions;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventTrackerContainer;
import com.naver.gfpsdk.internal.ProviderRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class InMobiBannerAdapterTest {

    /** The registry finds the adapter through InMobiProviderConfiguration; InMobi's no fill reaches the SDK as a no-fill error. */
    @Test
    public void inMobiNoFillIsReportedAsNoFillLoadError() throws Exception {
        assertTrue(ProviderRegistry.bannerAdapterClasses.contains(InMobiBannerAdapter.class));
        Ad ad = Ad.fromJson(new JSONObject("{\"renderType\":\"INMOBI\",\"creativeType\":\"BANNER\",\"adInfo\":{\"timeout\":5000,"
                + "\"requestSizes\":[{\"width\":320,\"height\":50}],\"sdkRequestInfo\":{\"ACCOUNT_ID\":\"acc-1\",\"PLACEMENT_ID\":\"1234\"}}}"));
        InMobiBannerAdapter adapter = new InMobiBannerAdapter(RuntimeEnvironment.getApplication(), new AdParam.Builder().withAdUnitId("unit").build(),
                ad, new EventReporter(new EventTrackerContainer(), new EventTrackerContainer(), null), new Bundle());
        List<GfpError> loadErrors = new ArrayList<>();
        adapter.requestAd(new BannerAdMutableParam(new BannerAdOptions.BannerAdOptionsBuilder().build(), null, null), new BannerAdapterListener() {
            @Override public void onAdLoaded(GfpBannerAdAdapter a, View adView, AdSize2 adSize) {}
            @Override public void onStartError(GfpBannerAdAdapter a, GfpError error) {}
            @Override public void onLoadError(GfpBannerAdAdapter a, GfpError error) { loadErrors.add(error); }
            @Override public void onAdImpression(GfpBannerAdAdapter a) {}
            @Override public void onAdRendered(GfpBannerAdAdapter a) {}
            @Override public void onAdClicked(GfpBannerAdAdapter a) {}
            @Override public void onAdSizeChanged(GfpBannerAdAdapter a, AdSize2 adSize) {}
            @Override public void onAdMetaChanged(GfpBannerAdAdapter a, Map<String, String> meta) {}
            @Override public void onAdMuted(GfpBannerAdAdapter a) {}
        });
        shadowOf(Looper.getMainLooper()).idle(); // InMobi init, then the banner's load answer

        assertEquals(1, loadErrors.size());
        GfpError error = loadErrors.get(0);
        assertEquals(AdError2.LOAD_NO_FILL_ERROR, error.getErrorType());
        assertEquals("NO_FILL", error.getErrorSubCode());
        assertEquals(FillResult.NO_FILL, error.getStat());
    }
}
