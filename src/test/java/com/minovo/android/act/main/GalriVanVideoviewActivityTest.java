package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The trend card's video as GalriVanBannerHolder.playVideo opens it (extra videoId): the player is set up for that video and retried while not ready; back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class GalriVanVideoviewActivityTest {
    @Test
    public void playsTheCardsVideoAndBackCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalriVanVideoviewActivity.class).putExtra("videoId", "dQw4w9WgXcQ");
        ActivityController<GalriVanVideoviewActivity> controller = Robolectric.buildActivity(GalriVanVideoviewActivity.class, intent).setup();
        GalriVanVideoviewActivity activity = controller.get();
        assertEquals("dQw4w9WgXcQ", activity.getVideoId());
        assertTrue(activity.getPlayerView() != null && activity.getPlayerView().getChildCount() > 0); // the player's web view
        for (int i = 0; i < 80; i++) { // the 3 s retries while the page's player never reports ready (no JavaScript here)
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(activity.isPlayerReady());
        assertFalse(activity.isFinishing());
        assertTrue(activity.shouldInterceptBack2());
        assertTrue(activity.isFinishing());
    }
}
