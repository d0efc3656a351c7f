package com.naver.gfpsdk.mediation;

import static org.junit.Assert.assertEquals;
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

/** Google Ad Manager's interstitial adapter as MediationProcessor drives it: the stand-in SDK never fills. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // as MainActivityStartTest
public class DfpInterstitialAdapterTest {

    /** Google's no-fill (ERROR_CODE_NO_FILL, 3) reaches the SDK listener as a no-fill load error. */
    @Test
    public void networkNoFillIsReportedAsNoFill() throws Exception {
        Ad ad = Ad.fromJson(new JSONObject("{\"adProviderName\":\"DFP\",\"renderType\":\"DFP\",\"creativeType\":\"BANNER\","
                + "\"adInfo\":{\"bidPrice\":\"1.5\",\"sdkRequestInfo\":{\"NETWORK_CODE\":\"1234\",\"AD_UNIT_CODE\":\"home\"}}}"));
        DfpInterstitialAdapter adapter = new DfpInterstitialAdapter(RuntimeEnvironment.getApplication(), new AdParam.Builder().build(),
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

        assertEquals(AdError2.LOAD_NO_FILL_ERROR, failed[0].getErrorType());
        assertEquals("3", failed[0].getErrorSubCode());
        assertEquals(FillResult.NO_FILL, failed[0].getStat());
    }
}
