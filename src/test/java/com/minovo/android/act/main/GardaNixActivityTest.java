/*
 * Starts each tips screen with a url extra and polls its web view until a page load is recorded.
 * It then checks that the loaded address begins with the given url. Both screens are typed as
 * EtcTitleActivity, so one helper serves them.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import com.minovo.android.util.Constants2;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shopping-tips pages as goActivity 7000 / 7001 and the know-detail cards open them (extra url): each loads its page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class GardaNixActivityTest {
    @Test
    public void tipsPageAndSubPageLoadTheirUrls() throws Exception {
        String detail = Constants2.KNOW_DETAIL_URL + "10001"; // GalriVanBigCardHolder2's link for a card without its own url
        String sub = "https://m.shopping.example/mobilefirst/gardanix/sub.jsp?no=7";
        // startsWith rather than equals, so anything the screen appends to the given url is
        // allowed.
        assertTrue(loaded(GardaNixActivity.class, detail).startsWith(detail));
        assertTrue(loaded(GardaNixSubActivity.class, sub).startsWith(sub));
    }

    private static String loaded(Class<? extends EtcTitleActivity> screen, String url) throws InterruptedException {
        EtcTitleActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url)).setup().get();
        // Polls up to 100 rounds, about 5 s of real sleep, advancing the looper 50 ms each round
        // and stopping as soon as a url is recorded. A null result after that makes the caller's
        // startsWith throw.
        for (int i = 0; i < 100 && shadowOf(activity.webViewManager).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String loaded = shadowOf(activity.webViewManager).getLastLoadedUrl();
        System.out.println(screen.getSimpleName() + " loaded " + loaded);
        return loaded;
    }
}
