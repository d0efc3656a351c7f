/*
 * Drives a RewardedAdapterBridge directly with adapter callbacks and records which AdEventListener
 * methods of the InitAdLoader fire, in order. setUp builds a DFP rewarded adapter from a minimal
 * ad JSON and hands it to the bridge together with the loader, whose listener appends one label
 * per event. Each test calls one bridge callback and expects exactly one label, so an extra or
 * missing forwarding shows up in the list.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import ad.view.RewardedAdMutableParam;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventTrackerContainer;
import com.naver.gfpsdk.mediation.DfpRewardedAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rewarded ad's adapter events as they reach the app's listener of the ad. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdapterBridgeTest {
    /**
     * Labels appended by the listener in call order. JUnit creates a new test instance for each
     * test, so the list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private DfpRewardedAdapter adapter;
    private RewardedAdapterBridge bridge;

    @Before
    public void setUp() throws Exception {
        AdParam param = new AdParam.Builder().build();
        InitAdLoader rewarded = new InitAdLoader(RuntimeEnvironment.getApplication(), param);
        rewarded.setListener(new AdEventListener() {
            @Override public void onAdLoaded(Ad ad) { heard.add("loaded"); }
            @Override public void onAdShown(Ad ad) { heard.add("shown"); }
            @Override public void onAdClicked(Ad ad) { heard.add("clicked"); }
            @Override public void onAdFailedToLoad(Ad ad, GfpError error) { heard.add("failedToLoad"); }
            @Override public void onAdFailedToShow(Ad ad, GfpError error) { heard.add("failedToShow"); }
        });
        // Only provider, render type and creative type are given. The adapter needs an ad model,
        // but no test here loads a creative.
        com.naver.gfpsdk.internal.Ad ad = com.naver.gfpsdk.internal.Ad.fromJson(new JSONObject("{\"adProviderName\":\"DFP\",\"renderType\":\"DFP\",\"creativeType\":\"VIDEO\"}"));
        adapter = new DfpRewardedAdapter(RuntimeEnvironment.getApplication(), param, ad,
                new EventReporter(new EventTrackerContainer(), new EventTrackerContainer(), null), new Bundle());
        // The bridge takes the adapter whose callbacks it receives, mutable parameters built from
        // default AdOptions, and the loader whose listener it reports to.
        bridge = new RewardedAdapterBridge(adapter, new RewardedAdMutableParam(new AdOptions(new AdOptions.Builder()), null), rewarded);
    }

    @Test
    public void anAdThatStartsPlayingIsReportedShown() {
        // The start of playback is reported through onAdShown; the listener has no separate
        // started event.
        bridge.onAdStarted(adapter);
        assertEquals(List.of("shown"), heard);
    }

    @Test
    public void aClickOnTheAdIsReportedAsAClick() {
        bridge.onAdClicked(adapter);
        assertEquals(List.of("clicked"), heard);
    }

    @Test
    public void anAdThatFailsToShowIsReportedAsAFailedShow() {
        // A rendering error passed to onAdFailedToShow must reach failedToShow, not failedToLoad.
        bridge.onAdFailedToShow(adapter, GfpError.create(AdError2.REWARDED_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_REWARDED_AD", "no activity"));
        assertEquals(List.of("failedToShow"), heard);
    }
}
