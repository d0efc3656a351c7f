/*
 * Checks that a VideoAdapterEventForwarder passes pause and resume from an in-stream video adapter
 * to the VideoAdEventListener set on a LinearVideoAd, keeping their order. The ad is built over a
 * content player that reports position 0 and ignores callbacks. The adapter is an anonymous
 * GfpVideoAdAdapter with no player controller and a request that does nothing. The test then calls
 * the forwarder's callbacks by hand.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventTrackerContainer;
import com.naver.gfpsdk.mediation.AdVideoPlayer;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.InStreamVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-stream video ad's adapter events as they reach the app's video event listener. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdapterEventForwarderTest {
    @Test
    public void aPausedAdThatResumesIsReportedResumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdParam param = new AdParam.Builder().build();
        // Minimal content player: the position is fixed at 0 and callback registration is ignored,
        // since the test only calls forwarder callbacks directly.
        AdVideoPlayer content = new AdVideoPlayer() {
            @Override public long getCurrentPosition() { return 0L; }
            @Override public void addPlayerCallback(AdVideoPlayer.PlayerCallback callback) { }
            @Override public void removePlayerCallback(AdVideoPlayer.PlayerCallback callback) { }
        };
        LinearVideoAd video = new LinearVideoAd(app, param, content, new FrameLayout(app));
        List<String> heard = new ArrayList<>();
        video.setCallback(new VideoAdEventListener() {
            @Override public void onVideoLoaded(VideoAdInfo info) { heard.add("loaded"); }
            @Override public void onVideoPaused(VideoAdInfo info) { heard.add("paused"); }
            @Override public void onVideoResumed(VideoAdInfo info) { heard.add("resumed"); }
        });
        com.naver.gfpsdk.internal.Ad ad = com.naver.gfpsdk.internal.Ad.fromJson(new JSONObject("{\"adProviderName\":\"NDA\",\"renderType\":\"NDA\",\"creativeType\":\"VIDEO\"}"));
        // Anonymous subclass so the adapter can be built without a player: getPlayerController
        // returns null and doRequestAd does nothing.
        GfpVideoAdAdapter adapter = new GfpVideoAdAdapter(app, param, ad,
                new EventReporter(new EventTrackerContainer(), new EventTrackerContainer(), null), new Bundle()) {
            @Override public InStreamVideoPlayerController getPlayerController() { return null; }
            @Override public void doRequestAd() { }
        };
        // The forwarder takes the adapter, a renderer created by the ad itself, and the ad whose
        // callback it reports to.
        VideoAdapterEventForwarder forwarder = new VideoAdapterEventForwarder(adapter, video.createAdRenderer(), video);
        forwarder.onAdPaused(adapter);
        forwarder.onAdResumed(adapter);
        // Exact list equality also shows that no loaded event was reported, since nothing was
        // requested.
        assertEquals(List.of("paused", "resumed"), heard);
    }
}
