package com.naver.gfpsdk.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import ad.view.InterstitialAdMutableParam;
import app.ads.AdError2;
import app.ads.FillResult;
import app.ads.ThemeConfig;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventTrackerContainer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Meta's interstitial adapter as MediationProcessor drives it: the stand-in SDK never fills. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class FanInterstitialAdapterTest {

    private GfpError request(String sdkRequestInfo) throws Exception {
        Ad ad = Ad.fromJson(new JSONObject("{\"adProviderName\":\"FAN\",\"renderType\":\"FAN\",\"creativeType\":\"BANNER\","
                + "\"adInfo\":{\"sdkRequestInfo\":" + sdkRequestInfo + "}}"));
        FanInterstitialAdapter adapter = new FanInterstitialAdapter(RuntimeEnvironment.getApplication(), new AdParam.Builder().build(),
                ad, new EventReporter(new EventTrackerContainer(), new EventTrackerContainer(), null), new Bundle());
        GfpError[] failed = new GfpError[1];
        adapter.requestAd(new InterstitialAdMutableParam(new ThemeConfig(null), null), new InterstitialAdapterListener() {
            public void onAdLoaded(GfpInterstitialAdAdapter a) {}
            public void onAdFailedToLoad(GfpInterstitialAdAdapter a, GfpError error) { failed[0] = error; }
            public void onAdFailedToShow(GfpInterstitialAdAdapter a, GfpError error) {}
            public void onAdStarted(GfpInterstitialAdAdapter a) {}
            public void onAdClicked(GfpInterstitialAdAdapter a) {}
            public void onAdClosed(GfpInterstitialAdAdapter a) {}
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the SDK listener hears of the failed load", failed[0]);
        return failed[0];
    }

    /** Meta's no-fill (1001) before showAd is reported as a no-fill load error carrying Meta's code. */
    @Test
    public void networkNoFillIsReportedAsNoFill() throws Exception {
        GfpError error = request("{\"APP_ID\":\"123\",\"PLACEMENT_ID\":\"456\",\"bid_payload\":\"{}\"}");
        assertEquals(AdError2.LOAD_NO_FILL_ERROR, error.getErrorType());
        assertEquals("1001", error.getErrorSubCode());
        assertEquals(FillResult.NO_FILL, error.getStat());
    }

    /** A request without a bid payload is refused before Meta is asked. */
    @Test
    public void blankBidPayloadIsAParamError() throws Exception {
        GfpError error = request("{\"platform_placement_id\":\"123_456\",\"bid_payload\":\" \"}");
        assertEquals(AdError2.LOAD_PARAM_ERROR, error.getErrorType());
        assertEquals("Blank BidPayload", error.getErrorMessage());
    }
}
